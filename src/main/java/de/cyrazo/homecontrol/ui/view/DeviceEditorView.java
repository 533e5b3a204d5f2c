/*
 * Hosts the device editor form and acts as the view model's consumer for it. When inflated, it
 * gives two range bars their pin-label formatters. When attached inside an activity, it binds the
 * layout, fills the zone spinner, registers itself with the view model and watches
 * newZoneEntryVisible; detaching undoes these steps. The view model then calls back for picker
 * dialogs, each returned as an rx Observable that emits the user's choice, and for tinted icons,
 * focus changes and navigation through the ContentSetter. editSceneData turns one scene into a
 * list for the scene editor, sometimes adding the dimmer's switch, and folds the edited list back
 * into one scene.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.appyvet.rangebar.RangeBar;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.DeviceEditorContentBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.SceneDataEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.DataBindingListAdapter;
import de.cyrazo.homecontrol.ui.view.adapter.IconListAdapter;
import de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;

@SuppressWarnings("FieldCanBeLocal")
public class DeviceEditorView extends ScrollView
		implements
		DeviceEditorViewModel.Consumer,
		ViewModelConsumer<DeviceEditorViewModel>,
		ViewNavigator.ContentSetterConsumer {
	/**
	 * Read without a null check on attach and detach, so setViewModel has to run before the view
	 * is attached.
	 */
	private DeviceEditorViewModel viewModel;
	private ContentSetter contentSetter;
	/**
	 * Kept so that the exact listener instance added on attach can be removed again on detach.
	 */
	private Observable.OnPropertyChangedCallback newZoneEntryCallback;

	public DeviceEditorView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();

		final Resources resources = App.get().getResources();
		// Either bar may be absent from the inflated layout, so each lookup is null-checked before
		// a formatter is installed.
		RangeBar seekbar = (RangeBar) findViewById(R.id.rangebar);

		if (seekbar != null) {
			seekbar.setPinTextFormatter(s -> {
				int i;

				// A label that parses to zero is normalised, so "00" becomes "0". Text that does
				// not parse is shown unchanged because the exception is swallowed.
				try {
					i = Integer.valueOf(Integer.parseInt(s));
					if (i == 0) {
						s = "0";
					}
				}
				catch (Exception ex) {
				}

				return s;
			});
		}

		seekbar = (RangeBar) findViewById(R.id.device_editor_time_limit_stop_seekbar);

		if (seekbar != null) {
			seekbar.setPinTextFormatter(s -> {
				// pin shows (index + 3) * 100
				int i;

				try {
					// Example: pin text "5" becomes (5 + 3) * 100 = "800". A label that does not
					// parse falls through unchanged.
					i = Integer.valueOf(Integer.parseInt(s));
					s = String.valueOf((i + 3) * 100);
				}
				catch (Exception ex) {
				}

				return s;
			});
		}
	}

	@Override public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Outside an activity, as ViewUtil.inActivity judges it, nothing is bound, filled or
		// registered.
		if (!ViewUtil.inActivity(this))
			return;


		final DeviceEditorContentBinding binding = DeviceEditorContentBinding.bind(this);
		binding.setViewModel(viewModel);
		binding.zones.setAdapter(new DataBindingListAdapter(getContext(), viewModel.zoneList,
		                                                    R.layout.end_aligned_dropdown_item,
		                                                    android.R.layout.simple_spinner_dropdown_item,
		                                                    0));

		// Registers this view as the consumer, so the view model can call the dialog, focus and
		// navigation methods below.
		viewModel.bind(this);

		// Whenever the flag turns true, focus moves to the new-zone text field and the soft
		// keyboard is forced open, so the user can type a zone name at once.
		viewModel.newZoneEntryVisible.addOnPropertyChangedCallback(newZoneEntryCallback = new Observable.OnPropertyChangedCallback() {
			@Override public void onPropertyChanged(Observable sender, int propertyId) {
				if (DeviceEditorView.this.viewModel != null && viewModel.newZoneEntryVisible.get()) {
					binding.deviceEditorNewZoneText.requestFocus();

					InputMethodManager imm = (InputMethodManager) App.get().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null)
						imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
				}
			}
		});
	}

	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Closes a keyboard that the new-zone callback may have forced open, so it does not
		// outlive the editor.
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);

		// The retained view model outlives this view, so what was hung on its zones is taken off.
		viewModel.newZoneEntryVisible.removeOnPropertyChangedCallback(newZoneEntryCallback);
		((Spinner) findViewById(R.id.zones)).setAdapter(null);
		viewModel.unbind();
	}

	@Override public void setViewModel(DeviceEditorViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override public void setContentSetter(ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	@Override public void onSave() {
		// Without a ContentSetter, saving leaves the view where it is.
		if (contentSetter != null)
			contentSetter.navigateUp();
	}

	@Override public Drawable getIcon(int resId) {
		try {
			Drawable imgIcon = AppCompatResources.getDrawable(getContext(), resId);
			// The drawable is wrapped and mutated so that the tint does not change the shared
			// drawable state that other users of the same resource see.
			imgIcon = DrawableCompat.wrap(imgIcon).mutate();
			DrawableCompat.setTint(imgIcon, ContextCompat.getColor(getContext(), R.color.device_widget_background));
			return imgIcon;
		}
		catch (Resources.NotFoundException ex) {
			// A missing resource yields null rather than an exception.
			return null;
		}
	}

	@Override public void showError() {
		clearFocus();
	}

	@Override public void focusName() {
		ResetEditText nameInput = (ResetEditText) findViewById(R.id.device_editor_name);

		if (nameInput != null)
			nameInput.requestFocus();
	}

	@Override public rx.Observable<String> showIconPicker(List<String> names, List<Integer> icons, int selected) {
		// Each subscription builds and shows its own dialog. A tap emits names.get(position), so
		// names is indexed in step with icons. Dismissing the dialog without a tap emits nothing,
		// and the stream never calls onCompleted.
		return rx.Observable.create(subscriber -> {
			if (subscriber.isUnsubscribed())
				return;

			final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			final GridView grid = (GridView) layoutInflater.inflate(R.layout.icon_grid, null);

			final IconListAdapter adapter = new IconListAdapter(getContext(),
			                                                    icons, selected,
			                                                    R.layout.grid_item_icon, 0, 0);

			grid.setAdapter(adapter);
			grid.setNumColumns(3);

			// Build the dialog
			final AlertDialog dialog = new AlertDialog.Builder(getContext())
					.setTitle(R.string.icon_picker_title)
					.setView(grid)
					.create();

			// Listen when the grid has been clicked and inform anyone who watches
			grid.setOnItemClickListener((adapterView, view1, position, id) -> {
				if (!subscriber.isUnsubscribed())
					subscriber.onNext(names.get(position));
				dialog.dismiss();
			});

			dialog.show();
		});
	}

	@Override
	public rx.Observable<List<Boolean>> showMultiChoicePicker(String title, String[] items, boolean[] selected) {
		// The checkbox listener writes ticks straight into the caller's selected array, so that
		// array changes even if the dialog is cancelled. Only OK copies the array into a list and
		// emits it. subscribeOn puts dialog creation on the main thread.
		return rx.Observable.<List<Boolean>>create(subscriber -> {
			if (subscriber.isUnsubscribed())
				return;

			final AlertDialog dialog = new AlertDialog.Builder(getContext())
					.setTitle(title)
					.setMultiChoiceItems(items, selected, (dialog1, which, isChecked) -> selected[which] = isChecked)
					.setPositiveButton(android.R.string.ok, (dialog1, which) -> {
						if (subscriber.isUnsubscribed())
							return;

						List<Boolean> result = new ArrayList<>(selected.length);
						for (int i = 0; i < selected.length; i++) {
							result.add(selected[i]);
						}
						subscriber.onNext(result);
					})
					.show();

			// getButton and getListView are only usable once the dialog exists, which is why the
			// content descriptions are set after show().
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(getResources().getString(R.string.device_editor_multi_choice_dialog_positive_button_cd));
			dialog.getListView().setContentDescription(getResources().getString(R.string.device_editor_multi_choice_dialog_container_cd));
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	@Override public rx.Observable<Integer> showSingleChoicePicker(String[] items, int currentlySelectedItem) {
		// Emits the tapped index, even if it is the item already checked, then dismisses.
		// Cancelling emits nothing.
		return rx.Observable.create(subscriber -> {
			if (subscriber.isUnsubscribed())
				return;

			new AlertDialog.Builder(getContext())
					.setTitle(R.string.tone_picker_title)
					.setSingleChoiceItems(items, currentlySelectedItem, (dialog1, which) -> {
						if (subscriber.isUnsubscribed())
							return;

						subscriber.onNext(which);
						dialog1.dismiss();
					}).show();
		});
	}

	@Override public rx.Observable<Integer> showSingleChoice2Picker(String[] items, int currentlySelectedItem) {
		// Works the same as showSingleChoicePicker and differs only in the dialog title.
		return rx.Observable.create(subscriber -> {
			if (subscriber.isUnsubscribed())
				return;

			new AlertDialog.Builder(getContext())
					.setTitle(R.string.device_editor_switching_state_dialog_title)
					.setSingleChoiceItems(items, currentlySelectedItem, (dialog1, which) -> {
						if (subscriber.isUnsubscribed())
							return;

						subscriber.onNext(which);
						dialog1.dismiss();
					}).show();
		});
	}

	/**
	 * Opens the scene editor on a list form of the scene. For a dimmer scene with a level above
	 * zero, the same device's binary switch set to "1" is added, so both are edited together. With
	 * no actionable dimmer owning the element, or no switch on it, the dimmer is edited alone.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void editSceneData(ObservableField<SceneData> scene, rx.Observable<WidgetGroups> allWidgetGroups,
	                          rx.Observable<EventData> allEvents, Set<String> deviceUIDs, int groupId) {
		// Holds the list handed to the scene editor; editSceneDataFinalize reads it back.
		final ObservableField<List<SceneData>> field = new ObservableField<>();
		final List<SceneData> scenes = new ArrayList<>();
		final SceneData current = scene.get();

		// With no scene, the editor opens on an empty list. If the list stays empty, the scene
		// field is set back to null.
		if (current == null) {
			editSceneDataFinalize(scene, allWidgetGroups, allEvents, deviceUIDs, groupId, field, scenes);
			return;
		}

		scenes.add(current);


		// Example: a dimmer element with controlData "40" looks for a partner switch, while "0"
		// skips straight to the editor. controlData must parse as a double here.
		if ((current.widgetElementUID.startsWith("cyrazo.Dimmer")) &&
				(Double.parseDouble(current.controlData) > 0)) {
			// Keeps the actionable devices from each emission and finds the dimmer device that
			// owns the scene's element. From that device it picks the first element whose uid
			// starts with the binary-switch prefix.
			allWidgetGroups
					.map(widgetGroups -> widgetGroups.devices)
					.flatMap(devices -> rx.Observable.from(devices)
							.filter(Device::isActionable)
							.toList())
					.map(devices -> {
						for (CommonWidget widget : devices) {
							try {
								if (((DeviceWidget) widget.widget).getDeviceModelUID().equalsIgnoreCase("cyrazo.model.Dimmer")) {
									for (WidgetElement widgetElement : widget.elements) {
										if (widgetElement.uid.equals(current.widgetElementUID)) {
											return widget;
										}
									}
								}
							} catch (Exception e) {
							}
						}
						return (CommonWidget) null;
					})
					.map(widget -> {
						if (widget != null) {
							if (((DeviceWidget) widget.widget).getDeviceModelUID().equalsIgnoreCase("cyrazo.model.Dimmer")) {
								for (WidgetElement widgetElement : widget.elements) {
									if (widgetElement.uid.startsWith("cyrazo.BinarySwitch")) {
										return widgetElement;
									}
								}
							}
						}
						return (WidgetElement) null;
					})
					.take(1)// only the first emission
					.subscribe(binaryWidget -> {
						if (binaryWidget != null) {
							scenes.add(new SceneData("1", null, binaryWidget.uid)); // def on
						}
						// Runs inside the subscription, so the editor opens only once the lookup
						// has emitted. On an error, ErrorLogger gets it and the editor is not
						// opened.
						editSceneDataFinalize(scene, allWidgetGroups, allEvents, deviceUIDs, groupId, field, scenes);
					}, new ErrorLogger());
			return;
		}

		editSceneDataFinalize(scene, allWidgetGroups, allEvents, deviceUIDs, groupId, field, scenes);
	}


	/**
	 * contentSetter is used without a null check, so it must be set before any scene is edited.
	 */
	private void editSceneDataFinalize(ObservableField<SceneData> scene, rx.Observable<WidgetGroups> allWidgetGroups, rx.Observable<EventData> allEvents, Set<String> deviceUIDs, int groupId, ObservableField<List<SceneData>> field, List<SceneData> scenes) {
		field.set(scenes);
		contentSetter.setContent(new SceneDataEditorPath(field, allWidgetGroups, allEvents, deviceUIDs, true, groupId));

		// Turns every change of the edited list back into a single scene. An empty or null list
		// clears it. For a dimmer and switch pair at positions 0 and 1, in either order, a switch
		// with controlData "0" wins, and otherwise the dimmer does. In every other case the first
		// entry wins, and entries after index 1 are ignored.
		RxDataBinding.create(field).subscribe(newScene -> {
			List<SceneData> data = newScene.get();

			if (data == null || data.size() <= 0) {

				scene.set(null);

			} else {
				if (data.size() > 1) {
					if (data.get(1).widgetElementUID.startsWith("cyrazo.BinarySwitch") &&
							data.get(0).widgetElementUID.startsWith("cyrazo.Dimmer") ||
							data.get(0).widgetElementUID.startsWith("cyrazo.BinarySwitch") &&
									data.get(1).widgetElementUID.startsWith("cyrazo.Dimmer")) {

						if (data.get(1).widgetElementUID.startsWith("cyrazo.BinarySwitch") &&
								data.get(0).widgetElementUID.startsWith("cyrazo.Dimmer")) {
							// dimmer first, switch second
							if (data.get(1).controlData.equals("0")) {//off
								scene.set(data.get(1));
							} else {
								scene.set(data.get(0));
							}

						} else {// switch first, dimmer second
							if (data.get(0).controlData.equals("0")) {//off
								scene.set(data.get(0));
							} else {
								scene.set(data.get(1));
							}
						}
					} else {
						scene.set(data.get(0));
					}
				} else {
					scene.set(data.get(0));
				}
			}
		}, new ErrorLogger());
	}
}
