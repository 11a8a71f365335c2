/*
 * Shows a flat grid of photo files with optional multi-selection, tracked as a HashSet of adapter
 * positions. The constructor copies the photo list and an optional initial selection; updateData
 * and removeItems replace or shrink the list, clear the selection and report a count of zero and
 * the empty state through PhotoListener. onBindViewHolder loads each thumbnail with Glide, draws
 * its check state and calls bindItemClicks, which installs a toggle handler in selection mode or
 * click and long-press handlers otherwise. getSelectedPositions and getSelectedItems read the set
 * back in HashSet order.
 */
package com.zaltano.clean.ui.privatePhoto.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.FileEntry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter for a flat list of photos with optional multi-selection.
 */
class PhotoListAdapter extends RecyclerView.Adapter {

    private PhotoListener photoListener;
    private Activity activity;
    private List<FileEntry> photos;
    /**
     * Holds indexes into photos, so it is cleared whenever photos is replaced or shrunk because
     * later entries shift to new positions.
     */
    private Set<Integer> selectedPositions;
    private boolean selectionMode;
    private String sourceType;

    /**
     * Listener interface for handling click events within the PhotoListAdapter.
     */
    public interface PhotoListener {
        /**
         * Called when the selection count changes.
         *
         * @param count The current number of selected items.
         */
        void onSelectionCountChanged(int count);

        /**
         * Called when the empty state of the list changes.
         *
         * @param isNotEmpty True if the list is not empty, false otherwise.
         */
        void onEmptyStateChanged(boolean isNotEmpty);

        /**
         * Called when an item in the list is long-pressed.
         */
        void onItemLongPressed();

        /**
         * Called when an item in the list is clicked.
         *
         * @param position The position of the clicked item.
         */
        void onItemClicked(int position);
    }

    /**
     * Both lists are copied into new collections, so later changes to the caller's lists do not
     * affect the adapter; photos must be non-null because the ArrayList copy constructor throws on
     * null.
     */
    PhotoListAdapter(Activity activity, String sourceType, List<FileEntry> photos, List<Integer> selectedPositions, PhotoListener photoListener) {
        this.activity = activity;
        this.sourceType = sourceType;
        this.photos = new ArrayList<>(photos);
        if (selectedPositions != null) {
            this.selectedPositions = new HashSet<>(selectedPositions);
        } else {
            this.selectedPositions = new HashSet<>();
        }
        this.photoListener = photoListener;
    }

    /**
     * The selection is cleared and reported as 0 before the list is replaced, so stale indexes
     * never refer to the new entries; onEmptyStateChanged receives true when at least one photo
     * remains.
     */
    public final void updateData(List<FileEntry> photos) {
        this.selectedPositions.clear();
        if (this.photoListener != null) {
            this.photoListener.onSelectionCountChanged(0);
        }
        this.photos = new ArrayList<>(photos);
        if (this.photos.isEmpty()) {
            if (this.photoListener != null) {
                this.photoListener.onEmptyStateChanged(false);
            }
        } else {
            if (this.photoListener != null) {
                this.photoListener.onEmptyStateChanged(true);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.h8, null);
        return new PhotoViewHolder(view);
    }

    /**
     * Remove single or multiple items
     */
    public final void removeItems(List<FileEntry> items) {
        // Removal matches entries by equals, after which the selection is cleared for the same
        // shifting-index reason as in updateData.
        this.selectedPositions.clear();
        if (this.photoListener != null) {
            this.photoListener.onSelectionCountChanged(0);
        }
        for (int i = 0; i < items.size(); i++) {
            this.photos.removeAll(items);
        }
        if (this.photos.isEmpty()) {
            if (this.photoListener != null) {
                this.photoListener.onEmptyStateChanged(false);
            }
        } else {
            if (this.photoListener != null) {
                this.photoListener.onEmptyStateChanged(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds every index from 0 to photos.size()-1, so the reported count equals the list size;
     * existing selections are kept because the set ignores duplicates.
     */
    public final void selectAll() {
        for (int i = 0; i < this.photos.size(); i++) {
            this.selectedPositions.add(i);
        }
        if (this.photoListener != null) {
            this.photoListener.onSelectionCountChanged(this.photos.size());
        }
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        this.selectedPositions.clear();
        if (this.photoListener != null) {
            this.photoListener.onSelectionCountChanged(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list, so callers can keep or change it without affecting the adapter's set.
     */
    public final ArrayList<Integer> getSelectedPositions() {
        return new ArrayList<>(selectedPositions);
    }

    /**
     * Maps each selected position to its entry in HashSet iteration order, which need not match
     * list order.
     */
    public final List<FileEntry> getSelectedItems() {
        List<FileEntry> selectedItems = new ArrayList<>();
        for (int i : selectedPositions) {
            selectedItems.add(this.photos.get(i));
        }
        return selectedItems;
    }

    /**
     * Set selection mode
     */
    public void setSelectionMode(boolean mode) {
        // Leaving selection mode drops all selections; every row is rebound so its check marks and
        // handlers match the new mode.
        this.selectionMode = mode;
        if (!mode) {
            this.selectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * position is captured at bind time; it stays correct only because every change to photos
     * calls notifyDataSetChanged, which rebinds all rows.
     */
    private void bindItemClicks(final PhotoViewHolder holder, final int position) {

        // Photo click
        if (selectionMode) {
            // Removing the long-press handler stops a recycled view from keeping one set while the
            // mode was off.
            holder.thumbnail.setOnLongClickListener(null);
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedPositions.contains(position)) {
                        // Set has only remove(Object), so the int is boxed and removed by value.
                        selectedPositions.remove(position);
                        holder.checkMark.setImageResource(R.drawable.mr);
                        holder.selectionOverlay.setVisibility(View.GONE);
                    } else {
                        selectedPositions.add(position);
                        holder.checkMark.setImageResource(R.drawable.nn);
                        holder.selectionOverlay.setVisibility(View.VISIBLE);
                    }
                    if (photoListener != null) {
                        photoListener.onSelectionCountChanged(selectedPositions.size());
                    }
                }
            });
        } else {
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoListener != null) {
                        photoListener.onItemClicked(position);
                    }
                }
            });
            // Long press only works when not in selection mode
            holder.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (photoListener != null) {
                        photoListener.onItemLongPressed();
                    }
                    // Returning true consumes the long press so the click handler does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PhotoViewHolder) {
            final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;

            // Reset all thumbnails and overlays
            photoViewHolder.thumbnail.setVisibility(View.GONE);
            // Clearing the drawable before Glide loads stops a recycled view from briefly showing
            // the previous photo.
            photoViewHolder.thumbnail.setImageDrawable(null);
            photoViewHolder.selectionOverlay.setVisibility(View.GONE);
            photoViewHolder.checkMark.setVisibility(View.GONE);
            photoViewHolder.badge.setVisibility(View.GONE);

            photoViewHolder.thumbnail.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(photos.get(position).path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(photoViewHolder.thumbnail);
            // The badge is shown only for one decoded source type and stays hidden for all others
            // after the reset above.
            if (TextUtils.equals(sourceType, StringDecoder.decode("BgELCwo="))) {
                photoViewHolder.badge.setVisibility(View.VISIBLE);
            }

            // Selection mode?
            if (selectionMode) {
                photoViewHolder.checkMark.setVisibility(View.VISIBLE);
                if (selectedPositions.contains(position)) {
                    photoViewHolder.checkMark.setImageResource(R.drawable.nn);
                    photoViewHolder.selectionOverlay.setVisibility(View.VISIBLE);
                } else {
                    photoViewHolder.checkMark.setImageResource(R.drawable.mr);
                    photoViewHolder.selectionOverlay.setVisibility(View.GONE);
                }
            }

            bindItemClicks(photoViewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    final class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        AppCompatImageView checkMark;
        View selectionOverlay;
        AppCompatImageView badge;

        PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.v2);
            selectionOverlay = itemView.findViewById(R.id.v4);
            checkMark = itemView.findViewById(R.id.v3);
            badge = itemView.findViewById(R.id.v5);

        }
    }

}
