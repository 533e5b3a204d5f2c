package de.cyrazo.homecontrol.ui.path;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

/**
 * A path implements this to align listed views with the app bar.
 */
public interface AppBarViewsPath {
    /**
     * Get an array of resource IDs for views that need to be matched to the app bar.
     *
     * @return the view resource IDs
     */
    @NonNull
    @IdRes
    int[] appBarViews();
}
