package app.expand.listener;

/**
 * Updates the check state of the children in a group.
 */
public interface ChildStateUpdater {

  /**
   * @param groupIdx - The group index
   * @param currIdx - The index of the current child
   */
  public void updateChildrenCheckState(int groupIdx, int currIdx);
}
