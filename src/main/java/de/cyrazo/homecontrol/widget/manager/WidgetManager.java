/*
 * Declares a widget manager that loads data for a widget id, streams home screen widget data,
 * reports the set of active widget ids and returns a widget's configuration record wrapped in
 * Optional.
 */
package de.cyrazo.homecontrol.widget.manager;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;
import de.cyrazo.homecontrol.widget.configuration.HomeScreenWidgetConfig;

import java.util.HashSet;

import rx.Observable;

public interface WidgetManager {

    Observable<Boolean> finish();
    Observable<HomeScreenWidgetData> getDataObservable();
    Observable<HomeScreenWidgetData> load(int widgetId);
    Observable<HashSet<Integer>> activeWidgets();
    Optional<HomeScreenWidgetConfig.Data> configDataForWidgetId(int widgetId);
    public void destroy();
}
