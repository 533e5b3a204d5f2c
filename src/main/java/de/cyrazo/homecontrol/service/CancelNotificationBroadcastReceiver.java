/*
 * Dismisses a posted notification when this broadcast arrives.
 */
package de.cyrazo.homecontrol.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CancelNotificationBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(final Context _context, final Intent _intent)
	{
		// A missing extra falls back to 33, the id MessagingService posts call notifications
		// under.
		int notification_id = _intent.getIntExtra("notification_id", 33);

		NotificationManager notificationManager = (NotificationManager) _context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(notification_id);
	}
}
