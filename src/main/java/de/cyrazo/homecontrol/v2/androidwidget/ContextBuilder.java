/*
 * Declares the factory methods that assemble the home-screen widget stack from preferences, Gson
 * and an Android context: a connection provider, a credentials provider, a widget provider and a
 * WidgetManager. The two buildWidgetManager overloads differ only in whether the caller passes
 * SharedPreferences or an already built ConnectionProviding.
 */
package de.cyrazo.homecontrol.v2.androidwidget;

import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import de.cyrazo.homecontrol.v2.connection.provider.ConnectionProviding;
import de.cyrazo.homecontrol.v2.user.UserCredentialsProvider;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetAction;
import de.cyrazo.homecontrol.widget.manager.WidgetManager;

import rx.Observable;

public interface ContextBuilder {
    WidgetManager buildWidgetManager(SharedPreferences sharedPreferences, RxSharedPreferences rxPreferences, Gson gson,
                                     Context context, Observable<HomeScreenWidgetAction> actions);

    /**
     * Taking a ready ConnectionProviding lets a caller reuse one provider for several managers
     * instead of having a new one built per manager.
     */
    WidgetManager buildWidgetManager(ConnectionProviding connectionProvider, RxSharedPreferences rxPreferences, Gson gson,
                                     Context context, Observable<HomeScreenWidgetAction> actions);

    CyrazoWidgetProvider buildCyrazoWidgetProvider(ConnectionProviding connectionProvider, RxSharedPreferences rxPreferences);

    ConnectionProviding buildConnectionProvider(SharedPreferences sharedPreferences, Gson gson, RxSharedPreferences rxPreferences);

    UserCredentialsProvider createUserCredentialsProvider(RxSharedPreferences rxPreferences);
}
