/*
 * Shows the device pairing wizard for a DevicePairingWizardViewModel: it binds the layout and
 * registers itself with the view model on attach, and unbinds on detach. The view model ends the
 * wizard through dismiss, which goes up one level. It can also hand over a result through
 * newDevice, which returns to the device list and, when a device was paired, opens its editor.
 * Navigation always goes through the ContentSetter, which has to be set first.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.DevicePairingWizardContentBinding;
import de.cyrazo.homecontrol.ui.path.DeviceEditorPath;
import de.cyrazo.homecontrol.ui.path.DeviceListPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.DevicePairingWizardViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

@SuppressWarnings("FieldCanBeLocal")
public class DevicePairingWizardView extends RelativeLayout implements
		DevicePairingWizardViewModel.Consumer,
		ViewModelConsumer<DevicePairingWizardViewModel>,
		ViewNavigator.ContentSetterConsumer {
	private DevicePairingWizardViewModel viewModel;
	private ContentSetter contentSetter;

	public DevicePairingWizardView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (!ViewUtil.inActivity(this))
			return;

		final DevicePairingWizardContentBinding binding = DevicePairingWizardContentBinding.bind(this);
		binding.setViewModel(viewModel);

		viewModel.bind(this);
	}

	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		viewModel.unbind();
	}

	@Override public void setViewModel(DevicePairingWizardViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override public void setContentSetter(ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	@Override public void dismiss() {
		contentSetter.navigateUp();
	}

	@Override
	public void newDevice(Device device, String deviceType, Observable<WidgetGroups> allWidgetGroups,
						  Observable<EventData> allEvents) {
		// A null device means no device resulted, so the wizard only returns to the device list.
		if (device == null) {
			contentSetter.navigateUp(DeviceListPath.class);
		} else {
			C.logD("CommonWidget pairing: %s", device.uid);
			final DeviceEditorPath editorPath = new DeviceEditorPath(device, allWidgetGroups, allEvents, deviceType, true);
			// The editor opens whether the asynchronous return to the device list succeeds or
			// fails, so a failed return to the list does not keep the new device's editor from
			// opening.
			contentSetter.navigateUpAsync(DeviceListPath.class).subscribe(
					navigateUp -> contentSetter.setContent(editorPath),
					err -> contentSetter.setContent(editorPath)
			);
		}
	}
}
