package de.cyrazo.homecontrol.v2.androidwidget;

import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.Widget;
import de.cyrazo.homecontrol.v2.widgets.factory.WidgetLoaderMetaData;

import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

/**
 * Loads widgets, widget metadata and gateway data for a user's gateways, all as Observables.
 */
public interface CyrazoWidgetProvider {

    /**
     * Pairs a gateway with its loaded widgets; no method of this interface returns it.
     */
    public interface LoadResult {
        Gateway getGateway();
        /**
         * Keyed by widget type, each list holding the widgets of that type.
         */
        Map<PreciseWidgetType, List<? extends Widget>> getWidgetsMap();
    }

    /**
     * Load all available widgets for the given gateway
     *
     * @param gatewayId The gateway id for which to load the widgets
     * @return An Observable that emits a map of widget types and output widgets.
     */
    Observable<Map<PreciseWidgetType, List<? extends Widget>>> load(String gatewayId);

    /**
     * Load selected available widgets for the given gateway
     *
     * @param gatewayId The gateway id for which to load the widgets
     * @param widgetTypes the widgets that should be loaded
     * @return An Observable that emits a map of widget types and output widgets.
     */
    Observable<Map<PreciseWidgetType, List<? extends Widget>>> load(String gatewayId,
                                                                    Map<PreciseWidgetType, List<String>> widgetTypes);

    /**
     * Get the given PreciseWidgetTypes for the given gateway mapped to the widgets containing
     * all the corresponding metadata
     *
     * @param gatewayId The gateway id for which to load the meta data
     * @param widgetTypes a list of widget types
     * @param useCache whether a cached result may be returned and a new result stored
     * @return An observable that emits a map of WidgetLoaderMetaData for a list of widget types.
     */
    Observable<Map<PreciseWidgetType, List<WidgetLoaderMetaData>>> loadMeta(String gatewayId,
                                                                            List<PreciseWidgetType> widgetTypes,
                                                                            Boolean useCache);

    /**
     * For an input of gateway IDs, returns an observable of the gateways found for the user account
     *
     * @param ids An observable of list of ids to query the user account for
     * @return Observable of Data on the gateways that were found
     */
    Observable<Set<Gateway>> observeGateways(Observable<? extends Iterable<String>> ids);
}
