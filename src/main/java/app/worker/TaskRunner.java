package app.worker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks: execute() on a background thread, post()/postDelayed() on the main thread.
 */
public final class TaskRunner {
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void removeTask(Runnable task) {
        handler.removeCallbacks(task);
    }

    public static void dispatchMessage(Message msg) {
        handler.sendMessage(msg);
    }

    /** The live thread of that name, or null. */
    public static Thread findThread(String name) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals(name)) {
                return t;
            }
        }
        return null;
    }

    public static boolean isTerminated(Thread thread) {
        return thread == null || thread.getState() == Thread.State.TERMINATED;
    }
}
