/*
 * Supplies ViewPager pages built in code from a list of file paths, choosing the view type by the
 * file's extension. Each page view is also the key object returned from instantiateItem, which is
 * why isViewFromObject compares by identity and destroyItem casts the key back to a View to remove
 * it. getCount reads the stored list on every call, so it reflects removals the caller makes in
 * that list.
 */
package dslr.camera.professional.photography.hdr.camera.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * One page per path: a photo in an ImageView, or a video in a VideoView that its MediaController
 * plays.
 */
public class ViewPager_Adapter extends PagerAdapter {

    Context context;
    ArrayList<String> paths;

    public ViewPager_Adapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String path = paths.get(position);
        View page;

        // The extension check is case sensitive, so a name such as clip.MP4 falls to the image
        // branch.
        if (path.endsWith(".mp4") || path.endsWith(".3gp") || path.endsWith(".webm")) {
            VideoView videoView = new VideoView(context);
            MediaController mediaController = new MediaController(context);
            // Anchoring places the controller's play controls over this page's video.
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setVideoPath(path);
            page = videoView;
        } else {
            ImageView imageView = new ImageView(context);
            // decodeFile gives null for a file it cannot decode, which leaves the page blank
            // rather than failing.
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            page = imageView;
        }

        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
