package bs.dialog;

/** While suppressed, the install and uninstall dialogs stay closed (one of them is already up). */
public class DialogGate {
    private static volatile boolean suppressed;

    public static boolean isSuppressed() {
        return suppressed;
    }

    public static void setSuppressed(boolean value) {
        suppressed = value;
    }
}
