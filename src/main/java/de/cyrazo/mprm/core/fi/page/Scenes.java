package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.SceneBean;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class Scenes extends Page implements EventableFI
{
    /**
     * Serves both as the query filter in all and as the class check on each returned item.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.page.Scenes";

    // lock object and field that keeps track of the functional items sceneUIDs property
    private Object sceneUIDsLock = new Object();

    private String[] sceneUIDs;

    public Scenes(FIMService service, FunctionalItemInfo fiInfo)
    {
        super(service, fiInfo);

        // The initial value comes from the properties delivered with the item info and is later
        // kept current by observe or observeSceneUIDs.
        sceneUIDs = gson.fromJson(fiInfo.properties.get("sceneUIDs"), String[].class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> eventData)
    {
        List<Observable<String>> observables = new ArrayList<>(5);

        observables.add(super.observe(eventData));

        // Every sceneUIDs change overwrites the cached array under the lock and passes on only the
        // property name, merged with the events from the parent.
        observables.add(observeProperty(eventData, "sceneUIDs").map(changeEvent -> {
            synchronized (sceneUIDsLock)
            {
                sceneUIDs = gson.fromJson(changeEvent.newPropertyValue, String[].class);
                return changeEvent.propertyName;
            }
        }));

        return Observable.merge(observables);
    }

    /**
     * Observe property changes of type String[].
     *
     * @param eventData the event data stream
     * @return sends PropChange data of type String[]
     *
     */
    public Observable<PropChange<String[]>> observeSceneUIDs(Observable<EventData> eventData)
    {
        return observeProperty(eventData, "sceneUIDs").map(changeEvent -> {
            synchronized (sceneUIDsLock)
            {
                String[] newVal = gson.fromJson(changeEvent.newPropertyValue, String[].class);
                // The old cached value is captured before it is overwritten, so the PropChange
                // carries both the previous and the new array.
                PropChange<String[]> pc = new PropChange<>(sceneUIDs, newVal);
                sceneUIDs = newVal;
                return pc;
            }
        });
    }

    /**
     * Get the property sceneUIDs of type String[].
     *
     * @return the property value
     */
    public String[] getSceneUIDs()
    {
        // Reads without taking sceneUIDsLock and returns the cached array itself rather than a
        // copy.
        return sceneUIDs;
    }

    /**
     * Set the property sceneUIDs
     *
     * @param sceneUIDs The property value to set
     */
    public Observable<Scenes> setSceneUIDs(String[] sceneUIDs)
    {
        return setProperty("sceneUIDs", sceneUIDs).map(responseVal -> {
            synchronized (this.sceneUIDsLock)
            {
                // The cache is updated only once setProperty emits a response, so an error leaves
                // the old value in place.
                this.sceneUIDs = sceneUIDs;
                return this;
            }
        });
    }

    // operations

    /**
     * [Operation] Adds a scene.
     *
     * @param scene (SceneBean) The scene to add
     */
    public Observable<String> addScene(SceneBean scene)
    {
        return invokeOperation("addScene", new Object[]{scene}).map(response -> {
            return gson.fromJson(response, String.class);
        });
    }

    /**
     * [Operation] Updates a scene.
     *
     * @param sceneUID The UID of the scene to update.
     * @param scene The new scene data.
     */
    public Observable<Void> updateScene(String sceneUID, SceneBean scene)
    {
        return invokeOperation("updateScene", new Object[]{sceneUID, scene}).map(response -> {
            return gson.fromJson(response, Void.class);
        });
    }

    /**
     * [Operation] Deletes a scene.
     *
     * @param sceneUID The UID of the scene to delete.
     */
    public Observable<Void> deleteScene(String sceneUID)
    {
        return invokeOperation("deleteScene", new Object[]{sceneUID}).map(response -> {
            return gson.fromJson(response, Void.class);
        });
    }

    /**
     * Returns the functional item of the wanted object class if available. Use this to instantiate a functional
     * item without explicit check if the type of the item is correct.
     *
     */
    public static class Factory
    {
        public static Observable<Scenes> create(String fiUID, FIMService fimService)
        {
            // Only the first response is used; an item that is missing or lacks FILTER_CLASS is
            // filtered out, so the result completes empty rather than failing.
            Observable<Scenes> scenesFI = fimService.getFunctionalItem(new FunctionalItem(fiUID, 0)).first()
                .filter(responseObject -> responseObject.item != null && responseObject.item.objectClasses.length > 0 && Arrays.asList(responseObject.item.objectClasses).contains(FILTER_CLASS))
                .map(responseObject -> new Scenes(fimService, responseObject.item));

            return scenesFI;
        }

        public static Observable<List<Scenes>> all(FIMService fimService)
        {
            return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(uids -> list(uids, fimService));
        }

        public static Observable<List<Scenes>> list(final String[] uids, final FIMService fimService)
        {
            return fimService.getFunctionalItems(new FunctionalItems(uids, 0)).first().map(result -> {
                List<Scenes> items = new ArrayList<>(result.items.length);

                for (FunctionalItemInfo item : result.items)
                {
                    // Items whose objectClasses do not include FILTER_CLASS are skipped instead of
                    // being wrapped.
                    if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS))
                        items.add(new Scenes(fimService, item));
                }

                // An empty list is dropped, so all and list complete without emitting when no item
                // matches.
                return items;
            }).filter(items -> items.size() > 0);
        }
    }
}
