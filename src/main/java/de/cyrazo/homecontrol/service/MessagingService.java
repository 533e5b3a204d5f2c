package de.cyrazo.homecontrol.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;
import de.cyrazo.homecontrol.ui.path.EventLogPath;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService
{
	final static String CHANNEL_ID = "cyrazo_notification";
	final static int CALL_NOTIFICATION_ID = 33;

	@Override
	public void onNewToken(String token)
	{
		super.onNewToken(token);
		C.logD("FCM Token refreshed");
		RxSharedPreferences.create(App.defaultPreferences()).getString("fcm_token").set(token);
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
		super.onMessageReceived(remoteMessage);

		int notification_id = 0;
		String id = "";
		String title = "";
		String body = "";
		String partner_name = "";
		String partner_phone = "";

		boolean showCallButton = false;

		// Message id for debugging
		C.logD("FCM Message Id: " + remoteMessage.getMessageId());
		C.logD("FCM Notification Message: " + remoteMessage.getNotification());
		C.logD("FCM Data Message: " + remoteMessage.getData());

		if (remoteMessage.getNotification() != null)
		{
			title = remoteMessage.getNotification().getTitle();
			body = remoteMessage.getNotification().getBody();
		}

		Map<String, String> data = remoteMessage.getData();
		if (data != null)
		{
			// override default title for notification?
			if (data.containsKey("title"))
			{
				title = data.get("title");
			}
			if (data.containsKey("body") || data.containsKey("subtitle"))
			{
				body = "";
			}
			// override default body for notification?
			if (data.containsKey("body"))
			{
				body = data.get("body");
			}

			if (data.containsKey("subtitle"))
			{
				body = data.get("subtitle") + "\n" + body;
			}

			// look for gw_id for notification click
			String gateway_id = "";
			if (data.containsKey("gw_id"))
			{
				gateway_id = data.get("gw_id");
			}

			// look for PARTNER_EMERGENCY message
			String type = "";
			if (data.containsKey("type"))
			{
				type = data.get("type");
			}
			// PARTNER_EMERGENCY means show a call button
			if (type != null && type.equals("PARTNER_EMERGENCY") && data.containsKey("partner_phone"))
			{
				// get partner telephone number
				partner_phone = data.get("partner_phone");
				if (partner_phone != null && partner_phone.length() > 3)
				{
					showCallButton = true;
				}
				// get partner name for button title
				if (data.containsKey("partner_name"))
				{
					partner_name = data.get("partner_name");
				}
			}
			// use given gateway id for notification onClick action
			id = gateway_id;
		}

		// The PendingIntent to launch our activity if the user selects notification data
		// event log will be shown
		Intent intent = new Intent(this, NavigationActivity.class)
				.putExtra("home_control_id", id)
				.putExtra("show_path", EventLogPath.class.getName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// hide call button if the dial intent has no matching activity
		showCallButton = (showCallButton && !getPackageManager().queryIntentActivities(
				new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + partner_phone)), 0).isEmpty());
		// Each notification's tap has its own PendingIntent, by the id the notification is posted under;
		// a later message posted under the same id replaces the notification, and its extras the earlier ones.
		PendingIntent contentIntent = PendingIntent.getActivity(this, showCallButton ? CALL_NOTIFICATION_ID : notification_id,
				intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

		// The PendingIntent to launch the call with telephone number
		PendingIntent callIntent = PendingIntent.getActivity(this, 0,
				new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + partner_phone)), 0);

		NotificationCompat.Builder notificationBuilder =
				new NotificationCompat.Builder(this, CHANNEL_ID);
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
					R.mipmap.ic_notification_white));
			notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
		}
		else
		{
			notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
					R.mipmap.ic_notification_white));
		}

		// main metadata of notification
		// autoCancel - auto remove notification on user click on notification
		// sound and vibrator for new notification
		notificationBuilder.setSmallIcon(R.mipmap.ic_notification_white)
				.setContentTitle(title)
				.setContentText(body)
				.setAutoCancel(true)
				.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
				.setVibrate(new long[] {200, 200})
				.setContentIntent(contentIntent)
				.setChannelId(CHANNEL_ID)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(body));

		// add cancel and call button for PARTNER_EMERGENCY notification
		if (showCallButton)
		{
			Intent cancelIntent = new Intent(this, CancelNotificationBroadcastReceiver.class);
			Bundle bundle = new Bundle();
			bundle.putInt("notification_id", CALL_NOTIFICATION_ID);
			cancelIntent.putExtras(bundle);

			PendingIntent pendingCancelIntent = PendingIntent.getBroadcast(this, 0, cancelIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			String s = getString(R.string.call_notification_call_button_start);
			notificationBuilder.addAction(R.drawable.icon_small_close,
					getString(R.string.call_notification_dismiss_button),
					pendingCancelIntent);
			notificationBuilder.addAction(R.drawable.ic_call_white,
					(partner_name == null || partner_name.length() <= 1
							? s + " " + partner_phone : s + " " + partner_name),
					callIntent);
		}
		NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

		// version 26+
		if (notificationManager != null && android.os.Build.VERSION.SDK_INT >= 26) {
			// Create the notification channel, but only on API 26+ because
			// the NotificationChannel class is new and not in the support library
			// The user-visible name of the channel.

			CharSequence name = "Cyrazo Notification";
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel mChannel;
			mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
			mChannel.enableVibration(false);
			mChannel.enableLights(false);
			mChannel.setLightColor(Color.parseColor("#0000aa"));
			notificationManager.createNotificationChannel(mChannel);
		}

		if (notificationManager != null)
		{
			notificationManager.notify(showCallButton ? CALL_NOTIFICATION_ID : notification_id,
					notificationBuilder.build());
		}
	}
}
