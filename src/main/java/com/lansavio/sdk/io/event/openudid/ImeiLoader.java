package com.lansavio.sdk.io.event.openudid;

import android.content.Context;

public class ImeiLoader {
    public static String readInjectedImei(Context context) {
        String imei = null;
        try{
            Object imeiObject = ReflectionInvoker.invokeStaticMethod("com.lansavio.sdk.io.event.imei.IMEIClientHolder", "injectImei", new Class[]{Context.class}, context);

            if (imeiObject != null && String.class.isInstance(imeiObject)) {
                imei = (String) imeiObject;
            }
        }
        catch (Throwable th) {
            SdkLogger.getInstance().error("Failed to invoke method " + "injectImei" +
                    "(): " + th.getMessage());
        }
        return imei;
    }

    public static void triggerImeiRead() {
        try {
            ReflectionInvoker.invokeStaticMethod("com.lansavio.sdk.io.event.imei.CoreImei", "readImei", new Class[0]);
        }
        catch (Throwable e) {
            SdkLogger.getInstance().error("Failed to invoke method " + "readImei" +
                    "(): " + e.getMessage());
        }
    }
}
