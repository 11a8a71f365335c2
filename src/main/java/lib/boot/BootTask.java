package lib.boot;

import android.content.Context;

import app.applock.LockInfoManager;
import bs.unlock.UnlockRecord;

/** Work done once after the phone starts: every locked app locks again. */
public class BootTask {
    public void run(Context context) {
        LockInfoManager.init(context);
        LockInfoManager.getInstance().clearUnlocked();
        UnlockRecord.setUnlockPackage("");
        UnlockRecord.setUnlockTime(0L);
    }
}
