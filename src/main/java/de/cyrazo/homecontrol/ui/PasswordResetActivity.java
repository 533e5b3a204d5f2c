/*
 * Lets the user request a password reset through a PasswordResetViewModel, which calls back here
 * to pick a birth date and to report success. The activity starts with RESULT_CANCELED and
 * switches to RESULT_OK only on success, and LoginActivity relies on that result to show its
 * confirmation dialog.
 */
package de.cyrazo.homecontrol.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.PasswordResetActivityBinding;
import de.cyrazo.homecontrol.viewmodel.PasswordResetViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import rx.Single;

public class PasswordResetActivity extends AppCompatActivity implements PasswordResetViewModel.Consumer {
    /**
     * Request code that LoginActivity passes to startActivityForResult and checks again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 5987;

    private PasswordResetViewModel viewModel;

    public static Intent newIntent(Context context) {
        return new Intent(context, PasswordResetActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so leaving through back or up reports a cancel unless registrationComplete
        // runs.
        setResult(RESULT_CANCELED);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        viewModel = RetainedFragment.getViewModel(getSupportFragmentManager(), PasswordResetViewModel.class.getName(),
                (context, preferences) -> new PasswordResetViewModel(context, preferences,
                        App.defaultPreferences().getString("dcloud_url", "https://cloud.example/v1/")));
        viewModel.bind(this);

        PasswordResetActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.password_reset_activity);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        viewModel.unbind();
    }

    @Override public Single<Date> provideBirthDate() {
        // The picker opens on today and its maximum is now, so no future date can be chosen; the
        // Single succeeds only when a date is set.
        return Single.create(subscriber -> {
            final Calendar cal = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                // Shift the date (specified time is now 6:00AM) east by 2 hours to make sure it
                // remains on the same day.
                Calendar cal1 = new GregorianCalendar(TimeZone.getTimeZone("Etc/GMT-2"));
                // Year and month come straight from the picker, whose month is zero-based just as
                // Calendar expects; seconds are set to 0 as well.
                cal1.set(year, month, dayOfMonth, 6, 0, 0);
                subscriber.onSuccess(cal1.getTime());
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
            dialog.getDatePicker().setMaxDate((new Date()).getTime());
            dialog.show();
        });
    }

    @Override public void registrationComplete() {
        // RESULT_OK is what makes LoginActivity show the reset-requested dialog after this screen
        // finishes.
        setResult(RESULT_OK);
        finish();
    }
}
