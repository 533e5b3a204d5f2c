/*
 * Binds the rule list screen's view model to its views, keeping a filter radio group, a
 * pull-to-refresh container and a list in step with it. Changes come in through setViewModel or
 * the observable callbacks, and each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. The three filter buttons share one callback path: each click carries a source id
 * that _internalCallbackOnClick turns into a filter value of 0, 1 or 2 for the view model.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

/**
 * Implements the callback listener interface so that every click wrapper made in the constructor
 * routes back into _internalCallbackOnClick with its own source id.
 */
public class RuleListContentBindingImpl extends RuleListContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the segmented group is found by its resource id; mapBindings puts it in slot 6 of
        // the bindings array, after the tagged views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.segmentedGroup, 6);
    }
    /**
     * Bits: 0x1 rockerValue changed, 0x2 refreshing changed, 0x4 view model replaced, 0x8 full
     * invalidation. Starting at -1 sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.RuleListView mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback133;
    private final android.view.View.OnClickListener mCallback131;
    private final android.view.View.OnClickListener mCallback132;

    public RuleListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are collected, one for each view read from the bindings array below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RuleListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: rockerValue in slot 0 and
        // refreshing in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[6]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.RuleListView) bindings[0];
        // Clearing the tags keeps the layout's binding tags from staying on the views after
        // mapping.
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.ruleListFilterTypeAll.setTag(null);
        this.ruleListFilterTypeCustom.setTag(null);
        this.ruleListFilterTypeSystem.setTag(null);
        this.rules.setTag(null);
        setRootTag(root);
        // listeners
        mCallback133 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        mCallback131 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback132 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is needed, because 0x8 lies inside every mask that executeBindings
                // tests (0xc, 0xd, 0xe, 0xf), so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.RuleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.RuleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside masks 0xc, 0xd and 0xe, so a new view model refreshes the
            // listener, the filter buttons and the refreshing state. It does not re-attach the
            // click listeners, which need 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateRegistration in executeBindings: 0
        // for rockerValue and 1 for refreshing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRockerValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRockerValue(androidx.databinding.ObservableInt ViewModelRockerValue, int fieldId) {
        // Only field id 0, meaning the observable's value as a whole, marks the binding dirty. Any
        // other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset while the lock is held. A change that arrives while
            // the views are being updated therefore sets fresh bits and causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelRockerValue = null;
        boolean viewModelRockerValueEqualsAll = false;
        boolean viewModelRockerValueEqualsSystem = false;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        boolean viewModelRockerValueEqualsCustom = false;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        de.cyrazo.homecontrol.viewmodel.RuleListViewModel viewModel = mViewModel;
        boolean viewModelRefreshingGet = false;
        int viewModelRockerValueGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc is set by a view model swap or a full invalidation. The refresh listener is
            // not observable, so nothing else triggers it.
            if (((dirtyFlags & 0xcL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
            }
            // Mask 0xd: a rockerValue change (0x1), a swap or a full pass. If only refreshing
            // changed (0x2), this block is skipped.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.rockerValue
                        viewModelRockerValue = viewModel.rockerValue;
                    }
                    // Registers the current observable in slot 0 so that its later changes reach
                    // onChangeViewModelRockerValue.
                    updateRegistration(0, viewModelRockerValue);


                    // read viewModel.rockerValue.get()
                    viewModelRockerValueGet = (viewModelRockerValue != null ? viewModelRockerValue.get() : 0);


                    // At most one flag is true. For example, a value of 1 checks only Custom,
                    // while a value outside 0 to 2 leaves all three unchecked.
                    viewModelRockerValueEqualsAll = viewModelRockerValueGet == 0;
                    viewModelRockerValueEqualsCustom = viewModelRockerValueGet == 1;
                    viewModelRockerValueEqualsSystem = viewModelRockerValueGet == 2;
            }
            if (((dirtyFlags & 0xeL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    // Watches refreshing in slot 1. A missing view model gives false, which stops
                    // the spinner.
                    updateRegistration(1, viewModelRefreshing);


                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = (viewModelRefreshing != null ? viewModelRefreshing.get() : false);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes null when there is no view model, so an earlier view model's listener is
            // detached.
            this.mboundView4.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView4.setRefreshing(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ruleListFilterTypeAll, viewModelRockerValueEqualsAll);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ruleListFilterTypeCustom, viewModelRockerValueEqualsCustom);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ruleListFilterTypeSystem, viewModelRockerValueEqualsSystem);
        }
        // Runs only on a full invalidation. The click listeners and the fixed-size setting do not
        // depend on the view model, because the callbacks read mViewModel when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ruleListFilterTypeAll.setOnClickListener(mCallback131);
            this.ruleListFilterTypeCustom.setOnClickListener(mCallback132);
            this.ruleListFilterTypeSystem.setOnClickListener(mCallback133);
            this.rules.setHasFixedSize(true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.cyrazo.homecontrol.viewmodel.RuleListViewModel viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull;

        // Maps the source id to the filter value: 1 gives 0, 2 gives 1 and 3 gives 2. These match
        // the values that executeBindings compares against. A click with no view model set does
        // nothing.
        switch(sourceId) {
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // system rules
                    viewModel.onRockerSwitch(2);
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // all rules
                    viewModel.onRockerSwitch(0);
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // custom rules
                    viewModel.onRockerSwitch(1);
                }
                break;
            }
        }
    }
}
