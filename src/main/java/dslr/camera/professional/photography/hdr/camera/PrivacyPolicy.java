/*
 * Builds its whole screen from one WebView created in code, with no layout file, and loads the
 * fixed policy address into it.
 */
package dslr.camera.professional.photography.hdr.camera;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy page that the consent dialog links, inside the app.
 */
public class PrivacyPolicy extends AppCompatActivity {

    /**
     * Package-private so a test can read the last address loaded into it.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("https://privacy.example/policy");
    }
}
