package de.cyrazo.homecontrol.viewmodel.traversal;

/**
 * Marks ViewModels which decide themselves whether they can be detached.
 */
public interface DetachBlocker {

    boolean canDetach();

}
