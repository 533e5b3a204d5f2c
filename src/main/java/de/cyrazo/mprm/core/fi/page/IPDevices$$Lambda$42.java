/*
 * Func1 that hands each JsonElement, along with the IPDevices it was created for, to
 * IPDevices._lambda$addCamera$41 and returns that method's result.
 */
package de.cyrazo.mprm.core.fi.page;

import com.google.gson.JsonElement;

import rx.functions.Func1;

final class IPDevices$$Lambda$42 implements Func1 {

    private final IPDevices ipDevices;

    private IPDevices$$Lambda$42(IPDevices ipDevices) {
        this.ipDevices = ipDevices;
    }

    @Override
    public Object call(final Object obj) {
        // If the stream emits anything other than a JsonElement, this cast throws
        // ClassCastException.
        return IPDevices._lambda$addCamera$41(this.ipDevices, (JsonElement) obj);
    }

    public static Func1 lambdaFactory$(IPDevices ipDevices) {
        return new IPDevices$$Lambda$42(ipDevices);
    }
}
