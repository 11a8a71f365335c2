package com.zaltano.clean.ui.expandablecheckrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import app.expand.listener.ChildCheckListener;
import app.expand.listener.ChildStateUpdater;

import com.zaltano.clean.ui.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.zaltano.clean.ui.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.zaltano.clean.ui.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.zaltano.clean.ui.expandablerecyclerview.models.ExpandableGroup;
import com.zaltano.clean.ui.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/** An expandable list whose children carry a check state kept in their CheckedExpandableGroup. */
public abstract class CheckableChildRecyclerViewAdapter<GVH extends GroupViewHolder, CCVH extends CheckableChildViewHolder>
        extends ExpandableRecyclerViewAdapter<GVH, CCVH> implements ChildCheckListener, ChildStateUpdater {

    public CheckableChildRecyclerViewAdapter(List<? extends CheckedExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public CCVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        CCVH holder = onCreateCheckChildViewHolder(parent, viewType);
        holder.setOnChildCheckedListener(this);
        return holder;
    }

    @Override
    public void onBindChildViewHolder(CCVH holder, int flatPosition, ExpandableGroup group, int childIndex) {
        CheckedExpandableGroup checkedGroup = (CheckedExpandableGroup) group;
        holder.onBindViewHolder(flatPosition, checkedGroup.isChildChecked(childIndex));
        onBindCheckChildViewHolder(holder, flatPosition, checkedGroup, childIndex);
    }

    @Override
    public void onChildCheckChanged(View v, boolean checked, int flatPos) {
        if (flatPos < 0) return;
        int[] p = unflatten(flatPos);
        ((CheckedExpandableGroup) groups.get(p[0])).onChildClicked(p[1], checked);
    }

    @Override
    public void updateChildrenCheckState(int firstChildFlattenedIndex, int numChildren) {
        notifyItemRangeChanged(firstChildFlattenedIndex, numChildren);
    }

    public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition, CheckedExpandableGroup group, int childIndex);
}
