/*
 * Func1 that hands each JsonElement, with the IPDevices it was built for, to
 * IPDevices._lambda$addHueBulbWidget$61 and returns the result.
 */
package de.cyrazo.mprm.core.fi.page;

import com.google.gson.JsonElement;

import rx.functions.Func1;

final class IPDevices$$Lambda$62 implements Func1 {

    private final IPDevices ipDevices;

    private IPDevices$$Lambda$62(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(Object obj) {
        return IPDevices._lambda$addHueBulbWidget$61(this.ipDevices, (JsonElement) obj);
    }

    /**
     * Each call creates a new wrapper, because every wrapper stores its own IPDevices.
     */
    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$62(ipDevices);
    }
}
