/*
 * Describes the FAQ answer screen for one FAQItem. It has a fixed depth, title, layout and menu
 * colour, and no menu or extra layouts. Its FAQViewModel is stored under a key made from the class
 * name and the item's name.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.FAQItem;
import de.cyrazo.homecontrol.viewmodel.FAQViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

public class FAQPath implements Path<FAQViewModel> {

    static final int DEPTH = 2;

    private final FAQItem item;

    /**
     * item must be non-null, because toString reads item.name to build the view model key.
     */
    public FAQPath(FAQItem item) {
        this.item = item;
    }

    @Override
    public FAQViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, toString(), (viewModelId, intentFilter) -> new FAQViewModel(viewModelId, intentFilter, item));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Gets the instance through getViewModel with the same key, so the one stored under this
        // item's key is the one destroyed.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Example: an item named Wifi gives de.cyrazo.homecontrol.ui.path.FAQPath@Wifi. Two items
        // with equal names share one key and so one view model.
        return getClass().getName() + "@" + item.name;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.settings_faq_list;
    }

    @Override
    public int layout() {
        return R.layout.faq_content;
    }

    @Override
    public int menu() {
        return 0; // No menu in this page.
    }

    @Override
    public int menuColor() {
        return R.color.navigation_drawer_itemtext_color;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0]; // No extra layouts.
    }

}
