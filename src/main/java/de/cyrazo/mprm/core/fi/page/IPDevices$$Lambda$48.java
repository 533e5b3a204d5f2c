/*
 * Func1 that returns IPDevices._lambda$searchAvailableHueBulbs$47 for each
 * SearchBulbsOperationStatus it receives, with no receiver instance involved.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.SearchBulbsOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$48 implements Func1 {

    private static final IPDevices$$Lambda$48 instance = new IPDevices$$Lambda$48();

    private IPDevices$$Lambda$48() {
    }

    @Override
    public Object call(Object obj) {
        // Any argument that is not a SearchBulbsOperationStatus fails at this cast with
        // ClassCastException.
        return IPDevices._lambda$searchAvailableHueBulbs$47((SearchBulbsOperationStatus) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
