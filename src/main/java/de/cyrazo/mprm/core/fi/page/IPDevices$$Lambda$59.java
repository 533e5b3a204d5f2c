/*
 * Func1 bound to one IPDevices that forwards each SearchBridgesOperationStatus, with that
 * IPDevices, to IPDevices._lambda$searchBridges$58 and returns its result.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.SearchBridgesOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$59 implements Func1 {

    private final IPDevices ipDevices;

    private IPDevices$$Lambda$59(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(Object obj) {
        // A value that is not a SearchBridgesOperationStatus fails at this cast with
        // ClassCastException.
        return IPDevices._lambda$searchBridges$58(this.ipDevices, (SearchBridgesOperationStatus) obj);
    }

    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$59(ipDevices);
    }
}
