package bs.listener;

import android.content.Context;
import android.content.Intent;

/** Told of the package broadcasts PackageReceiver gets. */
public interface PackageListener {
    void onPackageAdded(Context context, Intent intent);

    void onPackageRemoved(Context context, Intent intent);
}
