/*
 * Posts one notification each time the service is started. It uses the default notification sound,
 * a short vibration pattern, and a title and text from string resources. Tapping the notification
 * opens Main. The service keeps no state between starts.
 */
package com.brireno;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

public class AlarmService extends Service {
	/**
	 * Fixed ID, so each notify with it replaces the notification this service already shows
	 * instead of adding another.
	 */
	int FM_NOTIFICATION_ID = 100;

	public AlarmService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service can only be started.
		return null;
	}

	/**
	 * Method called on receiving a new alarm and a task has to be processed in
	 * background
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		Uri notification = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// Pattern in milliseconds: wait 0, vibrate 100, pause 200, vibrate 400, then stop.
		long[] vibrate = new long[] { 0, 100, 200, 400 };
		String titulo = getResources().getString(R.string.notificacao);
		String texto = getResources().getString(R.string.notificacao2);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(titulo)
				.setContentText(texto)
				.setSound(notification)
				.setVibrate(vibrate);

		Intent notificationIntent = new Intent(this, Main.class);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
		// and refreshes it instead of creating a new one.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT
						);
		mBuilder.setContentIntent(contentIntent);
		// Add as notification
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(FM_NOTIFICATION_ID, mBuilder.build());
	}

}
