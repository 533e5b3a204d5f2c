package de.cyrazo.homecontrol.ui.path;

import androidx.transition.Transition;

/**
 * A path implements this to supply its own transition.
 */
public interface AnimatablePath {
    /**
     * Get the transition that should be used for this path.
     *
     * @return a transition to use when this path comes into play.
     */
    Transition transition();
}
