package com.baijiahulian.common.cropperv2;

import java.util.List;

/**
 * Holder of the picker's callback type; the session is started by PhotoSelectActivity.
 */
public class BJCommonImageCropHelper {

    /**
     * Called once a session ends with a choice: the picked paths in selection order, or the one
     * cropped photo's path.
     */
    public interface CropCallback {
        /**
         * The list follows selection order, so index 0 is the first photo picked.
         */
        void onPhotosSelected(List<String> photoPaths);
    }
}
