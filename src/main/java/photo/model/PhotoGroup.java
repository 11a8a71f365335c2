package photo.model;

import java.util.ArrayList;
import java.util.List;

/** Photos whose hashes lie close together. */
public class PhotoGroup {
    private List<PhotoItem> photoList = new ArrayList<>();

    public List<PhotoItem> getPhotoList() { return photoList; }
    public List<PhotoItem> getPhotos() { return photoList; }
    public void setPhotoList(List<PhotoItem> photoList) { this.photoList = photoList; }
}
