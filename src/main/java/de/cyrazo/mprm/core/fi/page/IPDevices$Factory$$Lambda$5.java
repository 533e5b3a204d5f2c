/*
 * Func1 that casts each argument to a raw List and returns IPDevices.Factory._lambda$list$4 for
 * it, with no state bound.
 */
package de.cyrazo.mprm.core.fi.page;

import java.util.List;

import rx.functions.Func1;

final class IPDevices$Factory$$Lambda$5 implements Func1 {

    /**
     * Because nothing is captured, this single instance is shared by every caller.
     */
    private static final IPDevices$Factory$$Lambda$5 instance = new IPDevices$Factory$$Lambda$5();

    private IPDevices$Factory$$Lambda$5() {
    }

    @Override
    public Object call(final Object obj) {
        return IPDevices.Factory._lambda$list$4((List) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
