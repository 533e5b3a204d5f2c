/*
 * Represents a weather widget item from the FIM service that holds three JSON-encoded properties:
 * a last-update timestamp, a current temperature and an array of forecast data. Factory methods
 * fetch items by UID or by object-class filter and keep only those whose object classes include
 * FILTER_CLASS. The constructor fills the cached fields from the item's initial properties. The
 * observe methods then keep those fields current from an event stream, each under its own lock
 * object.
 */
package de.cyrazo.mprm.core.fi.widget;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.ForecastWeatherData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class WeatherWidget extends Widget implements EventableFI
{
    /**
     * Object-class name that an item must list to be accepted as a weather widget, both in the
     * factory checks and in the server-side UID filter.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.widget.WeatherWidget";

    public static class Day
    {
        public static final int TODAY = 0;
        public static final int TOMORROW = 1;
        public static final int TWO_DAYS_FROM_NOW = 2;
    }

    private Object lastUpdateTimestampLock = new Object();
    private Long lastUpdateTimestamp;
    private Object currentTempLock = new Object();
    private Double currentTemp;
    private Object forecastDataLock = new Object();
    private ForecastWeatherData[] forecastData;

    public static class Factory
    {
        public static Observable<WeatherWidget> create(String uid, FIMService service)
        {
            // first() takes only the first response. The filter then lets a missing item or a
            // wrong class complete the Observable with no value. The null check comes first so
            // objectClasses is never read on a null item.
            return service.getFunctionalItem(new FunctionalItem(uid, 0)).first()
                    .filter(rv -> rv.item != null && rv.item.objectClasses.length > 0
                            && (Arrays.asList(rv.item.objectClasses).contains(WeatherWidget.FILTER_CLASS)))
                    .map(rv -> new WeatherWidget(service, rv.item));
        }

        public static Observable<List<WeatherWidget>> all(FIMService service)
        {
            // Asks the service for the UIDs of every item carrying FILTER_CLASS and hands them to
            // list() to fetch and wrap.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(WeatherWidget.FILTER_CLASS))
                    .flatMap(uids -> list(uids, service));
        }

        public static Observable<List<WeatherWidget>> list(String[] uids, FIMService service)
        {
            // Unlike create(), a non-matching item is skipped instead of failing the whole result.
            // For example, three UIDs with one weather item yield a one-element list.
            return service.getFunctionalItems(new FunctionalItems(uids, 0)).first()
                    .map(rv -> {
                        List<WeatherWidget> results = new ArrayList<>(rv.items.length);
                        for (FunctionalItemInfo i : rv.items)
                        {
                            if (i.objectClasses.length > 0 && (Arrays.asList(i.objectClasses).contains(WeatherWidget.FILTER_CLASS)))
                                results.add(new WeatherWidget(service, i));
                        }

                        return results;
                    })
                    .filter(results -> results.size() > 0);
        }
    }

    public WeatherWidget(FIMService service, FunctionalItemInfo item)
    {
        super(service, item);
        // Each property arrives as JSON text and is parsed with the gson instance inherited from
        // Widget.
        lastUpdateTimestamp = gson.fromJson(item.properties.get("lastUpdateTimestamp"), Long.class);
        currentTemp = gson.fromJson(item.properties.get("currentTemp"), Double.class);
        forecastData = gson.fromJson(item.properties.get("forecastData"), ForecastWeatherData[].class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> events)
    {
        List<Observable<String>> list = new ArrayList<>(5);
        list.add(super.observe(events));

        // Each property stream replaces its cached field while holding that field's lock. It emits
        // only the property name, so subscribers read the new value through the getter.
        list.add(observeProperty(events, "lastUpdateTimestamp").map(ed -> {
            synchronized (lastUpdateTimestampLock)
            {
                lastUpdateTimestamp = gson.fromJson(ed.newPropertyValue, Long.class);
                return ed.propertyName;
            }
        }));
        list.add(observeProperty(events, "currentTemp").map(ed -> {
            synchronized (currentTempLock)
            {
                currentTemp = gson.fromJson(ed.newPropertyValue, Double.class);
                return ed.propertyName;
            }
        }));
        list.add(observeProperty(events, "forecastData").map(ed -> {
            synchronized (forecastDataLock)
            {
                forecastData = gson.fromJson(ed.newPropertyValue, ForecastWeatherData[].class);
                return ed.propertyName;
            }
        }));

        // The merged stream interleaves base-class notifications with these property-name
        // notifications in arrival order.
        return Observable.merge(list);
    }

    public Observable<PropChange<Long>> observeLastUpdateTimestamp(Observable<EventData> events)
    {
        // The old value is taken from the cached field, so it reflects whichever update last ran,
        // including one applied through observe(). Holding the lock keeps the read of the old
        // value and the write of the new one together.
        return observeProperty(events, "lastUpdateTimestamp").map(ed -> {
            synchronized (lastUpdateTimestampLock)
            {
                Long newLastUpdateTimestamp = gson.fromJson(ed.newPropertyValue, Long.class);
                PropChange<Long> pc = new PropChange<>(lastUpdateTimestamp, newLastUpdateTimestamp);
                lastUpdateTimestamp = newLastUpdateTimestamp;
                return pc;
            }
        });
    }

    public Long getLastUpdateTimestamp()
    {
        return lastUpdateTimestamp;
    }

    public Observable<PropChange<Double>> observeCurrentTemp(Observable<EventData> events)
    {
        // Same pattern as observeLastUpdateTimestamp: the change pairs the cached temperature with
        // the newly parsed Double, then stores the new one.
        return observeProperty(events, "currentTemp").map(ed -> {
            synchronized (currentTempLock)
            {
                Double newCurrentTemp = gson.fromJson(ed.newPropertyValue, Double.class);
                PropChange<Double> pc = new PropChange<>(currentTemp, newCurrentTemp);
                currentTemp = newCurrentTemp;
                return pc;
            }
        });
    }

    public Double getCurrentTemp()
    {
        return currentTemp;
    }

    public Observable<PropChange<ForecastWeatherData[]>> observeForecastData(Observable<EventData> events)
    {
        // The new array is parsed whole from the event and replaces the cached array. The
        // PropChange carries the previous array reference alongside it.
        return observeProperty(events, "forecastData").map(ed -> {
            synchronized (forecastDataLock)
            {
                ForecastWeatherData[] newForecastData = gson.fromJson(ed.newPropertyValue, ForecastWeatherData[].class);
                PropChange<ForecastWeatherData[]> pc = new PropChange<>(forecastData, newForecastData);
                forecastData = newForecastData;
                return pc;
            }
        });
    }

    public ForecastWeatherData[] getForecastData()
    {
        return forecastData;
    }
}
