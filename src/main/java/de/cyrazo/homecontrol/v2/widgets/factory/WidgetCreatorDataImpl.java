/*
 * Immutable, package-private implementation of WidgetCreatorData that keeps each constructor
 * argument in a final field and returns it unchanged from the matching getter. References are
 * stored as passed, so if a caller later changes the elements list, getElements shows that change.
 */
package de.cyrazo.homecontrol.v2.widgets.factory;

import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.settings.Setting;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

class WidgetCreatorDataImpl<T extends Widget> implements WidgetCreatorData<T> {

    private final T widget;

    private final List<Element> elements;

    private final FIMService service;

    private final Observable<EventData> events;

    private final UserACL acl;

    private final Observable<List<Setting>> settings;

    /**
     * Parameters run widget, elements, settings, acl, service, events; settings and events are
     * both Observables but carry different element types, so swapping them does not compile.
     */
    public WidgetCreatorDataImpl(T widget, List<Element> elements, Observable<List<Setting>> settings, UserACL acl, FIMService service, Observable<EventData> events) {
        this.widget = widget;
        this.elements = elements;
        this.service = service;
        this.events = events;
        this.acl = acl;
        this.settings = settings;
    }

    @Override
    public T getWidget() {
        return widget;
    }

    @Override
    public List<Element> getElements() {
        return elements;
    }

    @Override
    public FIMService getService() {
        return service;
    }

    @Override
    public Observable<EventData> getEvents() {
        return events;
    }

    @Override
    public UserACL getAcl() {
        return acl;
    }

    @Override
    public Observable<List<Setting>> getSettings() {
        return settings;
    }
}
