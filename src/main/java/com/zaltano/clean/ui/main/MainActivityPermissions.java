package com.zaltano.clean.ui.main;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.zaltano.clean.StringDecoder;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissions {

  private static final String[] requiredPermissions = new String[]{StringDecoder.decode("")};

  static void requestPermissionsIfNeeded(@NonNull MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, requiredPermissions)) {
      target.ensurePermission();
    } else {
      ActivityCompat.requestPermissions(target, requiredPermissions, 1);
    }
  }

  static void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode,
      int[] grantResults) {
    if (requestCode == 1) {
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.ensurePermission();
      }
    }
  }
}
