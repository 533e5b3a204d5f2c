/*
 * Func1 that casts each argument to SearchCameraOperationStatus and returns
 * IPDevices._lambda$searchCameras$56 of it, with no IPDevices bound.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.SearchCameraOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$57 implements Func1 {

    /**
     * The class has no fields, so this single instance is shared by every lambdaFactory$ caller.
     */
    private static final IPDevices$$Lambda$57 instance = new IPDevices$$Lambda$57();

    private IPDevices$$Lambda$57() {
    }

    @Override
    public Object call(Object obj) {
        return IPDevices._lambda$searchCameras$56((SearchCameraOperationStatus) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
