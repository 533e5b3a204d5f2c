/*
 * Describes the address list screen, giving its layout plus an extra floating action button
 * layout, its title, menu color and depth 4, and no menu resource. Its view model is retrieved
 * through RetainedFragment keyed by toString and built from the user id and an optional address
 * subject.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.dcloud.restful.core.NamedInfoLocation;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.AddressListViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

import rx.subjects.BehaviorSubject;

public class AddressListPath implements Path<AddressListViewModel>, SettingPath {
    static final int DEPTH = 4;
    private final String userId;
    private final BehaviorSubject<NamedInfoLocation> addressSubject;

    /**
     * Leaves addressSubject null, and the view model factory passes that null on unchanged.
     */
    public AddressListPath(String userId) {
        this.userId = userId;
        this.addressSubject = null;
    }

    public AddressListPath(String userId, BehaviorSubject<NamedInfoLocation> addressSubject) {
        this.userId = userId;
        this.addressSubject = addressSubject;
    }

    @Override
    public AddressListViewModel getViewModel(FragmentManager fm) {
        return RetainedFragment.getViewModel(fm, toString(), (s, extras) -> new AddressListViewModel(s, extras, userId, addressSubject));
    }

    @Override
    public void destroyViewModel(FragmentManager fm) {
        RetainedFragment.destroyViewModel(fm, getViewModel(fm));
    }

    @Override
    public String toString() {
        // Keyed by userId alone, so paths from either constructor for the same user share one key
        // even when their address subjects differ.
        return this.getClass().getName() + "@" + userId;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int[] extraLayouts() {
        return new int[]{R.layout.address_list_fab};
    }

    @Override
    public int layout() {
        return R.layout.address_list_content;
    }

    @Override
    public int menu() {
        return 0;
    }

    @Override
    public int menuColor() {
        return R.color.navigation_drawer_itemtext_color;
    }

    @Override
    public int title() {
        return R.string.navigation_address_list;
    }
}
