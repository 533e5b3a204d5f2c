/*
 * Base for bottom sheet dialog fragments backed by a PreferenceViewModel. The fragment is retained
 * across configuration changes, binds its view model on attach and unbinds it on detach, and
 * offers a sheet callback that dismisses it once the sheet is hidden.
 */
package de.cyrazo.homecontrol.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.cyrazo.homecontrol.viewmodel.PreferenceViewModel;

public abstract class BottomSheetDialog<VM extends PreferenceViewModel> extends BottomSheetDialogFragment {

    protected ViewDataBinding binding;
    /**
     * Has to be assigned before the fragment attaches, because onAttach calls bind on it without a
     * null check.
     */
    public VM viewModel;
    protected BottomSheetBehavior.BottomSheetCallback bottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Swiping the sheet fully away reaches STATE_HIDDEN and dismisses the fragment; slide
            // offsets are ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    public BottomSheetDialog() {
        super();
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        viewModel.bind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        viewModel.unbind();
    }

    @Override
    public void onDestroyView() {
        binding = null;

        // On a retained instance, clearing the dismiss message keeps the dialog's teardown here
        // from reporting a dismissal back to the fragment.
        if (this.getDialog() != null && this.getRetainInstance())
            this.getDialog().setDismissMessage(null);

        super.onDestroyView();
    }
}
