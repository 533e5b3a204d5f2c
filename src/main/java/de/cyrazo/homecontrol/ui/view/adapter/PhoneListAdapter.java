/*
 * Lists phone numbers by name and number, using SimpleAdapter with the holder constructor as its
 * row factory.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.view.View;
import android.widget.TextView;

import de.cyrazo.dcloud.restful.core.PhoneNumber;
import de.cyrazo.homecontrol.R;

import rx.functions.Action1;

public class PhoneListAdapter extends SimpleAdapter<PhoneNumber.Data, PhoneListAdapter.ViewHolder> {

    public PhoneListAdapter() {
        super(ViewHolder::new);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Title shows the contact name and subtitle the phone number.
        PhoneNumber.Data number = items.get(position);
        holder.name.setText(number.name);
        holder.number.setText(number.phoneNumber);
    }

    public static class ViewHolder extends SimpleAdapter.ViewHolder {

        final TextView name;
        final TextView number;

        /**
         * The click listener is handed on to SimpleAdapter.ViewHolder.
         */
        public ViewHolder(View v, Action1<Integer> listener) {
            super(v, listener);
            name = (TextView) v.findViewById(R.id.title);
            number = (TextView) v.findViewById(R.id.subtitle);
        }
    }
}
