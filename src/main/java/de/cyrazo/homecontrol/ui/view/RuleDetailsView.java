/*
 * Shows the details of a rule with two lists, one for condition widgets and one for operation
 * widgets. Each list is fed by an observable from the RuleDetailsViewModel. On attach it binds the
 * layout, wires both lists, hides the trailing separator in the extra controls and registers as
 * consumer, and it unbinds on detach. Callbacks from the view model lead back up, open the rule
 * editor through the ContentSetter, or ask the user for a yes or no answer in a dialog.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.RuleDetailsContentBinding;
import de.cyrazo.homecontrol.ui.path.RuleEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.WidgetHeaderAdapter;
import de.cyrazo.homecontrol.viewmodel.RuleDetailsViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class RuleDetailsView extends NestedScrollView implements RuleDetailsViewModel.Consumer, ViewModelConsumer<RuleDetailsViewModel>, ViewNavigator.ContentSetterConsumer {
    private RuleDetailsViewModel viewModel;
    private ContentSetter contentSetter;

    public RuleDetailsView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected void onFinishInflate() { super.onFinishInflate(); }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Without ViewUtil.inActivity returning true, neither the lists nor the view model are
        // wired.
        if (!ViewUtil.inActivity(this))
            return;

        RuleDetailsContentBinding binding = RuleDetailsContentBinding.bind(this);

        binding.setViewModel(viewModel);

        // Condition recycler view content builder
        WidgetHeaderAdapter conditionWidgetViewModelsAdapter = new WidgetHeaderAdapter(R.layout.widget_rule_condition);

        binding.conditionData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.conditionData.setAdapter(conditionWidgetViewModelsAdapter);

        // Each adapter keeps its own layout, widget_rule_condition or widget_rule_operation, so
        // the two lists differ only in row layout and data source.
        conditionWidgetViewModelsAdapter.setObservable(viewModel.conditionWidgetViewModelsObservable());

        // Operation recycler view content builder
        WidgetHeaderAdapter operationWidgetViewModelsAdapter = new WidgetHeaderAdapter(R.layout.widget_rule_operation);

        binding.operationData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.operationData.setAdapter(operationWidgetViewModelsAdapter);

        operationWidgetViewModelsAdapter.setObservable(viewModel.operationWidgetViewModelsObservable());

        // Apply updated bindings
        binding.executePendingBindings();

        // Runs after executePendingBindings so that the extra controls already show their bound
        // state when the trailing separator is chosen.
        ViewUtil.hideTrailingSeparator(binding.getRoot().findViewById(R.id.extraControls));

        viewModel.bind(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        viewModel.unbind();
    }

    @Override public void setViewModel(RuleDetailsViewModel viewModel) { this.viewModel = viewModel; }

    @Override public void setContentSetter(ContentSetter contentSetter) { this.contentSetter = contentSetter; }

    /**
     * Leaves the screen when the view model finds no group to show; this does nothing if no
     * content setter was set.
     */
    @Override public void groupNonexistent() {
        if(contentSetter != null) contentSetter.navigateUp();
    }

    @Override public void editRule(Rule rule, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventData) {
        // Opens the editor for the rule, passing along the same widget group and event streams; a
        // content setter must already be set.
        contentSetter.setContent(new RuleEditorPath(rule, widgetGroups, eventData));
    }

    @Override public Observable<Boolean> showAlertDialog(String title, String message) {
        // Each subscription shows a new dialog, because the create callback runs for every
        // subscriber. Since the dialog can't be cancelled, the only ways to finish it are the two
        // buttons.
        return Observable.create(subscriber ->
                new AlertDialog.Builder(getContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            // OK emits true and Cancel emits false, and both then complete, so a
                            // subscriber gets exactly one answer.
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                            subscriber.onNext(false);
                            subscriber.onCompleted();
                        })
                        .show()
        );
    }
}
