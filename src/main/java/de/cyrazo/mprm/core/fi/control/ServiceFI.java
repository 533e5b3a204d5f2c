/*
 * Wraps a remote functional item whose object classes include FILTER_CLASS and keeps local copies
 * of four JSON-encoded properties: service, guiEnabled, itemId and enabled. The constructor fills
 * them from the item info. After that, the event streams from observe and the observeX methods
 * overwrite them, each field under its own lock. setEnabled writes through the remote service and
 * updates the local copy once the call emits. The nested Factory fetches items by uid or by
 * object-class filter and builds instances only for the items that match.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.ServiceBean;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class ServiceFI extends WidgetElement implements EventableFI {

    /**
     * The same class name drives the filtered uid query and the per-item check before an instance
     * is built.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.control.ServiceFI";

    /**
     * Each property has its own lock, so updates to different properties never wait on each other;
     * the getters read the fields without taking any lock.
     */
    private Object serviceLock = new Object();
    private ServiceBean service;
    private Object guiEnabledLock = new Object();
    private Boolean guiEnabled;
    private Object itemIdLock = new Object();
    private String itemId;
    private Object enabledLock = new Object();
    private Boolean enabled;

    public ServiceFI(FIMService service, FunctionalItemInfo info) {
        super(service, info);
        // Each property is decoded from its raw JSON string in info.properties using the inherited
        // gson instance.
        this.service = this.gson.fromJson(info.properties.get("service"), ServiceBean.class);
        this.guiEnabled = this.gson.fromJson(info.properties.get("guiEnabled"), Boolean.class);
        this.itemId = this.gson.fromJson(info.properties.get("itemId"), String.class);
        this.enabled = this.gson.fromJson(info.properties.get("enabled"), Boolean.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> source) {
        // A capacity of five covers the superclass stream plus the four property streams.
        List<Observable<String>> observables = new ArrayList<>(5);
        observables.add(super.observe(source));
        // The mapping stores the decoded value and emits only the property name, so a subscriber
        // to the merged stream learns which property changed and reads the new value through its
        // getter.
        observables.add(this.observeProperty(source, "service").map(data -> {
            synchronized(this.serviceLock) {
                this.service = this.gson.fromJson(data.newPropertyValue, ServiceBean.class);
                return data.propertyName;
            }
        }));
        observables.add(this.observeProperty(source, "guiEnabled").map(data -> {
            synchronized(this.guiEnabledLock) {
                this.guiEnabled = this.gson.fromJson(data.newPropertyValue, Boolean.class);
                return data.propertyName;
            }
        }));
        observables.add(this.observeProperty(source, "itemId").map(data -> {
            synchronized(this.itemIdLock) {
                this.itemId = this.gson.fromJson(data.newPropertyValue, String.class);
                return data.propertyName;
            }
        }));
        observables.add(this.observeProperty(source, "enabled").map(data -> {
            synchronized(this.enabledLock) {
                this.enabled = this.gson.fromJson(data.newPropertyValue, Boolean.class);
                return data.propertyName;
            }
        }));
        // Merging lets a single subscription drive all five streams, with emissions interleaved in
        // arrival order.
        return Observable.merge(observables);
    }

    public Observable<PropChange<ServiceBean>> observeService(Observable<EventData> source) {
        return this.observeProperty(source, "service").map(data -> {
            synchronized (this.serviceLock) {
                ServiceBean serviceBean = this.gson.fromJson(data.newPropertyValue, ServiceBean.class);
                // The old value is captured before the field is overwritten. For example, a change
                // from service A to service B yields a PropChange with old A and new B, and the
                // field then holds B.
                PropChange<ServiceBean> propChange = new PropChange<>(this.service, serviceBean);
                this.service = serviceBean;
                return propChange;
            }
        });
    }

    public ServiceBean getService() {
        return this.service;
    }

    public Observable<PropChange<Boolean>> observeGuiEnabled(Observable<EventData> source) {
        return this.observeProperty(source, "guiEnabled").map(data -> {
            synchronized (this.guiEnabledLock) {
                Boolean guiEnabled = this.gson.fromJson(data.newPropertyValue, Boolean.class);
                // If guiEnabled goes from true to false, this produces a PropChange with old true
                // and new false.
                PropChange<Boolean> propChange = new PropChange<>(this.guiEnabled, guiEnabled);
                this.guiEnabled = guiEnabled;
                return propChange;
            }
        });
    }

    public Boolean getGuiEnabled() {
        return this.guiEnabled;
    }

    public Observable<PropChange<String>> observeItemId(Observable<EventData> source) {
        return this.observeProperty(source, "itemId").map(data -> {
            synchronized (this.itemIdLock) {
                String itemId = this.gson.fromJson(data.newPropertyValue, String.class);
                PropChange<String> propChange = new PropChange<>(this.itemId, itemId);
                this.itemId = itemId;
                return propChange;
            }
        });
    }

    /**
     * Returns the itemId last decoded from the constructor or from an itemId event.
     */
    @Override
    public String getItemId() {
        return this.itemId;
    }

    public Observable<PropChange<Boolean>> observeEnabled(Observable<EventData> source) {
        return this.observeProperty(source, "enabled").map(data -> {
            synchronized (this.enabledLock) {
                Boolean enabled = this.gson.fromJson(data.newPropertyValue, Boolean.class);
                PropChange<Boolean> propChange = new PropChange<>(this.enabled, enabled);
                this.enabled = enabled;
                return propChange;
            }
        });
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public Observable<ServiceFI> setEnabled(Boolean enabled) {
        // The local field changes only after setProperty emits, so a call that errors or completes
        // empty leaves the cached value as it was; emitting this allows chaining.
        return this.setProperty("enabled", enabled).map(ignored -> {
            synchronized (this.enabledLock) {
                this.enabled = enabled;
                return this;
            }
        });
    }

    public static class Factory {

        public static Observable<ServiceFI> create(String uid, FIMService service) {
            // first() takes one response. The filter drops a null item and any item lacking
            // FILTER_CLASS, so a uid of another class completes with no emission.
            return service.getFunctionalItem(new FunctionalItem(uid, 0)).first()
                    .filter(info -> (info.item != null) && info.item.objectClasses.length > 0 && Arrays.asList(info.item.objectClasses).contains(FILTER_CLASS))
                    .map(info -> new ServiceFI(service, info.item));
        }

        public static Observable<List<ServiceFI>> all(FIMService service) {
            // Matching uids come from an object-class query and are then fetched together in one
            // batch through list.
            return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(uids ->
                    list(uids, service));
        }

        public static Observable<List<ServiceFI>> list(String[] uids, FIMService service) {
            return service.getFunctionalItems(new FunctionalItems(uids, 0)).first().map(items -> {
                List<ServiceFI> serviceList = new ArrayList<>(items.items.length);
                for (FunctionalItemInfo obj : items.items) {
                    // Each returned item is checked again, and only items carrying FILTER_CLASS
                    // are wrapped.
                    if (obj.objectClasses.length > 0 && Arrays.asList(obj.objectClasses).contains(FILTER_CLASS)) {
                        serviceList.add(new ServiceFI(service, obj));
                    }
                }
                // Because of the size filter below, a result with no matches completes without
                // emitting instead of emitting an empty list.
                return serviceList;
            }).filter(list -> list.size() > 0);
        }
    }
}
