/*
 * Lists sharers with two row kinds: header rows show the sharer's name in a TextView, and other
 * rows are data-bound. The list's view model is set once per bound row at creation, and the Sharer
 * item is rebound at each bind.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.HomeControlSharerItemBinding;
import de.cyrazo.homecontrol.viewmodel.HomeControlSharingListViewModel;

public class HomeControlSharingListAdapter extends SimpleAdapter<HomeControlSharingListViewModel.Sharer, HomeControlSharingListAdapter.ViewHolder> {

    private final HomeControlSharingListViewModel viewModel;

    public HomeControlSharingListAdapter(HomeControlSharingListViewModel viewModel) {
        // Passes no holder factory, because onCreateViewHolder is overridden here.
        super(null);
        this.viewModel = viewModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // The view type is the layout id from getItemViewType.
        if (viewType == R.layout.home_control_sharer_item_header) {
            return new ViewHolder(inflater.inflate(viewType, parent, false));
        } else {
            HomeControlSharerItemBinding binding = HomeControlSharerItemBinding.inflate(inflater, parent, false);
            // The view model is the same for every row, so it is set once at creation rather than
            // on each bind.
            binding.setViewModel(viewModel);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeControlSharingListViewModel.Sharer item = items.get(position);
        // A non-null binding marks a regular sharer row; otherwise the holder is a header.
        if (holder.binding != null) {
            holder.binding.setItem(item);
        } else {
            holder.header.setText(item.name);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).header) {
            return R.layout.home_control_sharer_item_header;
        }

        return R.layout.home_control_sharer_item;
    }

    public static class ViewHolder extends SimpleAdapter.ViewHolder {

        /**
         * Exactly one of header and binding is non-null, depending on which constructor built the
         * holder.
         */
        private final TextView header;
        private final HomeControlSharerItemBinding binding;

        public ViewHolder(View view) {
            //noinspection NullableProblems
            super(view, null);
            header = itemView.findViewById(R.id.header);
            binding = null;
        }

        public ViewHolder(HomeControlSharerItemBinding binding) {
            //noinspection NullableProblems
            super(binding.getRoot(), null);
            this.binding = binding;
            header = null;
        }
    }
}
