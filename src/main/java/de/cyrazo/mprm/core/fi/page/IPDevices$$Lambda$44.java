/*
 * Func1 that casts each argument to OperationStatus and returns IPDevices._lambda$pairBridge$43
 * applied to it, with no IPDevices bound.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.OperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$44 implements Func1 {

    /**
     * The class holds no state, so lambdaFactory$ hands every caller this one shared instance.
     */
    private static final IPDevices$$Lambda$44 instance = new IPDevices$$Lambda$44();

    private IPDevices$$Lambda$44() {
    }

    @Override
    public Object call(Object obj) {
        return IPDevices._lambda$pairBridge$43((OperationStatus) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
