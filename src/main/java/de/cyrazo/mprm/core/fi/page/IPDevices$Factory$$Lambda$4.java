/*
 * Func1 bound to one FIMService that forwards each FunctionalItemSet, with that service, to
 * IPDevices.Factory._lambda$list$3 and returns its result.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.retrofit.FIMService;

import rx.functions.Func1;

final class IPDevices$Factory$$Lambda$4 implements Func1 {

    private final FIMService fimService;

    private IPDevices$Factory$$Lambda$4(FIMService fimService) {
        this.fimService = fimService;
    }

    @Override
    public Object call(final Object obj) {
        return IPDevices.Factory._lambda$list$3(this.fimService, (FunctionalItemSet) obj);
    }

    /**
     * Each call builds a new wrapper around the given FIMService, so wrappers made with different
     * services stay independent.
     */
    public static Func1 lambdaFactory$(FIMService fimService) {
        return new IPDevices$Factory$$Lambda$4(fimService);
    }
}
