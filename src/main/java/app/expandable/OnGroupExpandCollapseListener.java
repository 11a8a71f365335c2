package app.expandable;

import com.zaltano.clean.ui.expandablerecyclerview.models.ExpandableGroup;

public interface OnGroupExpandCollapseListener {
    void onGroupExpand(ExpandableGroup group);
    void onGroupCollapse(ExpandableGroup group);
}
