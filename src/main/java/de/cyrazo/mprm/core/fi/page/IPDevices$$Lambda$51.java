/*
 * Func1 that returns IPDevices._lambda$addHueBulbs$50 applied to each AddHueBulbOperationStatus it
 * is given, using no captured instance.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.AddHueBulbOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$51 implements Func1 {

    private static final IPDevices$$Lambda$51 instance = new IPDevices$$Lambda$51();

    private IPDevices$$Lambda$51() {
    }

    @Override
    public Object call(Object obj) {
        // A value of any other type fails at this cast with ClassCastException instead of reaching
        // the delegate.
        return IPDevices._lambda$addHueBulbs$50((AddHueBulbOperationStatus) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
