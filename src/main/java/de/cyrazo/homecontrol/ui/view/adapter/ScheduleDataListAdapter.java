/*
 * Shows schedule payloads in rows of schedule_widget_item, using SimpleAdapter for list updates
 * and click forwarding. Each row is either a named header, with the name in the title and the icon
 * tinted black, or an entry showing time and value with an untinted icon.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel;

import rx.functions.Action1;

public class ScheduleDataListAdapter
    extends SimpleAdapter<ScheduleDetailsViewModel.Payload, ScheduleDataListAdapter.ViewHolder> {

  public ScheduleDataListAdapter() {
    super(ViewHolder::new, R.layout.schedule_widget_item);
    setHasStableIds(true);
  }

  @Override public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
    ScheduleDetailsViewModel.Payload item = items.get(i);
    // This stays 0 for entries, which means no tint; only named headers set it to black.
    @ColorRes int color = 0;
    if (TextUtils.isEmpty(item.name)) {
      viewHolder.time.setText(item.time);
      viewHolder.value.setText(item.value);
    } else {
      color = android.R.color.black;
      viewHolder.time.setText(item.name);
      viewHolder.value.setText("");
    }
    if (item.icon > 0) {
      // Wrapping and mutating gives this row its own drawable state, so tinting it does not change
      // the same icon resource shown in other rows.
      Drawable drawable = DrawableCompat.wrap(
          AppCompatResources.getDrawable(App.get(), item.icon)).mutate();
      if (color != 0) {
        DrawableCompat.setTint(drawable, ContextCompat.getColor(App.get(), color));
      }

      viewHolder.icon.setImageDrawable(drawable);
    } else {
      // The icon is cleared for a non-positive icon id, so a recycled row does not keep the icon
      // of the item it showed before.
      viewHolder.icon.setImageDrawable(null);
    }
  }

  /**
   * Ids come from the payload hash, so payloads with equal hashes share an id.
   */
  @Override public long getItemId(final int position) {
    return items.get(position).hashCode();
  }

  public static class ViewHolder extends SimpleAdapter.ViewHolder {

    final ImageView icon;
    final TextView time;
    final TextView value;

    public ViewHolder(View itemView, Action1<Integer> listener) {
      super(itemView, listener);
      icon = (ImageView) itemView.findViewById(R.id.icon);
      time = (TextView) itemView.findViewById(R.id.title);
      value = (TextView) itemView.findViewById(R.id.subtitle);
    }
  }
}
