/*
 * Minimal view model contract with a single destroy callback.
 */
package de.cyrazo.homecontrol.viewmodel;

public interface ViewModel {
    void destroy();
}
