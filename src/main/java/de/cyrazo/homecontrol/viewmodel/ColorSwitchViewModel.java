/*
 * Lets the user adjust a color switch's hue, saturation and brightness, preview the color, save
 * it, or pick a preset. Device events keep the three components current, and the components in
 * turn drive the displayed color and the saturation bar gradient. Once bound, choosing a preset
 * index overwrites the components with that preset. If no preset is chosen yet, the current color
 * is matched against the preset list. Saving marks the model as saved; on detach, the switch gets
 * its original color and power state back unless a save made that unnecessary.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ColorSwitchViewModel extends PreferenceViewModel<ColorSwitchViewModel.Consumer>
implements ToolbarMenuHandler, DelayedDetacher
{
    /**
     * Combined color of the three components below, recomputed whenever any of them changes.
     */
    public final ObservableInt color = new ObservableInt(ContextCompat.getColor(App.get(), android.R.color.white));
    public final ObservableInt hue = new ObservableInt();
    public final ObservableInt saturation = new ObservableInt();
    public final ObservableInt brightness = new ObservableInt();
    public final ObservableField<String> presetName = new ObservableField<>(App.get().getString(R.string.color_switch_preset_no_value));
    public final ObservableBoolean error = new ObservableBoolean(false);
    /**
     * Used as full saturation when coloring the saturation bar.
     */
    public final int maxColorValue = 65535;
    /**
     * -1 means no preset chosen, and bind then searches for a matching one. selectPreset and the
     * matching logic write to it.
     */
    protected final ObservableInt presetIndex = new ObservableInt(-1);
    protected final BinarySwitchFI binarySwitch;
    protected final AdjustableColorSwitchHSBFI colorSwitch;
    protected final Observable<EventData> eventStream;
    protected final CookiePersistor persistor;
    /**
     * Shared preset list for the two subscriptions made in bind.
     */
    protected final Observable<ColorDataHSB[]> presetsObservable;
    protected final int[] initialHSB;
    protected final int initialState;
    /**
     * Set only after a successful save. notifyForDetach reads it to decide whether to restore the
     * original color.
     */
    private boolean saved;

    public ColorSwitchViewModel(
        final String prefsKey,
        final SharedPreferences prefs,
        final AdjustableColorSwitchHSBFI colorSwitch,
        final BinarySwitchFI binarySwitch,
        final Observable<EventData> eventStream
    )
    {
        super(prefsKey, prefs);
        this.colorSwitch = colorSwitch;
        this.binarySwitch = binarySwitch;
        this.eventStream = eventStream;
        this.persistor = new SharedPrefsCookiePersistor(App.get());

        // Reloads all three components from the switch at start and on each hue, saturation or
        // brightness event. Other event names are ignored.
        colorSwitch.observe(eventStream)
            .filter(s -> s.equals("hue") || s.equals("sat") || s.equals("bri"))
            .map(s -> colorSwitch)
            .startWith(colorSwitch)
            .compose(T.commonOperators(takeUntilDestroy()))
            .subscribe(hsbfi -> {
                hue.set(hsbfi.getHue());
                saturation.set(hsbfi.getSat());
                brightness.set(hsbfi.getBri());
            }, new ErrorLogger("color switch observer"));

        // Each source starts with its current value, so a color is emitted right away and again on
        // every change.
        Observable.combineLatest(
            RxDataBinding.create(hue).startWith(hue),
            RxDataBinding.create(saturation).startWith(saturation),
            RxDataBinding.create(brightness).startWith(brightness),
            (h, s, b) -> ColorUtil.HSBtoColor(new int[] { h.get(), s.get(), b.get() })
        ).subscribe(color::set, new ErrorLogger());

        // Only hue and brightness refresh the bar, because its two end colors depend on them and
        // not on saturation.
        this.hue.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final androidx.databinding.Observable sender, final int propertyId)
            {
                ColorSwitchViewModel.this.updateSaturationSeekbar();
            }
        });

        this.brightness.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final androidx.databinding.Observable sender, final int propertyId)
            {
                ColorSwitchViewModel.this.updateSaturationSeekbar();
            }
        });

        // replay(1).refCount lets the later subscribers in bind share one upstream and receive the
        // latest list at once.
        this.presetsObservable = Observables
            .fimService(this.prefs, this.persistor)
            .compose(T.latest(service -> IPDevices.Factory.all(service)
                .compose(T.firstOf())
                .flatMap(devices -> devices.observeColorPresets(this.eventStream)
                    .map(change -> change.current)
                    .startWith(devices.getColorPresets())
                )))
            .map(hsbs -> {
                for (ColorDataHSB hsb : hsbs)
                {
                    hsb.name = ColorUtil.presetName(hsb.name);
                }

                return hsbs;
            })
            .replay(1).refCount()
            .compose(T.commonOperators(takeUntilUnbind()));

        // Origin values captured at construction, which notifyForDetach sends back.
        this.initialHSB = new int[]{
            colorSwitch.getOriginHue(),
            colorSwitch.getOriginSat(),
            colorSwitch.getOriginBri()
        };
        this.initialState = binarySwitch.getState();
    }

    // Colors the saturation bar from fully desaturated to fully saturated at the current hue and brightness
    private void updateSaturationSeekbar()
    {
        // Without a consumer nothing is drawn, and the bar updates on the next hue or brightness
        // change.
        if (this.consumer != null)
        {
            // The bar runs from saturation 0 to maxColorValue at the current hue and brightness.
            final int max = ColorUtil.HSBtoColor(new int[]{this.hue.get(), this.maxColorValue, this.brightness.get()});
            final int min = ColorUtil.HSBtoColor(new int[]{this.hue.get(), 0, this.brightness.get()});
            this.consumer.setSaturationBarColor(min, max);
        }
    }

    @Override
    public void bind(final Consumer consumer)
    {
        super.bind(consumer);

        // When the index selects a preset, its name and values overwrite the components, which in
        // turn updates color and the saturation bar. A null result, such as index -1, leaves the
        // current values alone.
        Observable.combineLatest(
            this.presetsObservable,
            RxDataBinding.create(this.presetIndex)
                .asObservable()
                .startWith(this.presetIndex)
                .map(ObservableInt::get),
            (hsbs, index) -> index >= 0 && index < hsbs.length ? hsbs[index] : null
        ).compose(takeUntilUnbind()).subscribe(hsb -> {
            if (hsb != null)
            {
                this.presetName.set(hsb.name);
                this.hue.set(hsb.hsb[0]);
                this.saturation.set(hsb.hsb[1]);
                this.brightness.set(hsb.hsb[2]);
            }
        }, e -> C.logE(e, "color switch preset index"));

        // Without a selected preset, look for one matching the current color
        if (this.presetIndex.get() == -1)
        {
            // Each preset list resets the name, then takes the first preset approximately equal to
            // the current color. Setting presetIndex to that position, for example 2, makes the
            // pipeline above apply that preset's exact values.
            this.presetsObservable.subscribe(hsbs -> {
                this.presetName.set(App.get().getString(R.string.color_switch_preset_no_value));

                for (int i = 0; i < hsbs.length; ++i)
                {
                    if (ColorUtil.approximateEqual(
                        hsbs[i].hsb,
                        new int[] { this.hue.get(), this.saturation.get(), this.brightness.get() }
                    ))
                    {
                        this.presetName.set(hsbs[i].name);
                        this.presetIndex.set(i);
                        break;
                    }
                }
            }, new ErrorLogger("color switch presets"));
        }
    }

    /**
     * No menu item here depends on state, so the menu is not kept.
     */
    @Override public void setMenu(final Menu menu) {}

    @Override
    public boolean onToolbarMenuItemClickListener(final MenuItem item)
    {
        if (this.consumer == null) return false;

        final int itemId = item.getItemId();
        if (itemId == R.id.action_preview)
        {
            // Preview sends the current components once, without saving.
            this.colorSwitch.sendHSB(new int[]{
                this.hue.get(),
                this.saturation.get(),
                this.brightness.get()
            }, this.eventStream)
                .first()
                .compose(T.commonOperators(this.takeUntilDestroy()))
                .subscribe(v -> {}, new ErrorLogger("color switch preview"));

            return true;
        }

        if (itemId == R.id.action_save)
        {
            // A progress view replaces the save item until the result arrives. Both outcomes
            // restore it.
            MenuItemCompat.setActionView(item, R.layout.menu_item_progress);

            this.colorSwitch.adjustHSB(new int[]{
                this.hue.get(),
                this.saturation.get(),
                this.brightness.get()
            }, this.eventStream)
                .compose(T.commonOperators(this.takeUntilDestroy()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(is -> {
                    MenuItemCompat.setActionView(item, null);
                    this.saved = true;
                    if (this.consumer != null) this.consumer.onSave();
                }, e -> {
                    MenuItemCompat.setActionView(item, null);
                    C.logE(e, "color switch send hsb");
                    this.error.set(true);
                });

            return true;
        }

        return false;
    }

    @Override
    public Completable notifyForDetach()
    {
        // Restore the original color and power state unless the new color was saved
        if ((!this.saved || this.colorSwitch.hasAdjustMode()) && this.colorSwitch.isOriginDifferent(this.initialHSB))
        {
            // The restore runs when the color was not saved, or when it was saved and the switch
            // has an adjust mode, and only if the origin differs. For example, a saved color on a
            // switch without adjust mode is kept. If the switch was off at construction, turnOff
            // follows, and the Completable completes without waiting.
            Observable observable = this.colorSwitch.sendHSB(this.initialHSB, this.eventStream);

            if (this.initialState == 0)
            {
                observable = observable.flatMap((Func1<Void, Observable>) v -> this.binarySwitch.turnOff(this.eventStream));
            }

            observable.first().subscribe(v -> {}, new ErrorLogger("color switch reset"));
        }

        return Completable.complete();
    }

    public void onPresetClick()
    {
        if (this.consumer != null)
        {
            // Passes the shared presetIndex so a selection written into it reaches the bind
            // pipeline and is applied.
            this.consumer.selectPreset(this.colorSwitch, this.binarySwitch, this.eventStream, this.presetIndex);
        }
    }

    /**
     * Callback of the bound view: it draws the saturation bar, opens preset selection and is told
     * about a successful save.
     */
    public interface Consumer
    {
        void setSaturationBarColor(int min, int max);
        void selectPreset(AdjustableColorSwitchHSBFI colorSwitch, BinarySwitchFI binarySwitch, Observable<EventData> eventStream, ObservableInt index);
        void onSave();
    }
}
