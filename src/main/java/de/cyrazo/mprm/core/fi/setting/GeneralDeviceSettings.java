/*
 * Wraps a functional item whose object classes include FILTER_CLASS and keeps its "settings"
 * property parsed into GeneralDeviceData. The value is parsed once in the constructor. It is then
 * replaced whenever an event stream passed to observe or observeSettings reports a new "settings"
 * value, and both paths write under settingsLock. save sends data back through the inherited
 * invokeOperation, and Factory builds instances from the service only for items that carry
 * FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.setting;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.GeneralDeviceData;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class GeneralDeviceSettings
        extends DeviceSetting
        implements EventableFI
{
    public static final String FILTER_CLASS = "com.cyrazo.fi.setting.GeneralDeviceSettings";

    /**
     * Serializes the event-driven replacements of settings, so observeSettings pairs old and new
     * values without another update slipping in between.
     */
    private Object settingsLock = new Object();

    private GeneralDeviceData settings;

    public GeneralDeviceSettings(FIMService aService, FunctionalItemInfo aItem)
    {
        super(aService, aItem);
        // Parses the item's "settings" property with the inherited gson; later events overwrite
        // this snapshot.
        settings = gson.fromJson(aItem.properties.get("settings"), GeneralDeviceData.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> aObservable) {
        // Combines the parent's event stream with this class's own "settings" stream, so
        // subscribers get one merged stream of property names.
        List<Observable<String>> obss = new ArrayList<Observable<String>>(5);
        obss.add(super.observe(aObservable));

        // Each matching event refreshes the cached settings and emits only the event's property
        // name, not the parsed value.
        obss.add(observeProperty(aObservable, "settings").map(aEventData -> {
            synchronized (settingsLock) {
                settings = gson.fromJson(aEventData.newPropertyValue, GeneralDeviceData.class);
                return aEventData.propertyName;
            }
        }));

        return Observable.merge(obss);
    }

    public Observable<PropChange<GeneralDeviceData>> observeSettings(Observable<EventData> obs)
    {
        return observeProperty(obs, "settings").map(eventData -> {
            synchronized (settingsLock) {
                GeneralDeviceData newSettings = gson.fromJson(eventData.newPropertyValue, GeneralDeviceData.class);
                // The old value is read under the same lock as the write, so the change record
                // holds exactly the state it replaced.
                PropChange<GeneralDeviceData> pc = new PropChange<GeneralDeviceData>(settings, newSettings);
                settings = newSettings;
                return pc;
            }
        });
    }

    public GeneralDeviceData getSettings()
    {
        return settings;
    }

    public Observable<Void> save(GeneralDeviceData aData)
    {
        // Passes aData as the sole argument of the "save" operation and converts the reply with
        // gson into Void, so subscribers get no payload.
        return invokeOperation("save", new Object[]{ aData }).map(aJsonElement -> {
            return gson.fromJson(aJsonElement, Void.class);
        });
    }

    public static class Factory
    {
        public static Observable<GeneralDeviceSettings> create(String aObjectId, FIMService aService)
        {
            // first() keeps only the first reply, and each filter drops it when the item is null
            // or lacks FILTER_CLASS, leaving an observable that completes without a value.
            return aService.getFunctionalItem(new FunctionalItem(aObjectId, 0))
                    .first()
                    .filter(aFunctionalItemObject -> aFunctionalItemObject.item != null)
                    .filter(aFunctionalItemObject -> aFunctionalItemObject.item.objectClasses.length > 0)
                    .filter(aFunctionalItemObject -> Arrays.asList(aFunctionalItemObject.item.objectClasses).contains(FILTER_CLASS))
                    .map(aFunctionalItemObject -> new GeneralDeviceSettings(aService, aFunctionalItemObject.item));
        }

        public static Observable<List<GeneralDeviceSettings>> all(FIMService aService)
        {
            // Fetches the UIDs the service matches to FILTER_CLASS, then loads and wraps them
            // through list.
            return aService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uids -> list(uids, aService));
        }

        public static Observable<List<GeneralDeviceSettings>> list(String[] aUIDs, FIMService aService)
        {
            // Only the first reply is used, and the trailing filter suppresses an empty list, so
            // callers see no emission when nothing matched.
            return aService.getFunctionalItems(new FunctionalItems(aUIDs, 0))
                    .first().map(aFunctionalItemSet -> {
                        List<GeneralDeviceSettings> settings = new ArrayList<GeneralDeviceSettings>(aFunctionalItemSet.items.length);
                        for (FunctionalItemInfo i : aFunctionalItemSet.items) {
                            // Re-checks the class on each returned item. For example, with UIDs a
                            // and b where only a carries FILTER_CLASS, the list holds one
                            // instance.
                            if (i.objectClasses.length > 0 && Arrays.asList(i.objectClasses).contains(FILTER_CLASS)) {
                                settings.add(new GeneralDeviceSettings(aService, i));
                            }
                        }

                        return settings;
                    }).filter(aList -> aList.size() > 0);
        }
    }
}
