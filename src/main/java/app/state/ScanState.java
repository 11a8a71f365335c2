/*
 * Holds a process-wide scanning flag that is read through a static getter.
 */
package app.state;

public class ScanState {
    private static boolean scanning = false;

    public static boolean getScanning() {
        return scanning;
    }
}
