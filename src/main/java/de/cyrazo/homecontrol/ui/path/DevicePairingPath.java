/*
 * Describes the device pairing screen. It carries only the widget-groups and event streams, which
 * go into a DevicePairingViewModel that RetainedFragment creates or releases under the class name.
 * As an AnimatablePath it also supplies a transition. It returns no menu resource, and the
 * remaining methods give fixed layout, colour and title ids.
 */
package de.cyrazo.homecontrol.ui.path;

import android.view.Menu;

import androidx.fragment.app.FragmentManager;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.DevicePairingViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

/**
 * Besides Path, implements AnimatablePath, which requires transition().
 */
public class DevicePairingPath implements Path<DevicePairingViewModel>, AnimatablePath {

    static final int DEPTH = 1;

    private final Observable<WidgetGroups> widgetGroups;

    private final Observable<EventData> eventStream;

    public DevicePairingPath(Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream) {
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
    }

    @Override
    public DevicePairingViewModel getViewModel(FragmentManager fragmentManager) {
        // The factory passes only the id, sharedPreferences and the two streams.
        return RetainedFragment.getViewModel(fragmentManager, toString(), (id, sharedPreferences) ->
                new DevicePairingViewModel(id, sharedPreferences, widgetGroups, eventStream));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Carries no identifying value, so every DevicePairingPath yields the same string.
        return getClass().getName();
    }

    @Override
    public Transition transition() {
        // Builds a new AutoTransition on each call. In androidx this fades out disappearing views,
        // moves and resizes the remaining ones, then fades in new views.
        return new AutoTransition();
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
        return R.layout.device_pairing_content;
    }

    @Override
    public int menu() {
        // Menu.NONE is Android's constant 0, returned here in place of a menu resource id.
        return Menu.NONE;
    }

    @Override
    public int menuColor() {
        return R.color.device_menu_color;
    }

    @Override
    public int title() {
        return R.string.navigation_device_pairing;
    }
}
