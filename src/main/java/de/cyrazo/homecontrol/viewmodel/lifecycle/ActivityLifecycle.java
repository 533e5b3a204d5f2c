package de.cyrazo.homecontrol.viewmodel.lifecycle;

/**
 * Lifecycle events of the parent activity.
 */
public enum ActivityLifecycle {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
