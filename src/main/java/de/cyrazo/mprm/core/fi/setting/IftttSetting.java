/*
 * Wraps a remote functional item of one object class, caches its secretKey property and triggers
 * its remote save operation. Factory builds instances through FIMService, either from one UUID or
 * from every UID matching the class, and keeps only items whose object classes include that class.
 * The observe methods share the cached key with getSecretKey and update it from property-change
 * events under one lock.
 */
package de.cyrazo.mprm.core.fi.setting;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.widget.DeviceSetting;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class IftttSetting extends DeviceSetting implements EventableFI {
    public static final String FILTER_CLASS = "com.cyrazo.fi.setting.IftttSetting";

    private Object secretKeyLock = new Object();
    private String secretKey;

    public IftttSetting(FIMService fimService, FunctionalItemInfo info) {
        super(fimService, info);
        // The cache is filled once at construction from the JSON-encoded property, and later only
        // by the observe streams.
        secretKey = gson.fromJson(info.properties.get("secretKey"), String.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> source) {
        // Capacity is just a hint; two streams are added.
        List<Observable<String>> propertyObservables = new ArrayList<>(5);

        propertyObservables.add(super.observe(source));

        propertyObservables.add(observeProperty(source, "secretKey")
                .map(eventData -> {
                    // This lock is shared with observeSecretKey, so an update here cannot
                    // interleave with that method's read-then-write of the cached key.
                    synchronized (secretKeyLock) {
                        secretKey = gson.fromJson(eventData.newPropertyValue, String.class);
                        return eventData.propertyName;
                    }
                })
        );

        // The merged stream emits the name of each changed property, from the superclass's
        // properties and from secretKey.
        return Observable.merge(propertyObservables);
    }

    /**
     * Emits the previous and the new secret key whenever the secretKey property changes.
     */
    public Observable<PropChange<String>> observeSecretKey(Observable<EventData> source) {
        return observeProperty(source, "secretKey")
                .map(eventData -> {
                    synchronized(secretKeyLock) {
                        String newSecret = gson.fromJson(eventData.newPropertyValue, String.class);
                        // The old value is captured before it is overwritten, so the pair is
                        // correct: a cached "a" and an event carrying "b" yield PropChange("a",
                        // "b") and leave "b" cached.
                        PropChange<String> propChange = new PropChange<>(secretKey, newSecret);
                        secretKey = newSecret;
                        return propChange;
                    }
                });
    }

    public String getSecretKey() {
        return secretKey;
    }

    /**
     * Invokes the "save" operation with the given secret key.
     *
     * @return {@link Void}, do not use!
     */
    public Observable<Void> save(String secret) {
        // The secret is sent as the single operation argument, and each result element is parsed
        // as Void.
        return invokeOperation("save", new Object[]{secret}).map(element -> gson.fromJson(element, Void.class));
    }

    public static class Factory {

        public static Observable<IftttSetting> create(String uuid, FIMService fimService) {
            // Only the first response is used; a null item or one lacking the class is filtered
            // out, so the stream completes without emitting.
            return fimService.getFunctionalItem(new FunctionalItem(uuid, 0))
                    .first()
                    .filter(uidWrapper -> uidWrapper.item != null
                            && uidWrapper.item.objectClasses.length > 0
                            && Arrays.asList(uidWrapper.item.objectClasses).contains(FILTER_CLASS))
                    .map(uidWrapper -> new IftttSetting(fimService, uidWrapper.item));
        }

        public static Observable<List<IftttSetting>> all(FIMService fimService) {
            // UIDs are looked up by class filter, then loaded and checked again by list.
            return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap(uuids -> list(uuids, fimService));
        }

        public static Observable<List<IftttSetting>> list(String[] uuids, FIMService fimService) {
            // Takes the first response, and emits nothing at all rather than an empty list when no
            // item matches.
            return fimService.getFunctionalItems(new FunctionalItems(uuids, 0))
                    .first()
                    .map(functionalItemInfoSet -> {
                        List<IftttSetting> results = new ArrayList<>(functionalItemInfoSet.items.length);
                        for (FunctionalItemInfo fii : functionalItemInfoSet.items) {
                            if (fii.objectClasses.length > 0 && Arrays.asList(fii.objectClasses).contains(FILTER_CLASS)) {
                                results.add(new IftttSetting(fimService, fii));
                            }
                        }
                        return results;
                    })
                    .filter(results -> results.size() > 0);
        }

    }

}
