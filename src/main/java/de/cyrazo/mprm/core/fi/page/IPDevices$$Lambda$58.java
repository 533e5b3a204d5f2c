/*
 * Func1 that returns the static IPDevices._lambda$searchCameras$57 result for each
 * SearchCameraOperationStatus passed in.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.SearchCameraOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$58 implements Func1 {

    /**
     * Because nothing is captured, one eagerly created instance is reused rather than building new
     * wrappers.
     */
    private static final IPDevices$$Lambda$58 instance = new IPDevices$$Lambda$58();

    private IPDevices$$Lambda$58() {
    }

    @Override
    public Object call(Object obj) {
        return IPDevices._lambda$searchCameras$57((SearchCameraOperationStatus) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
