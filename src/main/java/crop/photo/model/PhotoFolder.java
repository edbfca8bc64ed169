package crop.photo.model;

import com.baijiahulian.common.cropperv2.model.PhotoInfo;

import java.util.ArrayList;

/**
 * A media-store bucket (or "all photos") and its photos, newest first.
 */
public class PhotoFolder {

    public String name;

    /**
     * Public and also returned by getPhotoList as the same list, not a copy.
     */
    public ArrayList<PhotoInfo> photoList = new ArrayList<>();

    public PhotoFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PhotoInfo> getPhotoList() {
        return photoList;
    }
}
