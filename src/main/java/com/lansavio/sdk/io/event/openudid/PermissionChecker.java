package com.lansavio.sdk.io.event.openudid;

import android.content.Context;

class PermissionChecker {

    private static boolean isPermissionGranted(Context context, String str) {
        int checkCallingOrSelfPermission = context.checkCallingOrSelfPermission(str);
        SdkLogger instance = SdkLogger.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append("permission: ").append(str).append(" \t\t ");
        sb.append(checkCallingOrSelfPermission == 0 ? "[GRANTED]" : "[DENIED]");
        instance.info(sb.toString());
        return checkCallingOrSelfPermission == 0;
    }

    static boolean arePermissionsGranted(Context context, String... strArr) {
        boolean z = true;
        int length = strArr.length;
        int i = 0;
        while (i < length) {
            String str = strArr[i];
            if (!isPermissionGranted(context, str)) {
                z = false;
            }
            i++;
        }
        return z;
    }
}
