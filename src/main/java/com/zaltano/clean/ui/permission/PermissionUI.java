/*
 * Requests runtime permissions from a short-lived activity and reports the outcome through one
 * static PermissionListener. Callers use the static requestPermissions, which drops permissions
 * already held and starts this activity with the rest in EXTRA_PERMISSIONS. onCreate asks the
 * system for them, and onRequestPermissionsResult sorts them into granted and denied lists, calls
 * the listener and finishes. Early exits also go through the listener, often with null lists, so
 * listeners must accept null.
 */
package com.zaltano.clean.ui.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zaltano.clean.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 权限申请
 */
public class PermissionUI extends FragmentActivity {

    public static final String EXTRA_PERMISSIONS = StringDecoder.decode("");
    public static final String EXTRA_REQTYPE = StringDecoder.decode("");

    private static final String TAG = StringDecoder.decode("");

    private static final int REQUESTCODE = 291;
    private List<String> mPermissionList = null;
    /**
     * Static, so it outlives the activity and is shared by all requests; a later request with a
     * listener replaces it, while one with null keeps the previous one.
     */
    private static PermissionListener sOnPermissionListener;

    public static PermissionListener getPermissionListener() {
        return sOnPermissionListener;
    }

    public static boolean permissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Context context, List<String> permissionList) {
        requestPermissions(context, permissionList, null);
    }

    public static void setOnPermissionListener(PermissionListener listener) {
        sOnPermissionListener = listener;
    }

    private void finishActivity(List<String> ok, List<String> no) {
        finishActivity(ok, no, false);
    }

    /**
     * The listener is called before finish, so it runs while this activity is still alive.
     */
    private void finishActivity(List<String> ok, List<String> no, boolean isGrantedFromSystemSettings) {
        if (getPermissionListener() != null) {
            getPermissionListener().onPermissionResult(ok, no, isGrantedFromSystemSettings);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the activity with no visible transition.
        overridePendingTransition(0, 0);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mPermissionList = intent.getStringArrayListExtra(EXTRA_PERMISSIONS);
        }
        // Started without a list, the activity finishes at once and reports null lists.
        if (mPermissionList == null || mPermissionList.isEmpty()) {
            finishActivity(null, null, false);
            return;
        }

        String[] permissions = new String[mPermissionList.size()];
        mPermissionList.toArray(permissions);
        boolean exception = false;
        try {
            // The result arrives in onRequestPermissionsResult under REQUESTCODE.
            ActivityCompat.requestPermissions(this, permissions, REQUESTCODE);
        } catch (Exception | Error e) {
            exception = true;
        }

        if (exception) {
            finishActivity(null, null);
        }

        // Runs even after an early finish; the override below catches any failure from locking
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> ok = new ArrayList<>();
        List<String> no = new ArrayList<>();
        switch (requestCode) {
            case REQUESTCODE:
                // checkSelfPermission on the activity needs API 23, so each permission's state is
                // re-read instead of using grantResults; below 23 both lists stay empty.
                if (Build.VERSION.SDK_INT >= 23) {

                    for (String permission : permissions) {
                        int result = checkSelfPermission(permission);
                        if (PackageManager.PERMISSION_GRANTED == result) {
                            ok.add(permission);
                        } else if (PackageManager.PERMISSION_DENIED == result) {
                            no.add(permission);
                        }
                    }
                    finishActivity(ok, no);
                } else {
                    finishActivity(ok, no);
                }
                break;
            default:
                // Any other request code reports two empty lists.
                finishActivity(ok, no);
                break;
        }

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Failures are logged and dropped, so setting the orientation cannot crash onCreate.
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (Exception | Error e) {
            Log.e(TAG, StringDecoder.decode("") + e);
        }
    }

    /**
     * Filters, then launches: with A already granted and B not, only B is put in the intent.
     */
    public static void requestPermissions(Context context, List<String> permissionList, PermissionListener listener) {
        if (listener != null) {
            setOnPermissionListener(listener);
        }
        if (context == null || permissionList == null || permissionList.isEmpty()) {
            if (getPermissionListener() != null) {
                getPermissionListener().onPermissionResult(null, null, false);
            }
            return;
        }
        Intent intent = new Intent(context, PermissionUI.class);
        // setPackage limits the intent to this app's own package.
        intent.setPackage(context.getPackageName());
        ArrayList<String> noGranted = new ArrayList<>(permissionList.size());
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                noGranted.add(permission);
            }
        }

        // When nothing is missing, no activity is started and the listener gets the empty list as
        // ok and null as no.
        if (noGranted.isEmpty()) {
            if (getPermissionListener() != null) {
                getPermissionListener().onPermissionResult(noGranted, null, false);
            }
            return;
        }

        try {
            intent.putStringArrayListExtra(EXTRA_PERMISSIONS, noGranted);
            context.startActivity(intent);
        } catch (Exception e) {
            if (getPermissionListener() != null) {
                getPermissionListener().onPermissionResult(permissionList, null, false);
            }
        }

    }

    public interface PermissionListener {
        /**
         * ok是用户允许权限列表，no是用户被禁止权限列表。
         */
        void onPermissionResult(List<String> ok, List<String> no, boolean isGrantedFromSystemSettings);
    }
}
