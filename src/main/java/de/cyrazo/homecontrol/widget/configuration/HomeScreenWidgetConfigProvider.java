/*
 * Declares reactive and synchronous access to the stored widget configuration. The per-widget
 * methods wrap a lookup by widget id in Optional, which is empty when no record matches.
 */
package de.cyrazo.homecontrol.widget.configuration;

import com.annimon.stream.Optional;

import rx.Observable;

public interface HomeScreenWidgetConfigProvider {

    Observable<HomeScreenWidgetConfig> retrieveConfig();

    Observable<HomeScreenWidgetConfig> observeConfig();

    Observable<Optional<HomeScreenWidgetConfig.Data>> observeWidgetData(int widgetId);

    Observable<Optional<HomeScreenWidgetConfig.Data>> retrieveWidgetData(int widgetId);

    Optional<HomeScreenWidgetConfig.Data> getWidgetData(int widgetId);

}
