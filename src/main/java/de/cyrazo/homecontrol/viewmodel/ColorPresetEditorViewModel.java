/*
 * Edits one stored color preset of a color switch, building on the hue, saturation, brightness and
 * preset fields of ColorSwitchViewModel. Save copies the current name and HSB values into the
 * preset at presetIndex, sends it through the device service, then hands control to the consumer.
 * When the screen is detached, the switch is sent back the HSB it had at the start, and turned off
 * too when initialState is 0. Other toolbar items go to the superclass.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.traversal.DelayedDetacher;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.page.IPDevices;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ColorPresetEditorViewModel extends ColorSwitchViewModel implements ToolbarMenuHandler, DelayedDetacher {

    private boolean saved;

    public ColorPresetEditorViewModel(String containerId, SharedPreferences prefs, AdjustableColorSwitchHSBFI colorSwitch, BinarySwitchFI binarySwitch, Observable<EventData> eventStream, int presetIndex) {
        super(containerId, prefs, colorSwitch, binarySwitch, eventStream);
        // Sets the inherited presetIndex, which is 0-based; it picks from the preset array and,
        // plus one, names the preset on the device.
        this.presetIndex.set(presetIndex);
    }


    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem item) {
        if (consumer != null) {
            switch (item.getItemId()) {
                case R.id.action_save:
                    MenuItemCompat.setActionView(item, R.layout.menu_item_progress);

                    presetsObservable.map((presets) -> presets[presetIndex.get()])
                            .flatMap((preset) -> {
                                // The preset object taken from the array is changed in place
                                // before it is sent.
                                preset.name = this.presetName.get();
                                preset.hsb[0] = this.hue.get();
                                preset.hsb[1] = this.saturation.get();
                                preset.hsb[2] = this.brightness.get();
                                return Observables.fimService(prefs, persistor)
                                        .flatMap(IPDevices.Factory::all)
                                        .compose(T.firstOf())
                                        .flatMap((ipDevicesProxy) -> ipDevicesProxy.updateColorPreset(presetIndex.get() + 1, preset));
                            })
                            .compose(T.commonOperators(takeUntilDestroy()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((
                                    (custom1) -> {
                                        MenuItemCompat.setActionView(item, null);

                                        if (consumer != null) {
                                            consumer.onSave();
                                        }
                                    }),
                                    (error) -> {
                                        // Failure puts the plain item back, logs, and raises the
                                        // inherited error flag; the consumer is not told.
                                        MenuItemCompat.setActionView(item, null);
                                        C.logE(error, "color switch send hsb");
                                        this.error.set(true);
                                    });
                    return true;
            }
        }

        // Items other than save, and every item while no consumer is attached, are handled by
        // ColorSwitchViewModel.
        return super.onToolbarMenuItemClickListener(item);
    }

    @Override
    public Completable notifyForDetach() {
        // The reset runs only when the switch's color differs from initialHSB; first() sends it
        // once, and the Completable returned below is already complete, so detaching does not wait
        // for it.
        if (colorSwitch.isOriginDifferent(initialHSB)) {
            Observable<Void> observable = colorSwitch.sendHSB(initialHSB, eventStream);
            if (initialState == 0) {
                observable = observable.flatMap((v) -> binarySwitch.turnOff(eventStream));
            }
            observable.first().subscribe(
                    an -> { /* do nothing */},
                    new ErrorLogger("color preset editor reset")
            );
        }
        return Completable.complete();
    }
}
