/*
 * Shows the camera's saved photos or videos from DCIM/DSLRCamera in a swipeable pager, with
 * delete, share and back controls and a banner ad. The intent extra "type" picks which extensions
 * are listed, and "pos" picks the first page shown. The absolute paths go into paths, which the
 * adapter displays and which the delete and share handlers index by the pager's current item. Ad
 * personalization follows the "ads_const" value stored by the consent screen: 0 builds a plain
 * request, and any other value adds the non-personalized extras.
 */
package dslr.camera.professional.photography.hdr.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import dslr.camera.professional.photography.hdr.camera.adapters.ViewPager_Adapter;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class Display_Activity extends AppCompatActivity {

    ViewPager viewPager;
    ViewPager_Adapter viewPager_adapter;

    ArrayList<String> paths = new ArrayList<>();
    File[] allFiles;

    LinearLayout lin_delete, lin_back;
    LinearLayout lin_share;
    Context context;
    SharedPreferences spref;
    int ads_const;
    RelativeLayout layout;
    /**
     * The "npa" extra set to "1" asks AdMob for non-personalized ads; it is only used when
     * ads_const is not 0.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Converts the screen width from pixels to dp for an anchored adaptive banner; for example,
     * 1080 px at density 3.0 gives a 360 dp wide ad.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);


        // empty VM policy so file:// URIs can be shared
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());

        context = Display_Activity.this;
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);


        layout = findViewById(R.id.adView);

// When ads are switched off in GreenApple_Const, no banner is added and the adView container stays
// empty.
if (GreenApple_Const.isActive_adMob){
    if (ads_const == 0) {
        AdView adView = new AdView(Display_Activity.this);
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(GreenApple_Const.BANNER_AD_PUB_ID);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    } else {
        AdView adView = new AdView(Display_Activity.this);
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(GreenApple_Const.BANNER_AD_PUB_ID);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
        adView.loadAd(adRequest);
    }
}





        viewPager = findViewById(R.id.photo_video_pager);
        lin_delete = findViewById(R.id.lin_delete);
        lin_share = findViewById(R.id.lin_share);
        lin_back = findViewById(R.id.lin_back);

        File file = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/DSLRCamera/");
        // Creates the folder if it is absent, so listFiles can list it rather than return null for
        // a missing directory.
        file.mkdirs();

        String viewFrom = getIntent().getStringExtra("type");

        // Any other or missing "type" leaves allFiles null, so paths stays empty and the pager
        // shows nothing.
        if ("image".equals(viewFrom)) {
            allFiles = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {

                    // The extension checks are case-sensitive, so a name such as IMG.JPG is not
                    // listed.
                    return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");

                }
            });
        }

        if ("video".equals(viewFrom)) {

            allFiles = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".webm");

                }
            });

        }

        // The null check covers both an unmatched type and a failed listing; listFiles gives no
        // defined order, so page order follows the file system.
        for (int i = 0; allFiles != null && i < allFiles.length; i++) {
            paths.add(allFiles[i].getAbsolutePath());

        }

        viewPager_adapter = new ViewPager_Adapter(this, paths);
        viewPager.setAdapter(viewPager_adapter);
        // Defaults to the first page when the caller passes no position.
        int clickedPos = getIntent().getIntExtra("pos", 0);
        viewPager.setCurrentItem(clickedPos);


        lin_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nothing left to show, delete just closes the screen.
                if (paths.isEmpty()) {

                    finish();

                } else {

                    int currentItem = viewPager.getCurrentItem();
                    File file = new File(paths.get(currentItem));

                    // If the file is already gone, nothing is removed from paths and no message
                    // appears.
                    if (file.exists()) {
                        if (file.delete()) {

                            // The entry is removed only after a successful delete, so paths keeps
                            // matching the files on disk; the adapter is then notified and
                            // attached again so the pager rebuilds its pages.
                            paths.remove(currentItem);
                            Toast toast = Toast.makeText(Display_Activity.this, "File Deleted", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            viewPager_adapter.notifyDataSetChanged();
                            viewPager.setAdapter(viewPager_adapter);


                        } else {
                            Toast toast = Toast.makeText(Display_Activity.this, "Unable to Delete File", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    }


                }
            }
        });


        lin_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (paths.isEmpty()) return;
                String path = paths.get(viewPager.getCurrentItem());

                if (path.endsWith("mp4") || path.endsWith(".3gp") || path.endsWith(".webm")) {

                    File file1 = new File(path);
                    ShareCompat.IntentBuilder.from(Display_Activity.this).setStream(Uri.fromFile(file1)).setType("video/mp4").setChooserTitle("Share video...").startChooser();

                } else {

                    File file1 = new File(path);
                    ShareCompat.IntentBuilder.from(Display_Activity.this).setStream(Uri.fromFile(file1)).setType("image/*").setChooserTitle("Share image...").startChooser();
                }


            }
        });


        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();


            }
        });

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
