package de.cyrazo.homecontrol.viewmodel.traversal;

/**
 * Listener that is notified when a child path has been removed.
 */
public interface TraversalListener {

    void onChildPathRemoved();

}
