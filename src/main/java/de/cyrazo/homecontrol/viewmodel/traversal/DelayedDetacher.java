package de.cyrazo.homecontrol.viewmodel.traversal;

import rx.Completable;

/**
 * Interface for ViewModels that have to do some other action than just dropping off the stage when
 * they are detached.
 */
public interface DelayedDetacher {

    Completable notifyForDetach();

}
