/*
 * Func1 that casts each argument to OperationStatus and returns the value of the static
 * IPDevices._lambda$pairBridge$44 for it.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.OperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$45 implements Func1 {

    /**
     * This class captures nothing, so a single eagerly built instance is reused for every
     * lambdaFactory$ call.
     */
    private static final IPDevices$$Lambda$45 instance = new IPDevices$$Lambda$45();

    private IPDevices$$Lambda$45() {
    }

    @Override
    public Object call(Object obj) {
        return IPDevices._lambda$pairBridge$44((OperationStatus) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
