/*
 * Edits a rule by showing its conditions and operations in two lists. Both lists are fed and made
 * clickable by the RuleEditorViewModel. On attach it binds the layout, wires the lists, scrolls to
 * the top whenever the view model's errorTrigger fires, and registers as consumer. On detach it
 * hides the soft keyboard, drops the error subscription and unbinds. The view model's callbacks
 * open the widget picker or color selector through the ContentSetter, go up after saving, and ask
 * for delete confirmation or show which widgets still reference the rule.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.clans.fab.FloatingActionMenu;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.RuleEditorContentBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.ColorSwitchPath;
import de.cyrazo.homecontrol.ui.path.RuleEditorWidgetPickerPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.WidgetHeaderAdapter;
import de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;

public class RuleEditorView extends NestedScrollView implements RuleEditorViewModel.Consumer, ViewModelConsumer<RuleEditorViewModel>, ViewNavigator.ContentSetterConsumer {
    private RuleEditorViewModel viewModel;
    private ContentSetter contentSetter;
    /**
     * Held from attach to detach so that the scroll-to-top subscription ends with the view rather
     * than outliving it.
     */
    private Subscription errorSubscription;

    public RuleEditorView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected void onFinishInflate() { super.onFinishInflate(); }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if( !ViewUtil.inActivity(this) ) return;

        RuleEditorContentBinding binding = RuleEditorContentBinding.bind(this);

        binding.setViewModel(viewModel);

        // Condition recycler view content builder
        WidgetHeaderAdapter widgetViewModelsAdapter = new WidgetHeaderAdapter(R.layout.widget_rule_condition);

        binding.conditionData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.conditionData.setAdapter(widgetViewModelsAdapter);

        widgetViewModelsAdapter.setObservable(viewModel.conditionViewModels());
        widgetViewModelsAdapter.setClickListener(viewModel.conditionClickListener());

        // Operation recycler view content builder
        widgetViewModelsAdapter = new WidgetHeaderAdapter(R.layout.widget_rule_operation);

        // The adapter variable is reused for the operation list; the condition adapter stays
        // reachable through conditionData.
        binding.operationData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.operationData.setAdapter(widgetViewModelsAdapter);

        // Clicks in each list go to the matching listener from the view model, so condition and
        // operation taps are handled separately.
        widgetViewModelsAdapter.setObservable(viewModel.operationViewModel());
        widgetViewModelsAdapter.setClickListener(viewModel.operationClickListener());

        // Scroll all the way up when an error occurs
        errorSubscription = viewModel.errorTrigger.subscribe(ignored -> scrollTo(0, 0), new ErrorLogger());

        viewModel.bind(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Hide keyboard
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes any keyboard opened for the editor's text fields, since the view is leaving the
        // window.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);

        // Can be null if the view was attached outside an activity and no subscription was made.
        if (errorSubscription != null) {
            errorSubscription.unsubscribe();
            errorSubscription = null;
        }

        viewModel.unbind();
    }

    @Override public void setViewModel(RuleEditorViewModel viewModel) { this.viewModel = viewModel; }

    @Override public void setContentSetter(ContentSetter contentSetter) { this.contentSetter = contentSetter; }

    @Override public void showWidgetReferences(Rule rule, List<Widget> referencingWidgets) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.rule_removal_references_title)
                .setMessage(rule.removalReferenceList(referencingWidgets, getContext().getResources()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override public void onSave() {
        // After a save, the editor is left by navigating up, but only if a content setter was set.
        if(contentSetter != null) contentSetter.navigateUp();
    }

    @Override public Observable<Boolean> showAlertDialog(String title, String message) {
        // No dialog is shown here; every caller immediately receives false.
        return Observable.just(false);
    }

    @Override public Observable<Boolean> showDeleteConfirmation() {
        // The dialog can't be cancelled, so the answer only comes from the yes and no buttons.
        // Unlike in RuleDetailsView, this observable emits but never completes.
        return Observable.create(subscriber -> new AlertDialog.Builder(getContext())
                .setTitle(R.string.rule_removal_title)
                .setMessage(R.string.rule_removal_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    // If the subscriber is already gone, the click is ignored and the dialog stays
                    // open.
                    if (subscriber.isUnsubscribed()) return;
                    subscriber.onNext(true);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    if (subscriber.isUnsubscribed()) return;
                    subscriber.onNext(false);
                    dialog.dismiss();
                })
                .show());
    }

    @Override
    public void pickWidget(ObservableField<String> idTarget, Observable<WidgetGroups> groupsObservable, Observable<EventData> eventsObservable, RuleEditorViewModel.WidgetType widgetType, Set<String> idsToIgnore) {
        // The floating action menu is looked up in the parent, which must be a ViewGroup, and is
        // closed with animation before the picker is opened.
        final FloatingActionMenu fabMenu = ((ViewGroup)getParent()).findViewById(R.id.fab_menu);
        if (fabMenu != null) fabMenu.close(true);
        // The picker writes the chosen id into idTarget and skips the ids in idsToIgnore, both
        // handed through the path unchanged.
        contentSetter.setContent(new RuleEditorWidgetPickerPath(idTarget, groupsObservable, eventsObservable, widgetType, idsToIgnore));
    }

    @Override public void toggleExpansion(Object o) {
        // Nothing to do
    }

    @Override public void showColorSelector(AdjustableColorSwitchHSBFI adjustableColorSwitchHSBFI, BinarySwitchFI switchFI, Observable eventsObservable) {
        // Opens the color selector for the given adjustable and binary switch, and a content
        // setter must already be set.
        contentSetter.setContent(new ColorSwitchPath(adjustableColorSwitchHSBFI, switchFI, eventsObservable));
    }
}
