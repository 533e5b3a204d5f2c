/*
 * Backs the device detail screen. It tracks one device's live state from widget groups, loads its
 * statistics when the widget has a statistics UID, and routes menu and click actions to the
 * Consumer. The statistics stream is built once in the constructor and replayed to later
 * subscribers. bind attaches the device model to the event stream and updates it from each
 * widget-groups emission until unbind. interactiveRemoval is set when the user starts a removal
 * and cleared by onChildPathRemoved; while set, the device vanishing is not reported as
 * nonexistent.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableBoolean;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.traversal.TraversalListener;
import de.cyrazo.homecontrol.viewmodel.widget.DeviceViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class DeviceDetailsViewModel extends PreferenceViewModel<DeviceDetailsViewModel.Consumer>
	implements ToolbarMenuHandler, TraversalListener {

	public final ObservableBoolean hasStatistics = new ObservableBoolean(false);
	public final ObservableBoolean statisticsLoading = new ObservableBoolean(false);
	/**
	 * True between a user-started removal and onChildPathRemoved. While it is set, a vanished
	 * device does not trigger deviceNonexistent.
	 */
	private boolean interactiveRemoval = false;

	private final Device device;
	private final Observable<WidgetGroups> widgetGroups;
	private final Observable<EventData> eventStream;
	private final Observable<Boolean> activeOwner;
	public final DeviceViewModel deviceViewModel;
	private final PublishSubject<Void> refresher;
	public final Observable<List<DeviceStatisticsViewModel.StatisticValues>> statisticsObservable;

	public DeviceDetailsViewModel(String prefsName, SharedPreferences prefs, Device device, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, Observable<Boolean> activeOwner, PublishSubject<Void> refresher) {
		super(prefsName, prefs);

		this.device = device;
		this.widgetGroups = widgetGroups;
		this.eventStream = eventStream;
		this.activeOwner = activeOwner;
		this.deviceViewModel = DeviceViewModel.create(device);
		this.refresher = refresher;

		String statsUID = device.widget.getStatisticsUID();
		// Without a statistics UID both flags stay false and statisticsObservable is empty, so its
		// subscribers complete at once.
		if (statsUID != null) {
			CookiePersistor persistor = new SharedPrefsCookiePersistor(App.get());
			Observable<FIMService> fimService = Observables.fimService(this.prefs, persistor);

			statisticsLoading.set(true);
			hasStatistics.set(true);

			// Only a DeviceWidget supplies a device model UID; for other widgets null is passed.
			String deviceModelUID = null;
			if (device.widget instanceof DeviceWidget) {
				final DeviceWidget widget = (DeviceWidget) device.widget;
				deviceModelUID = widget.getDeviceModelUID();
			}

			// replay(1).autoConnect starts the request on the subscription just below and keeps
			// the last value for screens that subscribe later.
			this.statisticsObservable = DeviceStatisticsViewModel
				.statisticsObservable(fimService, statsUID, device.elements, true, true, 3, deviceModelUID)
				.compose(T.<List<DeviceStatisticsViewModel.StatisticValues>>commonOperators(takeUntilDestroy()))
				.replay(1)
				.autoConnect();

			// The first result, an error or completion without a result ends the loading state.
			statisticsObservable.take(1).doOnTerminate(() -> statisticsLoading.set(false)).subscribe(statValues -> {
				statisticsLoading.set(false);
			}, new ErrorLogger("device details statistics loading"));
		} else {
			this.statisticsObservable = Observable.empty();
		}
	}

	@Override
	public void setMenu(Menu menu) {
		activeOwner
			.observeOn(AndroidSchedulers.mainThread())
			.compose(this.<Boolean>takeUntilUnbind())
			.subscribe(b -> {
				// Remove and edit are shown only while activeOwner emits true.
				menu.findItem(R.id.action_remove).setVisible(b);
				menu.findItem(R.id.action_edit).setVisible(b);
			}, new ErrorLogger("device details active owner"));
	}

	@Override
	public boolean onToolbarMenuItemClickListener(MenuItem menuItem) {
		if (consumer != null) {
			switch (menuItem.getItemId()) {
				case R.id.action_edit:
					consumer.editWidget(device, widgetGroups, eventStream);
					return true;
				case R.id.action_remove:
					// Set before handing off, so the device disappearing during removal is not
					// reported through deviceNonexistent.
					interactiveRemoval = true;
					consumer.initiateDeviceRemoval(device, eventStream, refresher);
					return true;
			}
		}
		return false;
	}

	@Override
	public void bind(Consumer consumer) {
		super.bind(consumer);

		deviceViewModel.bindTo(consumer, eventStream);
		deviceViewModel.setActiveOwner(activeOwner);

		// Each widget-groups emission is narrowed to this device by uid. A null result means the
		// device is gone; otherwise the inner model is refreshed with it.
		widgetGroups.map(widgetGroups -> widgetGroups.devices)
			.compose(T.widgetInstance(device.uid))
			.compose(T.<Device>commonOperators(takeUntilUnbind()))
			.subscribe(device -> {
				if (device == null) {
					if (!interactiveRemoval && consumer != null)
						consumer.deviceNonexistent();
				} else
					deviceViewModel.updateItem(device);
			}, new ErrorLogger("device details update"));
	}

	@Override
	public void unbind() {
		// Also unbinds the inner device model, since bind attached it to the consumer and the
		// event stream.
		super.unbind();
		deviceViewModel.unbind();
	}

	@Override
	public void onChildPathRemoved() {
		interactiveRemoval = false;
	}

	public void onStatisticsClick() {
		if (null != consumer)
			consumer.showDeviceStatistics(device);
	}

	public void onDeviceLogClick() {
		if (null != consumer)
			consumer.showDeviceLog(this.device, this.eventStream);
	}

	public interface Consumer extends WidgetViewModel.Consumer<Device> {
		void deviceNonexistent();

		void editWidget(Device device, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream);

		void initiateDeviceRemoval(Device device, Observable<EventData> eventStream, PublishSubject<Void> refresher);

		void showDeviceLog(Device device, Observable<EventData> eventStream);

		void showDeviceStatistics(Device device);
	}

}
