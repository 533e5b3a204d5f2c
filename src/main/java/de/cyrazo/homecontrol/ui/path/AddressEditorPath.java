/*
 * Describes the address editor screen, giving its layout, menu, title, menu color and depth, plus
 * how to obtain its view model. The view model is retrieved through RetainedFragment under the key
 * from toString, with a factory that builds it from the user id, address id and shared address
 * subject.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.dcloud.restful.core.NamedInfoLocation;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.AddressEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

import rx.subjects.BehaviorSubject;

public class AddressEditorPath implements Path<AddressEditorViewModel>, SettingPath {
    static final int DEPTH = 5;
    private final String userId;
    private final String addressId;
    private final BehaviorSubject<NamedInfoLocation> addressSubject;

    public AddressEditorPath(String userId, String addressId, BehaviorSubject<NamedInfoLocation> addressSubject) {
        this.userId = userId;
        this.addressId = addressId;
        this.addressSubject = addressSubject;
    }

    @Override
    public AddressEditorViewModel getViewModel(FragmentManager fm) {
        return RetainedFragment.getViewModel(fm, toString(), (s, extras) -> new AddressEditorViewModel(s, extras, userId, addressId, addressSubject));
    }

    @Override
    public void destroyViewModel(FragmentManager fm) {
        // The instance to destroy is first looked up through getViewModel, which also hands
        // RetainedFragment the creating factory.
        RetainedFragment.destroyViewModel(fm, getViewModel(fm));
    }

    @Override
    public String toString() {
        // The key depends on the class and addressId only, so two editor paths for the same
        // address resolve to the same key; a null addressId yields a key ending in @null.
        return this.getClass().getName() + "@" + addressId;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }

    @Override
    public int layout() {
        return R.layout.address_editor_content;
    }

    @Override
    public int menu() {
        return R.menu.address_editor;
    }

    @Override
    public int menuColor() {
        return R.color.navigation_drawer_itemtext_color;
    }

    @Override
    public int title() {
        return R.string.navigation_address_editor;
    }
}
