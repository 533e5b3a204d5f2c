/*
 * Hosts the detail screen for one gateway in a scrolling container. Once it is attached inside an
 * activity, it binds the layout to its view model and registers as the view model's consumer, and
 * it drops that link on detach. The view model calls back to ask for removal confirmation or an
 * address choice, each returned as an Observable driven by a dialog, and to move to the locations
 * or sharing screens through the ContentSetter. setViewModel must run before attach, and
 * setContentSetter must run before any navigation, because neither field is null-checked.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import de.cyrazo.dcloud.restful.core.NamedInfoLocation;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.HomeControlDetailsContentBinding;
import de.cyrazo.homecontrol.ui.path.HomeControlLocationsPath;
import de.cyrazo.homecontrol.ui.path.HomeControlSharingListPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.HomeControlDetailsViewModel;
import de.cyrazo.mprm.core.EventData;

import java.util.List;

import rx.Observable;

public class HomeControlDetailsView
	extends NestedScrollView
	implements HomeControlDetailsViewModel.Consumer,
	               ViewModelConsumer<HomeControlDetailsViewModel>,
	               ViewNavigator.ContentSetterConsumer {

	private HomeControlDetailsViewModel viewModel;
	private ContentSetter               contentSetter;

	public HomeControlDetailsView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!ViewUtil.inActivity(this)) {
			return;
		}

		// The layout gets its model before viewModel.bind starts callbacks. When
		// ViewUtil.inActivity reports false, none of these steps run.
		final HomeControlDetailsContentBinding binding = HomeControlDetailsContentBinding.bind(this);
		binding.setViewModel(viewModel);
		viewModel.bind(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		viewModel.unbind();
	}

	@Override
	public void setViewModel(final HomeControlDetailsViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void setContentSetter(final ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	@Override
	public Observable<Void> confirmRemoval() {
		// A single null item is emitted only when OK is pressed while the subscriber is still
		// subscribed. Cancel, back or any other close goes through the dismiss listener, so the
		// stream always completes, and it completes with no item when the user declines.
		return Observable.create(subscriber -> new AlertDialog.Builder(getContext())
			.setTitle(R.string.home_control_details_removal_title)
			.setMessage(R.string.home_control_details_removal_message)
			.setPositiveButton(android.R.string.ok, (dialog, ignored) -> {
				if (!subscriber.isUnsubscribed()) {
					subscriber.onNext(null);
				}
				dialog.dismiss();
			})
			.setNegativeButton(android.R.string.cancel, (dialog, ignored) -> dialog.dismiss())
			.setOnDismissListener(dialog -> subscriber.onCompleted())
			.show());
	}

	@Override
	public void removalSuccess() {
		contentSetter.navigateUp();
	}

	@Override
	public Observable<NamedInfoLocation> showAddressPicker(
		final List<NamedInfoLocation> addresses,
		final String[]                addressNames
	) {
		// The index of the tapped name is used directly on addresses, so both must be in the same
		// order: tapping the second name emits addresses.get(1) and then completes. Closing the
		// dialog without a choice only completes the stream.
		return Observable.create(subscriber -> new AlertDialog.Builder(getContext())
			.setTitle(R.string.home_control_list_address_picker_title)
			.setItems(addressNames, (dialog, which) -> {
				if (subscriber.isUnsubscribed()) {
					return;
				}
				subscriber.onNext(addresses.get(which));
				subscriber.onCompleted();
			})
			.setOnDismissListener(dialog -> {
				if (!subscriber.isUnsubscribed()) {
					subscriber.onCompleted();
				}
			})
			.show());
	}

	@Override
	public void showLocations(
		final Gateway                    gateway,
		final Observable<WidgetGroups>   widgetGroups,
		final Observable<EventData> events
	) {
		contentSetter.setContent(new HomeControlLocationsPath(gateway, widgetGroups, events));
	}

	@Override
	public void showSharing(final String gatewayId) {
		contentSetter.setContent(new HomeControlSharingListPath(gatewayId));
	}
}
