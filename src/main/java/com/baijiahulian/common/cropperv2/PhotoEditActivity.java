/*
 * Crops the first photo of the shared selection and writes the result as a JPEG to the cache
 * directory. onCreate reads the selection from CropRegistry and finishes at once when it is
 * missing or empty. onClick treats the confirm button as saving and any other registered view, the
 * back button, as leaving without a result. The static crop helper holds the geometry and needs no
 * activity.
 */
package com.baijiahulian.common.cropperv2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baijiahulian.common.cropper.R;
import com.baijiahulian.common.cropperv2.model.PhotoInfo;

import crop.photo.CropRegistry;
import crop.photo.SelectionConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the one selected photo to the configured width x height (the largest centred region of
 * that shape, scaled). Confirm replaces the selection with the cropped file and ends with
 * RESULT_OK; a size of 0 keeps the photo's own size on that side.
 */
public class PhotoEditActivity extends Activity implements View.OnClickListener {

    private static final int REQUEST_EDIT = 3;

    public PhotoInfo photo;
    public Bitmap source;
    public Button confirmButton;

    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, PhotoEditActivity.class), REQUEST_EDIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectionConfig config = CropRegistry.getSelectionConfig();
        if (config == null || config.getSelectedPhotos().isEmpty()) {
            finish();
            return;
        }
        // Only the first photo the selection's iteration returns is edited.
        photo = config.getSelectedPhotos().values().iterator().next();
        source = BitmapFactory.decodeFile(photo.getPhotoPath());
        setContentView(R.layout.activity_photo_edit);
        ((ImageView) findViewById(R.id.activity_photo_edit_image)).setImageBitmap(source);
        ((TextView) findViewById(R.id.title_bar_title_tv)).setText(new File(photo.getPhotoPath()).getName());
        confirmButton = (Button) findViewById(R.id.title_bar_right_button_cb);
        confirmButton.setText(CropRegistry.getThemeConfig().getTextResId());
        confirmButton.setBackgroundColor(CropRegistry.getThemeConfig().getColor());
        confirmButton.setOnClickListener(this);
        findViewById(R.id.title_bar_back_button_ib).setOnClickListener(this);
    }

    public static Bitmap crop(Bitmap source, int width, int height) {
        // A size of 0 or less falls back to the source's own size on that side, so 0 by 0 returns
        // the whole photo at its own size.
        int outWidth = width > 0 ? width : source.getWidth();
        int outHeight = height > 0 ? height : source.getHeight();
        // scale is the largest factor at which the output shape still fits in the source. Example:
        // a 4000x3000 source cropped to 1000x1000 gives scale min(4, 3) = 3, a 3000x3000 region
        // starting at x 500, y 0, scaled down to 1000x1000.
        float scale = Math.min(source.getWidth() / (float) outWidth, source.getHeight() / (float) outHeight);
        int regionWidth = Math.round(outWidth * scale);
        int regionHeight = Math.round(outHeight * scale);
        Bitmap region = Bitmap.createBitmap(source, (source.getWidth() - regionWidth) / 2, (source.getHeight() - regionHeight) / 2, regionWidth, regionHeight);
        return Bitmap.createScaledBitmap(region, outWidth, outHeight, true);
    }

    @Override
    public void onClick(View v) {
        if (v != confirmButton) {
            finish();
            return;
        }
        SelectionConfig config = CropRegistry.getSelectionConfig();
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        // A failed write shows the error and keeps the activity open with the selection unchanged.
        try (FileOutputStream out = new FileOutputStream(file)) {
            crop(source, config.getWidth(), config.getHeight()).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        PhotoInfo cropped = new PhotoInfo(file.getPath());
        // The selection is replaced, not added to, so the starting screen's completeSelection
        // hands back only the cropped path.
        config.getSelectedPhotos().clear();
        config.getSelectedPhotos().put(cropped.getPhotoPath(), cropped);
        setResult(RESULT_OK);
        finish();
    }
}
