/*
 * Lets an inflated view receive the retained view model of its path.
 */
package de.cyrazo.homecontrol.ui.traversal;

import de.cyrazo.homecontrol.viewmodel.RetainedViewModel;

public interface ViewModelConsumer<VM extends RetainedViewModel> {
    void setViewModel(VM viewModel);
}
