/*
 * Func1 that holds one FIMService and forwards each FunctionalItemObject, with that service, to
 * IPDevices.Factory._lambda$create$1, returning its result.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.retrofit.FIMService;

import rx.functions.Func1;

final class IPDevices$Factory$$Lambda$2 implements Func1 {

    /**
     * This is stored at construction and passed as the first argument on every call, so one
     * wrapper always uses the same service.
     */
    private final FIMService fimService;

    private IPDevices$Factory$$Lambda$2(FIMService fimService) {
        this.fimService = fimService;
    }

    @Override
    public Object call(final Object obj) {
        return IPDevices.Factory._lambda$create$1(this.fimService, (FunctionalItemObject) obj);
    }

    public static Func1 lambdaFactory$(FIMService fimService) {
        return new IPDevices$Factory$$Lambda$2(fimService);
    }
}
