/*
 * Holds process-wide static state that the picker screens read: the selection rules, the theme and
 * the crop callback. Each is set through a setter and returned as-is, and is null until set. Also
 * resolves the DCIM folder under external storage.
 */
package crop.photo;

import android.os.Environment;

import com.baijiahulian.common.cropperv2.BJCommonImageCropHelper;

import java.io.File;

public class CropRegistry {

    public static SelectionConfig selectionConfig;
    public static ThemeConfig themeConfig;
    public static BJCommonImageCropHelper.CropCallback cropCallback;

    public static BJCommonImageCropHelper.CropCallback getCropCallback() {
        return cropCallback;
    }

    public static SelectionConfig getSelectionConfig() {
        return selectionConfig;
    }

    /**
     * Creates the folder on first use; the mkdirs result is not checked, so the File is returned
     * whether or not creation succeeded.
     */
    public static File getDcimDirectory() {
        File dcimFile = new File(Environment.getExternalStorageDirectory(), "/DCIM/");
        if (!dcimFile.exists()) {
            dcimFile.mkdirs();
        }
        return dcimFile;
    }

    public static ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public static void setCropCallback(BJCommonImageCropHelper.CropCallback callback) {
        cropCallback = callback;
    }

    public static void setSelectionConfig(SelectionConfig config) {
        selectionConfig = config;
    }

    public static void setThemeConfig(ThemeConfig config) {
        themeConfig = config;
    }
}
