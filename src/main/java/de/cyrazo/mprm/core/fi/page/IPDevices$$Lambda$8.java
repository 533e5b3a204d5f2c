/*
 * Func1 that passes each EventData and its captured IPDevices to IPDevices._lambda$observe$7,
 * returning that method's result unchanged.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.EventData;

import rx.functions.Func1;

final class IPDevices$$Lambda$8 implements Func1 {

    /**
     * This is set once at construction and passed unchanged on every call.
     */
    private final IPDevices ipDevices;

    private IPDevices$$Lambda$8(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(final Object obj) {
        return IPDevices._lambda$observe$7(this.ipDevices, (EventData) obj);
    }

    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$8(ipDevices);
    }
}
