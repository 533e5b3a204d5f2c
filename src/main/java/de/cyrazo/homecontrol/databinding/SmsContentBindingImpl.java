/*
 * Keeps the sms_content views in step with an SMSViewModel. Observable changes and setViewModel
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-reads only the parts whose masks match, re-registers the two observed fields and writes texts
 * and listeners. The three click listeners are built once in the constructor and call back into
 * _internalCallbackOnClick, which reads the current view model at click time.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;

/**
 * Binds SMSViewModel to sms_content. Two labels follow gatewayIsCyrazo, one text follows balance,
 * and three rows forward clicks to the view model.
 */
public class SmsContentBindingImpl extends SmsContentBinding implements de.cyrazo.homecontrol.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final de.cyrazo.homecontrol.ui.view.SMSView mboundView0;
    /**
     * mboundView1 gets the balance label and mboundView6 the gateway label, both chosen by
     * gatewayIsCyrazo, while mboundView2 gets the balance text itself.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The three rows mboundView3, 4 and 5 receive the buy, journal and gateway click listeners.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;

    public SmsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots here, one per view from mboundView0 to mboundView6,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SmsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields, 0 for gatewayIsCyrazo and 1 for balance, matching
        // the onFieldChange cases.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (de.cyrazo.homecontrol.ui.view.SMSView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 3);
        // The ids 1, 2 and 3 match the switch cases in _internalCallbackOnClick, so mCallback16 on
        // mboundView3 calls onBuyClick, mCallback17 on mboundView4 calls onJournalClick and
        // mCallback18 on mboundView5 calls onGatewayClick.
        mCallback16 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 1);
        mCallback17 = new de.cyrazo.homecontrol.generated.callback.OnClickListener(this, 2);
        // This sets bit 3, the only bit that installs the click listeners, so they are attached in
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xd and 0xe masks and the 0x8 check, so this one bit
                // refreshes labels, balance and listeners.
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
        // 10 is the id of the "viewModel" variable
        if (10 == variableId) {
            setViewModel((de.cyrazo.homecontrol.viewmodel.SMSViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.SMSViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies in both 0xd and 0xe, so a new view model refreshes labels and balance but
            // does not reinstall listeners; those need no reinstall because they read mViewModel
            // at each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the updateRegistration slots used in executeBindings; other ids return
        // false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGatewayIsCyrazo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGatewayIsCyrazo(androidx.databinding.ObservableBoolean ViewModelGatewayIsCyrazo, int fieldId) {
        // Only fieldId 0 sets bit 0; other ids leave the flags unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(androidx.databinding.ObservableField<java.lang.String> ViewModelBalance, int fieldId) {
        // Only fieldId 0 sets bit 1; other ids leave the flags unchanged and return false.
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
        // Snapshotting and clearing under one lock lets a change that arrives during this pass set
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when the view model or its gatewayIsCyrazo field is null.
        boolean viewModelGatewayIsDeveloGet = false;
        java.lang.String viewModelBalanceGet = null;
        de.cyrazo.homecontrol.viewmodel.SMSViewModel viewModel = mViewModel;
        java.lang.String viewModelGatewayIsCyrazoLabelSmsGatewayCyrazoText = null;
        androidx.databinding.ObservableBoolean viewModelGatewayIsCyrazo = null;
        java.lang.String viewModelGatewayIsCyrazoLabelResIdSmsBal = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBalance = null;

        // The mask 0xd covers flags 0, 2 and 3 (gatewayIsCyrazo, viewModel, full invalidate). A
        // balance-only change (0x2) skips this block, so the labels are not re-resolved.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.gatewayIsCyrazo
                    viewModelGatewayIsCyrazo = viewModel.gatewayIsCyrazo;
                }
                // This is called with null too, so registration slot 0 follows the current view
                // model's field.
                updateRegistration(0, viewModelGatewayIsCyrazo);


                // Example: with a null view model the value stays false, so the labels below
                // resolve to sms_gateway_custom and sms_balance.
                if (viewModelGatewayIsCyrazo != null) {
                    // read viewModel.gatewayIsCyrazo.get()
                    viewModelGatewayIsDeveloGet = viewModelGatewayIsCyrazo.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelGatewayIsDeveloGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.gatewayIsCyrazo ? @string/sms_gateway_cyrazo : @string/sms_gateway_custom
                viewModelGatewayIsCyrazoLabelSmsGatewayCyrazoText = ((viewModelGatewayIsDeveloGet) ? (mboundView6.getResources().getString(R.string.sms_gateway_cyrazo)) : ((mboundView6.getResources().getString(R.string.sms_gateway_custom))));


                // read viewModel.gatewayIsCyrazo ? @string/sms_balance_cyrazo : @string/sms_balance
                viewModelGatewayIsCyrazoLabelResIdSmsBal = ((viewModelGatewayIsDeveloGet) ? (mboundView1.getResources().getString(R.string.sms_balance_cyrazo)) : (mboundView1.getResources().getString(R.string.sms_balance)));
        }
        // The mask 0xe covers flags 1, 2 and 3. A gatewayIsCyrazo-only change (0x1) leaves the
        // balance text untouched.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.balance;
                }
                // Slot 1 is re-registered on every pass through this block, even with null, so
                // only the current balance field is tracked.
                updateRegistration(1, viewModelBalance);


                // A null view model or null balance field leaves the text null.
                if (viewModelBalance != null) {
                    // read viewModel.balance.get()
                    viewModelBalanceGet = viewModelBalance.get();
                }
        }
        // The labels are written under the same 0xd mask that computed them, so they are never
        // written from unset locals.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGatewayIsCyrazoLabelResIdSmsBal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGatewayIsCyrazoLabelSmsGatewayCyrazoText);
        }
        // Example: a balance change sets 0x2; 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only
        // mboundView2 is written.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBalanceGet);
        }
        // Only a full refresh reaches this, so setViewModel alone leaves the listeners as they
        // were.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback16);
            this.mboundView4.setOnClickListener(mCallback17);
            this.mboundView5.setOnClickListener(mCallback18);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.cyrazo.homecontrol.viewmodel.SMSViewModel viewModel = mViewModel;


        // mViewModel is read once into a local, so the null check and the call use the same
        // reference even if setViewModel runs meanwhile.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, clicks are ignored.
        if (viewModelJavaLangObjectNull) {


            // A sourceId outside 1 to 3 matches no case and does nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.onBuyClick();
                    break;
                }
                case 2: {
                    viewModel.onJournalClick();
                    break;
                }
                case 3: {
                    viewModel.onGatewayClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gatewayIsCyrazo
        flag 1 (0x2L): viewModel.balance
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.gatewayIsCyrazo is false
        flag 5 (0x20L): viewModel.gatewayIsCyrazo is true
        flag 6 (0x40L): viewModel.gatewayIsCyrazo is false
        flag 7 (0x80L): viewModel.gatewayIsCyrazo is true
    flag mapping end*/
}
