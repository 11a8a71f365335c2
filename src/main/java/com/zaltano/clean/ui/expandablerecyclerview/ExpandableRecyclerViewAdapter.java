package com.zaltano.clean.ui.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.expandable.ExpandListener;
import app.expandable.GroupClickListener;
import app.expandable.OnGroupExpandCollapseListener;

import com.zaltano.clean.ui.expandablerecyclerview.models.ExpandableGroup;
import com.zaltano.clean.ui.expandablerecyclerview.viewholders.ChildViewHolder;
import com.zaltano.clean.ui.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/** A RecyclerView adapter over groups that expand to show their children; all groups start collapsed. */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandListener, GroupClickListener {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    protected final List<? extends ExpandableGroup> groups;
    protected final boolean[] expanded;
    private OnGroupExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    /** The group index and child index (-1 for the group row) of a flat list position. */
    protected int[] unflatten(int flatPos) {
        int pos = flatPos;
        for (int g = 0; g < groups.size(); g++) {
            if (pos == 0) return new int[]{g, -1};
            int n = expanded[g] ? groups.get(g).getItemCount() : 0;
            if (--pos < n) return new int[]{g, pos};
            pos -= n;
        }
        throw new IndexOutOfBoundsException("flat position " + flatPos);
    }

    private int groupFlatPos(int group) {
        int pos = 0;
        for (int g = 0; g < group; g++) pos += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        return pos;
    }

    @Override
    public int getItemCount() {
        return groupFlatPos(groups.size());
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] p = unflatten(position);
        ExpandableGroup group = groups.get(p[0]);
        if (p[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
            if (expanded[p[0]]) ((GVH) holder).expand();
            else ((GVH) holder).collapse();
        } else {
            onBindChildViewHolder((CVH) holder, position, group, p[1]);
        }
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        return flatPos >= 0 && toggleGroup(flatPos);
    }

    /** Expands a collapsed group or collapses an expanded one, by the flat position of its row. */
    public boolean toggleGroup(int flatPos) {
        int g = unflatten(flatPos)[0];
        int start = groupFlatPos(g) + 1;
        expanded[g] = !expanded[g];
        if (expanded[g]) onGroupExpanded(start, groups.get(g).getItemCount());
        else onGroupCollapsed(start, groups.get(g).getItemCount());
        return expanded[g];
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int g = groups.indexOf(group);
        return g >= 0 && expanded[g];
    }

    @Override
    public void onGroupExpanded(int positionStart, int itemCount) {
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) notifyItemRangeInserted(positionStart, itemCount);
        if (expandCollapseListener != null)
            expandCollapseListener.onGroupExpand(groups.get(unflatten(positionStart - 1)[0]));
    }

    @Override
    public void onGroupCollapsed(int positionStart, int itemCount) {
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) notifyItemRangeRemoved(positionStart, itemCount);
        if (expandCollapseListener != null)
            expandCollapseListener.onGroupCollapse(groups.get(unflatten(positionStart - 1)[0]));
    }

    public void setOnGroupExpandCollapseListener(OnGroupExpandCollapseListener listener) {
        this.expandCollapseListener = listener;
    }

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);
}
