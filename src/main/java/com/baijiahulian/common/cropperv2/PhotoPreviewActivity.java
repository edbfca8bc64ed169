/*
 * Shows a list of photos in a ViewPager2, one page each, with a title giving the position and, in
 * multi-select, a checkbox tied to the shared selection in CropRegistry. launch stores a copy of
 * the list in a static field and starts the activity for a result, with the start index in the
 * intent. onCreate takes the list from that field and finishes at once if it or the selection
 * config is missing. Checking edits the selection map keyed by photo path; confirm fixes the
 * selection before RESULT_OK, and back ends without a result.
 */
package com.baijiahulian.common.cropperv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baijiahulian.common.cropper.R;
import com.baijiahulian.common.cropperv2.model.PhotoInfo;

import crop.photo.CropRegistry;
import crop.photo.SelectionConfig;

import java.util.ArrayList;

/**
 * Pages through photos; in multi-select the current one can be checked. Confirm ends with
 * RESULT_OK, and the starting screen then completes the selection.
 */
public class PhotoPreviewActivity extends Activity implements View.OnClickListener {

    private static final int REQUEST_PREVIEW = 2;
    private static final String EXTRA_INDEX = "index";

    // The list is handed over here rather than in the intent: a whole folder can exceed what an
    // intent may carry.
    private static ArrayList<PhotoInfo> launchPhotos;

    public ArrayList<PhotoInfo> photos;
    public ViewPager2 pager;
    public TextView titleView;
    public ImageButton checkbox;
    public Button confirmButton;

    public static void launch(Activity activity, ArrayList<PhotoInfo> photos) {
        launch(activity, photos, 0);
    }

    public static void launch(Activity activity, ArrayList<PhotoInfo> photos, int index) {
        // A copy is taken so later changes to the caller's list don't alter the pages; a second
        // launch before onCreate replaces the first list.
        launchPhotos = new ArrayList<>(photos);
        activity.startActivityForResult(new Intent(activity, PhotoPreviewActivity.class).putExtra(EXTRA_INDEX, index), REQUEST_PREVIEW);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static list is read but never cleared, so an activity created again later still
        // finds the last launched list.
        photos = launchPhotos;
        if (photos == null || CropRegistry.getSelectionConfig() == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_photo_preview);
        titleView = (TextView) findViewById(R.id.title_bar_title_tv);
        checkbox = (ImageButton) findViewById(R.id.activity_photo_preview_checkbox);
        confirmButton = (Button) findViewById(R.id.title_bar_right_button_cb);
        pager = (ViewPager2) findViewById(R.id.activity_photo_preview_pager);

        confirmButton.setText(CropRegistry.getThemeConfig().getTextResId());
        confirmButton.setBackgroundColor(CropRegistry.getThemeConfig().getColor());
        // The checkbox shows only in multi-select (isUnlimited); single-select picks with confirm
        // alone.
        checkbox.setVisibility(CropRegistry.getSelectionConfig().isUnlimited() ? View.VISIBLE : View.GONE);
        findViewById(R.id.title_bar_back_button_ib).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        checkbox.setOnClickListener(this);

        pager.setAdapter(new PageAdapter());
        // The index is set before the page callback is registered, so the title and checkbox are
        // updated once directly after registering.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0), false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTitleAndCheckbox();
            }
        });
        updateTitleAndCheckbox();
    }

    public void updateTitleAndCheckbox() {
        // The title is one-based: the third of ten photos shows 3/10. The checkbox image follows
        // whether the current path is a key of the selection.
        PhotoInfo photo = photos.get(pager.getCurrentItem());
        titleView.setText((pager.getCurrentItem() + 1) + "/" + photos.size());
        checkbox.setImageResource(CropRegistry.getSelectionConfig().getSelectedPhotos().containsKey(photo.getPhotoPath()) ? R.drawable.common_crop_ic_checkbox_checked : R.drawable.common_crop_ic_checkbox_unchecked);
    }

    @Override
    public void onClick(View v) {
        SelectionConfig config = CropRegistry.getSelectionConfig();
        PhotoInfo photo = photos.get(pager.getCurrentItem());
        if (v == checkbox) {
            // Same rule as the grid: a checked photo is removed, a new one added only below maxCount.
            if (config.getSelectedPhotos().containsKey(photo.getPhotoPath())) {
                config.getSelectedPhotos().remove(photo.getPhotoPath());
            } else if (config.getSelectedPhotos().size() < config.getMaxCount()) {
                config.getSelectedPhotos().put(photo.getPhotoPath(), photo);
            } else {
                // The limit is put into the toast text, and the selection is left as it was.
                Toast.makeText(this, getString(R.string.common_crop_tips_max_count, config.getMaxCount()), Toast.LENGTH_SHORT).show();
            }
            // Refreshes the checkbox image after any of the three branches.
            updateTitleAndCheckbox();
        } else if (v == confirmButton) {
            // Single-select takes the photo on screen; multi-select takes its checked photos, or
            // the one on screen when none is checked.
            if (!config.isUnlimited()) {
                // Example: in single-select, with photo A selected earlier and B on screen, this
                // clear and the put below leave only B.
                config.getSelectedPhotos().clear();
            }
            if (config.getSelectedPhotos().isEmpty()) {
                config.getSelectedPhotos().put(photo.getPhotoPath(), photo);
            }
            setResult(RESULT_OK);
            finish();
        } else {
            finish();
        }
    }

    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each page is a full-size ImageView; the image is loaded in onBindViewHolder.
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The configured image loader is asked to load each photo for the screen's width and
            // height.
            CropRegistry.getSelectionConfig().getImageLoader().displayImage(PhotoPreviewActivity.this, photos.get(position).getPhotoPath(), (ImageView) holder.itemView, metrics.widthPixels, metrics.heightPixels);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
