/*
 * Contract for turning one widget into a stream of home-screen data and routing matching actions
 * to it; addAction returns a mapper so calls can be chained.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import de.cyrazo.homecontrol.widget.HomeScreenWidgetAction;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;

import rx.Observable;

public interface DataMapper {
    Observable<HomeScreenWidgetData.Data> observeWidgetData();
    String getWidgetId();
    DataMapper addAction(Observable<HomeScreenWidgetAction> actionObservable);
}
