/*
 * Func1 bound to one IPDevices that forwards each SearchBulbsOperationStatus, with that IPDevices,
 * to IPDevices._lambda$searchAvailableHueBulbs$45 and returns its result.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.SearchBulbsOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$46 implements Func1 {

    private final IPDevices ipDevices;

    private IPDevices$$Lambda$46(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(Object obj) {
        // The argument must be a SearchBulbsOperationStatus, or this cast throws
        // ClassCastException before the delegate runs.
        return IPDevices._lambda$searchAvailableHueBulbs$45(this.ipDevices, (SearchBulbsOperationStatus) obj);
    }

    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$46(ipDevices);
    }
}
