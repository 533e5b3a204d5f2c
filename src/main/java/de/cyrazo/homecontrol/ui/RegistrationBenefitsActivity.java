/*
 * Shows a screen whose content is a data-bound layout tied to a RegistrationBenefitsViewModel,
 * which is obtained from RetainedFragment in onCreate. The activity binds itself to the view model
 * as its consumer once the layout and toolbar are set up, and unbinds in onDestroy. Both the
 * toolbar's up arrow and the view model's close request end the activity through finish().
 */
package de.cyrazo.homecontrol.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.RegistrationBenefitsActivityBinding;
import de.cyrazo.homecontrol.viewmodel.RegistrationBenefitsViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shows the benefits of a registered account; closing it returns to the login screen.
 */
public class RegistrationBenefitsActivity extends AppCompatActivity implements RegistrationBenefitsViewModel.Consumer {
    private RegistrationBenefitsViewModel viewModel;

    public static Intent newIntent(Context context) {
        return new Intent(context, RegistrationBenefitsActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock applies only where the portrait_only resource is true, so resource
        // qualifiers decide which configurations get it.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The view model's class name is the lookup key, and the constructor reference is the
        // factory passed along with it.
        viewModel = RetainedFragment.getViewModel(getSupportFragmentManager(), RegistrationBenefitsViewModel.class.getName(),
                RegistrationBenefitsViewModel::new);

        RegistrationBenefitsActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.registration_benefits_activity);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Binding comes last, after the layout and toolbar exist, so the view model only talks to
        // a fully built activity.
        viewModel.bind(this);
    }

    @Override protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // This undoes the bind from onCreate so the view model no longer holds this activity as
        // its consumer.
        viewModel.unbind();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and it closes the screen the same
        // way the view model's close request does.
        if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void close() {
        finish();
    }
}
