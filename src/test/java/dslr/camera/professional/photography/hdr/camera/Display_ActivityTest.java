/*
 * Robolectric tests of Display_Activity, the viewer that lists files of one kind from
 * DCIM/DSLRCamera under external storage and pages through them. Each test makes empty files
 * there, starts the activity with type and pos extras, then inspects its fields, the pager, toasts
 * and started intents. The banner test writes the consent value that ChangeConsent_Activity stores
 * and reads the text the stub AdView shows.
 */
package dslr.camera.professional.photography.hdr.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Display_ActivityTest {

    /**
     * The folder the activity scans; every test puts its files here.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/DSLRCamera");

    /**
     * mkdirs lets the first file of a test be created; the files stay empty because only their
     * names matter.
     */
    private File make(String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        return file;
    }

    /**
     * type picks images or videos, and pos is the page shown first.
     */
    private Display_Activity start(String type, int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Display_Activity.class)
                .putExtra("type", type).putExtra("pos", pos);
        return Robolectric.buildActivity(Display_Activity.class, intent).setup().get();
    }

    @Test
    public void imagesAreListedAndShownFromPos() throws Exception {
        File jpg = make("a.jpg");
        File jpeg = make("b.jpeg");
        File png = make("c.png");
        make("d.mp4");
        // e.JPG is missing from the expected set, so the listing matches extensions case
        // sensitively; d.mp4 and f.txt are not images.
        make("e.JPG");
        make("f.txt");

        Display_Activity activity = start("image", 2);

        // Compared as sets, so the order of the listing is not checked.
        assertEquals(Set.of(jpg.getAbsolutePath(), jpeg.getAbsolutePath(), png.getAbsolutePath()),
                new HashSet<>(activity.paths));
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertTrue(activity.viewPager.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void videosArePlayablePages() throws Exception {
        make("a.mp4");
        make("b.3gp");
        make("c.webm");
        make("d.jpg");

        Display_Activity activity = start("video", 0);

        assertEquals(3, activity.viewPager.getAdapter().getCount());
        // Only pages the pager has already built are its children, so this checks those rather
        // than all three.
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            VideoView page = (VideoView) activity.viewPager.getChildAt(i);
            assertTrue(shadowOf(page).getVideoPath().startsWith(folder.getAbsolutePath()));
        }
    }

    @Test
    public void deleteRemovesTheCurrentFileThenClosesWhenEmpty() throws Exception {
        make("a.jpg");
        make("b.jpg");
        // Opened at pos 1 so the delete applies to the second listed file.
        Display_Activity activity = start("image", 1);
        File current = new File(activity.paths.get(1));

        activity.lin_delete.performClick();
        assertFalse(current.exists());
        // The list shrinks in place and the adapter count follows it, from 2 to 1.
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());

        // This delete empties the list, yet the activity stays open; share on the empty list must
        // not close it, and only the delete that follows finishes the activity.
        activity.lin_delete.performClick();
        activity.lin_share.performClick();
        assertFalse(activity.isFinishing());
        activity.lin_delete.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingTypeOpensEmpty() {
        // With no type extra nothing is listed and the pager is empty.
        assertEquals(0, start(null, 0).viewPager.getAdapter().getCount());
    }

    @Test
    public void shareSendsTheCurrentFileWithItsType() throws Exception {
        File photo = make("a.jpg");
        File video = make("b.mp4");

        assertShared(start("image", 0), photo, "image/*");
        assertShared(start("video", 0), video, "video/mp4");
    }

    private void assertShared(Display_Activity activity, File file, String type) {
        activity.lin_share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, which carries the file's URI as EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(type, send.getType());
    }

    @Test
    public void backRowAndBackKeyClose() {
        Display_Activity activity = start("image", 0);
        activity.lin_back.performClick();
        assertTrue(activity.isFinishing());

        activity = start("image", 0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerRequestFollowsStoredConsent() {
        // With no stored consent value the request is personalized.
        assertEquals("Ad requested", bannerText(start("image", 0)));

        // commit writes the value before it returns, so the next activity already reads 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_ads", Context.MODE_PRIVATE)
                .edit().putInt("ads_const", 1).commit();
        assertEquals("Ad requested (non-personalized)", bannerText(start("image", 0)));
    }

    private String bannerText(Display_Activity activity) {
        // The banner is expected as the first child of the adView layout.
        RelativeLayout layout = activity.findViewById(R.id.adView);
        return ((TextView) layout.getChildAt(0)).getText().toString();
    }
}
