/*
 * Shows the color presets read from the devices page and lets the user pick one, preview it on a
 * color switch, or edit it. One preset pipeline colors ten swatch fields. Combined with the shared
 * selection index, it also yields the selected preset, which drives the name, color and muted
 * color fields. The toolbar menu shows the edit action only for presets past the factory ones.
 * When the view detaches, the switch gets back the color and power state read at construction.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.ui.util.ColorUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.traversal.DelayedDetacher;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ColorDataHSB;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.page.IPDevices;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;

public class ColorPresetViewModel extends PreferenceViewModel<ColorPresetViewModel.Consumer>
implements ToolbarMenuHandler, DelayedDetacher
{
    /**
     * Color of the selected preset. It falls back to white when the index points at no preset, and
     * mutedColor is derived from it.
     */
    public final ObservableInt color = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableInt mutedColor = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableField<String> presetName = new ObservableField<>("");
    /**
     * Swatch colors for preset positions 0 to 9. They stay white until presets arrive.
     */
    public final ObservableInt presetColor1 = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableInt presetColor2 = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableInt presetColor3 = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableInt presetColor4 = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableInt presetColor5 = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableInt presetColor6 = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableInt presetColor7 = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableInt presetColor8 = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableInt presetColor9 = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableInt presetColor10 = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableBoolean error = new ObservableBoolean(false);
    /**
     * Number of factory preset colors
     */
    public final int factoryPresets = 4;
    /**
     * Selection index shared with the caller, where -1 means none selected. onPresetClick writes
     * it, and the edit action passes its current value on.
     */
    public final ObservableInt presetIndex;
    /**
     * Maps preset position i to its swatch field, so the presets subscription can write hsbs[i]
     * into presetColors[i].
     */
    private final ObservableInt[] presetColors = { presetColor1, presetColor2, presetColor3, presetColor4, presetColor5, presetColor6, presetColor7, presetColor8, presetColor9, presetColor10 };
    private final AdjustableColorSwitchHSBFI colorSwitch;
    private final BinarySwitchFI binarySwitch;
    private final Observable<EventData> eventStream;
    private final CookiePersistor persistor;
    private final Observable<ColorDataHSB> presetObservable;
    /**
     * Hue, saturation and brightness the switch reported as its origin at construction.
     * notifyForDetach sends them back to the switch.
     */
    private final int[] initialHSB;
    /**
     * Power state at construction. A value of 0 makes notifyForDetach turn the switch off again
     * after restoring the color.
     */
    private final int initialState;
    private Menu menu;
    private boolean saved;

    public ColorPresetViewModel(
        final String prefsKey,
        final SharedPreferences prefs,
        final AdjustableColorSwitchHSBFI colorSwitch,
        final BinarySwitchFI binarySwitch,
        final Observable<EventData> eventStream,
        final ObservableInt index
    )
    {
        super(prefsKey, prefs);
        this.colorSwitch = colorSwitch;
        this.binarySwitch = binarySwitch;
        this.eventStream = eventStream;
        this.presetIndex = index;
        this.persistor = new SharedPrefsCookiePersistor(App.get());

        // For the service built from the preferences and cookie store, takes the first device
        // list. It emits the current presets at once, then the current preset array on each change
        // seen on the event stream.
        Observable<ColorDataHSB[]> presetsObservable = Observables
            .fimService(this.prefs, this.persistor)
            .compose(T.latest(service -> IPDevices.Factory.all(service)
                .compose(T.firstOf())
                .flatMap(devices -> devices.observeColorPresets(this.eventStream)
                    .map(change -> change.current)
                    .startWith(devices.getColorPresets())
    )))
            .map(hsbs -> {
                // Names are rewritten in place through ColorUtil.presetName, so every subscriber
                // sees the converted names.
                for (ColorDataHSB hsb : hsbs)
                {
                    hsb.name = ColorUtil.presetName(hsb.name);
                }

                return hsbs;
            })
            .compose(T.commonOperators(takeUntilDestroy()));

        presetsObservable.subscribe(hsbs -> {
            for (int i = 0; i < hsbs.length; ++i)
            {
                // Preset i colors swatch i, converted from its HSB triple.
                final ObservableInt presetColor = this.presetColors[i];
                if (presetColor != null)
                {
                    presetColor.set(ColorUtil.HSBtoColor(hsbs[i].hsb));
                }
            }
        }, new ErrorLogger("color presets"));

        // The initial emission maps "no selection" to the first preset. Index -1 starts as 0 and
        // index 3 starts as 3; later changes pass through unchanged.
        final int presetIndex = index.get() == -1 ? 0 : index.get();

        // Emits the preset at the current index, or null when the index is out of range, for
        // example -1 or at least the array length. replay(1).refCount lets the name, color and
        // preview subscribers share one upstream and get the latest selection immediately.
        this.presetObservable = Observable.combineLatest(
            presetsObservable,
            RxDataBinding.create(index)
                .asObservable()
                .map(ObservableInt::get)
                .startWith(presetIndex),
            (hsbs, index1) -> index1 >= 0 && index1 < hsbs.length ? hsbs[index1] : null
        ).compose(this.takeUntilDestroy()).replay(1).refCount();

        this.presetObservable
            .map(hsb -> hsb == null ? "" : hsb.name)
            .subscribe(this.presetName::set, new ErrorLogger("color preset name"));

        // A null selection shows white.
        this.presetObservable
            .map(hsb -> hsb == null ? ContextCompat.getColor(App.get(), android.R.color.white) : ColorUtil.HSBtoColor(hsb.hsb))
            .subscribe(color -> {
                this.color.set(color);

                // Derive a muted variant of the color by adjusting its brightness
                final float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);

                // A brightness strictly between 0.5 and 0.7 is raised to 0.8, and every other
                // brightness becomes 0.6. For example, 0.6 becomes 0.8, while 1.0 and 0.3 both
                // become 0.6.
                if (hsv[2] > 0.5 && hsv[2] < 0.7)
                {
                    hsv[2] = 0.8f;
                }
                else
                {
                    hsv[2] = 0.6f;
                }

                this.mutedColor.set(Color.HSVToColor(hsv));
            }, new ErrorLogger("color preset index"));

        this.initialHSB = new int[]{
            colorSwitch.getOriginHue(),
            colorSwitch.getOriginSat(),
            colorSwitch.getOriginBri()
        };
        this.initialState = binarySwitch.getState();
    }

    @Override
    public void unbind()
    {
        // Dropping the menu reference keeps the setMenu subscription from touching a menu that is
        // no longer bound.
        super.unbind();

        this.menu = null;
    }

    @Override
    public void setMenu(final Menu menu)
    {
        this.menu = menu;

        // Starting with the current index sets the edit item correctly as soon as the menu
        // arrives, and it then follows every index change until unbind.
        RxDataBinding.create(this.presetIndex)
            .startWith(this.presetIndex)
            .map(ObservableInt::get)
            .compose(this.takeUntilUnbind())
            .subscribe(index -> {
                if (this.menu != null)
                {
                    final MenuItem editItem = this.menu.findItem(R.id.action_edit);

                    if (editItem != null)
                    {
                        // Only non-factory presets are editable: with 4 factory presets, index 3
                        // hides the item, index 4 shows it, and -1 hides it.
                        editItem.setVisible(
                            index >= 0 && index >= this.factoryPresets
                        );
                    }
                }
            }, new ErrorLogger("color preset edit menu item"));
    }

    @Override
    public boolean onToolbarMenuItemClickListener(final MenuItem item)
    {
        // Without a bound consumer, no menu item is handled.
        if (this.consumer == null) return false;

        final int itemId = item.getItemId();
        if (itemId == R.id.action_edit)
        {
            this.consumer.editPreset(
                this.colorSwitch,
                this.binarySwitch,
                this.eventStream,
                this.presetIndex.get()
            );
            return true;
        }

        if (itemId == R.id.action_preview)
        {
            // Takes one value from the replayed selection and sends that preset to the switch
            // once. A null selection emits null and sends nothing.
            this.presetObservable
                .flatMap(hsb ->
                    hsb == null
                        ? Observable.just(null)
                        : this.colorSwitch.sendHSB(hsb.hsb, this.eventStream)
                            .first()
                ).take(1)
                .compose(T.commonOperators(this.takeUntilDestroy()))
                .subscribe(v -> {}, new ErrorLogger("color switch preview"));

            return true;
        }

        return false;
    }

    @Override
    public Completable notifyForDetach()
    {
        // Restore the color and power state the switch had before previewing
        if (this.colorSwitch.isOriginDifferent(this.initialHSB))
        {
            // The original color is sent first. If the switch was off at construction, turnOff is
            // chained after it. The returned Completable completes immediately, without waiting
            // for this reset.
            Observable observable = this.colorSwitch.sendHSB(this.initialHSB, this.eventStream);

            if (this.initialState == 0)
            {
                observable = observable.flatMap((Func1<Void, Observable>) v -> this.binarySwitch.turnOff(this.eventStream));
            }

            observable.first().subscribe(v -> {}, new ErrorLogger("color preset reset"));
        }

        return Completable.complete();
    }

    public void onPresetClick(final int preset)
    {
        // Preset numbers from the view start at 1 while the index starts at 0. Preset 1 selects
        // index 0, and preset 5 selects index 4, the first one that shows the edit item.
        this.presetIndex.set(preset - 1);
    }

    /**
     * Callback of the bound view, used only by the edit menu action.
     */
    public interface Consumer
    {
        void editPreset(AdjustableColorSwitchHSBFI colorSwitch, BinarySwitchFI binarySwitch, Observable<EventData> eventStream, int index);
    }
}
