/*
 * Wires the concrete widget stack by hand, creating every object with new on each call and keeping
 * no fields, so two calls yield two independent chains. SharedPreferences and Gson become a
 * PreferenceStorage inside a SessionCache that backs a ConnectionProvider. RxSharedPreferences
 * feed the credentials provider and the widget config. Those pieces combine into a
 * CyrazoWidgetProviderImpl, which a WidgetManagerImpl consumes. The SharedPreferences overload of
 * buildWidgetManager first runs buildConnectionProvider and then delegates to the
 * ConnectionProviding overload.
 */
package de.cyrazo.homecontrol.v2.androidwidget;

import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import de.cyrazo.homecontrol.v2.androidwidget.datamapper.DeviceMapperFactoryImpl;
import de.cyrazo.homecontrol.v2.connection.provider.ConnectionProvider;
import de.cyrazo.homecontrol.v2.connection.provider.ConnectionProviding;
import de.cyrazo.homecontrol.v2.devices.factory.DeviceMapperImpl;
import de.cyrazo.homecontrol.v2.elements.factory.ElementFactoryImpl;
import de.cyrazo.homecontrol.v2.mprm.cache.SessionCache;
import de.cyrazo.homecontrol.v2.mprm.cache.SessionCacheConfiguration;
import de.cyrazo.homecontrol.v2.settings.factory.SettingsFactoryImpl;
import de.cyrazo.homecontrol.v2.storage.PreferenceStorage;
import de.cyrazo.homecontrol.v2.user.UserCredentialsProvider;
import de.cyrazo.homecontrol.v2.user.UserCredentialsProviderConfigImpl;
import de.cyrazo.homecontrol.v2.user.UserCredentialsProviderImpl;
import de.cyrazo.homecontrol.v2.util.IconMapperImpl;
import de.cyrazo.homecontrol.v2.widgets.factory.BaseWidgetLoader;
import de.cyrazo.homecontrol.v2.widgets.factory.BaseWidgetLoaderImpl;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetAction;
import de.cyrazo.homecontrol.widget.configuration.HomeScreenWidgetConfigProviderImpl;
import de.cyrazo.homecontrol.widget.manager.WidgetManager;
import de.cyrazo.homecontrol.widget.manager.WidgetManagerImpl;

import rx.Observable;

public class ContextBuilderImpl implements ContextBuilder {
    @Override
    public WidgetManager buildWidgetManager(SharedPreferences pref, RxSharedPreferences rxPref, Gson gson, Context context,
                                            Observable<HomeScreenWidgetAction> actions) {
        // Builds a new connection provider, and with it a new SessionCache, on every call; to
        // share one provider, build it once and use the other overload.
        return buildWidgetManager(buildConnectionProvider(pref, gson, rxPref), rxPref, gson, context, actions);
    }

    @Override
    public WidgetManager buildWidgetManager(ConnectionProviding connectionProvider, RxSharedPreferences rxPref, Gson gson, Context context,
                                            Observable<HomeScreenWidgetAction> actions) {
        // The widget provider gets its own credentials provider and loader from the interface
        // overload below.
        CyrazoWidgetProvider widgetLoader = buildCyrazoWidgetProvider(connectionProvider, rxPref);
        HomeScreenWidgetConfigProviderImpl configProvider = new HomeScreenWidgetConfigProviderImpl(rxPref, gson);
        // One IconMapperImpl instance is shared by the device mapper factory and the manager
        // itself.
        IconMapperImpl iconMapper = new IconMapperImpl(context);
        DeviceMapperFactoryImpl deviceMapperFactory = new DeviceMapperFactoryImpl(iconMapper);
        return new WidgetManagerImpl(context, widgetLoader, configProvider, deviceMapperFactory, iconMapper, actions);
    }

    /**
     * Not part of the interface: lets a caller supply its own credentials provider and widget
     * loader instead of the ones the two-argument overload builds.
     */
    public CyrazoWidgetProvider buildCyrazoWidgetProvider(ConnectionProviding connectionProvider,
                                                          UserCredentialsProvider userCredentialsProvider,
                                                          BaseWidgetLoader widgetLoader) {
        return new CyrazoWidgetProviderImpl(connectionProvider, userCredentialsProvider, widgetLoader);
    }


    @Override
    public CyrazoWidgetProvider buildCyrazoWidgetProvider(ConnectionProviding connectionProvider,
                                                          RxSharedPreferences rxPreferences) {
        // These three components are created with no arguments and are used only by the widget
        // loader built next.
        ElementFactoryImpl elementFactory = new ElementFactoryImpl();
        SettingsFactoryImpl settingsFactory = new SettingsFactoryImpl();
        DeviceMapperImpl deviceMapper = new DeviceMapperImpl();

        BaseWidgetLoaderImpl widgetLoader = new BaseWidgetLoaderImpl(elementFactory, deviceMapper, settingsFactory);
        // Each widget provider gets a fresh credentials provider, all reading from the same
        // RxSharedPreferences.
        UserCredentialsProvider userCredentialsProvider = createUserCredentialsProvider(rxPreferences);
        return new CyrazoWidgetProviderImpl(connectionProvider, userCredentialsProvider, widgetLoader);
    }

    @Override
    public ConnectionProviding buildConnectionProvider(SharedPreferences sharedPreferences, Gson gson, RxSharedPreferences rxPreferences) {
        PreferenceStorage storage = new PreferenceStorage(sharedPreferences, gson);
        // The SessionCache receives the Gson-backed PreferenceStorage plus a configuration of two
        // fixed names, and the resulting cache belongs only to the ConnectionProvider returned
        // here.
        SessionCacheConfiguration config = new SessionCacheConfiguration("sessioncache_default_field_gw_data",
                "sessioncache_default_sessions");
        SessionCache sessionCache = new SessionCache(storage, config);
        return new ConnectionProvider(sessionCache, rxPreferences);
    }

    @Override
    public UserCredentialsProvider createUserCredentialsProvider(RxSharedPreferences rxPreferences) {
        // The three fixed names are the entire configuration; they are handed to the provider
        // together with the RxSharedPreferences.
        UserCredentialsProviderConfigImpl config = new UserCredentialsProviderConfigImpl(
                "username", "password", "dcloud_url"
        );
        return new UserCredentialsProviderImpl(rxPreferences, config);
    }
}
