/*
 * Func1 that returns IPDevices._lambda$searchBridges$60 applied to each
 * SearchBridgesOperationStatus, using no captured instance.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.SearchBridgesOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$61 implements Func1 {

    private static final IPDevices$$Lambda$61 instance = new IPDevices$$Lambda$61();

    private IPDevices$$Lambda$61() {
    }

    @Override
    public Object call(Object obj) {
        // Arguments of any other type fail at this cast with ClassCastException before the
        // delegate runs.
        return IPDevices._lambda$searchBridges$60((SearchBridgesOperationStatus) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
