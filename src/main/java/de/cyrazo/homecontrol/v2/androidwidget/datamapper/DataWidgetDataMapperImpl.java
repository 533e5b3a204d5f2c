/*
 * Base for mappers of DataWidget sources; keeps the typed widget for subclasses and builds data
 * exactly as DataMapperImpl does.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.widgets.DataWidget;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;

import rx.Observable;

public class DataWidgetDataMapperImpl extends DataMapperImpl implements DataWidgetDataMapper {

    protected final DataWidget dataWidget;

    public DataWidgetDataMapperImpl(DataWidget dataWidget, IconMapper iconMapper) {
        super(dataWidget, iconMapper);
        this.dataWidget = dataWidget;
    }

    @Override
    protected Observable<HomeScreenWidgetData.Data> createWidgetDataObservable() {
        // Device type with data passed through unchanged, the same result the inherited method
        // gives.
        return makeData(HomeScreenWidgetData.WidgetType.device, data -> data);
    }
}
