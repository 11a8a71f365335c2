package photo.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The groups found, per group the positions recommended for deletion, and their total size. */
public class GroupResult {
    private List<PhotoGroup> groupList = new ArrayList<>();
    private HashMap<Integer, List<Integer>> duplicatePosition = new HashMap<>();
    private long totalSize;

    public List<PhotoGroup> getPhotoGroups() { return groupList; }
    public void setGroupList(List<PhotoGroup> groupList) { this.groupList = groupList; }
    public HashMap<Integer, List<Integer>> getRecommendIndexes() { return duplicatePosition; }
    public void setDuplicatePosition(HashMap<Integer, List<Integer>> duplicatePosition) { this.duplicatePosition = duplicatePosition; }
    public long getCleanSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
}
