/*
 * Binds one sharer row to its Sharer item and the sharing list view model. The constructor wraps
 * five tagged views. Setters and the two observable flag callbacks set bits in mDirtyFlags, and
 * executeBindings turns those bits into text and visibility updates. The progress bar shows only
 * while item.loading is true. The ImageView is GONE while loading, and otherwise VISIBLE or
 * INVISIBLE depending on item.editing. Clicking it passes the current item to onItemRemove. Bit
 * 0x1 marks an editing change, 0x2 a loading change, 0x4 a new item, 0x8 a new view model and 0x10
 * a full rebind.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeControlSharerItemBindingImpl extends HomeControlSharerItemBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These views are reached only through this binding: the row root, the clickable ImageView,
     * and the name and email texts at indexes 3 and 4.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * This shared click listener has source id 1 and is installed on mboundView1 only by a full
     * rebind.
     */
    private final android.view.View.OnClickListener mCallback36;

    public HomeControlSharerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeControlSharerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 watches item.editing and 1 watches item.loading.
        // bindings[2] becomes the inherited progress bar.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            );
        this.homeControlSharerProgress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback36 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every view-setting mask in executeBindings
                // includes it.
                mDirtyFlags = 0x10L;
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
        // 4 is the id of the "item" variable, 10 the id of "viewModel"
        if (4 == variableId) {
            setItem((de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel.Sharer) variable);
        }
        else if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel.Sharer Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 causes loading, editing, name and email all to be re-read from the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is tested by no mask in executeBindings. The click handler reads the model
            // at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the updateRegistration calls in executeBindings. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEditing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEditing(androidx.databinding.ObservableBoolean ItemEditing, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoading(androidx.databinding.ObservableBoolean ItemLoading, int fieldId) {
        // As with editing, only a whole-object change (fieldId 0) dirties a bit, here 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel.Sharer item = mItem;
        de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel viewModel = mViewModel;
        // These defaults apply when the item or a flag is null. Loading and editing then count as
        // false, so the progress bar ends up 8 (GONE) and the ImageView 4 (INVISIBLE).
        int progressVisibility = 0;
        int editingVisibility = 0;
        int removeVisibility = 0;
        androidx.databinding.ObservableBoolean itemEditing = null;
        androidx.databinding.ObservableBoolean itemLoading = null;
        java.lang.String itemName = null;
        java.lang.String itemEmail = null;
        boolean itemEditingGet = false;
        boolean itemLoadingGet = false;

        // Loading is read for every change except a pure model change, because it decides both the
        // progress bar and the ImageView.
        if ((dirtyFlags & 0x17L) != 0) {



                if (item != null) {
                    // read item.loading
                    itemLoading = item.loading;
                }
                updateRegistration(1, itemLoading);


                if (itemLoading != null) {
                    // read item.loading.get()
                    itemLoadingGet = itemLoading.get();
                }
            // Bits 0x20/0x40 and 0x80/0x100 exist only in this local copy and record whether
            // loading was false or true. 0x80 then decides whether editing must be read.
            if((dirtyFlags & 0x16L) != 0) {
                if(itemLoadingGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x17L) != 0) {
                if(itemLoadingGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // the progress bar is only shown while loading
                progressVisibility = (itemLoadingGet) ? (0) : (8);
            }
            // Name and email are re-read only for a new item or a full rebind, not when a flag
            // flips.
            if ((dirtyFlags & 0x14L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.email
                    itemEmail = item.email;
                }
            }
        }
        // Editing is read and registered only when loading is false, because a loading row hides
        // the ImageView regardless of editing. Example: setting an item with loading false and
        // editing true gives dirtyFlags 0x4 | 0x20 | 0x80, so progressVisibility is 8 and
        // editingVisibility is 0.
        if ((dirtyFlags & 0x80L) != 0) {



                if (item != null) {
                    // read item.editing
                    itemEditing = item.editing;
                }
                updateRegistration(0, itemEditing);


                if (itemEditing != null) {
                    // read item.editing.get()
                    itemEditingGet = itemEditing.get();
                }
            if((dirtyFlags & 0x80L) != 0) {
                if(itemEditingGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // visible in edit mode, invisible otherwise
                editingVisibility = (itemEditingGet) ? (0) : (4);
        }
        // Example: when loading turns true, dirtyFlags is 0x2. Loading reads true and 0x80 stays
        // clear, so editing is skipped. removeVisibility becomes 8 and progressVisibility becomes
        // 0.
        if ((dirtyFlags & 0x17L) != 0) {
                // the remove icon is gone while loading
                removeVisibility = (itemLoadingGet) ? (8) : (editingVisibility);
        }
        // This is skipped when only editing changed (0x1 & 0x16 is 0), because the progress bar
        // depends on loading alone.
        if ((dirtyFlags & 0x16L) != 0) {

            this.homeControlSharerProgress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.mboundView1.setVisibility(removeVisibility);
        }
        // Item and model changes reuse the existing listener, because the click reads both fields
        // when it fires.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback36);
        }
        // A null item leaves both strings null.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemEmail);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel.Sharer item = mItem;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel viewModel = mViewModel;



        // The item is passed as read at click time and may be null. Nothing happens when no view
        // model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemRemove(item);
        }
    }
    /**
     * invalidateAll in the constructor replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
