/*
 * Binds the license screen: a root LicensesView holds fifteen TextViews, and each TextView shows
 * one license string read from a LicensesViewModel. The work happens in three steps. setViewModel
 * or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits. If either bit was set, it copies all fifteen strings into the views. The view
 * model's fields are read directly and are not observed, so a changed string appears only after
 * another setViewModel or invalidateAll.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LicensesContentBindingImpl extends LicensesContentBinding {

    /**
     * Both tables are null because this layout has no included layouts and no views found only by
     * id, so mapBindings finds all sixteen views by their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0 is the root LicensesView. Slots 1 to 15 are the TextViews, and executeBindings writes
     * each of them from exactly one view-model field.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.LicensesView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings fills a 16-element array indexed by binding tag number, and the private
     * constructor takes its views from that array. A layout with a seventeenth bound view would
     * need this count raised.
     */
    public LicensesContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LicensesContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is registered, so changes reach this
        // binding only through setViewModel and invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.LicensesView) bindings[0];
        // Each tag is cleared as soon as its view is captured, so the tag serves only to find the
        // view during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag records this binding on the root view, which lets the view be mapped back to
        // its binding later.
        setRootTag(root);
        // The field initializer sets every dirty bit, and invalidateAll then replaces them with
        // 0x2, so the first executeBindings still fills every TextView.
        invalidateAll();
    }

    /**
     * This assigns 0x2 instead of ORing it in, which drops a pending 0x1. Nothing is lost, because
     * executeBindings tests the mask 0x3, which covers both bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setViewModel or invalidateAll until the next executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted, and it is cast to LicensesViewModel, so a value of another
     * type throws ClassCastException. Any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.LicensesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x1 is set, so the pass that requestRebind schedules
     * reads the new model. notifyPropertyChanged(10) reports the change to listeners of the
     * bindable property.
     */
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.LicensesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * The flags are copied and zeroed under the lock. A setViewModel that arrives during this pass
     * therefore sets fresh bits and schedules another pass instead of being cleared by this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, so a null view model sends null to every TextView.
        java.lang.String viewModelRetrolambdaLicense = null;
        java.lang.String viewModelRxPreferencesLicense = null;
        java.lang.String viewModelHellochartsAndroidLicense = null;
        java.lang.String viewModelRxAndroidLicense = null;
        java.lang.String viewModelRxjavaLicense = null;
        java.lang.String viewModelCalligraphyLicense = null;
        java.lang.String viewModelPersistentCookieJarLicense = null;
        java.lang.String viewModelCircleIndicatorLicense = null;
        java.lang.String viewModelPicassoLicense = null;
        java.lang.String viewModelCircleImageViewLicense = null;
        java.lang.String viewModelJsoupLicense = null;
        java.lang.String viewModelAndroidAptLicense = null;
        java.lang.String viewModelAndroidSegmentedLicense = null;
        java.lang.String viewModelFrodoLicense = null;
        java.lang.String viewModelRxBindingLicense = null;
        de.cyrazo.homecontrol.viewmodel.LicensesViewModel viewModel = mViewModel;

        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1 is nonzero. After
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2. Either case reads the fields.
        if ((dirtyFlags & 0x3L) != 0) {



                // Plain field reads take whatever values the model holds at this moment. Nothing
                // is registered, so assigning a field later does not refresh its TextView.
                if (viewModel != null) {
                    // read viewModel.retrolambdaLicense
                    viewModelRetrolambdaLicense = viewModel.retrolambdaLicense;
                    // read viewModel.rxPreferencesLicense
                    viewModelRxPreferencesLicense = viewModel.rxPreferencesLicense;
                    // read viewModel.hellochartsAndroidLicense
                    viewModelHellochartsAndroidLicense = viewModel.hellochartsAndroidLicense;
                    // read viewModel.rxAndroidLicense
                    viewModelRxAndroidLicense = viewModel.rxAndroidLicense;
                    // read viewModel.rxjavaLicense
                    viewModelRxjavaLicense = viewModel.rxjavaLicense;
                    // read viewModel.calligraphyLicense
                    viewModelCalligraphyLicense = viewModel.calligraphyLicense;
                    // read viewModel.persistentCookieJarLicense
                    viewModelPersistentCookieJarLicense = viewModel.persistentCookieJarLicense;
                    // read viewModel.circleIndicatorLicense
                    viewModelCircleIndicatorLicense = viewModel.circleIndicatorLicense;
                    // read viewModel.picassoLicense
                    viewModelPicassoLicense = viewModel.picassoLicense;
                    // read viewModel.circleImageViewLicense
                    viewModelCircleImageViewLicense = viewModel.circleImageViewLicense;
                    // read viewModel.jsoupLicense
                    viewModelJsoupLicense = viewModel.jsoupLicense;
                    // read viewModel.androidAptLicense
                    viewModelAndroidAptLicense = viewModel.androidAptLicense;
                    // read viewModel.androidSegmentedLicense
                    viewModelAndroidSegmentedLicense = viewModel.androidSegmentedLicense;
                    // read viewModel.frodoLicense
                    viewModelFrodoLicense = viewModel.frodoLicense;
                    // read viewModel.rxBindingLicense
                    viewModelRxBindingLicense = viewModel.rxBindingLicense;
                }
        }
        // Each view index receives one fixed field. The order of the indexes differs from the
        // order of the reads above, so match views to fields by the pairs below when the layout
        // changes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRetrolambdaLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelHellochartsAndroidLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelPicassoLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelCircleIndicatorLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelJsoupLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelAndroidSegmentedLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelCalligraphyLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAndroidAptLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFrodoLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelRxAndroidLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRxPreferencesLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRxBindingLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelRxjavaLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPersistentCookieJarLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCircleImageViewLicense);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
