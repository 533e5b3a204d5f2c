/*
 * Binds a wizard screen to an observable view model: two buttons, a title, subtitle and
 * description, a text entry with its hint, a spinner, a WebView and two progress bars. A change to
 * any observable reaches onFieldChange, which sets one bit in mDirtyFlags and lets the rebind run.
 * executeBindings later takes a snapshot of the bits, re-reads and re-registers only the
 * observables whose bits are set (all of them after setViewModel or invalidateAll), and pushes the
 * values into the views. Data also flows back: edits in the entry field are written to
 * viewModel.entry by an inverse listener, and clicks on the two buttons reach the view model
 * through _internalCallbackOnClick. mDirtyFlags is the shared state, and every access to it holds
 * the lock on this.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyrazo.homecontrol.R;

/**
 * Implements the click Listener so that both click stubs created in the constructor route back
 * into this object's _internalCallbackOnClick, tagged with their source id.
 */
public class HomeControlWizardContentBindingImpl extends HomeControlWizardContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array, for views that are found by id rather
     * than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the buttonbar view in slot 13, which the private constructor casts and hands to the
        // superclass as its LinearLayout.
        sViewsWithIds.put(R.id.buttonbar, 13);
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.HomeControlWizardView mboundView0;
    /**
     * Secondary button: its text, visibility and click stub (source id 1) come from the
     * secondaryButton fields of the view model.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Entry field, bound both ways to viewModel.entry; its input type follows entryEnabled.
     */
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ResetEditText mboundView10;
    /**
     * Spinner whose entries, visibility, selection and item-selected listener all come from the
     * view model.
     */
    @NonNull
    private final android.widget.Spinner mboundView11;
    /**
     * Primary button: its text, visibility and click stub (source id 2) come from the
     * primaryButton fields of the view model.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Title text, fed from viewModel.title.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Subtitle text, shown or hidden by subtitleVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * WebView that receives webviewContent and is shown or hidden by webviewVisible.
     */
    @NonNull
    private final android.webkit.WebView mboundView6;
    /**
     * Description text; it takes a Spanned, so styling in the value is kept when set.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Container for the entry field and its hint; entryVisible hides the whole group at once.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Hint label above the entry, fed from viewModel.entryHint.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback161;
    /**
     * Each click stub carries a source id, 1 or 2, and forwards clicks with that id to
     * _internalCallbackOnClick, where the id chooses which view model method runs.
     */
    private final android.view.View.OnClickListener mCallback162;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills an array of 14 slots, indices 0 to 13, from
     * view tags and from sViewsWithIds; the private constructor then picks the views out of it by
     * index.
     */
    public HomeControlWizardContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeControlWizardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable slots this binding tracks, local field ids 0 to 20,
        // matching the cases in onFieldChange. Slots 13, 5 and 12 become the superclass's
        // buttonbar and its two progress bars.
        super(bindingComponent, root, 21
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[12]
            );
        // Clears the tag mapBindings used to find each view, so later binding lookups on the tree
        // do not find these views again.
        this.homeControlWizardProgress1.setTag(null);
        this.homeControlWizardProgress2.setTag(null);
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.HomeControlWizardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (de.cyrazo.homecontrol.ui.view.ResetEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Spinner) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.webkit.WebView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback161 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        // The stubs are created before invalidateAll runs, so the first executeBindings pass has
        // both listeners to attach.
        mCallback162 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // Must come last: it replaces the all-ones initial value of mDirtyFlags with the single
        // full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: bits 0x1 to 0x100000 stand for observable slots 0 to 20, 0x200000
     * means the view model was replaced, and 0x400000 means a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400000 is part of every update mask in
                // executeBindings, so one pass refreshes every view anyway and also attaches the
                // listeners that depend on this bit alone.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    /**
     * Reports work as pending while any bit is set, which is only until executeBindings clears the
     * flags under the same lock.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.HomeControlWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlWizardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200000 is part of every observable's mask, so the next pass re-reads every field
            // from the new model and moves each registration from the old model's observables to
            // the new ones.
            mDirtyFlags |= 0x200000L;
        }
        // Uses the same id 10 that setVariable maps to the view model, so listeners on this
        // binding hear about the swap.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntry((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelWebviewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSecondaryButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPrimaryButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 7 :
                return onChangeViewModelEntryEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelSubtitleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelProgressValue((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelSpinnerValues((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelSpinnerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelSecondaryButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelDescriptionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelProgressVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelSpinnerListenerPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelPrimaryButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelEntryHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelWebviewContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 20 was never registered here, so it causes no rebind.
        return false;
    }
    /**
     * Observable fields and lists report their own changes with field id 0. Only that id marks the
     * slot dirty; any other id returns false and does not trigger a rebind.
     */
    private boolean onChangeViewModelEntry(androidx.databinding.ObservableField<java.lang.String> ViewModelEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: drives the visibility of the entry container.
     */
    private boolean onChangeViewModelEntryVisible(androidx.databinding.ObservableBoolean ViewModelEntryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: drives the WebView's visibility.
     */
    private boolean onChangeViewModelWebviewVisible(androidx.databinding.ObservableBoolean ViewModelWebviewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: secondary button visibility.
     */
    private boolean onChangeViewModelSecondaryButtonVisible(androidx.databinding.ObservableBoolean ViewModelSecondaryButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: primary button visibility.
     */
    private boolean onChangeViewModelPrimaryButtonVisible(androidx.databinding.ObservableBoolean ViewModelPrimaryButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: description text, held as Spanned.
     */
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<android.text.Spanned> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: recomputes the entry's input type.
     */
    private boolean onChangeViewModelEntryEnabled(androidx.databinding.ObservableBoolean ViewModelEntryEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleVisible(androidx.databinding.ObservableBoolean ViewModelSubtitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: progress value of the first progress bar.
     */
    private boolean onChangeViewModelProgressValue(androidx.databinding.ObservableInt ViewModelProgressValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: any change to the spinner value list, not just a replacement, resets the
     * spinner entries.
     */
    private boolean onChangeViewModelSpinnerValues(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelSpinnerValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: visibility of the second progress bar.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpinnerVisible(androidx.databinding.ObservableBoolean ViewModelSpinnerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondaryButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionVisible(androidx.databinding.ObservableBoolean ViewModelDescriptionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(androidx.databinding.ObservableBoolean ViewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: the spinner listener's position observable, which moves the spinner
     * selection.
     */
    private boolean onChangeViewModelSpinnerListenerPosition(androidx.databinding.ObservableInt ViewModelSpinnerListenerPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelPrimaryButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntryHint(androidx.databinding.ObservableField<java.lang.String> ViewModelEntryHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000: the HTML content passed to the WebView.
     */
    private boolean onChangeViewModelWebviewContent(androidx.databinding.ObservableField<java.lang.String> ViewModelWebviewContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A change that arrives while this pass
            // runs therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its fields is
        // null: null text, 0 progress, input type 0, and GONE for every view whose visibility is
        // bound, because false maps to GONE.
        androidx.databinding.ObservableField<java.lang.String> viewModelEntry = null;
        java.lang.String viewModelEntryGet = null;
        androidx.databinding.ObservableBoolean viewModelEntryVisible = null;
        boolean viewModelEntryVisibleGet = false;
        // The model is read once into a local, so a setViewModel on another thread cannot swap it
        // partway through the pass.
        de.cyrazo.homecontrol.viewmodel.HomeControlWizardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelWebviewVisible = null;
        boolean viewModelWebviewVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelSecondaryButtonVisible = null;
        boolean viewModelSecondaryButtonVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelPrimaryButtonVisible = null;
        boolean viewModelPrimaryButtonVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelDescription = null;
        android.text.Spanned viewModelDescriptionGet = null;
        androidx.databinding.ObservableBoolean viewModelEntryEnabled = null;
        boolean viewModelEntryEnabledGet = false;
        int viewModelEntryEnabledInputType = 0;
        androidx.databinding.ObservableBoolean viewModelSubtitleVisible = null;
        boolean viewModelSubtitleVisibleGet = false;
        androidx.databinding.ObservableInt viewModelProgressValue = null;
        int viewModelProgressValueGet = 0;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelSpinnerValuesGet = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelSpinnerVisible = null;
        boolean viewModelSpinnerVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondaryButtonLabel = null;
        java.lang.String viewModelSecondaryButtonLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelDescriptionVisible = null;
        boolean viewModelDescriptionVisibleGet = false;
        de.cyrazo.homecontrol.ui.util.SpinnerSelection viewModelSpinnerListener = null;
        androidx.databinding.ObservableInt viewModelSpinnerListenerPosition = null;
        androidx.databinding.ObservableBoolean viewModelProgressVisible = null;
        boolean viewModelProgressVisibleGet = false;
        int viewModelSpinnerListenerPositionGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrimaryButtonLabel = null;
        java.lang.String viewModelPrimaryButtonLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEntryHint = null;
        java.lang.String viewModelEntryHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWebviewContent = null;
        java.lang.String viewModelWebviewContentGet = null;
        int viewModelEntryVisibleViewVISIBLEViewGONE = 0;
        int viewModelSecondaryButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelPrimaryButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelSubtitleVisibleViewVISIBLEViewGONE = 0;
        int viewModelDescriptionVisibleViewVISIBLEViewGONE = 0;
        int viewModelWebviewVisibleViewVISIBLEViewGONE = 0;
        int viewModelProgressVisibleViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelSpinnerVisibleViewVISIBLEViewGONE = 0;

        // 0x7fffff covers slots 0 to 20, the model-swap bit and the full-refresh bit. If none of
        // them is set, the read phase is skipped entirely.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // Example: after a change to entry alone the snapshot is 0x1, and 0x1 & 0x600001 is
            // nonzero, so only this read and the setText on the entry run.
            if ((dirtyFlags & 0x600001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entry
                        viewModelEntry = viewModel.entry;
                    }
                    // Called even when the value is null. This drops any listener still on the
                    // previous observable in slot 0, so a replaced model's field can no longer
                    // mark this binding dirty.
                    updateRegistration(0, viewModelEntry);

                    if (viewModelEntry != null) {
                        // read viewModel.entry.get()
                        viewModelEntryGet = viewModelEntry.get();
                    }
            }
            if ((dirtyFlags & 0x600002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entryVisible
                        viewModelEntryVisible = viewModel.entryVisible;
                    }
                    updateRegistration(1, viewModelEntryVisible);

                    if (viewModelEntryVisible != null) {
                        // read viewModel.entryVisible.get()
                        viewModelEntryVisibleGet = viewModelEntryVisible.get();
                    }
                // Records which branch was chosen as a bit on the local copy only. Branch bits
                // start at 0x800000, above every mask tested below, so they do not select any
                // update.
                if((dirtyFlags & 0x600002L) != 0) {
                    if(viewModelEntryVisibleGet) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read viewModel.entryVisible ? View.VISIBLE : View.GONE
                    viewModelEntryVisibleViewVISIBLEViewGONE = ((viewModelEntryVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x600004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webviewVisible
                        viewModelWebviewVisible = viewModel.webviewVisible;
                    }
                    updateRegistration(2, viewModelWebviewVisible);

                    if (viewModelWebviewVisible != null) {
                        // read viewModel.webviewVisible.get()
                        viewModelWebviewVisibleGet = viewModelWebviewVisible.get();
                    }
                if((dirtyFlags & 0x600004L) != 0) {
                    if(viewModelWebviewVisibleGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.webviewVisible ? View.VISIBLE : View.GONE
                    viewModelWebviewVisibleViewVISIBLEViewGONE = ((viewModelWebviewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x600008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryButtonVisible
                        viewModelSecondaryButtonVisible = viewModel.secondaryButtonVisible;
                    }
                    updateRegistration(3, viewModelSecondaryButtonVisible);

                    if (viewModelSecondaryButtonVisible != null) {
                        // read viewModel.secondaryButtonVisible.get()
                        viewModelSecondaryButtonVisibleGet = viewModelSecondaryButtonVisible.get();
                    }
                if((dirtyFlags & 0x600008L) != 0) {
                    if(viewModelSecondaryButtonVisibleGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.secondaryButtonVisible ? View.VISIBLE : View.GONE
                    viewModelSecondaryButtonVisibleViewVISIBLEViewGONE = ((viewModelSecondaryButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x600010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryButtonVisible
                        viewModelPrimaryButtonVisible = viewModel.primaryButtonVisible;
                    }
                    updateRegistration(4, viewModelPrimaryButtonVisible);

                    if (viewModelPrimaryButtonVisible != null) {
                        // read viewModel.primaryButtonVisible.get()
                        viewModelPrimaryButtonVisibleGet = viewModelPrimaryButtonVisible.get();
                    }
                if((dirtyFlags & 0x600010L) != 0) {
                    if(viewModelPrimaryButtonVisibleGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.primaryButtonVisible ? View.VISIBLE : View.GONE
                    viewModelPrimaryButtonVisibleViewVISIBLEViewGONE = ((viewModelPrimaryButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x600020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(5, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x600040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(6, viewModelDescription);

                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // Only a true entryEnabled makes the field editable.
            if ((dirtyFlags & 0x600080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entryEnabled
                        viewModelEntryEnabled = viewModel.entryEnabled;
                    }
                    updateRegistration(7, viewModelEntryEnabled);

                    if (viewModelEntryEnabled != null) {
                        // read viewModel.entryEnabled.get()
                        viewModelEntryEnabledGet = viewModelEntryEnabled.get();
                    }
                // The result is 1 or 0, which in the platform's InputType are TYPE_CLASS_TEXT and
                // TYPE_NULL; TYPE_NULL stops the keyboard from editing the field.
                if((dirtyFlags & 0x600080L) != 0) {
                    if(viewModelEntryEnabledGet) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read viewModel.entryEnabled ? 1 : 0
                    viewModelEntryEnabledInputType = ((viewModelEntryEnabledGet) ? (1) : (0));
            }
            if ((dirtyFlags & 0x600100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleVisible
                        viewModelSubtitleVisible = viewModel.subtitleVisible;
                    }
                    updateRegistration(8, viewModelSubtitleVisible);

                    if (viewModelSubtitleVisible != null) {
                        // read viewModel.subtitleVisible.get()
                        viewModelSubtitleVisibleGet = viewModelSubtitleVisible.get();
                    }
                if((dirtyFlags & 0x600100L) != 0) {
                    if(viewModelSubtitleVisibleGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewModel.subtitleVisible ? View.VISIBLE : View.GONE
                    viewModelSubtitleVisibleViewVISIBLEViewGONE = ((viewModelSubtitleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x600200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressValue
                        viewModelProgressValue = viewModel.progressValue;
                    }
                    updateRegistration(9, viewModelProgressValue);

                    if (viewModelProgressValue != null) {
                        // read viewModel.progressValue.get()
                        viewModelProgressValueGet = viewModelProgressValue.get();
                    }
            }
            // The list is registered itself rather than read through get(), so changes to its
            // contents arrive in slot 10 and the same list is handed to the spinner.
            if ((dirtyFlags & 0x600400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spinnerValues
                        viewModelSpinnerValuesGet = viewModel.spinnerValues;
                    }
                    updateRegistration(10, viewModelSpinnerValuesGet);
            }
            if ((dirtyFlags & 0x600800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(11, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x600800L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x601000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spinnerVisible
                        viewModelSpinnerVisible = viewModel.spinnerVisible;
                    }
                    updateRegistration(12, viewModelSpinnerVisible);

                    if (viewModelSpinnerVisible != null) {
                        // read viewModel.spinnerVisible.get()
                        viewModelSpinnerVisibleGet = viewModelSpinnerVisible.get();
                    }
                if((dirtyFlags & 0x601000L) != 0) {
                    if(viewModelSpinnerVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.spinnerVisible ? View.VISIBLE : View.GONE
                    viewModelSpinnerVisibleViewVISIBLEViewGONE = ((viewModelSpinnerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x602000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryButtonLabel
                        viewModelSecondaryButtonLabel = viewModel.secondaryButtonLabel;
                    }
                    updateRegistration(13, viewModelSecondaryButtonLabel);

                    if (viewModelSecondaryButtonLabel != null) {
                        // read viewModel.secondaryButtonLabel.get()
                        viewModelSecondaryButtonLabelGet = viewModelSecondaryButtonLabel.get();
                    }
            }
            // The spinner listener itself is not observed. Only its position observable is
            // registered, in slot 16, so the listener object is re-read only when the model is
            // swapped or a full refresh runs.
            if ((dirtyFlags & 0x610000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spinnerListener
                        viewModelSpinnerListener = viewModel.spinnerListener;
                    }


                    // When spinnerListener is null, the position stays null and the selection
                    // falls back to 0.
                    if (viewModelSpinnerListener != null) {
                        // read viewModel.spinnerListener.position
                        viewModelSpinnerListenerPosition = viewModelSpinnerListener.position;
                    }
                    // Registered under slot 16 even though it belongs to a nested object, so a
                    // position change marks 0x10000 and only the selection update runs.
                    updateRegistration(16, viewModelSpinnerListenerPosition);

                    if (viewModelSpinnerListenerPosition != null) {
                        // read viewModel.spinnerListener.position.get()
                        viewModelSpinnerListenerPositionGet = viewModelSpinnerListenerPosition.get();
                    }
            }
            if ((dirtyFlags & 0x604000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionVisible
                        viewModelDescriptionVisible = viewModel.descriptionVisible;
                    }
                    updateRegistration(14, viewModelDescriptionVisible);

                    if (viewModelDescriptionVisible != null) {
                        // read viewModel.descriptionVisible.get()
                        viewModelDescriptionVisibleGet = viewModelDescriptionVisible.get();
                    }
                if((dirtyFlags & 0x604000L) != 0) {
                    if(viewModelDescriptionVisibleGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read viewModel.descriptionVisible ? View.VISIBLE : View.GONE
                    viewModelDescriptionVisibleViewVISIBLEViewGONE = ((viewModelDescriptionVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x608000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisible
                        viewModelProgressVisible = viewModel.progressVisible;
                    }
                    updateRegistration(15, viewModelProgressVisible);

                    if (viewModelProgressVisible != null) {
                        // read viewModel.progressVisible.get()
                        viewModelProgressVisibleGet = viewModelProgressVisible.get();
                    }
                if((dirtyFlags & 0x608000L) != 0) {
                    if(viewModelProgressVisibleGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read viewModel.progressVisible ? View.VISIBLE : View.GONE
                    viewModelProgressVisibleViewVISIBLEViewGONE = ((viewModelProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x620000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryButtonLabel
                        viewModelPrimaryButtonLabel = viewModel.primaryButtonLabel;
                    }
                    updateRegistration(17, viewModelPrimaryButtonLabel);

                    if (viewModelPrimaryButtonLabel != null) {
                        // read viewModel.primaryButtonLabel.get()
                        viewModelPrimaryButtonLabelGet = viewModelPrimaryButtonLabel.get();
                    }
            }
            if ((dirtyFlags & 0x640000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entryHint
                        viewModelEntryHint = viewModel.entryHint;
                    }
                    updateRegistration(18, viewModelEntryHint);

                    if (viewModelEntryHint != null) {
                        // read viewModel.entryHint.get()
                        viewModelEntryHintGet = viewModelEntryHint.get();
                    }
            }
            if ((dirtyFlags & 0x680000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateRegistration(19, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x700000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webviewContent
                        viewModelWebviewContent = viewModel.webviewContent;
                    }
                    updateRegistration(20, viewModelWebviewContent);

                    if (viewModelWebviewContent != null) {
                        // read viewModel.webviewContent.get()
                        viewModelWebviewContentGet = viewModelWebviewContent.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x608000L) != 0) {

            // The first progress bar gets its visibility from progressVisible and its value from
            // progressValue. The second shows only while loading is true.
            this.homeControlWizardProgress1.setVisibility(viewModelProgressVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600200L) != 0) {

            this.homeControlWizardProgress1.setProgress(viewModelProgressValueGet);
        }
        if ((dirtyFlags & 0x600800L) != 0) {

            this.homeControlWizardProgress2.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602000L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // which keeps label updates from disturbing unchanged views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSecondaryButtonLabelGet);
        }
        if ((dirtyFlags & 0x600008L) != 0) {

            this.mboundView1.setVisibility(viewModelSecondaryButtonVisibleViewVISIBLEViewGONE);
        }
        // Depends on the full-refresh bit alone, so the listeners are attached on the first pass
        // and again only after another invalidateAll, never on an ordinary field change.
        if ((dirtyFlags & 0x400000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback161);
            // Attaches the inverse listener as an after-text-changed watcher, so each edit of the
            // entry is copied back into viewModel.entry.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback162);
        }
        if ((dirtyFlags & 0x600001L) != 0) {

            // Finishes the two-way loop: typing sets entry, entry reports slot 0, and this setText
            // runs again. setText skips the update when the text has not changed, so the loop
            // stops here and the cursor stays put.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelEntryGet);
        }
        if ((dirtyFlags & 0x600080L) != 0) {

            // setInputType needs platform level 3, so the call is guarded by the build SDK check.
            if (getBuildSdkInt() >= 3) {
                this.mboundView10.setInputType(viewModelEntryEnabledInputType);
            }
        }
        if ((dirtyFlags & 0x600400L) != 0) {

                // A null list, from a missing view model, is passed through to the adapter as is.
                androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView11, viewModelSpinnerValuesGet);
        }
        if ((dirtyFlags & 0x601000L) != 0) {

            this.mboundView11.setVisibility(viewModelSpinnerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610000L) != 0) {

            // The selection is applied before the listener in this pass; setSelection can cause a
            // selection callback, and at that point the previous listener is still attached.
            this.mboundView11.setSelection(viewModelSpinnerListenerPositionGet);
        }
        // 0x600000 is contained in 0x610000, so whenever this runs the listener was freshly read
        // by the spinner block above. A null model sets a null listener.
        if ((dirtyFlags & 0x600000L) != 0) {

            this.mboundView11.setOnItemSelectedListener(viewModelSpinnerListener);
        }
        if ((dirtyFlags & 0x620000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPrimaryButtonLabelGet);
        }
        if ((dirtyFlags & 0x600010L) != 0) {

            this.mboundView2.setVisibility(viewModelPrimaryButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x680000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x600100L) != 0) {

            this.mboundView4.setVisibility(viewModelSubtitleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600004L) != 0) {

            this.mboundView6.setVisibility(viewModelWebviewVisibleViewVISIBLEViewGONE);
        }
        // Content is loaded whenever it changes, whatever webviewVisible says, so a hidden WebView
        // can already hold the next page.
        if ((dirtyFlags & 0x700000L) != 0) {

            de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadHtml(this.mboundView6, viewModelWebviewContentGet);
        }
        if ((dirtyFlags & 0x600040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x604000L) != 0) {

            this.mboundView7.setVisibility(viewModelDescriptionVisibleViewVISIBLEViewGONE);
        }
        // Hides or shows the entry container as a whole, not the field itself, so the hint and the
        // field appear together.
        if ((dirtyFlags & 0x600002L) != 0) {

            this.mboundView8.setVisibility(viewModelEntryVisibleViewVISIBLEViewGONE);
        }
        // Hint text for the entry group, updated on its own bit, 0x40000.
        if ((dirtyFlags & 0x640000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelEntryHintGet);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Field initializers run before the constructor body, so this listener exists before
        // invalidateAll schedules the pass that attaches it.
        @Override
        public void onChange() {
            // Inverse of viewModel.entry.get()
            //         is viewModel.entry.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel.entry
            androidx.databinding.ObservableField<java.lang.String> viewModelEntry = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.entry != null
            boolean viewModelEntryJavaLangObjectNull = false;
            // viewModel
            de.cyrazo.homecontrol.viewmodel.HomeControlWizardViewModel viewModel = mViewModel;



            // An edit made while no view model is bound, or while its entry field is null, is
            // dropped instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Reads the model's entry field afresh on each edit, so after a model swap the
                // text goes to the new model.
                viewModelEntry = viewModel.entry;

                viewModelEntryJavaLangObjectNull = (viewModelEntry) != (null);
                if (viewModelEntryJavaLangObjectNull) {




                    // Setting the field notifies slot 0 and marks bit 0x1; the resulting pass
                    // calls setText with the same string, which the adapter ignores.
                    viewModelEntry.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impl #2
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the number each stub was created with in the constructor; an unknown id
        // falls through and does nothing.
        switch(sourceId) {
            // Id 1 belongs to the secondary button stub.
            case 1: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.HomeControlWizardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives while no view model is bound is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSecondaryButtonClick();
                }
                break;
            }
            // Id 2 belongs to the primary button stub.
            case 2: {
                // localize variables for thread safety
                // viewModel
                de.cyrazo.homecontrol.viewmodel.HomeControlWizardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // As for id 1, a null view model drops the click.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPrimaryButtonClick();
                }
                break;
            }
        }
    }
}
