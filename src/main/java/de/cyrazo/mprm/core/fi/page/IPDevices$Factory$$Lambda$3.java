/*
 * Func1 that keeps one FIMService and passes each String array, together with that service, to
 * IPDevices.Factory._lambda$all$2, returning what it yields.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.retrofit.FIMService;

import rx.functions.Func1;

final class IPDevices$Factory$$Lambda$3 implements Func1 {

    private final FIMService fimService;

    private IPDevices$Factory$$Lambda$3(FIMService fimService) {
        this.fimService = fimService;
    }

    @Override
    public Object call(final Object obj) {
        // The argument must be a String[], and other values, including other array types, fail
        // this cast with ClassCastException.
        return IPDevices.Factory._lambda$all$2(this.fimService, (String[]) obj);
    }

    public static Func1 lambdaFactory$(FIMService fimService) {
        return new IPDevices$Factory$$Lambda$3(fimService);
    }
}
