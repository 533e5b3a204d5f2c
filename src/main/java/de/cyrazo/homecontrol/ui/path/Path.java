package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.viewmodel.RetainedViewModel;

/**Abstract destination.
 * @param <VM> The ViewModel linked with this Destination. Can be 'RetainedViewModel' for views that don't require a viewModel
 */
public interface Path<VM extends RetainedViewModel> {

    /**
     * @return the menu resource of this destination. Can be 0 to produce a menu free screen
     */
    int menu();

    /**
     * @return the color resource of the menu of this destination. Can be 0 to apply the default.
     */
    int menuColor();

    /**
     * how far are we in the path tree
     *
     * @return int greater than 0 if this should be considered a child of Path#depth() - 1 else this Path should be considered a root
     */
    int depth();

    /**
     * @return the layout id. Do not return 0.
     */
    int layout();

    /**
     * @return the layout id of any extra layout that should be added to the main layout, e.g. FAB buttons.
     */
    int[] extraLayouts();


    /**
     * The toolbar title
     * @return R.string resource id or 0 for no title
     */
    int title();
    /**
     * @param fragmentManager the fragment manager holding the ViewModel
     * @return an ViewModel for this Destination. can be null if there is no viewModel being use
     */
    public VM getViewModel(FragmentManager fragmentManager);

    /**
     * destroy any ViewModel
     * @param fragmentManager the fragment manager holding the ViewModel
     */
    public void destroyViewModel(FragmentManager fragmentManager);
}
