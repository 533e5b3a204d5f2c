/*
 * Func1 that hands each EventData, together with the IPDevices given to its factory, to
 * IPDevices._lambda$observe$8 and returns its value.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.EventData;

import rx.functions.Func1;

final class IPDevices$$Lambda$9 implements Func1 {

    private final IPDevices ipDevices;

    private IPDevices$$Lambda$9(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(final Object obj) {
        return IPDevices._lambda$observe$8(this.ipDevices, (EventData) obj);
    }

    /**
     * Each call returns a distinct wrapper tied to the supplied IPDevices.
     */
    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$9(ipDevices);
    }
}
