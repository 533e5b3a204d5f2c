/*
 * Hosts the dashboard tab editor: on attach inside an activity it binds the content layout to the
 * injected view model and registers as its consumer, and on detach it hides the soft keyboard and
 * unbinds. The view model drives two dialogs through it. One is a removal confirmation whose OK
 * subscribes to the given removal observable and then navigates up. The other is a multi-choice
 * picker, exposed as an Observable that emits the final checkbox states once. Saving navigates up
 * through the content setter.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.DashboardTabEditorContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.DashboardTabEditorViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class DashboardTabEditorView extends NestedScrollView implements DashboardTabEditorViewModel.Consumer, ViewModelConsumer<DashboardTabEditorViewModel>, ViewNavigator.ContentSetterConsumer {

    private DashboardTabEditorViewModel viewModel;

    private ContentSetter contentSetter;

    public DashboardTabEditorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Without a hosting activity nothing is bound.
        if (!ViewUtil.inActivity(this)) {
            return;
        }

        final DashboardTabEditorContentBinding binding = DashboardTabEditorContentBinding.bind(this);
        binding.setViewModel(viewModel);

        viewModel.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //close Keyboard if open
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);

        viewModel.unbind();
    }

    @Override
    public void setViewModel(final DashboardTabEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(final ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }

    @Override
    public void onSave() {
        if (contentSetter != null) {
            // Saving only leaves the editor; with no content setter nothing happens.
            contentSetter.navigateUp();
        }
    }

    @Override
    public void removeDashboardTab(final Observable<Void> observable) {
        // The removal observable is subscribed only in the OK handler, so cancelling the dialog
        // leaves it unsubscribed and nothing is removed.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dashboard_tab_removal_title)
                .setMessage(R.string.dashboard_tab_removal_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // Each emitted item navigates up; a failure is logged and the editor stays
                    // open.
                    observable.subscribe(answer -> contentSetter.navigateUp(), throwable -> C.logE(throwable, "dashboard tab removal"));
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public Observable<List<Boolean>> showWidgetsPicker(final List<String> selections, final String[] items, final boolean[] currentSelections, int fi)
    {
        // The dialog is built inside create, so each subscription opens its own dialog, and
        // subscribeOn runs that work on the main thread, where dialogs have to be created.
        return Observable.<List<Boolean>>create(subscriber -> {
            final int titleResId;
            // Values 1 to 6 pick the dialog title; any other value returns at once, and the
            // subscriber then gets no item, no completion and no error.
            switch (fi) {
                case 1:
                    titleResId = R.string.dashboard_tab_editor_picker_title_devices;
                    break;
                case 2:
                    titleResId = R.string.dashboard_tab_editor_picker_title_groups;
                    break;
                case 3:
                    titleResId = R.string.dashboard_tab_editor_picker_title_schedules;
                    break;
                case 4:
                    titleResId = R.string.dashboard_tab_editor_picker_title_scenes;
                    break;
                case 5:
                    titleResId = R.string.dashboard_tab_editor_picker_title_notifications;
                    break;
                case 6:
                    titleResId = R.string.dashboard_tab_editor_picker_title_rules;
                    break;
                default:
                    return;
            }

            final AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setTitle(titleResId)
                    .setMultiChoiceItems(items, currentSelections, (dialogInterface, which, isChecked) -> currentSelections[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                        // Note that we need to ignore any further clicks if the subscriber was unsubscribed
                        if (subscriber.isUnsubscribed()) return;

                        // Boxes the array into a list in item order, for example {true, false,
                        // true} becomes [true, false, true], and the stream completes after this
                        // single item.
                        final List<Boolean> selectionsBoxed = new ArrayList<>(currentSelections.length);
                        for (int i = 0; i < currentSelections.length; i++) {
                            selectionsBoxed.add(currentSelections[i]);
                        }
                        subscriber.onNext(selectionsBoxed);
                        subscriber.onCompleted();
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling the dialog ends the stream with an error instead of an
                            // item, so subscribers learn of a dismissed picker through onError.
                            if (subscriber.isUnsubscribed()) return;

                            subscriber.onError(new Throwable("canceled"));
                        }
                    })
                    .show();
            // AlertDialog creates its buttons and list only in show(), so the accessibility
            // descriptions can be set only here.
            final Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setContentDescription(getResources().getString(R.string.dashboard_tab_editor_multi_choice_dialog_positive_button_cd));
            dialog.getListView().setContentDescription(getResources().getString(R.string.dashboard_tab_editor_multi_choice_dialog_container_cd));
        })
                .subscribeOn(AndroidSchedulers.mainThread());
    }
}
