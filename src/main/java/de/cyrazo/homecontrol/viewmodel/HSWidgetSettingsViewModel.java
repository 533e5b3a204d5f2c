/*
 * Edits two homescreen widget prefs: a time limit chosen from four options and a run-always flag.
 * The constructor moves the spinner to the option nearest the stored limit. Save writes both prefs
 * back and notifies the consumer.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableBoolean;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;

public class HSWidgetSettingsViewModel extends PreferenceViewModel<HSWidgetSettingsViewModel.Consumer> implements ToolbarMenuHandler {

    private final int times[];

    public final ObservableBoolean runAlways = new ObservableBoolean(false);
    public final SpinnerSelection timeListener = new SpinnerSelection();
    public final CharSequence[] timeValues;

    public HSWidgetSettingsViewModel(String id, SharedPreferences prefs) {
        super(id, prefs);

        Resources rs = App.get().getResources();
        String sg = rs.getString(R.string.homescreen_widget_config_minute_singular);
        String pl = rs.getString(R.string.homescreen_widget_config_minutes_plural);

        // Parallel to timeValues: times[i] is the stored value and timeValues[i] its label, at 60
        // per minute.
        times = new int[] {
                60,
                60 * 2,
                60 * 5,
                60 * 10,
        };

        timeValues = new String[] {
                1 + " " + sg,
                2 + " " + pl,
                5 + " " + pl,
                10 + " " + pl,
        };

        // Picks the option closest to the stored limit, with ties keeping the lower index. A
        // missing pref (0) gives diffs 60, 120, 300, 600 and selects 1 minute. A stored 400 gives
        // diffs 340, 280, 100, 200 and selects 5 minutes.
        int currentLimit = prefs.getInt("hsw_timelimit", 0);
        int bestMatch = 0;
        int matchedDiff = Math.abs(times[0] - currentLimit);

        for (int i = 1; i < times.length; i++) {
            int diff = Math.abs(times[i] - currentLimit);
            if (diff < matchedDiff) {
                matchedDiff = diff;
                bestMatch = i;
            }
        }
        timeListener.position.set(bestMatch);
        runAlways.set(prefs.getBoolean("hsw_always_on", false));
    }

    public interface Consumer {
        void onSave();
    }

    @Override
    public void setMenu(Menu menu) {
        MenuItem mi = menu.findItem(R.id.action_save);
        if (mi != null)
            mi.setVisible(true);
    }

    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                prefs.getBoolean("hsw_always_on").set(runAlways.get());
                // Stores the seconds value for the chosen position, so a custom stored value is
                // replaced by its nearest option.
                prefs.getInteger("hsw_timelimit").set(times[timeListener.position.get()]);
                consumer.onSave();
                return true;
        }
        return false;
    }
}
