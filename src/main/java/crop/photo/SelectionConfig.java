/*
 * Describes one picking session. It is either multi-select up to maxCount photos or a single pick
 * with an optional crop size, and it also holds the map of chosen photos. The picker screens read
 * and change this object through CropRegistry.
 */
package crop.photo;

import android.content.Context;

import com.baijiahulian.common.cropperv2.model.PhotoInfo;

import crop.photo.util.ImageLoader;

import java.util.LinkedHashMap;

public class SelectionConfig {

    public int width;

    public int height;

    public ImageLoader imageLoader;

    public int maxCount;

    public boolean limited; // 指定选择范围的
    public boolean unlimited; // 不确定选择个数的

    public boolean cropping;

    /**
     * Keys are photo paths, so a path is held at most once, and iteration follows the order in
     * which photos were picked.
     */
    public LinkedHashMap<String, PhotoInfo> selectedPhotos = new LinkedHashMap<>();

    /**
     * Multi-select constructor; width and height stay 0.
     */
    public SelectionConfig(Context context, int maxCount) {
        limited = false;
        unlimited = true;
        this.maxCount = maxCount;
        imageLoader = new ImageLoader(context);
    }

    public int getHeight() {
        return height;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public LinkedHashMap<String, PhotoInfo> getSelectedPhotos() {
        return selectedPhotos;
    }

    public int getWidth() {
        return width;
    }

    public boolean isLimited() {
        return limited;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public boolean isCropping() {
        return cropping;
    }

    /**
     * 参数1 为宽度
     * 参数2 为高度
     * 任一参数为负数时，isLimited() 为 false
     */
    public SelectionConfig(Context context, int width, int height) {
        // For example, 300 and 200 make limited true, while -1 and 200 leave both mode flags
        // false, which leads to preview instead of editing.
        unlimited = false;
        limited = width >= 0 && height >= 0;
        this.width = width;
        this.height = height;
        imageLoader = new ImageLoader(context);
    }
}
