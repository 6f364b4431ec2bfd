/*
 * Runs showPhotoDailog only when storage and camera permissions are both held. Otherwise it
 * requests them under request code 0 and runs it from the result callback if all of them were
 * granted. A denial leaves the dialog closed and does nothing more.
 */
package com.cylavia.divinate.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AITakePhotoActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWPHOTODAILOG = 0;

  private static final String[] PERMISSION_SHOWPHOTODAILOG = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private AITakePhotoActivityPermissionsDispatcher() {
  }

  static void showPhotoDailogWithPermissionCheck(@NonNull AITakePhotoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPHOTODAILOG)) {
      target.showPhotoDailog();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWPHOTODAILOG, REQUEST_SHOWPHOTODAILOG);
    }
  }

  static void onRequestPermissionsResult(@NonNull AITakePhotoActivity target, int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPHOTODAILOG:
      // Only a result for request code 0 is handled here. verifyPermissions requires every
      // requested permission to be granted before the dialog opens.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showPhotoDailog();
      }
      break;
      default:
      break;
    }
  }
}
