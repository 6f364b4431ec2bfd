/*
 * Posts a download progress notification under id 0, so each call replaces the previous one. A
 * progress of 100 shows a finished message, cancels the old notification and posts one the user
 * can dismiss. Any other value shows the percentage on a bar out of 100. Tapping it fires a
 * one-shot PendingIntent for a bare view Intent.
 */
package com.cylavia.divinate.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.cylavia.divinate.R;

/**
 * 
 * Notification类
 *
 */
public class NotifyUtils {

	private Context context;
	private NotificationManager manager;

	public NotifyUtils(Context context) {
		this.context = context;
		// The manager is fetched once here and reused for every update.
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * 显示通知栏的进度条
	 */
	public void showNotificationProgress(int progress) {
		String contentText = "当前下载进度: " + progress + "%";
		int AllProgress = 100;
		if (progress == 100) {
			contentText = "下载完成";
			if (manager != null) {
				// 取消当前通知
				manager.cancel(0);
			}
		}
		Intent resultIntent = null;
		PendingIntent resultPending = null;
		int type = 0;
		if (type == 0) {
			resultIntent = new Intent(Intent.ACTION_VIEW);
		} else {

		}
		resultPending = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher_foreground)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_foreground)).setContentTitle("更新中")
				.setWhen(System.currentTimeMillis()).setContentText(contentText)
				.setAutoCancel(false).setPriority(Notification.PRIORITY_DEFAULT)
				.setOngoing(true).setProgress(AllProgress, progress, false)
				.build();
		// While downloading the builder's ongoing flag stays, so the progress cannot be swiped away.
		if (progress == 100) {
			// Assigning rather than OR-ing replaces every flag set by the builder, so the ongoing
			// flag is dropped and the finished notice can be swiped or tapped away.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
		}
		manager.notify(0, notification);
	}
}
