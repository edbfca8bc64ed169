/*
 * Builds the picker's folder list from the media store, hands it to a PhotoSelectController for
 * display, and ends the session by passing the selected paths to the CropCallback in CropRegistry.
 * onCreate finishes at once without a selection config and fills in the default theme when none is
 * set. A camera result adds the new picture to all photos. A RESULT_OK from any other request
 * completes the selection, and any other result refreshes the grid so changes made in preview
 * show.
 */
package com.baijiahulian.common.cropperv2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiahulian.common.cropper.R;
import com.baijiahulian.common.cropperv2.model.PhotoInfo;

import crop.photo.CropRegistry;
import crop.photo.PhotoSelectController;
import crop.photo.ThemeConfig;
import crop.photo.model.PhotoFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The picker's first screen: the media store's photos by folder, with the settings of
 * CropRegistry (set them, then start this activity).
 */
public class PhotoSelectActivity extends Activity {

    private static final int REQUEST_CAMERA = 1;

    public PhotoSelectController controller = new PhotoSelectController();
    // Folder 0 is "all photos"; the others are the media store's buckets.
    public ArrayList<PhotoFolder> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CropRegistry.getSelectionConfig() == null) {
            finish();
            return;
        }
        if (CropRegistry.getThemeConfig() == null) {
            CropRegistry.setThemeConfig(ThemeConfig.DEFAULT);
        }
        // Folders are filled before controller.init, whose adapter reads this list; folders.get(0)
        // is safe because loadFolders adds all photos before anything can fail.
        loadFolders();
        controller.init(this, new FoldersAdapter(this));
        controller.setCurrentFolder(folders.get(0));
    }

    private void loadFolders() {
        PhotoFolder all = new PhotoFolder(getString(R.string.common_crop_all_photo));
        folders.add(all);
        HashMap<String, PhotoFolder> buckets = new HashMap<>();
        // Sorted newest first by DATE_ADDED, and photos are added in cursor order, so every folder
        // lists its photos newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves only the empty all-photos folder.
        if (cursor == null) {
            return;
        }
        try {
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                PhotoInfo photo = new PhotoInfo(cursor.getString(pathColumn));
                String bucket = cursor.getString(bucketColumn);
                // Folders appear in the order their first photo comes from the cursor, that is by
                // each bucket's newest photo; a null bucket name is a valid HashMap key and gets
                // one folder.
                PhotoFolder folder = buckets.get(bucket);
                if (folder == null) {
                    folder = new PhotoFolder(bucket);
                    buckets.put(bucket, folder);
                    folders.add(folder);
                }
                folder.getPhotoList().add(photo);
                // The same PhotoInfo goes into its bucket and into all photos, so each photo is
                // counted in both.
                all.getPhotoList().add(photo);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Hands the selected paths (in the order picked) to the callback and ends the session.
     */
    public void completeSelection() {
        // The paths are copied before finish, so the callback gets a list apart from the selection
        // map; with no callback registered the session still ends.
        ArrayList<String> paths = new ArrayList<>(CropRegistry.getSelectionConfig().getSelectedPhotos().keySet());
        if (CropRegistry.getCropCallback() != null) {
            CropRegistry.getCropCallback().onPhotosSelected(paths);
        }
        finish();
    }

    public void takePhoto() {
        try {
            // A device with no camera app throws ActivityNotFoundException, which becomes a toast.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.common_crop_no_camera));
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // The thumbnail the camera returns in the data extra is what gets saved; a cancelled
            // capture or missing extras add nothing.
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                addTakenPhoto((Bitmap) data.getExtras().get("data"));
            }
        } else if (resultCode == RESULT_OK) {
            // Preview confirmed, or the photo was cropped: the selection is final.
            completeSelection();
        } else {
            // Back from preview, where photos may have been checked or unchecked.
            controller.refreshPhotoList();
            controller.updateTitleAndButtons();
        }
    }

    /**
     * The camera's picture is saved under DCIM and put first in "all photos".
     */
    private void addTakenPhoto(Bitmap bitmap) {
        // The file is named from the current milliseconds; a failed write shows its message and
        // adds nothing.
        File file = new File(CropRegistry.getDcimDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            showToast(e.getMessage());
            return;
        }
        // Inserting at index 0 puts the picture first, and setCurrentFolder then shows all photos;
        // no bucket folder receives it.
        folders.get(0).getPhotoList().add(0, new PhotoInfo(file.getPath()));
        controller.setCurrentFolder(folders.get(0));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets each key first; only keys it does not consume reach the default
        // handling, such as back closing the activity.
        return controller.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * The folders panel: one row per folder with its photo count; a tap shows that folder.
     */
    public static class FoldersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public PhotoSelectActivity activity;

        public FoldersAdapter(PhotoSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 16 dp of padding in pixels from the controller's display density, for example 48 px
            // at density 3.
            int padding = (int) (activity.controller.displayMetrics.density * 16);
            view.setPadding(padding, padding, padding, padding);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final PhotoFolder folder = activity.folders.get(position);
            ((TextView) holder.itemView).setText(folder.getName() + " (" + folder.getPhotoList().size() + ")");
            // The listener is set on every bind because row views are recycled across positions; a
            // tap shows that folder and then toggles the folders panel.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.controller.setCurrentFolder(folder);
                    activity.controller.toggleFolders();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is read live from the activity's folders list.
            return activity.folders.size();
        }
    }
}
