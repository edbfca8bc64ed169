package com.baijiahulian.common.cropperv2.model;

/**
 * One photo of the media store (or a taken / cropped one), known by its file path.
 */
public class PhotoInfo {

    /**
     * Read from the DATA column, which can be null.
     */
    public String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
