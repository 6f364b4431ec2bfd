/*
 * Downloads a file with FileDownloader to a caller-given path, optionally showing percent progress
 * in a notification, and reports the path or an error through OnApkDownLoadListener. installApk
 * opens the system package installer on a local file. DownLoad never calls it, so a caller that
 * wants install-after-download calls it from onCompleted. Per the class note, FileDownloader.setup
 * must have run before DownLoad.
 */
package com.cylavia.divinate.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * 下载安装包（FileDownloader，需先FileDownloader.setup）并调起安装
 */
public class ApkDownLoader {
    /**
     * FileProvider resolves URIs only for an authority declared in the manifest, so this must
     * equal that declaration or getUriForFile fails.
     */
    private static final String AUTHORITY = "com.cylavia.divinate.fileprovider";
    private static ApkDownLoader mInstance;

    /**
     * Lazily created shared instance; synchronized so concurrent first calls cannot create two.
     * The instance holds no state, so every caller shares it.
     */
    public static synchronized ApkDownLoader getmInstance() {
        if (mInstance == null) {
            mInstance = new ApkDownLoader();
        }
        return mInstance;
    }

    /**
     * 下载到localPath，isNotify为true时在通知栏显示进度
     */
    public void DownLoad(Context context, String url, final String localPath, boolean isNotify, final OnApkDownLoadListener listener) {
        // Uses the application context so the notification helper does not keep the caller's
        // Activity alive for the whole download.
        final NotifyUtils notifyUtils = isNotify ? new NotifyUtils(context.getApplicationContext()) : null;
        FileDownloader.getImpl().create(url).setPath(localPath).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // totalBytes is not positive when the size is unknown, and the guard avoids
                // dividing by it. The 100L makes the product a long, so files over about 21 MB do
                // not overflow an int. Example: 5,000,000 of 20,000,000 bytes gives 25.
                if (notifyUtils != null && totalBytes > 0) {
                    notifyUtils.showNotificationProgress((int) (soFarBytes * 100L / totalBytes));
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (notifyUtils != null) {
                    notifyUtils.showNotificationProgress(100);
                }
                // The listener is called without a null check, so callers must pass one.
                listener.onCompleted(localPath);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // No cause is passed on, and the notification stays at its last percentage.
                listener.onError();
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        }).start();
    }

    /**
     * 调起系统安装界面，7.0及以上经MyProvider给出文件
     */
    public void installApk(Context context, String localPath) {
        File file = new File(localPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a non-Activity context, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public interface OnApkDownLoadListener {
        void onCompleted(String localPath);

        void onError();
    }
}
