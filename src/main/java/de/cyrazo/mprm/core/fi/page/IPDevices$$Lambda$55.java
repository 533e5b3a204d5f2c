/*
 * Func1 that forwards each JsonElement, together with the bound IPDevices, to
 * IPDevices._lambda$updateColorPreset$54 and returns its result.
 */
package de.cyrazo.mprm.core.fi.page;

import com.google.gson.JsonElement;

import rx.functions.Func1;

final class IPDevices$$Lambda$55 implements Func1 {

    /**
     * This is fixed at construction and reused for every value the function receives.
     */
    private final IPDevices ipDevices;

    private IPDevices$$Lambda$55(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(Object obj) {
        return IPDevices._lambda$updateColorPreset$54(this.ipDevices, (JsonElement) obj);
    }

    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$55(ipDevices);
    }
}
