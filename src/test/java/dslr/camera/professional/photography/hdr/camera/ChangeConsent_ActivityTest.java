/*
 * Robolectric tests of ChangeConsent_Activity's consent screen. The French locale is the default,
 * so the stub consent SDK treats the device as in the EEA, and one test overrides it with a US
 * locale. They check the status text, the value saved under ads_const in pref_ads, the dialog's
 * buttons, the policy link and closing.
 */
package dslr.camera.professional.photography.hdr.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class ChangeConsent_ActivityTest {

    /**
     * setup runs create, start, resume and visible, so the dialog the activity raises on start-up
     * is already showing when this returns.
     */
    private ChangeConsent_Activity start() {
        return Robolectric.buildActivity(ChangeConsent_Activity.class).setup().get();
    }

    /**
     * The default of -1 tells a missing value apart from the stored 0 and 1.
     */
    private int storedConsent(Context context) {
        return context.getSharedPreferences("pref_ads", Context.MODE_PRIVATE).getInt("ads_const", -1);
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void outsideEeaStoresZeroWithoutDialog() {
        ChangeConsent_Activity activity = start();

        assertEquals("You are not in EEA Country", activity.txtConcent.getText().toString().trim());
        assertEquals(0, storedConsent(activity));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void insideEeaAsksInADialogThatStaysOpenOnOutsideTouch() {
        ChangeConsent_Activity activity = start();

        assertEquals("You are in EEA Country", activity.txtConcent.getText().toString().trim());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog must not close when touched outside it, so the user has to pick an answer.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }

    @Test
    public void yesStoresZeroAndNoStoresOneThenCloses() {
        ChangeConsent_Activity activity = start();
        // Yes stores 0 and No stores 1; Display_ActivityTest shows that a stored 1 makes the
        // banner request non-personalized.
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_yes).performClick();
        assertEquals(0, storedConsent(activity));
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is already finishing.
        activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_no).performClick();
        assertEquals(1, storedConsent(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyTextOpensThePolicyPage() {
        ChangeConsent_Activity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_privacy).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The intent the link started is used to build the policy screen, to confirm the address
        // its WebView loads.
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, intent).setup().get();
        assertEquals("https://privacy.example/policy", shadowOf(policy.webView).getLastLoadedUrl());
    }

    @Test
    public void backKeyCloses() {
        ChangeConsent_Activity activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
