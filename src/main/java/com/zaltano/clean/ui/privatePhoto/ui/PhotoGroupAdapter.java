/*
 * Shows photo files grouped by folder as a RecyclerView list, where each row is a grid of up to
 * eight thumbnails with per-photo and whole-row selection. updateData replaces the groups and
 * creates one empty selection set per row in a SparseArray keyed by row index. selectAll,
 * clearSelection, setSelection, setSelectionMode and removeItems edit those sets, then redraw
 * every row. onBindViewHolder resets the eight slots, then bindSelectAll wires the row's select
 * button and bindPhotos loads thumbnails with Glide and calls bindPhotoClicks for each slot. Click
 * handlers read the holder's current adapter position, update the shared sets and report counts
 * and clicks through GroupListener.
 */
package com.zaltano.clean.ui.privatePhoto.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.FileEntry;
import app.scan.FolderGroup;
import app.util2.FileUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class PhotoGroupAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<FolderGroup> groups;
    /**
     * Key is the row index in groups and value is the set of indexes into that group's files that
     * are selected; most methods call get(i) without a null check, so they rely on updateData
     * having created a set for every current row.
     */
    private SparseArray<Set<Integer>> selectedPositions;
    private boolean selectionMode;
    private GroupListener listener;
    /**
     * Compared against one decoded constant; only when equal are the extraChecks icons created in
     * the holder and shown in bindPhotos.
     */
    private String sourceType;

    public interface GroupListener {
        void onSelectionCountChanged(int count);

        void onEmptyStateChanged(boolean isNotEmpty);

        void onItemLongPressed();

        void onViewAllClicked(int pos, ArrayList<Integer> arr);

        void onPhotoClicked(int pos, int position);
    }

    public PhotoGroupAdapter(Activity activity, String type, GroupListener listener) {
        this.activity = activity;
        sourceType = type;
        this.listener = listener;

        groups = new ArrayList<>();
        selectedPositions = new SparseArray<>();
    }


    /**
     * Copies the given groups into the adapter's own list and discards every selection, so indexes
     * from a previous data set cannot leak into the new one; onEmptyStateChanged receives true
     * only when at least one group is present, and a null list is treated as empty.
     */
    public final void updateData(List<FolderGroup> groups) {
        this.groups.clear();
        selectedPositions.clear();
        if (groups != null) {
            this.groups.addAll(groups);
            if (this.listener != null) {
                if (this.groups.isEmpty()) {
                    this.listener.onEmptyStateChanged(false);
                } else {
                    this.listener.onEmptyStateChanged(true);
                }
            }
            // One empty set per row keeps the invariant that selectedPositions.get(i) is non-null
            // for every i below groups.size().
            for (int i = 0; i < groups.size(); i++) {
                selectedPositions.put(i, new HashSet<Integer>());
            }
        } else {
            if (this.listener != null) {
                this.listener.onEmptyStateChanged(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Remove single or multiple items
     */
    public final void removeItems(List<FileEntry> items) {
        List<FolderGroup> removeGroups = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).files.removeAll(items);
            // Cleared unconditionally, even when nothing was removed from this group, so no stored
            // index can point at a different file after the shift.
            selectedPositions.get(i).clear();
            if (groups.get(i).files.isEmpty()) {
                removeGroups.add(groups.get(i));
            }
        }

        // Empty groups are removed after the loop so the loop index i keeps matching both groups
        // and the selectedPositions keys while scanning.
        groups.removeAll(removeGroups);

        if (groups.isEmpty()) {
            if (this.listener != null) {
                this.listener.onEmptyStateChanged(false);
            }
        } else {
            if (this.listener != null) {
                this.listener.onEmptyStateChanged(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects every index of every group, including files beyond the eight visible slots; no
     * listener is notified here, so a caller that needs the count must read getSelectedCount.
     */
    public void selectAll() {
        for (int i = 0; i < groups.size(); i++) {
            FolderGroup folderGroup = groups.get(i);
            Set<Integer> selectedPos = selectedPositions.get(i);
            selectedPos.clear();
            for (int pos = 0; pos < folderGroup.files.size(); pos++) {
                selectedPos.add(pos);
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (int i = 0; i < groups.size(); i++) {
            selectedPositions.get(i).clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces one row's selection with the given indexes; groupIndex must be a row that
     * updateData created a set for, or get returns null and the clear throws.
     */
    public final void setSelection(int groupIndex, List<Integer> newSelection) {
        selectedPositions.get(groupIndex).clear();
        selectedPositions.get(groupIndex).addAll(newSelection);
        notifyDataSetChanged();
    }

    /**
     * Walks keys 0 to size()-1 and maps each selected index to that group's FileEntry; within a
     * group the order follows HashSet iteration, not file order.
     */
    public List<FileEntry> getSelectedItems() {
        List<FileEntry> selectedItems = new ArrayList<>();
        for (int i = 0; i < selectedPositions.size(); i++) {
            Set<Integer> entry = selectedPositions.get(i);
            for (int index : entry) {
                selectedItems.add(groups.get(i).files.get(index));
            }
        }
        return selectedItems;
    }

    /**
     * Get selected count
     */
    public final int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < selectedPositions.size(); i++) {
            Set<Integer> entry = selectedPositions.get(i);
            if (entry != null) {
                count = count + entry.size();
            }
        }
        return count;
    }

    /**
     * Set selection mode
     */
    public void setSelectionMode(boolean mode) {
        this.selectionMode = mode;
        if (!mode) {
            for (int i = 0; i < selectedPositions.size(); i++) {
                selectedPositions.get(i).clear();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Update SelectionView
     */
    private void updateSelectionView(GroupViewHolder2 holder, int total) {
        if (this.selectionMode) {
            holder.selectButton.setVisibility(View.VISIBLE);
            holder.countLabel.setVisibility(View.VISIBLE);
            int currentSelected = selectedPositions.get(holder.getAdapterPosition()).size();
            if (currentSelected < total) {
                holder.selectButton.setImageResource(R.drawable.mq);
            } else {
                holder.selectButton.setImageResource(R.drawable.nm);
            }
            holder.countLabel.setText(String.valueOf(currentSelected) + StringDecoder.decode("fw==") + String.valueOf(total));
        } else {
            holder.selectButton.setVisibility(View.INVISIBLE);
            holder.countLabel.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Refreshes the row's selection controls and installs the select-all toggle; bindPhotoClicks
     * calls it again after each single-photo toggle to refresh the icon and label.
     */
    private void bindSelectAll(GroupViewHolder2 holder, int total) {
        updateSelectionView(holder, total);
        // Enable clicks
        holder.selectButton.setClickable(true);
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file count is re-read from the group at click time instead of using the
                // total captured at bind time.
                int currentTotal = groups.get(holder.getAdapterPosition()).files.size();
                Set<Integer> selected = selectedPositions.get(holder.getAdapterPosition());
                // Toggle rule: if every file is already selected the set is cleared, otherwise
                // every index 0 to currentTotal-1 is added, so a partial selection becomes a full
                // one.
                if (selected.size() == currentTotal) {

                    selected.clear();
                    // Only the first seven slots are redrawn here; slot 7 is redrawn only when the
                    // group has exactly eight files, because with more than eight that slot is the
                    // view-all tile.
                    for (int i = 0; i < 7; i++) {
                        holder.overlays[i].setVisibility(View.GONE);
                        holder.checkMarks[i].setImageResource(R.drawable.mr);
                    }
                    if (currentTotal == 8) {
                        holder.overlays[7].setVisibility(View.GONE);
                        holder.checkMarks[7].setImageResource(R.drawable.mr);
                    }

                } else {
                    for (int i = 0; i < currentTotal; i++) {
                        selected.add(i);
                    }
                    // Math.min keeps the loop inside the visible slots; with 5 files only slots 0
                    // to 4 are marked.
                    for (int i = 0; i < Math.min(7, currentTotal); i++) {
                        holder.overlays[i].setVisibility(View.VISIBLE);
                        holder.checkMarks[i].setImageResource(R.drawable.nn);
                    }
                    if (currentTotal == 8) {
                        holder.overlays[7].setVisibility(View.VISIBLE);
                        holder.checkMarks[7].setImageResource(R.drawable.nn);
                    }
                }
                // Update UI
                updateSelectionView(holder, currentTotal);
                if (listener != null) {
                    listener.onSelectionCountChanged(getSelectedCount());
                }
            }
        });
    }

    /**
     * Installs the click and long-press handlers for one thumbnail slot; index is the slot number,
     * which equals the file index within the group for the slots shown.
     */
    private void bindPhotoClicks(GroupViewHolder2 holder, int index, int total) {

        // Photo click
        if (total > 8) {
            // When a group has more than eight files, slot 7 opens the whole group instead of
            // toggling, passing the row position and a copy of that row's selected indexes; its
            // long press is removed and the return skips the normal handler.
            if (index == 7) {
                holder.thumbnails[index].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onViewAllClicked(holder.getAdapterPosition(), new ArrayList<>(selectedPositions.get(holder.getAdapterPosition())));
                        }
                    }
                });
                holder.thumbnails[index].setOnLongClickListener(null);
                return;
            }
        }

        holder.thumbnails[index].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FolderGroup group = groups.get(holder.getAdapterPosition());
                if (selectionMode) {
                    Set<Integer> selected = selectedPositions.get(holder.getAdapterPosition());
                    // Creates a set if the row has none, so a toggle still works if
                    // selectedPositions lacks this key.
                    if (selected == null) {
                        selected = new HashSet<>();
                        selectedPositions.put(holder.getAdapterPosition(), selected);
                    }
                    if (selected.contains(index)) {
                        // Set has only remove(Object), so the int index is boxed and removed by
                        // value, not by position.
                        selected.remove(index);
                        holder.checkMarks[index].setImageResource(R.drawable.mr);
                        holder.overlays[index].setVisibility(View.GONE);
                        // Rebinding select-all after the toggle updates the button icon and the "n
                        // of total" label for this row.
                        bindSelectAll(holder, total);
                    } else {
                        selected.add(index);
                        holder.checkMarks[index].setImageResource(R.drawable.nn);
                        holder.overlays[index].setVisibility(View.VISIBLE);
                        bindSelectAll(holder, total);
                    }
                    if (listener != null) {
                        listener.onSelectionCountChanged(getSelectedCount());
                    }
                } else {
                    // Outside selection mode a tap only reports the row's current adapter position
                    // and the slot index.
                    if (listener != null) {
                        listener.onPhotoClicked(holder.getAdapterPosition(), index);
                    }
                }
            }
        });

        // The long-press listener is attached outside selection mode and cleared inside it, so a
        // recycled view does not keep an old long-press handler.
        if (!selectionMode) {
            // Long press only works when not in selection mode
            holder.thumbnails[index].setOnLongClickListener(new View.OnLongClickListener() {
                // Returning true consumes the long press so the regular click handler does not
                // also fire.
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongPressed();
                    }
                    return true;
                }
            });
        } else {
            // Clearing the handler in selection mode stops a recycled view from keeping a
            // long-press handler bound earlier.
            holder.thumbnails[index].setOnLongClickListener(null);
        }
    }

    /**
     * Loads and decorates the row's thumbnails; rows with eight or fewer files fill one slot per
     * file, larger rows fill all eight slots and show a count of the remaining files.
     */
    private void bindPhotos(GroupViewHolder2 holder, FolderGroup group) {
        int total = group.files.size(); // Number of photos in this group
        if (total <= 8) {
            // All photos fit into the grid
            for (int i = 0; i < total; i++) {
                holder.thumbnails[i].setVisibility(View.VISIBLE);
                // Small groups load from a File with high priority and no animation.
                Glide.with(activity).load(new File(group.files.get(i).path))
                        .priority(Priority.HIGH)
                        .dontAnimate().into(holder.thumbnails[i]);

                // The extra icon is shown only for the matching source type, since extraChecks
                // exists only in that case.
                if (TextUtils.equals(sourceType, StringDecoder.decode("BgELCwo="))) {
                    holder.extraChecks[i].setVisibility(View.VISIBLE);
                }
                // Selection mode ?
                if (selectionMode) {
                    holder.checkMarks[i].setVisibility(View.VISIBLE);
                    // Check mark and overlay follow whether this slot index is in the row's
                    // selected set.
                    if (selectedPositions.get(holder.getAdapterPosition()).contains(i)) {
                        // Selected
                        holder.checkMarks[i].setImageResource(R.drawable.nn);
                        holder.overlays[i].setVisibility(View.VISIBLE);
                    } else {
                        // Not Selected
                        holder.checkMarks[i].setImageResource(R.drawable.mr);
                        holder.overlays[i].setVisibility(View.GONE);
                    }
                }
                bindPhotoClicks(holder, i, total);
            }

        } else {
            // Show the first 8 photos; the last slot carries the "+N" label
            for (int i = 0; i < 8; i++) {
                holder.thumbnails[i].setVisibility(View.VISIBLE);
                // Large groups load the first eight files by path string with Glide's ALL disk
                // cache strategy.
                Glide.with(activity)
                        .load(group.files.get(i).path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.thumbnails[i]);
                if (TextUtils.equals(sourceType, StringDecoder.decode("BgELCwo="))) {
                    holder.extraChecks[i].setVisibility(View.VISIBLE);
                }
                // Selection mode?
                if ((i < 7) && selectionMode) {
                    // In selection mode only slots 0 to 6 get a check mark; slot 7 falls to the
                    // else branch because it acts as the view-all tile.
                    holder.checkMarks[i].setVisibility(View.VISIBLE);
                    if (selectedPositions.get(holder.getAdapterPosition()).contains(i)) {
                        holder.checkMarks[i].setImageResource(R.drawable.nn);
                        holder.overlays[i].setVisibility(View.VISIBLE);
                    } else {
                        holder.checkMarks[i].setImageResource(R.drawable.mr);
                        holder.overlays[i].setVisibility(View.GONE);
                    }
                } else {
                    // Show the count of photos beyond the first seven
                    holder.moreLabel.setVisibility(View.VISIBLE);
                    // The label is a decoded prefix followed by the number of files past the first
                    // seven, so a group of 12 files shows the prefix then 5; outside selection
                    // mode this branch runs for every slot and sets the same text each time.
                    holder.moreLabel.setText(StringDecoder.decode("ew==") + (group.files.size() - 7));
                }
                bindPhotoClicks(holder, i, total);
            }
        }
        // Show footer only for more than 4 photos
        if (total <= 4) {
            // The footer is hidden for four or fewer files, so 4 files hide it and 5 show it.
            holder.footer.setVisibility(View.GONE);
        } else {
            holder.footer.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public GroupViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.h6, null);
        return new GroupViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupViewHolder2) {
            GroupViewHolder2 gh = (GroupViewHolder2) holder;
            FolderGroup group = groups.get(position);
            String title = FileUtils.getLastSegment(group.folder);
            gh.title.setText(title);

            // Reset all thumbnails and overlays
            for (int i = 0; i < 8; i++) {
                // Every slot is reset because holders are recycled; INVISIBLE keeps empty grid
                // cells in place, and clearing the drawable stops a previous row's image from
                // showing before Glide finishes.
                gh.thumbnails[i].setVisibility(View.INVISIBLE);
                gh.thumbnails[i].setImageDrawable(null);
                gh.overlays[i].setVisibility(View.GONE);
                gh.checkMarks[i].setVisibility(View.GONE);
                // Guarded by the same source-type test used when the holder was built, because
                // extraChecks is null otherwise.
                if (TextUtils.equals(sourceType, StringDecoder.decode("BgELCwo="))) {
                    gh.extraChecks[i].setVisibility(View.GONE);
                }
            }
            gh.moreLabel.setVisibility(View.GONE);

            // Bind
            bindSelectAll(gh, group.files.size());
            // bindPhotos turns back on only the slots this group needs, after the reset above hid
            // all eight.
            bindPhotos(gh, group);


        }

    }


    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Holds eight parallel slot arrays, where the same index in thumbnails, checkMarks, overlays
     * and extraChecks refers to one grid cell; as an inner class it reads the adapter's
     * sourceType.
     */
    class GroupViewHolder2 extends RecyclerView.ViewHolder {
        TextView title, countLabel;
        AppCompatImageView selectButton;
        ImageView[] thumbnails;
        AppCompatImageView[] checkMarks;
        View[] overlays;
        // Extra icons, only present for one source type
        AppCompatImageView[] extraChecks;
        TextView moreLabel;
        View footer;

        GroupViewHolder2(@NonNull View itemView) {
            super(itemView);

            // Title + count
            title = itemView.findViewById(R.id.tu);
            countLabel = itemView.findViewById(R.id.ts);

            // Select all / Deselect all
            selectButton = itemView.findViewById(R.id.tt);

            // Thumbnails
            thumbnails = new ImageView[8];
            thumbnails[0] = itemView.findViewById(R.id.tw);
            thumbnails[1] = itemView.findViewById(R.id.tx);
            thumbnails[2] = itemView.findViewById(R.id.ty);
            thumbnails[3] = itemView.findViewById(R.id.tz);
            thumbnails[4] = itemView.findViewById(R.id.uc);
            thumbnails[5] = itemView.findViewById(R.id.ud);
            thumbnails[6] = itemView.findViewById(R.id.ue);
            thumbnails[7] = itemView.findViewById(R.id.uf);

            // Check marks
            checkMarks = new AppCompatImageView[8];
            checkMarks[0] = itemView.findViewById(R.id.u0);
            checkMarks[1] = itemView.findViewById(R.id.u1);
            checkMarks[2] = itemView.findViewById(R.id.u2);
            checkMarks[3] = itemView.findViewById(R.id.u3);
            checkMarks[4] = itemView.findViewById(R.id.uh);
            checkMarks[5] = itemView.findViewById(R.id.ui);
            checkMarks[6] = itemView.findViewById(R.id.uj);
            checkMarks[7] = itemView.findViewById(R.id.uk);

            // Overlays
            overlays = new View[8];
            overlays[0] = itemView.findViewById(R.id.u4);
            overlays[1] = itemView.findViewById(R.id.u5);
            overlays[2] = itemView.findViewById(R.id.u6);
            overlays[3] = itemView.findViewById(R.id.u7);
            overlays[4] = itemView.findViewById(R.id.ul);
            overlays[5] = itemView.findViewById(R.id.um);
            overlays[6] = itemView.findViewById(R.id.un);
            overlays[7] = itemView.findViewById(R.id.uo);

            // Extra icons (only initialized for the matching source type)
            if (TextUtils.equals(sourceType, StringDecoder.decode("BgELCwo="))) {
                // For any other source type extraChecks stays null, so every access elsewhere
                // repeats this test.
                extraChecks = new AppCompatImageView[8]; // Keep a consistent size
                extraChecks[0] = itemView.findViewById(R.id.u8);
                extraChecks[1] = itemView.findViewById(R.id.u9);
                extraChecks[2] = itemView.findViewById(R.id.u_);
                extraChecks[3] = itemView.findViewById(R.id.ua);
                extraChecks[4] = itemView.findViewById(R.id.up);
                extraChecks[5] = itemView.findViewById(R.id.uq);
                extraChecks[6] = itemView.findViewById(R.id.ur);
                extraChecks[7] = itemView.findViewById(R.id.us);
            }

            // Additional controls
            moreLabel = itemView.findViewById(R.id.ug);
            footer = itemView.findViewById(R.id.ub);

        }
    }


}
