/*
 * Lets the user edit a schedule. On attach it binds the layout to the view model, fills a list of
 * header items from viewModel.viewModels() with the view model's click listener, and registers
 * itself as consumer. The view model drives the UI through callbacks that show dialogs for days, a
 * date, delete confirmation and widget references. These callbacks return the user's answer as an
 * Rx Observable or Single, or they navigate through the content setter. The view model must be set
 * before attach. On detach the soft keyboard is hidden and the view model is unbound.
 */
package de.cyrazo.homecontrol.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.ScheduleEditorContentBinding;
import de.cyrazo.homecontrol.ui.path.ScheduleDataEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.WidgetHeaderAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.viewmodel.ScheduleEditorViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ScheduleData;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

public class ScheduleEditorView extends NestedScrollView implements ScheduleEditorViewModel.Consumer, ViewModelConsumer<ScheduleEditorViewModel>, ViewNavigator.ContentSetterConsumer {
    private ScheduleEditorViewModel viewModel;
    private ContentSetter contentSetter;

    public ScheduleEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Outside an activity nothing is bound, so the view model never receives this consumer.
        if(!ViewUtil.inActivity(this)) {
            return;
        }

        ScheduleEditorContentBinding mBinding = ScheduleEditorContentBinding.bind(this);

        mBinding.setViewModel(viewModel);

        WidgetHeaderAdapter headerAdapter = new WidgetHeaderAdapter();

        mBinding.scheduleData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The dimension is read from the application's resources rather than from this view's
        // context.
        mBinding.scheduleData.addItemDecoration(new SpacerDecoration(0, 0, App.get().getResources().getDimensionPixelOffset(R.dimen.item_divider_last_space)));
        mBinding.scheduleData.setAdapter(headerAdapter);
        headerAdapter.setObservable(viewModel.viewModels());
        headerAdapter.setClickListener(viewModel.clickListener());

        // The view registers itself only after the list's adapter, data stream and click listener
        // are in place.
        viewModel.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides any keyboard still open from the editor's input fields, so it does not stay on
        // screen after the editor closes.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);

        viewModel.unbind();
    }

    @Override
    public void setViewModel(ScheduleEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }

    @Override
    public Observable<List<Boolean>> showDaysPicker(final String[] lines, final boolean[] values) {
        return Observable.<List<Boolean>>create(subscriber -> {
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.schedule_editor_days)
                    .setMultiChoiceItems(lines, values, (dialog2, which, isChecked) -> {
                        // The array is updated in place, so the loop below and the OK handler both
                        // see the current checks.
                        values[which] = isChecked;

                        Button positiveButton = ((AlertDialog)dialog2).getButton(AlertDialog.BUTTON_POSITIVE);
                        // OK stays enabled only while at least one entry is checked. For example,
                        // with {true, false, false}, unchecking the first entry leaves all entries
                        // false and disables OK.
                        boolean enable = false;
                        for (boolean value : values) {
                            if (value) {
                                enable = true;
                                break;
                            }
                        }
                        positiveButton.setEnabled(enable);
                    }).setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                        // If the subscriber has already gone, the click emits nothing. The
                        // standard AlertDialog button handling still closes the dialog.
                        if(subscriber.isUnsubscribed()) {
                            return;
                        }

                        // The booleans are copied into a new list, so later changes to the array
                        // do not reach what was emitted.
                        ArrayList<Boolean> daysList = new ArrayList<>(values.length);
                        for(boolean b : values) {
                            daysList.add(b);
                        }

                        subscriber.onNext(daysList);
                        subscriber.onCompleted();
                    }).show();

            // The content descriptions are set after show(), because an AlertDialog's button and
            // list view only exist once the dialog has been created.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setContentDescription(
                            getResources().getString(R.string.schedule_editor_multi_choice_dialog_positive_button_cd));
            dialog.getListView()
                    .setContentDescription(
                            getResources().getString(R.string.schedule_editor_multi_choice_dialog_container_cd));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void showWidgetReferences(Schedule referenced, List<Widget> referencing) {
        // The dialog is only informational. Its text comes from the schedule's
        // removalReferenceList, and OK just closes it.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.schedule_removal_references_title)
                .setMessage(referenced.removalReferenceList(referencing, getContext().getResources()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void onSave() {
        // Leaving the editor after a save happens only when a content setter is present.
        if(contentSetter != null) {
            contentSetter.navigateUp();
        }
    }

    @Override
    public Observable<Boolean> showDeleteConfirmation() {
        return Observable.create(subscriber -> {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.schedule_removal_title)
                    .setMessage(R.string.schedule_removal_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        if(subscriber.isUnsubscribed()) {
                            return;
                        }

                        subscriber.onNext(true);

                        dialog.dismiss();
                    })
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        if(subscriber.isUnsubscribed()) {
                            return;
                        }

                        subscriber.onNext(false);

                        dialog.dismiss();
                    }).show();
        });
    }

    @Override
    public void editScheduleData(ObservableField<List<ScheduleData>> schedulePayload,
                                 Observable<WidgetGroups> widgetGroupsObservable,
                                 Observable<EventData> rmcDataObservable,
                                 Set<String> rmcUrls,
                                 Observable<Pair<Integer, Integer>> newZIndexObservable) {
        // The path receives the same ObservableField instance that was passed in, together with
        // the streams and URL set.
        contentSetter.setContent(new ScheduleDataEditorPath(schedulePayload, widgetGroupsObservable, rmcDataObservable, rmcUrls, newZIndexObservable));
    }

    @Override
    public Single<Date> provideDate(Date today, boolean optional) {
        return Single.create(subscriber -> {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);

            ResetableDatePickerDialog dialog = new ResetableDatePickerDialog(getContext(), optional, (view, year, month, dayOfMonth) -> {
                // Year -1 is the value the reset button sends. It becomes Date(-1), which is one
                // millisecond before the epoch.
                if (year == -1) {
                    subscriber.onSuccess(new Date(-1));
                } else {
                    Calendar c = new GregorianCalendar(year, month, dayOfMonth);
                    subscriber.onSuccess(c.getTime());
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            dialog.getDatePicker().setMinDate(new Date().getTime());
            dialog.show();
        });
    }

    /**
     * Date picker dialog whose negative button, when optional is true, reports a reset through the
     * date listener instead of just cancelling.
     */
    private class ResetableDatePickerDialog extends DatePickerDialog {

        private final boolean optional;
        private final OnDateSetListener listener;

        public ResetableDatePickerDialog(Context context, boolean optional, OnDateSetListener listener, int year, int month, int dayOfMonth) {
            super(context, listener, year, month, dayOfMonth);
            this.optional = optional;
            this.listener = listener;
            if(optional) {
                // The label is changed in the show listener, because the dialog's buttons only
                // exist once it is shown.
                setOnShowListener(dialog -> getButton(BUTTON_NEGATIVE).setText(R.string.action_reset));
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reset calls the date listener directly so it still fires. It passes year -1, which
            // provideDate maps to Date(-1).
            if(optional && which == BUTTON_NEGATIVE) {
                if (listener != null) {
                    listener.onDateSet(getDatePicker(), -1, -1, -1);
                }
            } else {
                // Every other button uses DatePickerDialog's own handling, which reports the
                // picked date on the positive button.
                super.onClick(dialog, which);
            }
        }
    }
}
