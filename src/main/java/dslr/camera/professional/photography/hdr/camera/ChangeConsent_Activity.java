/*
 * Asks the consent SDK for the user's status and stores an ad-personalization choice as
 * "ads_const" in the "pref_ads" preferences, which Display_Activity reads when it builds banner
 * requests. If the request location is in the EEA or unknown, a custom dialog offers yes (0) or no
 * (1), and either choice commits the value and closes the activity. Outside the EEA, 0 is stored
 * at once. A failed update leaves both the stored value and the label unchanged.
 */
package dslr.camera.professional.photography.hdr.camera;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class ChangeConsent_Activity extends AppCompatActivity {

    TextView txtConcent;

    SharedPreferences spref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_consent);
        // Same preference file and key that the display screen reads; a missing key there defaults
        // to 0.
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        editor = spref.edit();

        txtConcent = findViewById(R.id.txtConcent);

        // code for ads consent update....
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        // The listener runs asynchronously after the SDK answers, so txtConcent must already be
        // bound above before it fires.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // An unknown location is handled the same as EEA, so the label can say EEA when
                // the location could not be determined.
                if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                    txtConcent.setText("You are in EEA Country " );
                    showdailog();


                } else {
                    txtConcent.setText("You are not in EEA Country " );
                    editor.putInt("ads_const", 0);
                    // commit writes synchronously, so the value is stored before any later screen
                    // reads it.
                    editor.commit();

                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });
    }

    private void showdailog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.consent_form_greenapple);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside will not close the dialog; the yes and no rows both dismiss it and
        // finish the activity.
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout lin_yes = dialog.findViewById(R.id.lin_yes);
        LinearLayout lin_no = dialog.findViewById(R.id.lin_no);
        TextView txt_privacy = dialog.findViewById(R.id.txt_privacy);
        txt_privacy.setText(Html.fromHtml("<a href='https://privacy.example/policy'>Learn how our partners will collect and use data under our Privacy Policy and Advertiser Privacy Policy .</a>"));
        txt_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeConsent_Activity.this, PrivacyPolicy.class);
                // Although the text renders as a link, a tap opens the in-app PrivacyPolicy
                // screen; CLEAR_TOP reuses an instance already in the task by closing the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        lin_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 makes the display screen send an ordinary ad request.
                editor.putInt("ads_const", 0);
                editor.commit();
                dialog.dismiss();
                finish();


            }
        });

        lin_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 makes Display_Activity add the non-personalized extras bundle to its banner
                // request.
                editor.putInt("ads_const", 1);
                editor.commit();
                dialog.dismiss();
                finish();



            }
        });


        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
