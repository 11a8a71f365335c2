package com.zaltano.clean.ui.appmanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zaltano.clean.StringDecoder;

public class UninstallLauncher {
    public static int requestCode;

    static {
        requestCode = 1000;
    }

    public static void launchUninstall(Activity activity, String packageName) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(StringDecoder.decode("") + packageName));
        intent.putExtra(StringDecoder.decode(""), true);
        activity.startActivityForResult(intent, requestCode);
    }
}
