/*
 * Selection and deletion steps for similar-photo groups. fillResultForDelete or selectDuplicates
 * marks every photo except each group's largest, and selectedPaths collects the marked paths.
 * deleteFiles removes those files and reports the deleted paths and bytes, and fillResultExcluding
 * then rebuilds the GroupResult without those paths. indexOfLargest picks each group's largest
 * photo, and the duplicate positions in GroupResult list the other indices of each group.
 */
package com.android.newscene.similarphoto;

import android.content.Context;
import android.text.TextUtils;

import photo.model.GroupResult;
import photo.model.PhotoGroup;
import photo.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimilarPhotoHelper {

    /**
     * 从图片组中去掉fileList中的path，并将剩余的图片组封装到结果集
     * @param fileList 要去掉的path列表
     * @param groupList 图片组
     * @param groupResult 结果集
     * @return 结果集
     */
    public static GroupResult fillResultExcluding(List<String> fileList, List<PhotoGroup> groupList, GroupResult groupResult) {
        // An empty exclusion list returns the result object untouched, so it keeps its previous
        // groups and positions.
        if (fileList.size() == 0) {
            return groupResult;
        }
        HashMap<Integer, List<Integer>> duplicatePosition = new HashMap<>();
        List<PhotoGroup> resultGroup = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            List<PhotoItem> group = new ArrayList<>();
            PhotoGroup photoGroup = groupList.get(i);
            List<PhotoItem> items = photoGroup.getPhotoList();
            List<Integer> list = new ArrayList<>();

            for (int j = 0; j < items.size(); j++) {
                PhotoItem item = items.get(j);
                // Matching is by exact path string, and the selection flags of kept items are left
                // unchanged.
                if (!fileList.contains(item.getPath())) {
                    group.add(item);
                }
            }
            // Groups emptied by the exclusion are dropped; positions and keys of duplicatePosition
            // refer to the filtered groups in resultGroup.
            if (group.size() > 0) {
                int index = indexOfLargest(group);
                for (int j = 0; j < group.size(); j++) {
                    if (j != index) {
                        list.add(j);
                    }
                }
                duplicatePosition.put(resultGroup.size(), list);
                // The same PhotoGroup object is reused with its list replaced, so callers holding
                // groupList also see the filtered photos.
                photoGroup.setPhotoList(group);
                resultGroup.add(photoGroup);
            }
        }
        groupResult.setDuplicatePosition(duplicatePosition);
        groupResult.setGroupList(resultGroup);
        return groupResult;
    }

    /**
     * 返回选中列表
     * @param groupList 图片组
     * @return 选中的path列表
     */
    public static List<String> selectedPaths(List<PhotoGroup> groupList) {
        List<String> fileList = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            List<PhotoItem> items = groupList.get(i).getPhotoList();
            for (int j = 0; j < items.size(); j++) {
                PhotoItem item = items.get(j);
                if (item.isSelected()) {
                    fileList.add(item.getPath());
                }
            }
        }
        return fileList;
    }
    /**
     * 进行文件删除，删除成功的path和总大小通过callback返回
     * @param fileList 要删除的path列表
     * @param appContext 上下文
     * @param callback 删除完成回调
     */
    public static void deleteFiles(List<String> fileList, Context appContext, DeleteCallback callback) {
        List<String> resultPath = new ArrayList<>();
        long totalSize = 0;
        // Walks the list from the end to the start, so resultPath holds the deleted paths in
        // reverse order.
        for (int i = fileList.size(); i > 0; i--) {
            String path = fileList.get(i - 1);
            File file = new File(path);
            // The length is read before deleting, since the file is gone afterward. A missing file
            // gives 0 and fails to delete, so it is not counted. For example, with files of 100
            // and 200 bytes where only the first deletes, the result is that one path with a total
            // of 100.
            long fileLength = file.length();
            path = MediaFileUtil.deleteFile(fileList.get(i - 1), appContext);
            if (!TextUtils.isEmpty(path)) {
                resultPath.add(path);
                totalSize += fileLength;
            }
        }
        // The callback runs once on the calling thread after every file has been tried, even when
        // nothing was deleted.
        callback.onFinished(resultPath, totalSize);
    }

    /**
     * 获取组中最大图片的index
     * @param list 图片列表
     * @return index
     */
    public static int indexOfLargest(List<PhotoItem> list) {
        // The list must not be empty, because element 0 is read first; ties keep the earliest
        // index, so sizes 5, 9, 9 give index 1.
        long temp = list.get(0).getSize();
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSize() > temp) {
                temp = list.get(i).getSize();
                index = i;
            }
        }
        return index;
    }

    /**
     * 默认图片组中最大的图片不选中其他文件选中
     * @param groupList 图片组
     * @return 图片组
     */
    public static List<PhotoGroup> selectDuplicates(List<PhotoGroup> groupList) {
        for (int i = 0; i < groupList.size(); i++) {
            List<PhotoItem> list = groupList.get(i).getPhotoList();
            int index = indexOfLargest(list);
            for (int j = 0; j < list.size(); j++) {
                PhotoItem item = list.get(j);
                // Flags are set both ways, so this replaces any earlier selection in the group.
                if (j != index) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }
        return groupList;
    }

    /**
     * 在计算完毕图片组之后，选中每组中除最大图片以外的图片，并将结果进行封装
     * @param groupResult 返回的结果集
     * @param groupList  图片组
     * @return 结果集
     */
    public static GroupResult fillResultForDelete(GroupResult groupResult, List<PhotoGroup> groupList) {
        HashMap<Integer, List<Integer>> duplicatePosition = new HashMap<>();
        long totalCount = 0;
        for (int i = 0; i < groupList.size(); i++) {
            List<PhotoItem> list = groupList.get(i).getPhotoList();
            int index = indexOfLargest(list);
            List<Integer> arrList = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                PhotoItem item = list.get(j);
                // Only the non-largest photos are marked, and the largest keeps whatever flag it
                // already had. totalCount adds up the marked sizes; for example sizes 3, 8 and 5
                // mark the first and last, for a total of 8.
                if (j != index) {
                    item.setSelected(true);
                    arrList.add(j);
                    // 累计选中文件的大小
                    totalCount += item.getSize();
                }
            }
            // Keys are group indices in groupList, and each value lists the marked positions
            // within that group.
            duplicatePosition.put(i, arrList);
        }
        groupResult.setDuplicatePosition(duplicatePosition);
        groupResult.setGroupList(groupList);
        groupResult.setTotalSize(totalCount);
        return groupResult;
    }

}
