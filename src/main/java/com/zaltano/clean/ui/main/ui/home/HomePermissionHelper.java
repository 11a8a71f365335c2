package com.zaltano.clean.ui.main.ui.home;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.main.MainActivity;

import permissions.dispatcher.PermissionUtils;

final class HomePermissionHelper {
    private static final String[] permissions = new String[]{
            StringDecoder.decode("")
    };

    static void ensurePermissionOrRequest(@NonNull final MainActivity activity) {
        if(PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.ensurePermission();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
    }

    static void onPermissionsResult(@NonNull final MainActivity activity,
                                    final int requestCode,
                                    final int[] grantResults) {
        switch(requestCode) {
            case 0:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    activity.ensurePermission();
                }
                break;
            default:
                break;
        }
    }
}
