/*
 * Drives the photo-picking screen for PhotoSelectActivity, and init must run before any other
 * method because it inflates the layout, finds the views and wires the adapters and listeners. The
 * grid shows a camera tile followed by the current folder's photos. Tapping a photo previews it,
 * edits it or toggles it in the selection map held by the SelectionConfig in CropRegistry. Every
 * selection change goes through updateTitleAndButtons, which redraws the title, confirm button and
 * preview counter from that map. A folder panel slides in and out through toggleFolders, and both
 * the back key and the back button close it before the screen is left.
 */
package crop.photo;

import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiahulian.common.cropper.R;
import com.baijiahulian.common.cropperv2.PhotoEditActivity;
import com.baijiahulian.common.cropperv2.PhotoPreviewActivity;
import com.baijiahulian.common.cropperv2.PhotoSelectActivity;
import com.baijiahulian.common.cropperv2.model.PhotoInfo;

import crop.photo.model.PhotoFolder;
import crop.photo.util.DisplayUtils;

import java.util.ArrayList;

public class PhotoSelectController implements View.OnClickListener {

    public PhotoSelectActivity activity;

    public ImageButton backButton;
    public TextView titleView;
    public Button confirmButton;

    public RecyclerView photoList;
    public RecyclerView folderList;
    public TextView toggleFoldersView;
    public TextView previewView;
    public PhotoAdapter adapter;

    /**
     * Photos of the current folder; grid position p shows photos.get(p - 1) because position 0 is
     * the camera tile. The list object is kept and refilled in place, since the adapter reads it
     * directly.
     */
    public ArrayList<PhotoInfo> photos;
    /**
     * Null means no folder has been picked, and the title then falls back to the all-photos
     * string.
     */
    public PhotoFolder currentFolder;

    public DisplayMetrics displayMetrics;

    public View foldersContainer;

    /**
     * Consumes the back key only to close an open folder panel; returning false lets the activity
     * handle the key as usual.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && foldersContainer.getVisibility() == View.VISIBLE) {
            toggleFolders();
            return true;
        }
        return false;
    }

    public void refreshPhotoList() {
        adapter.notifyDataSetChanged();
    }

    public void updateTitleAndButtons() {
        // Both configs are read below, so with either one unset the views keep whatever text they
        // already had.
        if (CropRegistry.getThemeConfig() == null || CropRegistry.getSelectionConfig() == null) {
            return;
        }

        String title;
        if (currentFolder == null) {
            title = activity.getString(R.string.common_crop_all_photo);
        } else {
            // Concatenating with an empty string shows "null" for a missing name instead of
            // throwing.
            title = "" + currentFolder.getName();
        }
        titleView.setText(title);
        toggleFoldersView.setText(title);

        String button = activity.getString(CropRegistry.getThemeConfig().getTextResId());
        SelectionConfig config = CropRegistry.getSelectionConfig();
        // The count is appended only in multi-select mode with something picked; for example, 2
        // picked with maxCount 9 adds "(2/9)" to the label.
        if (config.isUnlimited() && config.getSelectedPhotos().size() > 0) {
            button = button + "(" + config.getSelectedPhotos().size() + "/" + config.getMaxCount() + ")";
        }

        if (config.getSelectedPhotos().size() > 0) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }

        confirmButton.setText(button);
        confirmButton.setBackgroundColor(CropRegistry.getThemeConfig().getColor());
        // In single-pick mode the button is hidden, because a tap on a photo leads to preview or
        // edit instead.
        if (!CropRegistry.getSelectionConfig().isUnlimited()) {
            confirmButton.setVisibility(View.GONE);
        }

        // The preview label carries the selection count; it is clickable only in multi-select mode
        // with at least one pick, and it is hidden otherwise.
        previewView.setText(activity.getString(R.string.common_crop_preview, config.getSelectedPhotos().size()));
        if (config.isUnlimited()) {
            previewView.setEnabled(config.getSelectedPhotos().size() > 0);
        } else {
            previewView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the folder panel first and finishes the activity only when the panel is
        // already hidden.
        if (v == backButton) {
            if (foldersContainer.getVisibility() == View.VISIBLE) {
                toggleFolders();
            } else {
                activity.finish();
            }
        } else if (v == confirmButton) {
            activity.completeSelection();
        } else if (v.getId() == R.id.activity_photo_selected_toggler_folder_container_ll) {
            toggleFolders();
        } else if (v == previewView) {
            // Closes the panel before leaving, so it is not still open when the user returns.
            if (foldersContainer.getVisibility() == View.VISIBLE) {
                toggleFolders();
            }

            if (CropRegistry.getSelectionConfig().getSelectedPhotos().size() > 0) {
                // Copies the selected values into a new list in the order they were picked, since
                // the map keeps insertion order.
                ArrayList<PhotoInfo> selectedPhotos = new ArrayList<>();
                selectedPhotos.addAll(CropRegistry.getSelectionConfig().getSelectedPhotos().values());
                PhotoPreviewActivity.launch(activity, selectedPhotos);
            }
        }
    }

    /**
     * The folder must not be null, because its photo list is read. The shared list is cleared and
     * refilled, then both the grid and the title are refreshed.
     */
    public void setCurrentFolder(PhotoFolder folder) {
        this.currentFolder = folder;
        photos.clear();
        photos.addAll(folder.getPhotoList());
        adapter.notifyDataSetChanged();
        updateTitleAndButtons();
    }

    public void init(PhotoSelectActivity activity, PhotoSelectActivity.FoldersAdapter foldersAdapter) {
        this.activity = activity;
        photos = new ArrayList<>();
        displayMetrics = DisplayUtils.getDisplayMetrics(activity);

        // The layout must be set before any findViewById call below, or every lookup would find
        // nothing.
        activity.setContentView(R.layout.activity_photo_selected);
        backButton = (ImageButton) activity.findViewById(R.id.title_bar_back_button_ib);
        titleView = (TextView) activity.findViewById(R.id.title_bar_title_tv);
        confirmButton = (Button) activity.findViewById(R.id.title_bar_right_button_cb);
        photoList = (RecyclerView) activity.findViewById(R.id.activity_photo_selected_photos_list);
        folderList = (RecyclerView) activity.findViewById(R.id.activity_photo_selected_folders_list);

        // Three thumbnails per row.
        photoList.setLayoutManager(new GridLayoutManager(activity, 3));
        folderList.setLayoutManager(new LinearLayoutManager(activity));
        folderList.setAdapter(foldersAdapter);

        adapter = new PhotoAdapter();
        photoList.setAdapter(adapter);

        toggleFoldersView = (TextView) activity.findViewById(R.id.activity_photo_selected_toggle_folders_tv);
        previewView = (TextView) activity.findViewById(R.id.activity_photo_selected_preview_tv);
        foldersContainer = activity.findViewById(R.id.activit_photo_selected_folders_container_fl);

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        activity.findViewById(R.id.activity_photo_selected_toggler_folder_container_ll).setOnClickListener(this);
        previewView.setOnClickListener(this);
    }

    /**
     * Current visibility alone decides the direction; each call flips it and plays the matching
     * slide animation.
     */
    public void toggleFolders() {
        if (foldersContainer.getVisibility() == View.VISIBLE) {
            foldersContainer.setVisibility(View.GONE);
            foldersContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.common_crop_out_up_to_bottom));
        } else {
            foldersContainer.setVisibility(View.VISIBLE);
            foldersContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.common_crop_in_bottom_to_up));
        }
    }

    /**
     * Holds no view fields; each bind looks its child views up again.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Lists the camera tile plus one item per photo; the item count is photos.size() + 1, so an
     * empty folder still shows the camera tile.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, final int position) {
            // Position 0 is always the camera tile, and a tap on it asks the activity to take a
            // photo.
            if (position == 0) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.takePhoto();
                    }
                });
            } else {
                ImageView image = (ImageView) holder.itemView.findViewById(R.id.item_photo_list_photo_ci);
                final ImageButton button = (ImageButton) holder.itemView.findViewById(R.id.item_photo_list_photo_checkbox);
                final PhotoInfo photo = photos.get(position - 1);
                // Thumbnails are requested at 120 density-independent pixels; at density 3.0 that
                // is 360 by 360 pixels.
                CropRegistry.getSelectionConfig().getImageLoader().displayImage(activity, photo.getPhotoPath(), image, (int) (displayMetrics.density * 120), (int) (displayMetrics.density * 120));

                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In multi-select mode, tapping the image previews the whole folder,
                        // opened at this photo's index.
                        if (CropRegistry.getSelectionConfig().isUnlimited()) {
                            PhotoPreviewActivity.launch(activity, photos, position - 1);
                        } else {
                            // In single-pick mode, the selection is replaced by just this photo
                            // before moving on.
                            CropRegistry.getSelectionConfig().getSelectedPhotos().clear();
                            CropRegistry.getSelectionConfig().getSelectedPhotos().put(photo.getPhotoPath(), photo);

                            // With no crop size set, a window of photos around this one is
                            // previewed. For example, position 8 (photo index 7) gives start 3, a
                            // window of photos 3 to 12 when enough exist, and preview index 8 - 3
                            // - 1 = 4, which is photo 7. With a crop size set, the photo goes
                            // straight to editing.
                            if (!CropRegistry.getSelectionConfig().isLimited()) {
                                // 预览当前照片前后最多 10 张
                                ArrayList<PhotoInfo> references = new ArrayList<>();
                                int start = Math.max(0, position - 5);
                                int size = Math.min(10, photos.size() - start);
                                references.addAll(photos.subList(start, start + size));
                                PhotoPreviewActivity.launch(activity, references, position - start - 1);
                            } else {
                                PhotoEditActivity.launch(activity);
                            }
                        }
                    }
                });

                // The checkbox appears only in multi-select mode, and its icon shows whether this
                // photo's path is already a key in the selection map.
                if (CropRegistry.getSelectionConfig().isUnlimited()) {
                    button.setVisibility(View.VISIBLE);
                    button.setImageResource(CropRegistry.getSelectionConfig().getSelectedPhotos().containsKey(photo.getPhotoPath()) ? R.drawable.common_crop_ic_checkbox_checked : R.drawable.common_crop_ic_checkbox_unchecked);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean isChecked = CropRegistry.getSelectionConfig().getSelectedPhotos().containsKey(photo.getPhotoPath());
                            // A photo is added only while the selection is below maxCount. At the
                            // limit, a toast is shown and nothing changes. A checked photo is
                            // removed.
                            if (!isChecked && CropRegistry.getSelectionConfig().getSelectedPhotos().size() < CropRegistry.getSelectionConfig().getMaxCount()) {
                                CropRegistry.getSelectionConfig().getSelectedPhotos().put(photo.getPhotoPath(), photo);
                                button.setImageResource(R.drawable.common_crop_ic_checkbox_checked);
                            } else if (!isChecked) {
                                activity.showToast(activity.getString(R.string.common_crop_tips_max_count, CropRegistry.getSelectionConfig().getMaxCount()));
                            } else {
                                CropRegistry.getSelectionConfig().getSelectedPhotos().remove(photo.getPhotoPath());
                                button.setImageResource(R.drawable.common_crop_ic_checkbox_unchecked);
                            }

                            // Runs after every tap, including the toast case, so the counter and
                            // enabled states follow the map.
                            updateTitleAndButtons();
                        }
                    });
                } else {
                    // The listener is cleared so a recycled holder cannot keep one bound to an
                    // earlier photo.
                    button.setVisibility(View.GONE);
                    button.setOnClickListener(null);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // View type 0 is the camera tile and 1 is a photo; onCreateViewHolder picks the layout
            // by this value.
            return position == 0 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return photos.size() + 1;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_list_camera, parent, false);
                return new PhotoViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_list_photo, parent, false);
                return new PhotoViewHolder(v);
            }
        }
    }
}
