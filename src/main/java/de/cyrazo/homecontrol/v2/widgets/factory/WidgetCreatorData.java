/*
 * Read-only view of what a widget creator needs: the source widget of type T, which is bound by
 * the mprm core widget type rather than the v2 Widget, plus its elements, settings, service,
 * events and ACL.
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

public interface WidgetCreatorData<T extends Widget> {

    T getWidget();

    List<Element> getElements();

    Observable<List<Setting>> getSettings();

    FIMService getService();

    Observable<EventData> getEvents();

    UserACL getAcl();
}
