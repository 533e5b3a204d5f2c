/*
 * Reads the widget configuration as a JSON string from the preference key "hsw_config" and parses
 * it with Gson. observeConfig emits a parsed config each time the preference emits, the retrieve
 * methods keep only the first emission, and getWidgetData reads the value synchronously. A missing
 * or unparsable value yields an empty config instead of an error.
 */
package de.cyrazo.homecontrol.widget.configuration;

import com.annimon.stream.Optional;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import rx.Observable;

public class HomeScreenWidgetConfigProviderImpl implements HomeScreenWidgetConfigProvider {

    private final RxSharedPreferences prefs;
    private final Gson gson;

    public HomeScreenWidgetConfigProviderImpl(RxSharedPreferences prefs, Gson gson) {
        this.prefs = prefs;
        this.gson = gson;
    }

    protected HomeScreenWidgetConfig
    getConfig() {
        HomeScreenWidgetConfig config = new HomeScreenWidgetConfig();
        // Reads the current value once, unlike asObservable in observeConfig. The null default
        // marks the key as absent.
        String c = prefs.getString("hsw_config", null).get();
        if (c != null) {
            try {
                // A parse exception is ignored, so the empty config created above is returned
                // instead.
                config = gson.fromJson(c, HomeScreenWidgetConfig.class);
            } catch (Exception ignore) {
            }
        }

        return config;
    }

    @Override
    public Observable<HomeScreenWidgetConfig> retrieveConfig() {
        // take(1) completes after the current value, so the caller does not follow later
        // preference changes.
        return observeConfig().take(1);
    }

    @Override
    public Observable<HomeScreenWidgetConfig> observeConfig() {
        return prefs.getString("hsw_config", null).asObservable().map(c -> {
            HomeScreenWidgetConfig config = new HomeScreenWidgetConfig();
            if (c != null) {
                try {
                    config = gson.fromJson(c, HomeScreenWidgetConfig.class);
                } catch (Exception ignore) {
                }
            }
            return config;
        });
    }

    @Override
    public Observable<Optional<HomeScreenWidgetConfig.Data>> observeWidgetData(int widgetId) {
        // A widget id with no record becomes an empty Optional, not null, so the stream keeps
        // emitting.
        return observeConfig().map(c -> Optional.ofNullable(c.getWidgetConfigData(widgetId)));
    }

    @Override
    public Observable<Optional<HomeScreenWidgetConfig.Data>> retrieveWidgetData(int widgetId) {
        return observeWidgetData(widgetId).take(1);
    }

    @Override
    public Optional<HomeScreenWidgetConfig.Data> getWidgetData(int widgetId) {
        return Optional.ofNullable(getConfig().getWidgetConfigData(widgetId));
    }
}
