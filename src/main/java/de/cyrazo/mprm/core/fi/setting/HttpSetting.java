/*
 * Wraps a functional item tagged with FILTER_CLASS and caches its "httpSettings" property as
 * HttpData. The cache is filled in the constructor and replaced under httpSettingsLock whenever an
 * event stream given to observe or observeHttpSettings delivers a new "httpSettings" value. save
 * pushes HttpData back through the inherited invokeOperation, while Factory looks items up on the
 * service and wraps only those that list FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.setting;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.HttpData;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class HttpSetting
        extends DeviceSetting
        implements EventableFI
{
    public static final String FILTER_CLASS = "com.cyrazo.fi.setting.HttpSetting";

    /**
     * Makes the read of the previous value and the write of the new one in the event handlers a
     * single step.
     */
    private Object httpSettingsLock = new Object();

    private HttpData httpSettings;

    public HttpSetting(FIMService aService, FunctionalItemInfo aItem)
    {
        super(aService, aItem);
        // Initial snapshot parsed with the inherited gson from the item's "httpSettings" property.
        httpSettings = gson.fromJson(aItem.properties.get("httpSettings"), HttpData.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> aObservable) {
        // Merges the parent's events with the "httpSettings" updates into one stream of changed
        // property names.
        List<Observable<String>> obss = new ArrayList<Observable<String>>(5);
        obss.add(super.observe(aObservable));

        // Each matching event refreshes the cached httpSettings before its property name is
        // emitted.
        obss.add(observeProperty(aObservable, "httpSettings").map(aEventData -> {
            synchronized (httpSettingsLock) {
                httpSettings = gson.fromJson(aEventData.newPropertyValue, HttpData.class);
                return aEventData.propertyName;
            }
        }));

        return Observable.merge(obss);
    }

    public Observable<PropChange<HttpData>> observeHttpSettings(Observable<EventData> obs)
    {
        return observeProperty(obs, "httpSettings").map(eventData -> {
            synchronized (httpSettingsLock) {
                HttpData newHttpSettings = gson.fromJson(eventData.newPropertyValue, HttpData.class);
                // The old value is captured inside the lock, so the PropChange reflects the exact
                // value being overwritten.
                PropChange<HttpData> pc = new PropChange<HttpData>(httpSettings, newHttpSettings);
                httpSettings = newHttpSettings;
                return pc;
            }
        });
    }

    public HttpData getHttpSettings()
    {
        return httpSettings;
    }

    public Observable<Void> save(HttpData aData)
    {
        // Invokes the "save" operation with aData as its only argument; the reply is converted
        // into Void and carries nothing for subscribers.
        return invokeOperation("save", new Object[]{ aData }).map(aJsonElement -> {
            return gson.fromJson(aJsonElement, Void.class);
        });
    }

    public static class Factory
    {
        public static Observable<HttpSetting> create(String aObjectId, FIMService aService)
        {
            // Uses the first reply only; a null item or missing FILTER_CLASS filters it out, and
            // the result then completes empty.
            return aService.getFunctionalItem(new FunctionalItem(aObjectId, 0))
                    .first()
                    .filter(aFunctionalItemObject -> aFunctionalItemObject.item != null)
                    .filter(aFunctionalItemObject -> aFunctionalItemObject.item.objectClasses.length > 0)
                    .filter(aFunctionalItemObject -> Arrays.asList(aFunctionalItemObject.item.objectClasses).contains(FILTER_CLASS))
                    .map(aFunctionalItemObject -> new HttpSetting(aService, aFunctionalItemObject.item));
        }

        public static Observable<List<HttpSetting>> all(FIMService aService)
        {
            // Resolves the UIDs matching FILTER_CLASS on the service, then hands them to list.
            return aService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, aService));
        }

        public static Observable<List<HttpSetting>> list(String[] aUIDs, FIMService aService)
        {
            // Takes the first reply and drops an empty result, so no list is emitted when no item
            // matched.
            return aService.getFunctionalItems(new FunctionalItems(aUIDs, 0))
                    .first().map(aFunctionalItemSet -> {
                        List<HttpSetting> settings = new ArrayList<HttpSetting>(aFunctionalItemSet.items.length);
                        for (FunctionalItemInfo i : aFunctionalItemSet.items) {
                            // Items without FILTER_CLASS are skipped. For example, three UIDs of
                            // which two match give a list of two HttpSetting instances.
                            if (i.objectClasses.length > 0 && Arrays.asList(i.objectClasses).contains(FILTER_CLASS)) {
                                settings.add(new HttpSetting(aService, i));
                            }
                        }

                        return settings;
                    }).filter(aList -> aList.size() > 0);
        }
    }
}
