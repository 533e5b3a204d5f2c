/*
 * Describes the color preset editor screen, depth 52, for one preset of a color switch. Its view
 * model is retrieved through RetainedFragment under toString's key and built from the HSB color
 * switch, its binary switch, the event stream and the preset index.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ColorPresetEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;

import rx.Observable;

public class ColorPresetEditorPath implements Path<ColorPresetEditorViewModel>{
    static final int DEPTH = 52;

    private final AdjustableColorSwitchHSBFI colorSwitch;
    private final BinarySwitchFI binarySwitch;
    private final Observable<EventData> eventStream;
    /**
     * Passed to the view model but not part of the key, so editors for different indices of one
     * switch share a key.
     */
    private final int index;

    public ColorPresetEditorPath(AdjustableColorSwitchHSBFI colorSwitch, BinarySwitchFI binarySwitch, Observable<EventData> eventStream, int index) {
        this.colorSwitch = colorSwitch;
        this.binarySwitch = binarySwitch;
        this.eventStream = eventStream;
        this.index = index;
    }

    public ColorPresetEditorViewModel getViewModel(FragmentManager fm) {
        return RetainedFragment.getViewModel(fm, toString(), (s, extras) -> new ColorPresetEditorViewModel(s, extras, this.colorSwitch, this.binarySwitch, this.eventStream, this.index));
    }

    @Override
    public void destroyViewModel(FragmentManager fm) {
        RetainedFragment.destroyViewModel(fm, getViewModel(fm));
    }

    @Override
    public String toString() {
        // colorSwitch must be non-null, since the key calls getUID on it; the class name prefix
        // keeps this key apart from the ColorPresetPath and ColorSwitchPath keys for the same
        // switch.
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
        return R.layout.color_preset_editor_content;
    }

    @Override
    public int menu() {
        return R.menu.color_preset_editor;
    }

    @Override
    public int menuColor() {
        return 0;
    }

    @Override
    public int title() {
        return R.string.navigation_color_preset_editor;
    }
}
