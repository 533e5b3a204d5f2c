/*
 * Binds a ColorPresetViewModel to a row of ten preset color buttons plus a color swatch, a name
 * label, a scroll container and a view whose visibility follows the preset index. Each of the
 * fourteen observables on the view model gets a local slot number. A change to slot n arrives in
 * onFieldChange and sets bit 1<<n in mDirtyFlags, while setViewModel sets 0x4000 and invalidateAll
 * sets 0x8000. executeBindings takes and clears the flags, re-reads and re-registers only the
 * observables whose own bit or one of those two higher bits is set, and then pushes the values
 * into the views. Each button's listener carries a number from 1 to 10, which
 * _internalCallbackOnClick passes to onPresetClick, and every read or write of the flags holds a
 * lock on this binding.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener interface so the per-button click listeners built in the constructor can
 * call back into this binding with their source id.
 */
public class ColorPresetContentBindingImpl extends ColorPresetContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings handles no included layouts and finds all fifteen
        // views through their binding tags rather than through a separate id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.ColorPresetView mboundView0;
    /**
     * Background of this view follows the view model's color observable (slot 6, mask 0xc040).
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Shows the preset name and takes the muted color as its background.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Only its visibility is bound, driven by whether presetIndex is greater than 4.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Only its background is bound, to the same muted color as the name label.
     */
    @NonNull
    private final android.widget.HorizontalScrollView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The number in a callback's name is not its button number: mCallback8 carries source id 1 and
     * goes to widgetPresetColor1, and so on up to mCallback17 with id 10 on widgetPresetColor10.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ColorPresetContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told to expect 15 views. The resulting array holds the root at index 0,
        // the views kept in this class at 1, 2, 3 and 14, and the ten ColorSelectButtons at 4 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ColorPresetContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, matching ids 0 to 13 used by updateRegistration
        // and onFieldChange. The ten buttons are handed to the superclass, which holds the
        // widgetPresetColor fields used below.
        super(bindingComponent, root, 14
            , (de.cyrazo.homecontrol.ui.view.ColorSelectButton) bindings[4]
            , (de.cyrazo.homecontrol.ui.view.ColorSelectButton) bindings[13]
            , (de.cyrazo.homecontrol.ui.view.ColorSelectButton) bindings[5]
            , (de.cyrazo.homecontrol.ui.view.ColorSelectButton) bindings[6]
            , (de.cyrazo.homecontrol.ui.view.ColorSelectButton) bindings[7]
            , (de.cyrazo.homecontrol.ui.view.ColorSelectButton) bindings[8]
            , (de.cyrazo.homecontrol.ui.view.ColorSelectButton) bindings[9]
            , (de.cyrazo.homecontrol.ui.view.ColorSelectButton) bindings[10]
            , (de.cyrazo.homecontrol.ui.view.ColorSelectButton) bindings[11]
            , (de.cyrazo.homecontrol.ui.view.ColorSelectButton) bindings[12]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.ColorPresetView) bindings[0];
        // Each view's tag is reset to null once mapBindings has used it to place the view in the
        // array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.HorizontalScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.widgetPresetColor1.setTag(null);
        this.widgetPresetColor10.setTag(null);
        this.widgetPresetColor2.setTag(null);
        this.widgetPresetColor3.setTag(null);
        this.widgetPresetColor4.setTag(null);
        this.widgetPresetColor5.setTag(null);
        this.widgetPresetColor6.setTag(null);
        this.widgetPresetColor7.setTag(null);
        this.widgetPresetColor8.setTag(null);
        this.widgetPresetColor9.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 8);
        // Each listener is built with this binding and a source id, and that id is the preset
        // number that _internalCallbackOnClick forwards to onPresetClick.
        mCallback11 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 4);
        mCallback16 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 9);
        mCallback12 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 5);
        mCallback9 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        mCallback17 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 10);
        mCallback13 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 6);
        mCallback8 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback14 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 7);
        mCallback10 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        // Queues a first full pass. invalidateAll replaces the initial all-ones flag value with
        // 0x8000, which every mask in executeBindings includes, so every observable is read and
        // the listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped. Nothing is lost,
                // because 0x8000 alone makes every block of executeBindings run.
                mDirtyFlags = 0x8000L;
        }
        // Only schedules the binding pass through the base class; no view is touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8000 from construction, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the only one this layout accepts. Any other id leaves the binding
        // unchanged and returns false, and a value of the wrong type for id 10 fails the cast with
        // ClassCastException.
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.ColorPresetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.ColorPresetViewModel ViewModel) {
        // The field is written before the flag, so the next executeBindings pass sees the new
        // model. A null model is allowed and makes every observable read come back empty.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 is part of every per-field mask, so all fourteen observables are re-read
            // and re-registered against the new model. The click listeners depend on 0x8000 alone
            // and are not reattached.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of this binding under the same id 10 that setVariable uses.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n sets
        // bit 1<<n; for example, slot 9 (presetIndex) sets 0x200. Slots outside 0 to 13 return
        // false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPresetColor2((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPresetColor5((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPresetColor3((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPresetColor9((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPresetColor7((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelPresetColor10((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelMutedColor((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelPresetColor1((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelPresetIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelPresetColor6((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelPresetColor4((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelPresetColor8((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                // Slot 13 is the only ObservableField. The cast is unchecked, so the String
                // element type is not verified here.
                return onChangeViewModelPresetName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0; any other field id returns false without
     * marking anything dirty. This one covers slot 0, which sets bit 0x1, tested as mask 0xc001
     * and feeding widgetPresetColor2.
     */
    private boolean onChangeViewModelPresetColor2(androidx.databinding.ObservableInt ViewModelPresetColor2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, tested as mask 0xc002 and feeding widgetPresetColor5.
     */
    private boolean onChangeViewModelPresetColor5(androidx.databinding.ObservableInt ViewModelPresetColor5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresetColor3(androidx.databinding.ObservableInt ViewModelPresetColor3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresetColor9(androidx.databinding.ObservableInt ViewModelPresetColor9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresetColor7(androidx.databinding.ObservableInt ViewModelPresetColor7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresetColor10(androidx.databinding.ObservableInt ViewModelPresetColor10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40 and drives only the swatch background of mboundView1.
     */
    private boolean onChangeViewModelColor(androidx.databinding.ObservableInt ViewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80 and drives two backgrounds at once, mboundView14 and mboundView3.
     */
    private boolean onChangeViewModelMutedColor(androidx.databinding.ObservableInt ViewModelMutedColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100 and feeds widgetPresetColor1, so slot order does not follow button order.
     */
    private boolean onChangeViewModelPresetColor1(androidx.databinding.ObservableInt ViewModelPresetColor1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200 and feeds only the visibility of mboundView2.
     */
    private boolean onChangeViewModelPresetIndex(androidx.databinding.ObservableInt ViewModelPresetIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresetColor6(androidx.databinding.ObservableInt ViewModelPresetColor6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresetColor4(androidx.databinding.ObservableInt ViewModelPresetColor4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresetColor8(androidx.databinding.ObservableInt ViewModelPresetColor8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which together with 0xc000 gives the 0xe000 mask used for the name.
     */
    private boolean onChangeViewModelPresetName(androidx.databinding.ObservableField<java.lang.String> ViewModelPresetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated sets a fresh bit and is handled by a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the model or an observable is null. Colors stay 0,
        // which as an ARGB int is fully transparent, and the name stays null.
        int ViewModelPresetColor2 = 0;
        int ViewModelPresetColor5 = 0;
        int ViewModelPresetColor3 = 0;
        int ViewModelPresetColor9 = 0;
        int ViewModelPresetColor7 = 0;
        int ViewModelPresetColor10 = 0;
        int ViewModelColor = 0;
        int ViewModelMutedColor = 0;
        int ViewModelPresetColor1 = 0;
        int viewModelPresetIndexVisibility = 0;
        java.lang.String viewModelPresetNameGet = null;
        int ViewModelPresetColor6 = 0;
        int ViewModelPresetColor4 = 0;
        int ViewModelPresetColor8 = 0;
        androidx.databinding.ObservableInt viewModelPresetColor2 = null;
        androidx.databinding.ObservableInt viewModelPresetIndex = null;
        androidx.databinding.ObservableInt viewModelPresetColor5 = null;
        androidx.databinding.ObservableInt viewModelPresetColor3 = null;
        androidx.databinding.ObservableInt viewModelPresetColor9 = null;
        androidx.databinding.ObservableInt viewModelPresetColor7 = null;
        androidx.databinding.ObservableInt viewModelPresetColor10 = null;
        androidx.databinding.ObservableInt viewModelColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPresetName = null;
        androidx.databinding.ObservableInt viewModelMutedColor = null;
        androidx.databinding.ObservableInt viewModelPresetColor6 = null;
        androidx.databinding.ObservableInt viewModelPresetColor4 = null;
        androidx.databinding.ObservableInt viewModelPresetColor1 = null;
        androidx.databinding.ObservableInt viewModelPresetColor8 = null;
        // The model is read once, and the whole pass uses that instance.
        de.cyrazo.homecontrol.viewmodel.ColorPresetViewModel viewModel = mViewModel;
        int viewModelPresetIndexGet = 0;
        boolean viewModelPresetIndexInt4 = false;

        // 0xffff covers bits 0 to 15. With none set, the reading stage is skipped, and because
        // every later mask also lies within it, no view is touched.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Every mask is one field bit plus 0xc000. For presetColor2, the 0x1 from its own
            // change, the 0x4000 from a new model or the 0x8000 from invalidateAll all select this
            // block.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetColor2
                        viewModelPresetColor2 = viewModel.presetColor2;
                    }
                    // Registering before reading means a later change to this observable reaches
                    // onFieldChange as slot 0. With a null model, null is passed, which leaves the
                    // slot without an observed object.
                    updateRegistration(0, viewModelPresetColor2);


                    // A missing observable leaves this color at 0.
                    if (viewModelPresetColor2 != null) {
                        // read viewModel.presetColor2.get()
                        ViewModelPresetColor2 = viewModelPresetColor2.get();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetColor5
                        viewModelPresetColor5 = viewModel.presetColor5;
                    }
                    updateRegistration(1, viewModelPresetColor5);


                    if (viewModelPresetColor5 != null) {
                        // read viewModel.presetColor5.get()
                        ViewModelPresetColor5 = viewModelPresetColor5.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetColor3
                        viewModelPresetColor3 = viewModel.presetColor3;
                    }
                    updateRegistration(2, viewModelPresetColor3);


                    if (viewModelPresetColor3 != null) {
                        // read viewModel.presetColor3.get()
                        ViewModelPresetColor3 = viewModelPresetColor3.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetColor9
                        viewModelPresetColor9 = viewModel.presetColor9;
                    }
                    updateRegistration(3, viewModelPresetColor9);


                    if (viewModelPresetColor9 != null) {
                        // read viewModel.presetColor9.get()
                        ViewModelPresetColor9 = viewModelPresetColor9.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetColor7
                        viewModelPresetColor7 = viewModel.presetColor7;
                    }
                    updateRegistration(4, viewModelPresetColor7);


                    if (viewModelPresetColor7 != null) {
                        // read viewModel.presetColor7.get()
                        ViewModelPresetColor7 = viewModelPresetColor7.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetColor10
                        viewModelPresetColor10 = viewModel.presetColor10;
                    }
                    updateRegistration(5, viewModelPresetColor10);


                    if (viewModelPresetColor10 != null) {
                        // read viewModel.presetColor10.get()
                        ViewModelPresetColor10 = viewModelPresetColor10.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelColor = viewModel.color;
                    }
                    updateRegistration(6, viewModelColor);


                    if (viewModelColor != null) {
                        // read viewModel.color.get()
                        ViewModelColor = viewModelColor.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mutedColor
                        viewModelMutedColor = viewModel.mutedColor;
                    }
                    updateRegistration(7, viewModelMutedColor);


                    if (viewModelMutedColor != null) {
                        // read viewModel.mutedColor.get()
                        ViewModelMutedColor = viewModelMutedColor.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetColor1
                        viewModelPresetColor1 = viewModel.presetColor1;
                    }
                    updateRegistration(8, viewModelPresetColor1);


                    if (viewModelPresetColor1 != null) {
                        // read viewModel.presetColor1.get()
                        ViewModelPresetColor1 = viewModelPresetColor1.get();
                    }
            }
            // Visibility is chosen from presetIndex. A value of 5 gives 5 > 4, so mboundView2 is
            // VISIBLE. A value of 4 or less, or a null model or observable (read as 0), gives
            // GONE.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetIndex
                        viewModelPresetIndex = viewModel.presetIndex;
                    }
                    updateRegistration(9, viewModelPresetIndex);


                    if (viewModelPresetIndex != null) {
                        // read viewModel.presetIndex.get()
                        viewModelPresetIndexGet = viewModelPresetIndex.get();
                    }


                    // read (viewModel.presetIndex.get()) > (4)
                    viewModelPresetIndexInt4 = (viewModelPresetIndexGet) > (4);
                if((dirtyFlags & 0xc200L) != 0) {
                    if(viewModelPresetIndexInt4) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read (viewModel.presetIndex.get()) > (4) ? View.VISIBLE : View.GONE
                    viewModelPresetIndexVisibility = ((viewModelPresetIndexInt4) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetColor6
                        viewModelPresetColor6 = viewModel.presetColor6;
                    }
                    updateRegistration(10, viewModelPresetColor6);


                    if (viewModelPresetColor6 != null) {
                        // read viewModel.presetColor6.get()
                        ViewModelPresetColor6 = viewModelPresetColor6.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetColor4
                        viewModelPresetColor4 = viewModel.presetColor4;
                    }
                    updateRegistration(11, viewModelPresetColor4);


                    if (viewModelPresetColor4 != null) {
                        // read viewModel.presetColor4.get()
                        ViewModelPresetColor4 = viewModelPresetColor4.get();
                    }
            }
            // presetColor8's bit is 0x1000, so its mask is 0xd000 rather than the 0xc0xx form.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetColor8
                        viewModelPresetColor8 = viewModel.presetColor8;
                    }
                    updateRegistration(12, viewModelPresetColor8);


                    if (viewModelPresetColor8 != null) {
                        // read viewModel.presetColor8.get()
                        ViewModelPresetColor8 = viewModelPresetColor8.get();
                    }
            }
            // The name String may be null, and it is passed on to the label unchanged.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetName
                        viewModelPresetName = viewModel.presetName;
                    }
                    updateRegistration(13, viewModelPresetName);


                    if (viewModelPresetName != null) {
                        // read viewModel.presetName.get()
                        viewModelPresetNameGet = viewModelPresetName.get();
                    }
            }
        }
        // This is the writing stage. Each view is updated only when its source's mask matched,
        // using the values read above.
        if ((dirtyFlags & 0xc040L) != 0) {

            this.mboundView1.setBackgroundColor(ViewModelColor);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelPresetNameGet);
        }
        // One muted color feeds both the label background and the scroll container background.
        if ((dirtyFlags & 0xc080L) != 0) {

            this.mboundView14.setBackgroundColor(ViewModelMutedColor);
            this.mboundView3.setBackgroundColor(ViewModelMutedColor);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            this.mboundView2.setVisibility(viewModelPresetIndexVisibility);
        }
        // Click listeners depend on no model value, so they are attached only on the 0x8000 pass
        // from invalidateAll and not when the model changes. Each button gets the listener whose
        // source id equals its number.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.widgetPresetColor1.setOnClickListener(mCallback8);
            this.widgetPresetColor10.setOnClickListener(mCallback17);
            this.widgetPresetColor2.setOnClickListener(mCallback9);
            this.widgetPresetColor3.setOnClickListener(mCallback10);
            this.widgetPresetColor4.setOnClickListener(mCallback11);
            this.widgetPresetColor5.setOnClickListener(mCallback12);
            this.widgetPresetColor6.setOnClickListener(mCallback13);
            this.widgetPresetColor7.setOnClickListener(mCallback14);
            this.widgetPresetColor8.setOnClickListener(mCallback15);
            this.widgetPresetColor9.setOnClickListener(mCallback16);
        }
        // Button backgrounds are keyed by slot, not by button number. For instance, button 1 uses
        // slot 8 (0x100), button 10 uses slot 5 (0x20) and button 2 uses slot 0 (0x1).
        if ((dirtyFlags & 0xc100L) != 0) {

            this.widgetPresetColor1.setBackgroundColor(ViewModelPresetColor1);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            this.widgetPresetColor10.setBackgroundColor(ViewModelPresetColor10);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.widgetPresetColor2.setBackgroundColor(ViewModelPresetColor2);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            this.widgetPresetColor3.setBackgroundColor(ViewModelPresetColor3);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            this.widgetPresetColor4.setBackgroundColor(ViewModelPresetColor4);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            this.widgetPresetColor5.setBackgroundColor(ViewModelPresetColor5);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            this.widgetPresetColor6.setBackgroundColor(ViewModelPresetColor6);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            this.widgetPresetColor7.setBackgroundColor(ViewModelPresetColor7);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            this.widgetPresetColor8.setBackgroundColor(ViewModelPresetColor8);
        }
        // Button 9 uses slot 3, bit 0x8.
        if ((dirtyFlags & 0xc008L) != 0) {

            this.widgetPresetColor9.setBackgroundColor(ViewModelPresetColor9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.ColorPresetViewModel viewModel = mViewModel;



        // The model is read from mViewModel at click time, so clicks go to whichever model is
        // current. With a null model the click is ignored, and a source id outside 1 to 10 matches
        // no case and does nothing.
        switch(sourceId) {
            // Each case passes its source id unchanged as the preset number.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onPresetClick(1)
                    viewModel.onPresetClick(1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onPresetClick(2)
                    viewModel.onPresetClick(2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onPresetClick(3)
                    viewModel.onPresetClick(3);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onPresetClick(4)
                    viewModel.onPresetClick(4);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onPresetClick(5)
                    viewModel.onPresetClick(5);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onPresetClick(6)
                    viewModel.onPresetClick(6);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onPresetClick(7)
                    viewModel.onPresetClick(7);
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onPresetClick(8)
                    viewModel.onPresetClick(8);
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onPresetClick(9)
                    viewModel.onPresetClick(9);
                }
                break;
            }
            // Source id 10 comes from mCallback17 on widgetPresetColor10.
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onPresetClick(10)
                    viewModel.onPresetClick(10);
                }
                break;
            }
        }
    }
}
