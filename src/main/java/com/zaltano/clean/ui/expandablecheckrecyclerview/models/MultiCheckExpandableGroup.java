package com.zaltano.clean.ui.expandablecheckrecyclerview.models;

import java.util.List;

/** A group where any number of children can be checked. */
public class MultiCheckExpandableGroup extends CheckedExpandableGroup {
    public MultiCheckExpandableGroup(String title, List items) {
        super(title, items);
    }

    @Override
    public void onChildClicked(int childIndex, boolean checked) {
        if (checked) checkChild(childIndex);
        else unCheckChild(childIndex);
    }
}
