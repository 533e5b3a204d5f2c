/*
 * Lists gateways, showing each one's address name, or a fallback label when it has no address,
 * along with its gateway id.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.view.View;
import android.widget.TextView;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Gateway;

import rx.functions.Action1;

public class HomeControlListAdapter extends SimpleAdapter<Gateway, HomeControlListAdapter.ViewHolder> {

    public HomeControlListAdapter() {
        // ViewHolder::new fits the base class factory, which receives the inflated view and a
        // click listener.
        super(ViewHolder::new);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Gateway item = items.get(position);
        // A null address shows the home_control_no_address_label string instead of a name.
        holder.name.setText(item.address == null ? App.get().getString(R.string.home_control_no_address_label) : item.address.name);
        holder.id.setText(item.homeControl.gatewayId);
    }

    public static class ViewHolder extends SimpleAdapter.ViewHolder {

        final TextView name;
        final TextView id;

        public ViewHolder(View view, Action1<Integer> clickListener) {
            super(view, clickListener);
            name = view.findViewById(R.id.title);
            id = view.findViewById(R.id.subtitle);
        }
    }
}
