/*
 * RecyclerView adapter that shows Glide-loaded thumbnails of PhotoItem objects, each with a
 * selection marker. Tapping a thumbnail opens SimilarPhotoDetailActivity with the photo's path.
 * Tapping the marker flips the item's selected state and tells the listener how many bytes that
 * added or removed. Selection lives in the PhotoItem objects themselves, so the caller sees every
 * change in its own list.
 */
package com.android.newscene.similarphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.newscene.R;
import com.bumptech.glide.Glide;

import java.util.List;

import photo.model.PhotoItem;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.PhotoViewHolder> {

    /**
     * The caller's list is held directly, not copied, so changes to its items show on the next
     * bind.
     */
    private List<PhotoItem> photoList;
    private Context mContext;
    private boolean iSelectAll = false;
    private OnPhotoSelectListener onSelectListener;

    public PhotoListAdapter(Context mContext, List<PhotoItem> photoItems) {
        this.photoList = photoItems;
        this.mContext = mContext;
    }

    /**
     * The delta is the item's size, negated when the item goes from selected to unselected. For a
     * 2048-byte photo the listener gets 2048 on select and -2048 on deselect, which keeps a
     * running total exact.
     */
    private void imgSelect(ImageView selectImageView, int position) {
        PhotoItem item = photoList.get(position);
        long value = item.getSize();
        if (item.isSelected()) {
            selectImageView.setImageResource(R.drawable.icon_similar_item_no);
            item.setSelected(false);
            value = -value;
        } else {
            selectImageView.setImageResource(R.drawable.icon_similar_item_yes);
            item.setSelected(true);
        }
        if (null != onSelectListener) {
            onSelectListener.onItemSelected(selectImageView, position, value);
        }
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    public void setOnSelectListener(OnPhotoSelectListener listener) {
        onSelectListener = listener;
    }

    /**
     * 设置全选状态
     */
    public void setSelectAll(boolean iSelectAll) {
        // Rebinding every row redraws each marker from the items' own state.
        this.iSelectAll = iSelectAll;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PhotoItem item = photoList.get(position);
        Glide.with(mContext).load(photoList.get(position).getPath()).dontAnimate().into(holder.imgPhoto);
        // Both branches set the image because a recycled holder still shows the previous row's
        // marker.
        if (item.isSelected()) {
            holder.imgSelectPhoto.setImageResource(R.drawable.icon_similar_item_yes);
        } else {
            holder.imgSelectPhoto.setImageResource(R.drawable.icon_similar_item_no);
        }
        holder.imgPhoto.setOnClickListener(v -> {
            Intent photoIntent = new Intent(mContext, SimilarPhotoDetailActivity.class);
            photoIntent.putExtra("photo_path", photoList.get(position).getPath());
            mContext.startActivity(photoIntent);
        });
        holder.imgSelectPhoto.setOnClickListener(v -> {
            // Reads the holder's adapter position at click time instead of using the position
            // captured at bind time.
            imgSelect(holder.imgSelectPhoto, holder.getAdapterPosition());
        });
    }


    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_photo_item_list_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgPhoto;
        private ImageView imgSelectPhoto;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            imgSelectPhoto = itemView.findViewById(R.id.im_select_photo);
        }
    }

    /**
     * Receives the clicked marker view, the row position and the signed size change in bytes.
     */
    public interface OnPhotoSelectListener {
        void onItemSelected(View view, int position, long value);
    }
}
