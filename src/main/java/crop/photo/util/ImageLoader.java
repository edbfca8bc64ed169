package crop.photo.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads a photo file into an ImageView, decoded at about the given size and fitted by the view's
 * scale type.
 */
public class ImageLoader {

    public ImageLoader(Context context) {
        // Nothing to keep: each load is tied to the activity passed to displayImage.
    }

    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // override sets the decode size in pixels, so a large photo is not decoded at full
        // resolution for a small view.
        Glide.with(activity).load(new File(path)).override(width, height).into(imageView);
    }
}
