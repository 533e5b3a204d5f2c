/*
 * Func1 that holds one IPDevices and forwards each AddHueBulbOperationStatus, with that IPDevices,
 * to IPDevices._lambda$addHueBulbs$48, returning its result.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.AddHueBulbOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$49 implements Func1 {

    /**
     * This is set once by the private constructor and passed unchanged on every call.
     */
    private final IPDevices ipDevices;

    private IPDevices$$Lambda$49(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(Object obj) {
        return IPDevices._lambda$addHueBulbs$48(this.ipDevices, (AddHueBulbOperationStatus) obj);
    }

    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$49(ipDevices);
    }
}
