/*
 * Binds a NotificationListViewModel to a notification list screen: a NotificationListView root, a
 * SwipeRefreshLayout holding the RecyclerView exposed as notifications, and a TextView beside it.
 * Setting the model, or a change in either of its two ObservableBoolean fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. hasNotifications switches the swipe layout and the text
 * view between visible and gone, always in opposite directions. refreshing and refreshListener
 * drive the swipe layout.
 */
package de.cyrazo.homecontrol.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationListContentBindingImpl extends NotificationListContentBinding {

    /**
     * There are no included layouts and no views looked up by id, so every bound view is found
     * through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.NotificationListView mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public NotificationListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree and fills an array of four views indexed by their
        // binding tags. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local fields are declared, matching the two observables registered in
        // executeBindings: id 0 for hasNotifications and id 1 for refreshing. Slot 2 is the
        // RecyclerView that the parent stores as notifications.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.NotificationListView) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.notifications.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full rebind. Assigning instead of OR-ing loses nothing, because
                // every mask in executeBindings (0xf, 0xd, 0xc, 0xe, 0x8) includes 0x8, so all
                // views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, that is, between a change being recorded and
        // executeBindings clearing the flags.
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
        // 10: viewModel
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.NotificationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.NotificationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new model. It falls in every model-dependent mask, so all values are
            // re-read from the new model and both observables are registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change; localFieldId is the id that was
        // passed to updateRegistration. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasNotifications((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasNotifications(androidx.databinding.ObservableBoolean ViewModelHasNotifications, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableBoolean sends from set. Other
        // field ids are ignored.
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
            // The flags are taken and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits for the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasNotificationsViewMboundView1mboundView3AndroidViewViewGONEViewModelHasNotificationsViewVisible = 0;
        de.cyrazo.homecontrol.viewmodel.NotificationListViewModel viewModel = mViewModel;
        boolean viewModelHasNotificationsBoolean = false;
        int viewModelHasNotificationsViewMboundView1mboundView3AndroidViewViewVISIBLEViewModelHasNotificationsViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHasNotifications = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers a hasNotifications change (0x1), a new model (0x4) or a full rebind
            // (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasNotifications
                        viewModelHasNotifications = viewModel.hasNotifications;
                    }
                    // Registering on each pass moves the listener to the current model's
                    // observable. With a null model it is given null, so an old observable stops
                    // marking this binding dirty.
                    updateRegistration(0, viewModelHasNotifications);


                    if (viewModelHasNotifications != null) {
                        // read viewModel.hasNotifications.get()
                        viewModelHasNotificationsBoolean = viewModelHasNotifications.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    // Bits 0x10 to 0x80 record which visibility branch was taken.
                    if(viewModelHasNotificationsBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read ViewModel.hasNotifications ? View.GONE : View.VISIBLE
                    viewModelHasNotificationsViewMboundView1mboundView3AndroidViewViewGONEViewModelHasNotificationsViewVisible = ((viewModelHasNotificationsBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.hasNotifications ? View.VISIBLE : View.GONE
                    viewModelHasNotificationsViewMboundView1mboundView3AndroidViewViewVISIBLEViewModelHasNotificationsViewGONE = ((viewModelHasNotificationsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc: refreshListener is a plain field and not observable, so it is re-read only
            // when the model is replaced or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
            }
            // Mask 0xe covers a refreshing change (0x2), a new model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    updateRegistration(1, viewModelRefreshing);


                    // If the model or the observable is null, refreshing stays false and the
                    // spinner is off.
                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = viewModelRefreshing.get();
                    }
            }
        }
        // Example: hasNotifications true gives the swipe layout VISIBLE and the text view GONE.
        // False, or a null model, gives the reverse.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelHasNotificationsViewMboundView1mboundView3AndroidViewViewVISIBLEViewModelHasNotificationsViewGONE);
            this.mboundView3.setVisibility(viewModelHasNotificationsViewMboundView1mboundView3AndroidViewViewGONEViewModelHasNotificationsViewVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null model yields a null listener, which detaches any listener set earlier.
            this.mboundView1.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing);
        }
        // Fixed size does not depend on the model, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.notifications.setHasFixedSize(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
