/*
 * Shows each cloud address as a title line with its name and a subtitle line with a one-line
 * address text. onBindViewHolder reads the item at the bound position from the inherited items
 * list and fills both views, building the subtitle with address(). The constructor hands
 * ViewHolder::new to SimpleAdapter as the holder factory, so the holder constructor must keep the
 * (View, Action1<Integer>) signature.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import de.cyrazo.dcloud.restful.core.Address;
import de.cyrazo.homecontrol.R;

import rx.functions.Action1;

/**
 * Adapter for all available addresses for a cloud location.
 */
public class AddressListAdapter extends SimpleAdapter<Address.Data, AddressListAdapter.ViewHolder> {

    public AddressListAdapter() {
        super(ViewHolder::new);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Address.Data address = items.get(position);

        holder.name.setText(address.name);
        holder.address.setText(address(address));
    }

    /**
     * Inverse of GeoCoding: create an address string from a cloud address object.
     *
     * @param address Cloud address object.
     * @return Address string.
     */
    private String address(Address.Data address) {
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(address.street)) {
            builder.append(address.street);

            // The house number is appended only inside the street branch, so a number without a
            // street is left out entirely.
            if (!TextUtils.isEmpty(address.number)) {
                builder.append(" ");
                builder.append(address.number);
            }
        }

        // This block runs when at least one of zip code and city is present. Example: street
        // "Main", number "5", empty zip, city "Town", empty country gives "Main 5, Town".
        if (!(TextUtils.isEmpty(address.zipCode) && TextUtils.isEmpty(address.city))) {
            // The separator is added only when something already precedes it, so the text never
            // starts with ", ".
            if (builder.length() > 0) {
                builder.append(", ");
            }

            if (!TextUtils.isEmpty(address.zipCode)) {
                builder.append(address.zipCode);
            }

            if (!TextUtils.isEmpty(address.city)) {
                // The space between zip code and city is needed only when both are present; a city
                // alone is appended as is.
                if (!TextUtils.isEmpty(address.zipCode)) {
                    builder.append(" ");
                }

                builder.append(address.city);
            }
        }

        if (!TextUtils.isEmpty(address.country)) {
            // Same leading-separator guard as above; with only a country set, the result is just
            // the country name.
            if (builder.length() > 0) {
                builder.append(", ");
            }

            builder.append(address.country);
        }

        return builder.toString();
    }

    /**
     * Item view holder.
     */
    public static class ViewHolder extends SimpleAdapter.ViewHolder {
        final TextView name;
        final TextView address;

        public ViewHolder(View itemView, Action1<Integer> clickListener) {
            super(itemView, clickListener);

            // The holder fills the shared title/subtitle layout ids; name gets the address name
            // and address gets the formatted text.
            name = (TextView) itemView.findViewById(R.id.title);
            address = (TextView) itemView.findViewById(R.id.subtitle);
        }

    }
}
