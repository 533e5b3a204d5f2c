/*
 * Wraps a functional item of object class com.cyrazo.fi.page.Dashboard and holds local copies of
 * its widgets and tabUIDs properties, parsed from JSON. The constructor fills both, and observe
 * merges the inherited stream with one update stream per property. observeWidgets and
 * observeTabUIDs also report the old and new values. Each property has its own lock, so an update
 * to widgets does not wait on one to tabUIDs. addTab, removeTab and saveConfiguration forward to
 * the server through invokeOperation and decode the JSON reply; the nested Factory builds
 * instances only for items whose objectClasses contain FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class Dashboard extends Page implements EventableFI {


    public static final String FILTER_CLASS = "com.cyrazo.fi.page.Dashboard";


    private DashboardWidgetData[] widgets;
    /**
     * Serializes swaps of widgets between observe and observeWidgets; tabUIDs is guarded
     * separately by tabUIDsLock.
     */
    private Object widgetsLock = new Object();
    private String[] tabUIDs;
    private Object tabUIDsLock = new Object();


    public Dashboard(FIMService client, FunctionalItemInfo item) {
        super(client, item);
        this.widgets = gson.fromJson(item.properties.get("widgets"), DashboardWidgetData[].class);
        // Both properties arrive as JSON strings; for example, a tabUIDs value of ["t1","t2"]
        // becomes a two-element array.
        this.tabUIDs = gson.fromJson(item.properties.get("tabUIDs"), String[].class);
    }


    @Override
    public Observable<String> observe(Observable<EventData> eventData) {
        // Capacity 5 is only an initial size; three streams are added and merged, so each emission
        // names a changed property after its matching field has been replaced.
        List<Observable<String>> observables = new ArrayList<>(5);
        observables.add(super.observe(eventData));
        observables.add(this.observeProperty(eventData, "widgets")
                .map((x) -> {
                    synchronized (this.widgetsLock) {
                        this.widgets = gson.fromJson(x.newPropertyValue, DashboardWidgetData[].class);
                        return x.propertyName;
                    }
                }));
        observables.add(this.observeProperty(eventData, "tabUIDs")
                .map((x) -> {
                    synchronized (this.tabUIDsLock) {
                        this.tabUIDs = gson.fromJson(x.newPropertyValue, String[].class);
                        return x.propertyName;
                    }
                }));
        return Observable.merge(observables);
    }


    public Observable<PropChange<DashboardWidgetData[]>> observeWidgets(Observable<EventData> eventData) {
        return this.observeProperty(eventData, "widgets")
                .map((x) -> {
                    synchronized (this.widgetsLock) {
                        DashboardWidgetData[] newDashboardWidgetData = gson.fromJson(x.newPropertyValue, DashboardWidgetData[].class);
                        // Captures the previous array before overwriting it, so the PropChange
                        // holds both the old and the new widgets.
                        PropChange<DashboardWidgetData[]> change = new PropChange<>(this.widgets, newDashboardWidgetData);
                        this.widgets = newDashboardWidgetData;
                        return change;
                    }
                });
    }


    public DashboardWidgetData[] getWidgets() {
        return this.widgets;
    }


    public Observable<PropChange<String[]>> observeTabUIDs(Observable<EventData> eventData) {
        return this.observeProperty(eventData, "tabUIDs")
                .map((x) -> {
                    synchronized (this.tabUIDsLock) {
                        String[] newTabUIDs = gson.fromJson(x.newPropertyValue, String[].class);
                        PropChange<String[]> change = new PropChange<>(this.tabUIDs, newTabUIDs);
                        this.tabUIDs = newTabUIDs;
                        return change;
                    }
                });
    }


    public String[] getTabUIDs() {
        return this.tabUIDs;
    }


    public Observable<String> addTab(String tabName) {
        // Sends the tab name as the only argument and decodes the JSON reply as a String.
        return this.invokeOperation("addTab", new Object[] { tabName })
                .map((x) -> gson.fromJson(x, String.class));
    }

    public Observable<Void> removeTab(String uid) {
        // Void has no instances, so any emitted value is null; subscribers rely on the emission or
        // on completion to learn that the call returned.
        return this.invokeOperation("removeTab", new Object[] { uid })
                .map((x) -> gson.fromJson(x, Void.class));
    }


    public Observable<Void> saveConfiguration(DashboardWidgetData[] dashboardWidgets) {
        // The whole widget array is passed as a single operation argument rather than spread
        // across several arguments.
        return this.invokeOperation("saveConfiguration", new Object[] { dashboardWidgets })
                .map((x) -> gson.fromJson(x, Void.class));
    }


    public static class Factory {


        public static Observable<Dashboard> create(String uid, FIMService client) {
            // first() keeps only the initial response, and the filter drops a null item or one
            // lacking FILTER_CLASS, leaving an empty completion.
            return client.getFunctionalItem(new FunctionalItem(uid, 0))
                    .first()
                    .filter((x) -> x.item != null && x.item.objectClasses.length > 0 && Arrays.asList(x.item.objectClasses).contains(FILTER_CLASS))
                    .map((x) -> new Dashboard(client, x.item));
        }


        public static Observable<List<Dashboard>> all(FIMService client) {
            // Makes two round trips: first the UIDs selected by the class filter, then one batch
            // fetch of those UIDs through list.
            return client.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
                    .flatMap((x) -> list(x, client));
        }


        public static Observable<List<Dashboard>> list(String[] uids, FIMService client) {
            return client.getFunctionalItems(new FunctionalItems(uids, 0))
                .first()
                .map((x) -> {
                    List<Dashboard> dashboards = new ArrayList<>(x.items.length);
                    for (FunctionalItemInfo item : x.items) {
                        // Checks each item's class again, so any UID of another class in the input
                        // array is skipped.
                        if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
                            dashboards.add(new Dashboard(client, item));
                        }
                    }
                    // The filter below drops an empty list, so the result completes without
                    // emitting when no item matches.
                    return dashboards;
                })
                .filter((x) -> x.size() > 0);
        }
    }
}
