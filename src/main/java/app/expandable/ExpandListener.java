package app.expandable;

public interface ExpandListener {
    void onGroupExpanded(int positionStart, int itemCount);
    void onGroupCollapsed(int positionStart, int itemCount);
}
