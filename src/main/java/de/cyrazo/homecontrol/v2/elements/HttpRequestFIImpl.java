/*
 * Fires the mprm HTTP request feature, passing along the shared event stream. toggle maps onto
 * fire, so a switch-style widget sends the request.
 */
package de.cyrazo.homecontrol.v2.elements;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class HttpRequestFIImpl extends ElementImpl implements HttpRequestFI {

    private final de.cyrazo.mprm.core.fi.control.HttpRequestFI httpFI;
    public HttpRequestFIImpl(final de.cyrazo.mprm.core.fi.control.HttpRequestFI httpFI, final Observable<EventData> events) {
        super(httpFI, events);
        this.httpFI = httpFI;
    }

    @Override
    public Observable<Void> fire() {
        return httpFI.send(events);
    }

    @Override
    public Observable<Void> toggle() {
        return fire();
    }

}
