package app.expandable;

public interface GroupClickListener {
    boolean onGroupClick(int flatPos);
}
