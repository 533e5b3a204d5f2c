/*
 * Func1 that casts each argument to FunctionalItemObject and returns
 * IPDevices.Factory._lambda$create$0 of it, with nothing bound.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.FunctionalItemObject;

import rx.functions.Func1;

final class IPDevices$Factory$$Lambda$1 implements Func1 {

    /**
     * The class captures nothing, so one shared instance is returned from every lambdaFactory$
     * call.
     */
    private static final IPDevices$Factory$$Lambda$1 instance = new IPDevices$Factory$$Lambda$1();

    private IPDevices$Factory$$Lambda$1() {
    }

    @Override
    public Object call(final Object obj) {
        return IPDevices.Factory._lambda$create$0((FunctionalItemObject) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
