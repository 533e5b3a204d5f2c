/*
 * Describes the color switch screen at depth 50 for one adjustable HSB color switch and its binary
 * switch. Its view model is retrieved through RetainedFragment under toString's key and built from
 * both switches and the event stream; menuColor returns 0 rather than a color resource.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ColorSwitchViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;

import rx.Observable;

public class ColorSwitchPath implements Path<ColorSwitchViewModel>{
    static final int DEPTH = 50;

    private final AdjustableColorSwitchHSBFI colorSwitch;
    private final BinarySwitchFI binarySwitch;
    private final Observable<EventData> eventStream;

    public ColorSwitchPath(AdjustableColorSwitchHSBFI colorSwitch, BinarySwitchFI binarySwitch, Observable<EventData> eventStream) {
        this.colorSwitch = colorSwitch;
        this.binarySwitch = binarySwitch;
        this.eventStream = eventStream;
    }

    public ColorSwitchViewModel getViewModel(FragmentManager fm) {
        // The lambda reads this path's fields, so the view model gets the switches and stream
        // given to this constructor.
        return RetainedFragment.getViewModel(fm, toString(), (s, extras) -> new ColorSwitchViewModel(s, extras, this.colorSwitch, this.binarySwitch, this.eventStream));
    }

    @Override
    public void destroyViewModel(FragmentManager fm) {
        RetainedFragment.destroyViewModel(fm, getViewModel(fm));
    }

    @Override
    public String toString() {
        // Keyed by class name and the switch UID, so each color switch gets its own key, and
        // colorSwitch must be non-null here.
        return this.getClass().getName() + "@" + colorSwitch.getUID();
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
        return R.layout.color_switch_content;
    }

    @Override
    public int menu() {
        return R.menu.color_switch;
    }

    @Override
    public int menuColor() {
        return 0;
    }

    @Override
    public int title() {
        return R.string.navigation_color_switch;
    }
}
