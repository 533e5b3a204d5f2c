/*
 * Shows the device list for a DeviceListViewModel. On attach inside an activity, it binds the
 * layout and sets up a RecyclerView with a linear layout manager and spacing decoration. It also
 * creates a DeviceAdapter, registers with the view model and then feeds the adapter the view
 * model's filterable device stream and event stream. Detaching clears both streams and unbinds.
 * The view model calls back to open the pairing or device details screens through the
 * ContentSetter, and to ask a yes/no question as an Observable<Boolean>.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.DeviceListContentBinding;
import de.cyrazo.homecontrol.ui.path.DeviceDetailsPath;
import de.cyrazo.homecontrol.ui.path.DevicePairingPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.DeviceAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.viewmodel.DeviceListViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.PublishSubject;

@SuppressWarnings("FieldCanBeLocal")
public class DeviceListView extends FrameLayout
		implements
		DeviceListViewModel.Consumer,
		ViewModelConsumer<DeviceListViewModel>,
		ViewNavigator.ContentSetterConsumer,
		DeviceAdapter.Consumer {
	private DeviceListViewModel viewModel;
	private ContentSetter contentSetter;

	private DeviceListContentBinding binding;
	private DeviceAdapter adapter;

	public DeviceListView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (!ViewUtil.inActivity(this))
			return;

		final Resources resources = App.get().getResources();

		binding = DeviceListContentBinding.bind(this);
		binding.setViewModel(viewModel);

		binding.deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.deviceList.addItemDecoration(new SpacerDecoration(
				resources.getDimensionPixelOffset(R.dimen.item_side_margin),
				resources.getDimensionPixelOffset(R.dimen.item_divider_space),
				resources.getDimensionPixelOffset(R.dimen.item_divider_last_space)
		));
		// The adapter takes the current ContentSetter, so setContentSetter has to come before
		// attach.
		adapter = new DeviceAdapter(this, contentSetter);
		adapter.setClickListener(viewModel.clickListener());
		binding.deviceList.setAdapter(adapter);

		viewModel.bind(this);

		adapter.setObservable(viewModel.filterableDevices());
		adapter.setEventStream(viewModel.eventStream);
	}

	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// adapter is null when attach returned early or detach has already run, and in both cases
		// the streams are not cleared and the view model is not unbound.
		if (adapter == null)
			return;

		adapter.setEventStream(null);
		adapter.setObservable(null);
		viewModel.unbind();
		// Cleared so that a second detach returns at the guard above.
		adapter = null;
	}

	@Override public void setViewModel(DeviceListViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override public void setContentSetter(ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	@Override public void initiateAddDevice(Observable<WidgetGroups> allWidgetGroups, Observable<EventData> allEvents) {
		contentSetter.setContent(new DevicePairingPath(allWidgetGroups, allEvents));
	}

	@Override
	public void showDeviceDetails(Device device, Observable<WidgetGroups> allWidgetGroups,
								  Observable<EventData> allEvents, Observable<Boolean> assistantStream,
								  PublishSubject<Void> conditionUploadStream) {
		contentSetter.setContent(new DeviceDetailsPath(device, allWidgetGroups, allEvents, assistantStream, conditionUploadStream));
	}

	@Override public Observable<Boolean> showAlertDialog(String head, String body) {
		// Each subscription shows a new dialog that cannot be cancelled by back or an outside tap.
		// OK emits true and Cancel emits false, and either way the stream then completes.
		return Observable.create(subscriber -> {
			new AlertDialog.Builder(getContext())
					.setTitle(head)
					.setMessage(body)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, (dialog, which) -> {
						dialog.dismiss();

						subscriber.onNext(true);
						subscriber.onCompleted();
					})
					.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
						dialog.dismiss();

						subscriber.onNext(false);
						subscriber.onCompleted();
					})
					.show();
		});
	}
}
