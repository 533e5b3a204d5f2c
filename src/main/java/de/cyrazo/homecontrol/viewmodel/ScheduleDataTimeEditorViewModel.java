/*
 * Backs the screen that edits one schedule entry's trigger time and the value it sets. The
 * constructor decodes the stored time into either a clock time or a sunrise/sunset time with an
 * offset. It also turns the stored value into a switch state and a slider position held in
 * bindable fields. Property callbacks keep the slider, the float label and the switch in step. The
 * save item rejects a time that clashes elsewhere, then writes time type, time, offset and value
 * through sdManipulator by index. The remove item deletes the entry, and pressing back deletes it
 * when it was newly created.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TimePicker;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.fi.WidgetElementControlLabel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.fi.common.ScheduleData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Of the WidgetViewModel.Consumer methods, the three shown do nothing, so widget view models
 * handed to this screen only display.
 */
public class ScheduleDataTimeEditorViewModel extends PreferenceViewModel<ScheduleDataTimeEditorViewModel.Consumer>  implements ToolbarMenuHandler, WidgetViewModel.Consumer, TimePickerDialog.OnTimeSetListener, BackPressListener {

    /**
     * Implemented by the view; showTimePicker receives this view model as listener, so the picked
     * time arrives in onTimeSet.
     */
    public interface Consumer {
        void showTimePicker(TimePickerDialog.OnTimeSetListener listener, int hour, int minute);
        void closeView();
    }

    public ObservableField<ScheduleDataEditorViewModel.ValueType> valueType = new ObservableField<>(ScheduleDataEditorViewModel.ValueType.BOOLEAN);
    /**
     * Slider position in step units, so seekValue*seekStep is a percentage of the min..max range.
     * It starts at -1 and is set in the constructor only for the float value types.
     */
    public ObservableInt seekValue = new ObservableInt(-1);
    /**
     * Set to 5 with a total of 20 for FLOAT5 and BOOLNFLOAT, so 20*5 still reaches 100 percent.
     */
    public ObservableInt seekStep = new ObservableInt(1);
    public ObservableInt seekStepsTotal = new ObservableInt(100);
    public ObservableField<String> floatLabel = new ObservableField<>("");
    public ObservableBoolean boolValue = new ObservableBoolean(true);
    // 0 = minutes, 1 = hours
    public ObservableInt offsetUnit = new ObservableInt(0);
    // 0 = none, 1 = negative offset, 2 = positive offset
    public ObservableInt offsetType = new ObservableInt (0);
    // 0 = fixed, 1 = sunrise, 2 = sunset
    public ObservableInt timeType = new ObservableInt (0);
    /**
     * Both placeholders are overwritten in the constructor, by calcTimes and updateTimeLabel.
     */
    public ObservableField<String> timeLabel = new ObservableField<> ("12:34");
    public ObservableField<String> offsetLabel = new ObservableField<> ("30");
    public ObservableBoolean timeTypeSelectorEnabled = new ObservableBoolean(false);
    /**
     * Meaningful only for a fixed time; calcTimes sets both to 0 for sunrise and sunset.
     */
    private int hour = 0;
    private int minute = 0;


    /**
     * Range the slider percentage maps onto; when min equals max the constructor leaves the
     * percentage at 0.
     */
    private double min = -1;
    private double max = -1;
    public ObservableBoolean error = new ObservableBoolean(false);

    /**
     * Position of the edited entry; every sdManipulator update and removal addresses it.
     */
    private final int index;
    private final int index2;

    private final ScheduleData sd;
    private final Widget widget;
    private final WidgetElement element;

    /**
     * gotTime only feeds timeTypeSelectorEnabled; newItem decides whether back removes the entry.
     */
    private final boolean gotTime;
    private final boolean newItem;

    /**
     * For BOOLNFLOAT the float comes from sd2's first control value, and sd2 also goes into the
     * clash check.
     */
    private final ScheduleData sd2;
    private final WidgetElement element2;

    private final Observable<WidgetViewModel> widgetViewModelObservable;

    private final ScheduleDataManipulating sdManipulator;

    public ScheduleDataTimeEditorViewModel (String id,
                                            SharedPreferences preferences,
                                            Observable<WidgetViewModel> widgetViewModelObservable,
                                            int index,
                                            ScheduleData sd,
                                            ScheduleDataManipulating sdManipulator,
                                            ScheduleDataEditorViewModel.ValueType vt,
                                            double min,
                                            double max,
                                            Widget widget,
                                            WidgetElement element,
                                            boolean gotTime,
                                            boolean newItem,
                                            int index2,
                                            ScheduleData sd2,
                                            WidgetElement element2)
    {
        super(id, preferences);

        this.index = index;
        this.index2 = index2;
        this.sd = sd;
        this.widget = widget;
        this.element = element;
        // The first control value holds the stored setting; without sd2, val2 is "0", so
        // BOOLNFLOAT starts at a parsed 0.
        String val = sd.controlData[0].trim();
        String val2;
        if (sd2!= null)
            val2 = sd2.controlData[0].trim();
        else
            val2 = "0";
        // Must run before the next lines, because timeTypeSelectorEnabled reads the timeType that
        // calcTimes sets.
        calcTimes(sd.timeOfDay[0]);
        this.gotTime = gotTime;
        this.newItem = newItem;
        timeTypeSelectorEnabled.set(gotTime || timeType.get() != 0);
        valueType.set(vt);
        this.min = min;
        this.max = max;
        this.sd2 = sd2;
        this.element2 = element2;

        if (vt == ScheduleDataEditorViewModel.ValueType.BOOLEAN || vt == ScheduleDataEditorViewModel.ValueType.BOOLNFLOAT)
        {
            // ObservableBoolean notifies only on a change, so forcing false first makes a true
            // result a real change for any bound view.
            boolValue.set(false);
            // Only "true" or "1", in any case, count as on; anything else is off.
            boolValue.set(val.equalsIgnoreCase("true") || val.equalsIgnoreCase("1"));
        }

        //noinspection Convert2Lambda
        seekValue.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int i) {
                if (sender == seekValue)
                {
                    double value = (double)seekValue.get();
                    value *= seekStep.get();
                    value *= (max - min);
                    value /= 100.0;
                    value += min;

                    // truncate to steps of 0.5
                    value = (int) (2.0*value) / 2.0;

                    updateFloatLabel(value);
                }
            }
        });


        if ((vt == ScheduleDataEditorViewModel.ValueType.FLOAT) ||
            (vt == ScheduleDataEditorViewModel.ValueType.BOOLNFLOAT) ||
            (vt == ScheduleDataEditorViewModel.ValueType.FLOAT5) )
        {
            double val1 = 0;
            // Unparsable text leaves val1 at 0 rather than failing construction.
            try {
                if (vt == ScheduleDataEditorViewModel.ValueType.FLOAT ||
                    vt == ScheduleDataEditorViewModel.ValueType.FLOAT5)
                    val1 = Double.parseDouble(val);
                else
                    val1 = Double.parseDouble(val2);
            }
            catch (Exception ignored){}

            double percent = 0;
            if (min != max)
            {
                // Example: val1 22, min 10, max 30 gives (22-10)*100/20 = 60 percent, which is
                // then clamped to 0..100.
                percent = (val1 - min) * 100.0 / (max - min);
                if (percent < 0) percent = 0;
                if (percent > 100) percent = 100;
            }

            seekValue.set((int) Math.round(percent));
        }


        if (vt == ScheduleDataEditorViewModel.ValueType.BOOLNFLOAT)
        {
            seekStep.set(5);
            seekStepsTotal.set(20);
            // Converts the percentage into 5-step units by integer division, so 63 becomes 12 and
            // later stores as 60.
            seekValue.set(seekValue.get()/seekStep.get());

            //noinspection Convert2Lambda
            seekValue.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int i) {
                    if (sender == seekValue)
                    {
                        double value = (double)seekValue.get();
                        value *= seekStep.get();
                        value *= (max - min);
                        value /= 100.0;
                        value += min;

                        // truncate to steps of 0.5
                        value = (int) (2.0*value) / 2.0;

                        if (value < 1.0 && boolValue.get())
                            boolValue.set(false);

                        if (value > 0.0 && !boolValue.get())
                            boolValue.set(true);
                    }
                }
            });

            //noinspection Convert2Lambda
            boolValue.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int i) {
                    if (sender == boolValue)
                    {
                        // boolean: if off, then value must be 0
                        if (!boolValue.get() && seekValue.get() > 0)
                            seekValue.set(0);
                        // if on, set to 50% minimum
                        if (boolValue.get() && seekValue.get() == 0)
                            seekValue.set(50 / seekStep.get());
                    }
                }
            });
        }

        // Same 5-percent stepping as BOOLNFLOAT, but with no coupling to the switch.
        if (vt == ScheduleDataEditorViewModel.ValueType.FLOAT5)
        {
            seekStep.set(5);
            seekStepsTotal.set(20);
            seekValue.set(seekValue.get()/seekStep.get());

        }
        this.widgetViewModelObservable = widgetViewModelObservable;

        this.sdManipulator = sdManipulator;

        updateTimeLabel();
    }

    /**
     * Formats one decimal in the default locale. The widget-based label is used only when widget
     * and the matching element are present: element2 for BOOLNFLOAT, element otherwise.
     */
    private void updateFloatLabel (double value)
    {
        String txt = String.format(Locale.getDefault(), "%.1f",value);
        if (this.valueType.get() == ScheduleDataEditorViewModel.ValueType.BOOLNFLOAT)
        {
            if (widget != null && element2 != null)
            {
                txt = WidgetElementControlLabel.label(widget, element2, txt);
                txt = WidgetElementControlLabel.stripWidgetName(txt);
            }
        }
        else
        {
            if (widget != null && element != null)
            {
                txt = WidgetElementControlLabel.label(widget, element, txt);
                txt = WidgetElementControlLabel.stripWidgetName(txt);
            }
        }

        floatLabel.set(txt);
    }

    @SuppressWarnings({"ConstantConditions"})
    private void calcTimes (int timeOfDay)
    {
        int offset = 0;
        ScheduleDetailsViewModel.TimeType tt = ScheduleDetailsViewModel.TimeType.FIXED;
        if (timeOfDay <= -200000)
        {
            tt = ScheduleDetailsViewModel.TimeType.SUNSET;
            offset = timeOfDay + 200000;
        }
        else if (timeOfDay <= -100000)
        {
            tt = ScheduleDetailsViewModel.TimeType.SUNRISE;
            offset = timeOfDay + 100000;
        }
        else if (timeOfDay >= 200000)
        {
            tt = ScheduleDetailsViewModel.TimeType.SUNSET;
            offset = timeOfDay - 200000;
        }
        else if (timeOfDay >= 100000)
        {
            tt = ScheduleDetailsViewModel.TimeType.SUNRISE;
            offset = timeOfDay - 100000;
        }

        // balance offset to 00:00 clock
        if (timeOfDay < 0)
            timeOfDay += 24*60*60;      // +1 DAY  "yesterday"
        else
        if (timeOfDay >= 24*60*60)
            timeOfDay -= 24*60*60;      // -1 DAY  "tomorrow"


        if (tt == ScheduleDetailsViewModel.TimeType.FIXED)
        {
            // Example: 45296 seconds gives hour 12 and minute (45296-43200)/60 = 34; the remaining
            // seconds are dropped.
            this.hour = timeOfDay / 3600;
            this.minute = (timeOfDay - this.hour*3600)/60;
        }
        else
        {
            this.hour = 0;
            this.minute = 0;
        }

        // offset
        if (tt == ScheduleDetailsViewModel.TimeType.FIXED)
            offsetType.set(0);
        else
        if (offset == 0)
            offsetType.set(0);
        else
        if (offset < 0)
            offsetType.set(1);
        else
            offsetType.set(2);


        // Whole hours show in the hour unit, e.g. 7200 gives "2"; anything else shows truncated
        // minutes, e.g. 5400 gives "90". A zero offset shows "0" hours.
        int offsetlen = Math.abs(offset);
        if (offsetlen % 3600 == 0)
        {
            this.offsetLabel.set("" + (offsetlen/3600));
            this.offsetUnit.set(1);
        }
        else
        {
            this.offsetLabel.set("" + (offsetlen/60));
            this.offsetUnit.set(0);
        }

        this.timeType.set(tt == ScheduleDetailsViewModel.TimeType.FIXED ? 0 : (tt == ScheduleDetailsViewModel.TimeType.SUNRISE ? 1 : 2));
    }

    private void updateTimeLabel ()
    {
        // The modulo keeps the label within clock range whatever onTimeSet delivered.
        String timeLabel = String.format(Locale.getDefault(), "%02d:%02d", hour % 24, minute % 60);
        this.timeLabel.set(timeLabel);
    }


    public Observable<WidgetViewModel> widgetViewModelsObservable() {
        return widgetViewModelObservable;
    }

    /**
     * Unlike the menu handler, this does not check for a missing consumer.
     */
    public void showTimePicker ()
    {
        consumer.showTimePicker(this, hour, minute);
    }

    @Override
    public void setMenu(Menu menu) {
        // nothing to do
    }

    /**
     * Returns true only for save or remove while a consumer is attached.
     */
    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem item) {

        if (consumer != null)
        {
            switch (item.getItemId())
            {
                case R.id.action_save:

                    if (checkTime())
                    {
                        updateScheduleData();
                        consumer.closeView();
                    }
                    else
                    {
                        error.set(true);
                        // On a clash the error flag stays on for five seconds, then the timer
                        // clears it; errors from the timer go to ErrorLogger.
                        Observable.timer(5, TimeUnit.SECONDS)
                                .subscribe(aLong -> error.set(false), new ErrorLogger());
                    }
                    return true;

                case R.id.action_remove:

                    // Removal skips the clash check and closes the view directly.
                    sdManipulator.removeItemBySdIndex(index);
                    consumer.closeView();
                    return true;
            }
        }

        return false;
    }

    /**
     * Maps the radio index back to a TimeType, since the clash check compares type, hour, minute
     * and offset.
     */
    private boolean checkTime ()
    {
        ScheduleDetailsViewModel.TimeType timeType = ScheduleDetailsViewModel.TimeType.FIXED;
        if (this.timeType.get() == 1)
            timeType = ScheduleDetailsViewModel.TimeType.SUNRISE;

        if (this.timeType.get() == 2)
            timeType = ScheduleDetailsViewModel.TimeType.SUNSET;

        return !sdManipulator.hasSameTimeElsewehere(sd, sd2, timeType, hour, minute, calculateOffset());
    }

    /**
     * Returns 0 without a consumer, with no offset type, or when the label is not an integer.
     * Example: "90" minutes with type 1 gives -5400. The modulo caps the size below a day, so "30"
     * hours gives 108000 % 86400 = 21600.
     */
    private int calculateOffset ()
    {
        int offset = 0;

        if (consumer != null)
        {
            int offsetType = this.offsetType.get();
            if (offsetType > 0)
            {
                try
                {
                    offset = Integer.parseInt(offsetLabel.get());
                    if (this.offsetUnit.get() > 0)
                        offset *= 3600;
                    else
                        offset *= 60;

                    offset %= 86400;

                    if (offsetType == 1)
                        offset = -offset;
                }
                catch (NumberFormatException ignored) {}
            }

        }

        return offset;

    }

    /**
     * Writes the time type first, the clock time only for FIXED, then the offset, then the value.
     */
    private void updateScheduleData ()
    {
        ScheduleDetailsViewModel.TimeType tt = ScheduleDetailsViewModel.TimeType.FIXED;
        if (timeType.get() == 1)
            tt = ScheduleDetailsViewModel.TimeType.SUNRISE;
        if (timeType.get() == 2)
            tt = ScheduleDetailsViewModel.TimeType.SUNSET;

        sdManipulator.updateTimeTypeBySdIndex(index, tt);

        switch (tt)
        {
            case FIXED:
                sdManipulator.updateDataTimeBySdIndex(index, hour, minute);
        }

        sdManipulator.updateOffsetBySdIndex(index, calculateOffset());

        if (valueType.get() == ScheduleDataEditorViewModel.ValueType.BOOLEAN)
            sdManipulator.updateBooleanItemBySdIndex(index, boolValue.get());

        if (valueType.get() == ScheduleDataEditorViewModel.ValueType.ALLWAYS_TRUE)
            sdManipulator.updateBooleanItemBySdIndex(index, true);

        // The stored float is the slider percentage seekValue*seekStep, e.g. 12*5 = 60, not the
        // min..max value from floatLabel.
        if (valueType.get() == ScheduleDataEditorViewModel.ValueType.FLOAT ||
                valueType.get() == ScheduleDataEditorViewModel.ValueType.FLOAT5)
            sdManipulator.updateFloatItemBySdIndex(index, (float)seekValue.get()*seekStep.get());

        if (valueType.get() == ScheduleDataEditorViewModel.ValueType.BOOLNFLOAT)
        {
            sdManipulator.updateBooleanItemBySdIndex(index, boolValue.get());
            sdManipulator.updateFloatItemBySdIndex(index, (float)seekValue.get()*seekStep.get());
        }
    }

    @Override
    public Observable<Boolean> showAlertDialog (String title, String message)
    {
        return null;
    }

    @Override
    public void showColorSelector (AdjustableColorSwitchHSBFI adjustableHsbColor, BinarySwitchFI binarySwitch, Observable eventStream) {
        // nothing to do
    }

    @Override
    public void toggleExpansion (Object item) {
        // nothing to do
    }

    /**
     * Only hour and minute change here; the time type stays as selected.
     */
    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        updateTimeLabel();
    }

    /**
     * Existing entries are changed only on save, so back leaves them as stored; a new entry is
     * discarded.
     */
    @Override
    public void onBackPressed() {
        if (newItem)
            sdManipulator.removeItemBySdIndex(index);
    }

}
