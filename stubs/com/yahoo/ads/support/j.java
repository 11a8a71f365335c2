// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads.support;

/** A runnable whose work never throws out of run(). */
public abstract class j implements Runnable {
    public abstract void b();

    @Override
    public void run() {
        try {
            b();
        } catch (Throwable t) {
            android.util.Log.e("SafeRunnable", "Error in runnable", t);
        }
    }
}
