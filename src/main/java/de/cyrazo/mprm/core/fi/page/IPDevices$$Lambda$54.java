/*
 * Func1 that passes each JsonElement and the IPDevices it was built with to
 * IPDevices._lambda$deletePowerMeterWidget$53, returning that method's value.
 */
package de.cyrazo.mprm.core.fi.page;

import com.google.gson.JsonElement;

import rx.functions.Func1;

final class IPDevices$$Lambda$54 implements Func1 {

    private final IPDevices ipDevices;

    private IPDevices$$Lambda$54(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(Object obj) {
        // The argument is cast to JsonElement first, so values of other types raise
        // ClassCastException here.
        return IPDevices._lambda$deletePowerMeterWidget$53(this.ipDevices, (JsonElement) obj);
    }

    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$54(ipDevices);
    }
}
