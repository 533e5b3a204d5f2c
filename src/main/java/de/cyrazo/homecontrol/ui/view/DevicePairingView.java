/*
 * Lists the pairable device types. A tap on one opens the pairing wizard for that type through the
 * ContentSetter, handing it the view model's widgetGroups and eventStream. Unlike the other
 * screens it never calls bind or unbind on its view model, and it only reads that model's fields
 * when a type is clicked.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.databinding.DevicePairingContentBinding;
import de.cyrazo.homecontrol.ui.path.DevicePairingWizardPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.DeviceTypeAdapter;
import de.cyrazo.homecontrol.viewmodel.DevicePairingViewModel;

public class DevicePairingView extends RelativeLayout implements
		DevicePairingViewModel.Consumer,
		ViewNavigator.ContentSetterConsumer,
		ViewModelConsumer<DevicePairingViewModel> {
	private DevicePairingViewModel viewModel;
	private ContentSetter contentSetter;

	public DevicePairingView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (!ViewUtil.inActivity(this))
			return;

		final AppCompatActivity activity = ViewUtil.getActivity(this);
		// Without an activity, the list gets no layout manager and no adapter.
		if(activity == null)
			return;

		activity.getResources();
		final DevicePairingContentBinding binding = DevicePairingContentBinding.bind(this);

		binding.deviceTypes.setLayoutManager(new LinearLayoutManager(activity));
		DeviceTypeAdapter adapter = new DeviceTypeAdapter();
		// contentSetter and viewModel are read when the click happens, not when the adapter is
		// built.
		adapter.setClickListener((deviceType -> contentSetter.setContent(new DevicePairingWizardPath(deviceType, viewModel.widgetGroups, viewModel.eventStream))));
		binding.deviceTypes.setAdapter(adapter);
	}

	@Override public void setContentSetter(ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	@Override public void setViewModel(DevicePairingViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
