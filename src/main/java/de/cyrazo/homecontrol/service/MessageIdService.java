/*
 * Stores each refreshed messaging token in the default preferences.
 */
package de.cyrazo.homecontrol.service;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;

public class MessageIdService extends FirebaseInstanceIdService
{
	@Override
	public void onTokenRefresh()
	{
		String refreshedToken = FirebaseInstanceId.getInstance().getToken();
		C.logD("FCM Token refreshed");
		// Overwrites any earlier value under "fcm_token", the key MessagingService.onNewToken also
		// writes.
		RxSharedPreferences.create(App.defaultPreferences()).getString("fcm_token").set(refreshedToken);
	}
}
