/*
 * Describes a transient root loading screen (depth 0) with no menu and no view model. getViewModel
 * returns null and destroyViewModel does nothing, and the Path contract allows callers to receive
 * null.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RetainedViewModel;

/**
 * Implements the raw Path type, so getViewModel can return the bound type RetainedViewModel.
 */
public class LoadingPath implements Path, TransientPath {

    @Override
    public int menu() {
        return 0;
    }

    @Override
    public int menuColor() {
        return 0;
    }

    @Override
    public int depth() {
        return 0;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }

    @Override
    public int layout() {
        return R.layout.loading_content;
    }

    @Override
    public int title() {
        return R.string.navigation_loading;
    }

    @Override
    public RetainedViewModel getViewModel(FragmentManager fragmentManager) {
        return null;
    }

    /**
     * Nothing to release, since this path never creates a view model.
     */
    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {

    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
