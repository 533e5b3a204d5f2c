package de.cyrazo.homecontrol.ui.path;

/**
 * This interface allows processing paths dependent on {@link android.app.Fragment} being showed under settings
 * path.
 *
 */
public interface SettingPath {
}
