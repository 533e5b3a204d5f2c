/*
 * Binds a card-style weather widget that holds a header include, an error-field include and three
 * forecast includes, all fed from one SpecialViewModel. Setting the view model raises flag 0x1 and
 * schedules a rebind. executeBindings then gives the view model to every include, passes
 * forecast1, forecast2 and forecast3 to the three forecast bindings in that order, and runs each
 * include's pending bindings. Header clicks go through mCallback195 into _internalCallbackOnClick,
 * which calls onHeaderClick on the current view model. The lifecycle owner and invalidation are
 * passed down to all five includes.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

public class WidgetWeatherBindingImpl extends WidgetWeatherBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nine slots follow mapBindings: slot 0 is the card, slots 1 to 3 are containers in
        // this layout, and slots 4 to 8 hold the included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Each call names a container slot, the include tags, the slots that receive their
        // bindings, and their layouts. For example, the header include inside slot 1 lands in slot
        // 4, and the three forecast includes inside slot 3 land in slots 6, 7 and 8.
        sIncludes.setIncludes(1,
                new String[] {"device_widget_header"},
                new int[] {4},
                new int[] {R.layout.device_widget_header});
        sIncludes.setIncludes(2,
                new String[] {"device_widget_error_field"},
                new int[] {5},
                new int[] {R.layout.device_widget_error_field});
        sIncludes.setIncludes(3,
                new String[] {"widget_weather_forecast", "widget_weather_forecast", "widget_weather_forecast"},
                new int[] {6, 7, 8},
                new int[] {R.layout.widget_weather_forecast, R.layout.widget_weather_forecast,
                        R.layout.widget_weather_forecast});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetWeatherForecastBinding mboundView31;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetWeatherForecastBinding mboundView32;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.WidgetWeatherForecastBinding mboundView33;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding mboundView21;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding mboundView1;

    public WidgetWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a nine-element array using the slot
        // layout from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WidgetWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables of its own. That is
        // why onFieldChange can always answer false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clearing each tag after its view has been captured removes the markers that mapBindings
        // used to find the view.
        this.header.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.cyrazo.homecontrol.databinding.DeviceWidgetHeaderBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.cyrazo.homecontrol.databinding.DeviceWidgetErrorFieldBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (de.cyrazo.homecontrol.databinding.WidgetWeatherForecastBinding) bindings[6];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (de.cyrazo.homecontrol.databinding.WidgetWeatherForecastBinding) bindings[7];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (de.cyrazo.homecontrol.databinding.WidgetWeatherForecastBinding) bindings[8];
        setContainedBinding(this.mboundView33);
        setRootTag(root);
        // listeners
        mCallback195 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // This call must come after every include field is assigned, because invalidateAll calls
        // invalidateAll on each include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, which drops the initial all-ones value.
                // Because 0x2 falls inside the 0x3 mask, executeBindings still pushes the full
                // view model, and it also attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags against setViewModel and executeBindings running on other
        // threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with work outstanding makes this binding report pending too. Checks stop at
        // the first include that reports true.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 10 returns false, so the caller learns that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 10: id of the viewModel variable
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the next executeBindings reads the new
     * value. A null view model is allowed and leaves all three forecasts null.
     */
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 10, the view model, changed.
        notifyPropertyChanged(10);
        // requestRebind only schedules executeBindings, so several setter calls in a row lead to
        // one binding pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means any change that arrives while binding runs
        // sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel.WeatherForecast viewModelForecast3 = null;
        // field declaration
        de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel.WeatherForecast viewModelForecast2 = null;
        // field declaration
        de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel.WeatherForecast viewModelForecast1 = null;
        // variable setting
        de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel viewModel = mViewModel;
        // end declare block


        // field variable assignment section
        if ((dirtyFlags & 0x3L) != 0) {
            // This block runs when either the view model changed (0x1) or everything was
            // invalidated (0x2). For example, setViewModel gives 0x1 & 0x3 = 1, so the block runs.
            // With a null view model, all three forecasts stay null.
            if(viewModel != null) {
                // get values
                viewModelForecast3 = viewModel.forecast3;
                viewModelForecast2 = viewModel.forecast2;
                viewModelForecast1 = viewModel.forecast1;
            }
        }

        // Listener update section
        if ((dirtyFlags & 0x2L) != 0) {
            // The callback object never changes, so it is attached only on a full invalidation
            // (0x2). A plain view model swap (0x1) skips this step.
            this.header.setOnClickListener(mCallback195);
        }
        // Every include gets the same view model. Each forecast binding also gets its own slot:
        // forecast1 goes to mboundView31, forecast2 to mboundView32 and forecast3 to mboundView33.
        if((dirtyFlags & 0x3L) != 0) {
            // set model to include views
            mboundView1.setViewModel(viewModel);
            mboundView21.setViewModel(viewModel);
            mboundView31.setViewModel(viewModel);
            // set field data
            mboundView31.setForecast(viewModelForecast1);
            mboundView32.setViewModel(viewModel);
            // set field data
            mboundView32.setForecast(viewModelForecast2);
            mboundView33.setViewModel(viewModel);
            // set field data
            mboundView33.setForecast(viewModelForecast3);
        }
        // The includes are bound right away, so their new values show in the same pass as this
        // binding.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered here, so no field change can require a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    // callback declaration
    private final android.view.View.OnClickListener mCallback195;
    // callback method declaration

    public final void _internalCallbackOnClick(int id, android.view.View view) {

            // localize variable for thread safety
            // viewModel
            de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Reading mViewModel into a local once keeps the null check and the onHeaderClick call
            // on the same object, even if setViewModel runs between them.
            viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onHeaderClick();
        }

    }
}
