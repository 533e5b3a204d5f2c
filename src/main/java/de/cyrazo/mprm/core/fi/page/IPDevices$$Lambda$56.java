/*
 * Func1 holding one IPDevices that sends each SearchCameraOperationStatus, with that IPDevices, to
 * IPDevices._lambda$searchCameras$55 and returns the outcome.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.fi.async.base.SearchCameraOperationStatus;

import rx.functions.Func1;

final class IPDevices$$Lambda$56 implements Func1 {

    private final IPDevices ipDevices;

    private IPDevices$$Lambda$56(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(Object obj) {
        // The argument must be a SearchCameraOperationStatus, or this cast throws
        // ClassCastException before delegation.
        return IPDevices._lambda$searchCameras$55(this.ipDevices, (SearchCameraOperationStatus) obj);
    }

    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$56(ipDevices);
    }
}
