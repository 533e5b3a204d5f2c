/*
 * Shows a five-step wizard as a full-screen dialog in which every step is its own data-bound
 * layout sharing one UnboxGoFirstStepsViewModel, and the view model's page stream moves the
 * ViewPager between them. The view model comes from RetainedFragment under the class name, is
 * bound to this dialog as its Consumer, and closes it through endDialog or justDismiss. Callers
 * supply the gateway status stream and a dismiss callback through setGwStatusAndDismissAction
 * before showing. On dismissal the UUID is unregistered only if the view model ended the dialog,
 * then the view model is unbound and the callback runs.
 */
package de.cyrazo.homecontrol.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.UnboxGoFirstStepsBinding;
import de.cyrazo.homecontrol.databinding.UnboxStepFiveBinding;
import de.cyrazo.homecontrol.databinding.UnboxStepFourBinding;
import de.cyrazo.homecontrol.databinding.UnboxStepOneBinding;
import de.cyrazo.homecontrol.databinding.UnboxStepThreeBinding;
import de.cyrazo.homecontrol.databinding.UnboxStepTwoBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.view.adapter.RegistrationAdapter;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.UnboxGoFirstStepsViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

public class UnboxGoFirstStepsDialog extends DialogFragment
    implements UnboxGoFirstStepsViewModel.Consumer
{
    private UnboxGoFirstStepsViewModel viewModel;
    private UnboxGoFirstStepsBinding binding;
    private Observable<Boolean> gwStatus;
    private LayoutInflater inflater;
    private RegistrationAdapter registrationAdapter;
    /**
     * Set only by endDialog; onDismiss reads it to decide whether the UUID is unregistered.
     */
    private boolean userEndedDialog = false;
    private Func0<Integer> dismissAction;

    public UnboxGoFirstStepsDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The view model must exist before setupViewPager, which hands it to every step binding
        // and subscribes to its page stream.
        viewModel = RetainedFragment.getViewModel(
            getChildFragmentManager(),
            UnboxGoFirstStepsViewModel.class.getName(),
            UnboxGoFirstStepsViewModel::new
        );

        binding = DataBindingUtil.inflate(inflater, R.layout.unbox_go_first_steps, null, false);
        binding.setViewModel(viewModel);
        setupViewPager(binding, savedInstanceState);
        viewModel.bind(this);

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Makes the dialog window match the parent in both width and height instead of the default
        // dialog size.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width  = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // viewModel is nulled after the first dismissal, so a repeated onDismiss skips
        // unregistering and unbinding, while dismissAction still runs on every call.
        if(viewModel != null) {
            if (userEndedDialog) {
                viewModel.unregisterUuid();
            }
            viewModel.unbind();
        }
        viewModel = null;
        if (null != dismissAction)
            dismissAction.call();
        super.onDismiss(dialog);
    }

    private void setupViewPager(UnboxGoFirstStepsBinding binding, Bundle savedInstanceState) {
        ArrayList<ViewGroup> viewPagerItems = new ArrayList<>();
        // Falls back to the fragment's own inflater when called before onCreateView has stored
        // one.
        if (inflater == null)
            inflater = getLayoutInflater();

        UnboxStepOneBinding stepOneBinding = DataBindingUtil.inflate(inflater, R.layout.unbox_step_one, null, false);
        stepOneBinding.setViewModel(viewModel);

        UnboxStepTwoBinding stepTwoBinding = DataBindingUtil.inflate(inflater, R.layout.unbox_step_two, null, false);
        stepTwoBinding.setViewModel(viewModel);

        UnboxStepThreeBinding stepThreeBinding = DataBindingUtil.inflate(inflater, R.layout.unbox_step_three, null, false);
        stepThreeBinding.setViewModel(viewModel);

        UnboxStepFourBinding stepFourBinding = DataBindingUtil.inflate(inflater, R.layout.unbox_step_four, null, false);
        stepFourBinding.setViewModel(viewModel);

        UnboxStepFiveBinding stepFiveBinding = DataBindingUtil.inflate(inflater, R.layout.unbox_step_five, null, false);
        stepFiveBinding.setViewModel(viewModel);

        viewPagerItems.add((ViewGroup) stepOneBinding.getRoot());
        viewPagerItems.add((ViewGroup) stepTwoBinding.getRoot());
        viewPagerItems.add((ViewGroup) stepThreeBinding.getRoot());
        viewPagerItems.add((ViewGroup) stepFourBinding.getRoot());
        viewPagerItems.add((ViewGroup) stepFiveBinding.getRoot());
        registrationAdapter = new RegistrationAdapter(viewPagerItems);

        // A limit of 5 keeps every one of the five pages alive, so their bindings are not torn
        // down while swiping.
        binding.unboxGoViewpager.setOffscreenPageLimit(5);
        binding.unboxGoViewpager.setAdapter(registrationAdapter);
        binding.viewpagerIndicator.setViewPager(binding.unboxGoViewpager);
        // Lets the page indicator redraw when the adapter's data set changes.
        registrationAdapter.registerDataSetObserver(binding.viewpagerIndicator.getDataSetObserver());
        // Each page index emitted by the view model moves the pager; errors are logged under the
        // tag viewModel.page.
        viewModel.page()
                 .subscribe(binding.unboxGoViewpager::setCurrentItem,
                    new ErrorLogger("viewModel.page"));
    }

    @Override
    public void endDialog(){
        userEndedDialog = true;
        dismiss();
    }

    @Override
    public Observable<Boolean> gatewayIsOnlineObs() {
        return gwStatus;
    }

    @Override
    public void justDismiss(){
        dismiss();
    }

    /**
     * Returns this so it can be chained after the constructor; onDismiss ignores the Integer the
     * dismiss action returns.
     */
    public UnboxGoFirstStepsDialog setGwStatusAndDismissAction(Observable<Boolean> gwStatus, Func0<Integer> dismissAction) {
        this.gwStatus = gwStatus;
        this.dismissAction = dismissAction;
        return this;
    }
}
