/*
 * Func1 that casts each argument to AddHueBulbOperationStatus and returns
 * IPDevices._lambda$addHueBulbs$49 for it, with no IPDevices bound.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.AddHueBulbOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$50 implements Func1 {

    /**
     * This wrapper carries no state, so one shared instance is returned from every lambdaFactory$
     * call.
     */
    private static final IPDevices$$Lambda$50 instance = new IPDevices$$Lambda$50();

    private IPDevices$$Lambda$50() {
    }

    @Override
    public Object call(Object obj) {
        return IPDevices._lambda$addHueBulbs$49((AddHueBulbOperationStatus) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
