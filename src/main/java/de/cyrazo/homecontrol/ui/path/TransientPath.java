package de.cyrazo.homecontrol.ui.path;

/**
 * This interface allows processing paths dependent on {@link android.app.Fragment} {@link android.app.Dialog}s showed.
 *
 */
public interface TransientPath {
}
