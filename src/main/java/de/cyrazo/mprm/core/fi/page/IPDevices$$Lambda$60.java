/*
 * Func1 that casts each argument to SearchBridgesOperationStatus and returns
 * IPDevices._lambda$searchBridges$59 of it, with no receiver bound.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.SearchBridgesOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$60 implements Func1 {

    /**
     * Holding no state, this one instance serves all callers of lambdaFactory$.
     */
    private static final IPDevices$$Lambda$60 instance = new IPDevices$$Lambda$60();

    private IPDevices$$Lambda$60() {
    }

    @Override
    public Object call(Object obj) {
        return IPDevices._lambda$searchBridges$59((SearchBridgesOperationStatus) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
