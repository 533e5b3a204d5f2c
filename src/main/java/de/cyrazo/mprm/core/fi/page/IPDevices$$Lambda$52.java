/*
 * Func1 bound to one IPDevices that forwards each JsonElement, with that IPDevices, to
 * IPDevices._lambda$deleteHueBulbWidget$51 and returns the result.
 */
package de.cyrazo.mprm.core.fi.page;

import com.google.gson.JsonElement;

import rx.functions.Func1;

final class IPDevices$$Lambda$52 implements Func1 {

    private final IPDevices ipDevices;

    private IPDevices$$Lambda$52(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(Object obj) {
        // The JsonElement cast throws ClassCastException if the upstream value has another type.
        return IPDevices._lambda$deleteHueBulbWidget$51(this.ipDevices, (JsonElement) obj);
    }

    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$52(ipDevices);
    }
}
