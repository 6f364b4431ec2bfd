/*
 * Runs MainActivity.downLoadApk only once WRITE_EXTERNAL_STORAGE is held. If the permission is
 * already held, the call goes through at once. Otherwise the arguments are parked in a pending
 * request and the system is asked. When the result comes back, the pending request is granted only
 * if the permission was given, and it is cleared either way.
 */
package com.cylavia.divinate.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  /**
   * The same code is passed to requestPermissions and matched in onRequestPermissionsResult; any
   * other code is ignored.
   */
  private static final int REQUEST_DOWNLOADAPK = 1;

  private static final String[] PERMISSION_DOWNLOADAPK = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * A single static slot, so a new request replaces any earlier one still waiting.
   */
  private static GrantableRequest PENDING_DOWNLOADAPK;

  private MainActivityPermissionsDispatcher() {
  }

  static void downLoadApkWithPermissionCheck(MainActivity target, String url, String apkName) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADAPK)) {
      target.downLoadApk(url, apkName);
    } else {
      PENDING_DOWNLOADAPK = new MainActivityDownLoadApkPermissionRequest(target, url, apkName);
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADAPK, REQUEST_DOWNLOADAPK);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNLOADAPK:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_DOWNLOADAPK != null) {
          PENDING_DOWNLOADAPK.grant();
        }
      } 
      PENDING_DOWNLOADAPK = null;
      break;
      default:
      break;
    }
  }

  private static final class MainActivityDownLoadApkPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so that a parked request does not keep a destroyed activity alive; grant and
     * proceed do nothing once it is collected.
     */
    private final WeakReference<MainActivity> weakTarget;

    private final String url;

    private final String apkName;

    private MainActivityDownLoadApkPermissionRequest(MainActivity target, String url, String apkName) {
      this.weakTarget = new WeakReference<MainActivity>(target);
      this.url = url;
      this.apkName = apkName;
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      // proceed asks the system for the permission again with the same request code, while cancel
      // leaves the request untouched.
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADAPK, REQUEST_DOWNLOADAPK);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.downLoadApk(url, apkName);
    }
  }
}
