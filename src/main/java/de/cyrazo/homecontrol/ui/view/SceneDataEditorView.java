/*
 * Shows the editor for one scene entry. Once attached inside an activity, it binds the layout to a
 * SceneDataEditorViewModel and rebuilds a themed widget preview each time the view model emits a
 * widget view model. It then registers itself as the view model's consumer. The view model calls
 * back to open a colour selector, to show a searchable single-choice picker whose answer arrives
 * through an Observable, and to report a save. The colour selector and the save are forwarded to
 * the ContentSetter as navigation. setViewModel must run before attachment and setContentSetter
 * before any of these callbacks, because both fields are used without null checks.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.SceneDataEditorContentBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.ColorSwitchPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.util.spinnersearch.KeyPairBoolData;
import de.cyrazo.homecontrol.ui.util.spinnersearch.SingleSpinnerAdapter;
import de.cyrazo.homecontrol.viewmodel.SceneDataEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.widget.DeviceViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.GroupViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.NotificationViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.RuleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.SceneViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.ScheduleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class SceneDataEditorView extends ScrollView implements SceneDataEditorViewModel.Consumer, ViewModelConsumer<SceneDataEditorViewModel>, ViewNavigator.ContentSetterConsumer {

    /**
     * Set through setViewModel before the view is attached; it is bound at the end of
     * onAttachedToWindow and unbound in onDetachedFromWindow.
     */
    private SceneDataEditorViewModel viewModel;
    /**
     * Navigation target for opening the colour selector and for leaving after a save; it is
     * dereferenced here without a null check.
     */
    private ContentSetter contentSetter;

    public SceneDataEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Without this guard none of the rest of the method runs, so the layout is not bound, the
        // widget stream is not subscribed and the view model is not given this view.
        if (!ViewUtil.inActivity(this)) {
            return;
        }

        SceneDataEditorContentBinding binding = SceneDataEditorContentBinding.bind(this);
        binding.setViewModel(viewModel);
        // The container is cleared first on every emission, so a null or unrecognised widget view
        // model leaves the preview area empty rather than showing a stale widget.
        viewModel.widgetViewModelObservable().subscribe(new Action1<WidgetViewModel>() {
            @Override
            public void call(WidgetViewModel widgetViewModel) {
                binding.widgetContainer.removeAllViews();

                if (widgetViewModel == null) {
                    return;
                }

                int theme;

                // Picks a style by the runtime subclass of the widget view model; for example, a
                // GroupViewModel is inflated under AppTheme_GroupWidget.
                if (widgetViewModel instanceof DeviceViewModel) {
                    theme = R.style.AppTheme_DeviceWidget;
                } else if (widgetViewModel instanceof GroupViewModel) {
                    theme = R.style.AppTheme_GroupWidget;
                } else if (widgetViewModel instanceof ScheduleViewModel) {
                    theme = R.style.AppTheme_ScheduleWidget;
                } else if (widgetViewModel instanceof SceneViewModel) {
                    theme = R.style.AppTheme_SceneWidget;
                } else if (widgetViewModel instanceof NotificationViewModel) {
                    theme = R.style.AppTheme_NotificationWidget;
                } else if (widgetViewModel instanceof RuleViewModel) {
                    theme = R.style.AppTheme_RuleWidget;
                } else {
                    // Any other widget view model type gets no preview, and the container has
                    // already been emptied above.
                    return;
                }

                // Wrapping the context applies the chosen style to the inflated widget_scene_data
                // layout, and passing true attaches it straight to widgetContainer.
                ViewDataBinding widgetBinding = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(getContext(), theme)), R.layout.widget_scene_data, binding.widgetContainer, true);
                // Binding variable ids for the widget view model and the scene data flag.
                widgetBinding.setVariable(10, widgetViewModel);
                widgetBinding.setVariable(5, false);
                // Pushes the two variables into the views immediately instead of on the next
                // frame, before extraControls is looked up and adjusted.
                widgetBinding.executePendingBindings();

                View extraControls = widgetBinding.getRoot().findViewById(R.id.extraControls);
                ViewUtil.hideTrailingSeparator(extraControls);
            }
        }, new ErrorLogger("scene data widget view model"));
        // Registers this view with the view model last, after the binding and the widget
        // subscription are in place.
        viewModel.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Hides any soft keyboard still shown for this window before the view model is released.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        viewModel.unbind();
    }

    @Override
    public void setViewModel(SceneDataEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }

    @Override
    public void showColorSelector(AdjustableColorSwitchHSBFI adjustableFI, BinarySwitchFI switchFI, Observable<EventData> eventStream) {
        contentSetter.setContent(new ColorSwitchPath(adjustableFI, switchFI, eventStream));
    }

    @Override
    public Observable<Integer> showWidgetsPicker(final List<String> devices, final String[] widgets, int selectedWidget, int itemTitle) {
        // Each subscription builds and shows a new dialog. itemTitle selects the title, from 1 for
        // devices to 6 for rules. widgets supplies the entries by position, selectedWidget marks
        // the one chosen at the start, and devices is not read here. The answer is delivered from
        // the cancel listener, which the OK button also triggers.
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                int title;

                switch (itemTitle) {
                    case 1:
                        title = R.string.scene_data_editor_picker_title_devices;
                        break;
                    case 2:
                        title = R.string.scene_data_editor_picker_title_groups;
                        break;
                    case 3:
                        title = R.string.scene_data_editor_picker_title_schedules;
                        break;
                    case 4:
                        title = R.string.scene_data_editor_picker_title_scenes;
                        break;
                    case 5:
                        title = R.string.scene_data_editor_picker_title_notifications;
                        break;
                    case 6:
                        title = R.string.scene_data_editor_picker_title_rules;
                        break;
                    default:
                        // With an unknown title code no dialog is shown and the subscriber
                        // receives neither a value nor completion.
                        return;
                }

                List<KeyPairBoolData> items = new ArrayList<>();

                int idx = 0;

                // Ids are array positions, so the result is an index into widgets. When
                // selectedWidget is -1 or out of range, no item starts selected.
                for (String widget : widgets) {
                    KeyPairBoolData item = new KeyPairBoolData();
                    item.setId(idx);
                    item.setName(widget);
                    item.setSelected(idx == selectedWidget);
                    idx++;
                    items.add(item);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.SearchSpinnerDialog);
                builder.setTitle(title);
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.ad_listview_search, null);
                builder.setView(layout);

                ListView list = (ListView) layout.findViewById(R.id.alertSearchListView);
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                list.setFastScrollEnabled(false);

                final SingleSpinnerAdapter adapter = new SingleSpinnerAdapter(getContext(), items);
                list.setAdapter(adapter);

                // Scrolls to the first preselected item so it is visible when the dialog opens.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        list.setSelection(i);
                        break;
                    }
                }

                TextView emptyView = (TextView) layout.findViewById(R.id.empty);
                // The ListView shows this view whenever the adapter reports no rows.
                list.setEmptyView(emptyView);

                // Search Filter Logic.
                EditText inputSearch = (EditText) layout.findViewById(R.id.alertSearchEditText);

                inputSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Runs the adapter's filter again on every change, using the whole current
                        // text of the search field.
                        adapter.filter(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling instead of dismissing sends OK through the cancel listener
                        // below, so OK and the back key deliver the result along the same path.
                        dialog.cancel();
                    }
                });

                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Nothing is sent once the subscriber has unsubscribed.
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }

                        int selected = -1;

                        // The result is the index of the first item whose flag is set. For
                        // example, with widgets A and B and B flagged, the subscriber receives 1
                        // and then completion. If no item is flagged, only completion is sent.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                selected = i;
                                break;
                            }
                        }

                        if (selected > -1) {
                            subscriber.onNext(selected);
                        }

                        subscriber.onCompleted();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    @Override
    public void onSave() {
        // A save leaves the entry editor by navigating up one level.
        contentSetter.navigateUp();
    }
}
