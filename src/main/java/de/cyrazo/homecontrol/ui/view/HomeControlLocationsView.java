/*
 * Lists the zones of a gateway, each row showing the zone name and its device names, and opens the
 * zone editor when a row is tapped. On attach inside an activity, it binds the layout and sets up
 * the RecyclerView with spacer and divider decorations. It then creates an Adapter that subscribes
 * to the view model's zones stream and registers with the view model. On detach, the adapter's
 * subscription is ended and the adapter dropped before the view model is unbound, so each attach
 * works with a fresh adapter and subscription.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.core.Zone;
import de.cyrazo.homecontrol.databinding.HomeControlLocationsContentBinding;
import de.cyrazo.homecontrol.ui.path.ZoneEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.recyclerview.DividerDecoration;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.viewmodel.HomeControlLocationsViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class HomeControlLocationsView
	extends RelativeLayout
	implements HomeControlLocationsViewModel.Consumer,
	               ViewModelConsumer<HomeControlLocationsViewModel>,
	               ViewNavigator.ContentSetterConsumer {

	private HomeControlLocationsViewModel viewModel;
	private ContentSetter                 contentSetter;
	private Adapter                       adapter;

	public HomeControlLocationsView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (!ViewUtil.inActivity(this)) {
			return;
		}

		final Resources resources = App.get().getResources();

		final HomeControlLocationsContentBinding binding = HomeControlLocationsContentBinding.bind(this);
		binding.setViewModel(viewModel);

		binding.locations.setLayoutManager(new LinearLayoutManager(getContext()));
		// The spacer takes 0 followed by the item_divider_space dimension twice.
		binding.locations.addItemDecoration(new SpacerDecoration(
			0, resources.getDimensionPixelOffset(R.dimen.item_divider_space),
			resources.getDimensionPixelOffset(R.dimen.item_divider_space)));
		binding.locations.addItemDecoration(new DividerDecoration(getContext()));
		// The adapter subscribes in its constructor, so zone updates can arrive as soon as it is
		// created, even before viewModel.bind runs.
		adapter = new Adapter(viewModel.zones(), viewModel.clickListener());
		binding.locations.setAdapter(adapter);

		viewModel.bind(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The adapter is null when attach returned early outside an activity. Clearing it
		// afterwards means a later detach skips this step until a new adapter exists.
		if (adapter != null) {
			adapter.unsubscribe();
			adapter = null;
		}
		viewModel.unbind();
	}

	@Override
	public void setViewModel(final HomeControlLocationsViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void setContentSetter(final ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	@Override
	public void showZoneEditor(
		final Zone zone,
		final Observable<WidgetGroups> widgetGroups
	) {
		contentSetter.setContent(new ZoneEditorPath(zone, widgetGroups));
	}

	/**
	 * Keeps its own list of zones, replaced as a whole on every emission, and maps each row tap
	 * back to the Zone currently at that position before calling the listener.
	 */
	private static class Adapter
		extends RecyclerView.Adapter<Adapter.ViewHolder> {

		private final Action1<Zone> listener;
		/**
		 * The inflater is created lazily from the first parent's context and reused for every
		 * later row.
		 */
		private       LayoutInflater        inflater = null;
		private List<Zone> items=new ArrayList<>();
		private final Subscription subscription;

		/**
		 * @param observable any observable that emits items
		 */
		public Adapter(final Observable<List<Zone>> observable, final Action1<Zone> listener) {
			this.listener = listener;

			// Each emitted list replaces the whole contents and redraws every row. An error is
			// only logged, and the rows keep whatever they last showed.
			subscription = observable.subscribe(items -> {
					this.items.clear();
					this.items.addAll(items);
					this.notifyDataSetChanged();
				},
				throwable -> C.logE(throwable, "home control locations adapter"));
		}

		private void unsubscribe() {
			subscription.unsubscribe();
		}

		@Override
		public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
			if (inflater == null) {
				inflater = LayoutInflater.from(parent.getContext());
			}

			// The view type is a layout resource id, so it is inflated directly. The holder
			// reports only a position, which is looked up in items at tap time.
			return new ViewHolder(inflater.inflate(viewType, parent, false), index -> listener.call(items.get(index)));
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			final Zone zone = items.get(position);

			// Device names are joined with commas: devices named Lamp and Heater give "Lamp,
			// Heater", and a zone with no devices shows an empty string.
			final List<String> deviceNames = new ArrayList<>(zone.devices.size());
			for (Device device : zone.devices) {
				deviceNames.add(device.widget.getItemName());
			}

			holder.name.setText(zone.data.name);
			holder.devices.setText(TextUtils.join(", ", deviceNames));
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public int getItemViewType(final int position) {
			// Every row uses the same layout, and its resource id doubles as the view type that
			// onCreateViewHolder inflates.
			return R.layout.home_control_location_item;
		}

		protected static class ViewHolder
			extends RecyclerView.ViewHolder
			implements View.OnClickListener {
			private final TextView         name;
			private final TextView         devices;
			private final Action1<Integer> listener;

			public ViewHolder(final View view, final Action1<Integer> listener) {
				super(view);
				name = (TextView) view.findViewById(R.id.name);
				devices = (TextView) view.findViewById(R.id.devices);

				this.listener = listener;
				view.setOnClickListener(this);
			}

			@Override
			public void onClick(final View v) {
				final int position = getAdapterPosition();
				// getAdapterPosition returns NO_POSITION when the row is not tied to a current
				// item, for example after notifyDataSetChanged and before the next layout pass.
				// Such taps are dropped.
				if (position != RecyclerView.NO_POSITION) {
					listener.call(position);
				}
			}
		}
	}
}
