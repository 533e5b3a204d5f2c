/*
 * Describes the color preset screen for a color switch at depth 51, between ColorSwitchPath at 50
 * and ColorPresetEditorPath at 52. Its view model is retrieved through RetainedFragment under
 * toString's key and built from the color switch, binary switch, event stream and an index holder.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ColorPresetViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;

import rx.Observable;

public class ColorPresetPath implements Path<ColorPresetViewModel>{
    static final int DEPTH = 51;

    private final AdjustableColorSwitchHSBFI colorSwitch;
    private final BinarySwitchFI binarySwitch;
    private final Observable<EventData> eventStream;
    /**
     * The caller's ObservableInt object itself is stored and handed to the view model factory,
     * unlike the plain int index of ColorPresetEditorPath.
     */
    private final ObservableInt index;

    public ColorPresetPath(AdjustableColorSwitchHSBFI colorSwitch, BinarySwitchFI binarySwitch, Observable<EventData> eventStream, ObservableInt index) {
        this.colorSwitch = colorSwitch;
        this.binarySwitch = binarySwitch;
        this.eventStream = eventStream;
        this.index = index;
    }

    public ColorPresetViewModel getViewModel(FragmentManager fm) {
        return RetainedFragment.getViewModel(fm, toString(), (s, extras) -> new ColorPresetViewModel(s, extras, this.colorSwitch, this.binarySwitch, this.eventStream, this.index));
    }

    @Override
    public void destroyViewModel(FragmentManager fm) {
        RetainedFragment.destroyViewModel(fm, getViewModel(fm));
    }

    @Override
    public String toString() {
        // Keyed by class name and the switch's UID, so colorSwitch must be non-null and the index
        // holder plays no part in the key.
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
        return R.layout.color_preset_content;
    }

    @Override
    public int menu() {
        return R.menu.color_preset;
    }

    @Override
    public int menuColor() {
        return 0;
    }

    @Override
    public int title() {
        return R.string.navigation_color_preset;
    }
}
