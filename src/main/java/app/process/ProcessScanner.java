package app.process;

import android.util.Log;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.process.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class used to find running processes on Android OS.
 */
public class ProcessScanner {

    public static final String TAG = StringDecoder.decode("");


    private static boolean debugEnabled = false;

    /**
     * List all running Android applications.
     *
     * @return a list of {@link AndroidAppProcess}
     */
    public static List<AndroidAppProcess> listAppProcesses() {
        List<AndroidAppProcess> processes = new ArrayList<AndroidAppProcess>();
        String fPath = StringDecoder.decode("");
        File[] fileList = new File(fPath).listFiles();
        for (File f : fileList) {
            if(f.isDirectory()) {
                int pid;
                try {
                    pid = Integer.parseInt(f.getName());
                } catch (NumberFormatException ignore) {
                    continue;
                }

                try {
                    processes.add(new AndroidAppProcess(pid));
                } catch (AndroidAppProcess.NotAndroidAppProcessException ignore) {
                } catch (IOException e) {
                    logDebugException(e, StringDecoder.decode(""), pid);
                }
            }
        }

        return processes;
    }

    public static void logDebug(String fmt, Object... args) {
        if (debugEnabled) {
            if (args.length != 0) {
                fmt = String.format(fmt, args);
            }

            Log.d(TAG, fmt);
        }
    }

    public static void logDebugException(Throwable err, String fmt, Object... args) {
        if (debugEnabled) {
            if (args.length != 0) {
                fmt = String.format(fmt, args);
            }
            Log.d(TAG, fmt, err);
        }
    }

}
