/*
 * Func1 that passes each OperationStatus, together with the IPDevices given to its factory, to
 * IPDevices._lambda$pairBridge$42 and returns whatever that yields.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.OperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$43 implements Func1 {

    private final IPDevices ipDevices;

    private IPDevices$$Lambda$43(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(Object obj) {
        return IPDevices._lambda$pairBridge$42(this.ipDevices, (OperationStatus) obj);
    }

    /**
     * Each call builds a new wrapper because every wrapper holds its own IPDevices reference.
     */
    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$43(ipDevices);
    }
}
