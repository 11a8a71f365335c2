package com.zaltano.clean.ui.expandablecheckrecyclerview.models;

import com.zaltano.clean.ui.expandablerecyclerview.models.ExpandableGroup;

import java.util.Arrays;
import java.util.List;

/** A group that remembers which of its children are checked. */
public abstract class CheckedExpandableGroup extends ExpandableGroup {
    public boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[getItemCount()];
    }

    public void checkChild(int childIndex) {
        selectedChildren[childIndex] = true;
    }

    public void unCheckChild(int childIndex) {
        selectedChildren[childIndex] = false;
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    public void clearSelections() {
        Arrays.fill(selectedChildren, false);
    }

    public abstract void onChildClicked(int childIndex, boolean checked);
}
