package bs.adscene;

/** Whether an out-of-app ad scene is waiting for the splash; the splash marks it shown. */
public class AdSceneHelper {
    private static volatile boolean pendingScene;

    public static boolean hasPendingScene() {
        return pendingScene;
    }

    public static void markSceneShown() {
        pendingScene = false;
    }
}
