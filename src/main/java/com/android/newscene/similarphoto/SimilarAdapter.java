/*
 * RecyclerView adapter that shows one row per photo group, each row holding a four-column nested
 * grid of that group's photos. When a photo's selection changes in the nested adapter, the row
 * refreshes its selected count and size. The size value from that callback is then passed on to
 * the registered SelectSizeListener. The count and size helpers read the isSelected flags on the
 * shared PhotoItem objects, so they reflect whatever the nested grid has toggled.
 */
package com.android.newscene.similarphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photo.model.PhotoGroup;
import photo.model.PhotoItem;

import com.android.newscene.R;

import java.util.ArrayList;
import java.util.List;

public class SimilarAdapter extends RecyclerView.Adapter<SimilarAdapter.SimilarHolder> {

    private Context mContext;

    /**
     * The constructor replaces this with the caller's own list, so changes made to that list
     * elsewhere show up here on the next count or bind.
     */
    private List<PhotoGroup> photoGroupList = new ArrayList<>();

    /**
     * Overwritten with the bound group's photos on each bind, so it only reflects the most
     * recently bound row.
     */
    private List<PhotoItem> photoList = new ArrayList<>();

    private List<String> filePath = new ArrayList<>();

    private SelectSizeListener photoSelectListener;

    /**
     * Receives a size value each time a photo's selection changes in any row.
     */
    public interface SelectSizeListener {
        void onSelectSizeChanged(long selectSize);
    }

    public SimilarAdapter(Context context, List<PhotoGroup> groups) {
        mContext = context;
        photoGroupList = groups;
    }

    @Override
    public int getItemCount() {
        return photoGroupList.size();
    }

    /**
     * Adds up the sizes of the selected photos across every group.
     */
    public long getSelectAllSize() {
        long selectSize = 0;
        for(int i = 0; i < photoGroupList.size(); i++) {
            List<PhotoItem> photos = photoGroupList.get(i).getPhotoList();
            for(int j = 0; j < photos.size(); j++) {
                if(photos.get(j).isSelected()) {
                    selectSize = selectSize + photos.get(j).getSize();
                }
            }
        }
        return selectSize;
    }

    public long getSelectPhotoSize(int position) {
        List<PhotoItem> photos = photoGroupList.get(position).getPhotoList();
        long selectSize = 0;

        for (int i = 0; i < photos.size(); i++) {
            if(photos.get(i).isSelected()) {
                selectSize = selectSize + photos.get(i).getSize();
            }
        }
        return selectSize;
    }

    /**
     * Unlike getSelectPhotoSize, this ignores selection and sums every photo except the last in
     * the group; an empty or single-photo group gives 0.
     */
    public long getSelectPhotoSizeTemp(int position) {
        List<PhotoItem> photos = photoGroupList.get(position).getPhotoList();
        long selectSize = 0;
        for (int i = 0; i < photos.size() - 1; i++) {
                selectSize = selectSize + photos.get(i).getSize();
        }
        return selectSize;
    }

    public int getSelectSize(int position) {
        List<PhotoItem> photos = photoGroupList.get(position).getPhotoList();
        int size = 0;
        for (int i = 0; i < photos.size(); i++) {
            if(photos.get(i).isSelected()) {
                size = size + 1;
            }
        }
        return size;
    }

    public void setPhotoSelectListener(SelectSizeListener photoSelectListener) {
        this.photoSelectListener = photoSelectListener;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull final SimilarHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A new nested adapter and layout manager are created on every bind, so a recycled holder
        // never keeps the previous group's photos.
        photoList = photoGroupList.get(position).getPhotoList();
        PhotoListAdapter photoListAdapter = new PhotoListAdapter(mContext, photoList);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(photoListAdapter);
        // The lambda captures this bind's position and recomputes the count and size from the
        // flags; selectSize is the value supplied by the nested adapter and is passed on
        // unchanged.
        photoListAdapter.setOnSelectListener((holder1, position1, selectSize) -> {
            holder.tvSimilarSize.setText(mContext.getResources().getString(R.string.similar_size, getSelectSize(position)));
            holder.tvImgSize.setText(MediaFileUtil.formatSize(getSelectPhotoSize(position)));
            if (photoSelectListener != null) {
                photoSelectListener.onSelectSizeChanged(selectSize);
            }
        });
        // The initial text comes from the current flags, so a row bound after selectDuplicates or
        // fillResultForDelete shows the preselected count and size at once.
        int selectSize = getSelectSize(position);
        holder.tvSimilarSize.setText(mContext.getResources().getString(R.string.similar_size, selectSize));
        holder.tvImgSize.setText(MediaFileUtil.formatSize(getSelectPhotoSize(position)));
    }

    @NonNull
    @Override
    public SimilarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot must be false, because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_photo_item_list_group, parent, false);
        return new SimilarHolder(itemView);
    }

    //viewholder类
    public static class SimilarHolder extends RecyclerView.ViewHolder {
        TextView tvImgSize;
        TextView tvSimilarSize;
        RecyclerView recyclerView;
        public SimilarHolder(@NonNull View itemView) {
            super(itemView);
            tvImgSize = (TextView) itemView.findViewById(R.id.tv_img_size);
            tvSimilarSize = (TextView) itemView.findViewById(R.id.tv_similar_size);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycle_photo_list);
        }
    }

}
