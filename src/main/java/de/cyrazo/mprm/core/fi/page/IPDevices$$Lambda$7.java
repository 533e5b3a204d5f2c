/*
 * Func1 that forwards each EventData, along with the bound IPDevices, to
 * IPDevices._lambda$observe$6 and returns what that call gives back.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.EventData;

import rx.functions.Func1;

final class IPDevices$$Lambda$7 implements Func1 {

    private final IPDevices ipDevices;

    private IPDevices$$Lambda$7(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(final Object obj) {
        // The EventData cast throws ClassCastException if the stream emits some other type.
        return IPDevices._lambda$observe$6(this.ipDevices, (EventData) obj);
    }

    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$7(ipDevices);
    }
}
