/*
 * Contract for loading widgets grouped by PreciseWidgetType, either every widget of the given
 * types or specific ids per type, and for loading per-type metadata; make turns a creator job, a
 * loader of raw backend widgets and a per-widget constructor into a list of app widgets.
 */
package de.cyrazo.homecontrol.v2.widgets.factory;

import com.annimon.stream.function.Function;

import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface BaseWidgetLoader {

    public Observable<Map<PreciseWidgetType, List<Output>>> load(List<PreciseWidgetType> widgetTypes, UserACL userACL, FIMService service, Observable<EventData> eventDataObservable);
    public Observable<Map<PreciseWidgetType, List<Output>>> load(Map<PreciseWidgetType, List<String>> typeToIdMap, UserACL userACL, FIMService service, Observable<EventData> eventDataObservable);

    public Observable<Map<PreciseWidgetType, List<WidgetLoaderMetaData>>> loadMeta(List<PreciseWidgetType> widgetTypes, FIMService service);


    public <T extends Widget, R extends de.cyrazo.homecontrol.v2.widgets.Widget> Observable<List<R>> make(
            CreatorJob creatorJob, Function<FIMService, Observable<List<T>>> loadRawWidgets, Function<WidgetCreatorData<T>, R> widgetConstructor);

}
