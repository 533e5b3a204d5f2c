/*
 * Binds one forecast tile by watching four observables of a WeatherForecast (icon, max, day and
 * min) and pushing them into an image view and three text views. setForecast raises 0x10 and
 * schedules a rebind. executeBindings then re-reads each observable, registers it as local field 0
 * to 3, and updates only the views whose masks are dirty. Later changes to an observable come back
 * through onFieldChange and set just that observable's bit. The view model is stored but drives no
 * view here.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

public class WidgetWeatherForecastBindingImpl extends WidgetWeatherForecastBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // center_guide has an id but no binding expression, so it is mapped to slot 5 by id alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center_guide, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WidgetWeatherForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetWeatherForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 matches the four observables registered in executeBindings. The casts
        // pick slots 5, 2, 1, 3 and 4 to fit the superclass parameter order: guide, icon, day,
        // max, min.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.conditionIcon.setTag(null);
        this.day.setTag(null);
        this.max.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.min.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every view mask (0x51, 0x52, 0x54 and 0x58), so setting it alone
            // refreshes all four views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: id of the forecast variable, 10: id of the viewModel variable
        if (2 == variableId) {
            setForecast((de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel.WeatherForecast) variable);
        }
        else if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setForecast(@Nullable de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel.WeatherForecast Forecast) {
        this.mForecast = Forecast;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * This setter only stores the value. It sets no dirty bit and schedules no rebind, so calling
     * it alone changes nothing on screen.
     */
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration: 0 is icon, 1 is max, 2 is
        // day and 3 is min. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeForecastIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeForecastMax((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeForecastDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeForecastMin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForecastIcon(androidx.databinding.ObservableInt ForecastIcon, int fieldId) {
        // Only fieldId 0 marks the icon dirty. Returning true asks for a rebind, while any other
        // fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastMax(androidx.databinding.ObservableField<java.lang.String> ForecastMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDay(androidx.databinding.ObservableField<java.lang.String> ForecastDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastMin(androidx.databinding.ObservableField<java.lang.String> ForecastMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets observable changes that arrive mid-pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        java.lang.String forecastMaxGet = null;
        androidx.databinding.ObservableInt forecastIcon = null;
        int forecastIconGet = 0;
        java.lang.String forecastMinGet = null;
        androidx.databinding.ObservableField<java.lang.String> forecastMax = null;
        androidx.databinding.ObservableField<java.lang.String> forecastDay = null;
        androidx.databinding.ObservableField<java.lang.String> forecastMin = null;
        // variable setting
        de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel.WeatherForecast forecast = mForecast;
        java.lang.String forecastDayGet = null;
        // end declare block


        // field variable assignment section
        if ((dirtyFlags & 0x5fL) != 0) {
            // The mask 0x51 is invalidate-all (0x40), forecast (0x10) and icon (0x1). For example,
            // setForecast sets 0x10, so all four blocks run. An icon change alone sets 0x1, so
            // only this block and the icon update run.
            if((dirtyFlags & 0x51L) != 0) {
                if(forecast != null) {
                    // read forecast.icon
                    forecastIcon = forecast.icon;
                }
                // The call is made even when forecastIcon is null. A null unregisters the
                // observable watched before, so a replaced forecast stops triggering rebinds.
                updateRegistration(0, forecastIcon);


                // A missing forecast or icon observable leaves the icon value at 0.
                if(forecastIcon != null) {
                    // read forecast.icon.get()
                    forecastIconGet = forecastIcon.get();
                }
            }
            // The mask 0x52 covers max, plus a forecast change or an invalidate-all. It is
            // registered as local field 1.
            if((dirtyFlags & 0x52L) != 0) {
                if(forecast != null) {
                    // read forecast.max
                    forecastMax = forecast.max;
                }
                updateRegistration(1, forecastMax);

                if(forecastMax != null) {
                    // read forecast.max.get()
                    forecastMaxGet = forecastMax.get();
                }
            }
            // The mask 0x54 covers day, plus a forecast change or an invalidate-all. It is
            // registered as local field 2.
            if((dirtyFlags & 0x54L) != 0) {
                if(forecast != null) {
                    // read forecast.day
                    forecastDay = forecast.day;
                }
                updateRegistration(2, forecastDay);

                if(forecastDay != null) {
                    // read forecast.day.get()
                    forecastDayGet = forecastDay.get();
                }
            }
            // The mask 0x58 covers min, plus a forecast change or an invalidate-all. It is
            // registered as local field 3.
            if((dirtyFlags & 0x58L) != 0) {
                if(forecast != null) {
                    // read forecast.min
                    forecastMin = forecast.min;
                }
                updateRegistration(3, forecastMin);

                if(forecastMin != null) {
                    // read forecast.min.get()
                    forecastMinGet = forecastMin.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {
            // This view uses the same mask as the read block, so it gets the value just read, or 0
            // when the forecast or icon is absent.
            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadImage(this.conditionIcon, forecastIconGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The text views receive null when the forecast or the matching observable is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day, forecastDayGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.max, forecastMaxGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.min, forecastMinGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forecast.icon
        flag 1 (0x2L): forecast.max
        flag 2 (0x4L): forecast.day
        flag 3 (0x8L): forecast.min
        flag 4 (0x10L): forecast
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
