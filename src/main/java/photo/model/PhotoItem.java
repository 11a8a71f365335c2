package photo.model;

/** One image row of MediaStore, with its perceptual hash and selection state. */
public class PhotoItem {
    private long id;
    private String path;
    private String displayName;
    private String mimeType;
    private long size;
    private long hash;
    private boolean selected;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getHash() { return hash; }
    public void setHash(long hash) { this.hash = hash; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
