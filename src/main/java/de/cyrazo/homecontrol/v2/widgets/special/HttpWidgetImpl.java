/*
 * HTTP-request widget that keeps the first HttpRequestFI among its elements and forwards fire() to
 * it.
 */
package de.cyrazo.homecontrol.v2.widgets.special;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.HttpRequestFI;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.widgets.DataWidgetImpl;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

public class HttpWidgetImpl extends DataWidgetImpl implements HttpWidget {

    private final de.cyrazo.mprm.core.fi.widget.HttpWidget httpWidget;

    private final Optional<HttpRequestFI> fi;

    public HttpWidgetImpl(de.cyrazo.mprm.core.fi.widget.HttpWidget httpWidget, List<Element> elements, FIMService service, Observable<EventData> events, UserACLControl acl) {
        super(httpWidget, elements, service, events, acl);
        this.httpWidget = httpWidget;
        // Only the first match is kept: for elements [a, h1, h2], where h1 and h2 are
        // HttpRequestFI, fi holds h1 and h2 is never fired.
        fi = Stream.of(elements).filter(element -> element instanceof HttpRequestFI).map(element -> (HttpRequestFI) element).findFirst();
        initialize();
    }

    @Override
    public PreciseWidgetType getWidgetType() {
        return PreciseWidgetType.http;
    }

    @Override
    public Observable<Void> fire() {
        // With no HttpRequestFI element, this returns an Observable that emits a single null and
        // then completes, so subscribers see success rather than an error.
        return fi.map(HttpRequestFI::fire).orElse(Observable.just(null));
    }
}
