/*
 * Func1 that casts each argument to SearchBulbsOperationStatus and returns
 * IPDevices._lambda$searchAvailableHueBulbs$46 of it, with no IPDevices bound.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.SearchBulbsOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$47 implements Func1 {

    /**
     * Because the class has no fields, all callers of lambdaFactory$ share this one instance.
     */
    private static final IPDevices$$Lambda$47 instance = new IPDevices$$Lambda$47();

    private IPDevices$$Lambda$47() {
    }

    @Override
    public Object call(Object obj) {
        return IPDevices._lambda$searchAvailableHueBulbs$46((SearchBulbsOperationStatus) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
