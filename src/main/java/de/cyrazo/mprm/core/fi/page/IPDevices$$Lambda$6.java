/*
 * Func1 that passes each EventData, together with its captured IPDevices, to
 * IPDevices._lambda$observe$5 and returns that method's value.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.EventData;

import rx.functions.Func1;

final class IPDevices$$Lambda$6 implements Func1 {

    private final IPDevices ipDevices;

    private IPDevices$$Lambda$6(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(final Object obj) {
        return IPDevices._lambda$observe$5(this.ipDevices, (EventData) obj);
    }

    /**
     * Every call yields a new wrapper holding the IPDevices it was given.
     */
    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$6(ipDevices);
    }
}
