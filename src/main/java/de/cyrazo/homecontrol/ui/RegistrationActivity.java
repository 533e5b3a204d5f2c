/*
 * Runs the registration flow as a paged form whose pages are all bound to one
 * RegistrationViewModel, for which this activity is the consumer. onCreate reads the "unbox"
 * extra, builds the view model and toolbar, and calls setupViewPager to inflate the pages, wire
 * the page indicator and create the scroll observable before the view model is bound. The view
 * model steers navigation through its page() stream and calls back for a birth date, dialogs,
 * errors and progress colours. In unbox mode an extra first page scans a barcode whose fields go
 * to the view model.
 */
package de.cyrazo.homecontrol.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.vision.barcode.Barcode;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.RegistrationActivityBinding;
import de.cyrazo.homecontrol.databinding.RegistrationConfirmBinding;
import de.cyrazo.homecontrol.databinding.RegistrationContentBinding;
import de.cyrazo.homecontrol.databinding.RegistrationPersonalinfoBinding;
import de.cyrazo.homecontrol.databinding.RegistrationScanBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.view.adapter.RegistrationAdapter;
import de.cyrazo.homecontrol.viewmodel.RegistrationViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

import info.androidhive.barcode.BarcodeReader;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import rx.Observable;
import rx.Single;
import rx.Subscriber;

public class RegistrationActivity extends AppCompatActivity implements RegistrationViewModel.Consumer,
        BarcodeReader.BarcodeReaderListener {
    private RegistrationViewModel viewModel;
    private RegistrationActivityBinding activityBinding;
    private RegistrationAdapter registrationAdapter;
    /**
     * Created in setupViewPager and returned unchanged by scrollObservable(), so it is null until
     * setupViewPager has run.
     */
    private Observable<Float> scrollObservable;
    /**
     * Stays null unless the scan page exists and the view model reports a camera, which is why
     * pauseScan and resumeScan check it.
     */
    private BarcodeReader barcodeReader;
    /**
     * Read once from the "unbox" intent extra; when true a scan page is put in front of the others
     * and the view model is created in unbox mode.
     */
    private boolean unbox;

    public static Intent newIntent(Context context) {
        return new Intent(context, RegistrationActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        unbox = getIntent().getBooleanExtra("unbox", false);

        viewModel = RetainedFragment.getViewModel(getSupportFragmentManager(), RegistrationViewModel.class.getName(),
                (context, preferences) -> new RegistrationViewModel(context, preferences,
                        App.defaultPreferences().getString("dcloud_url", "https://cloud.example/v1/"), unbox));

        RegistrationActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.registration_activity);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_clear_white);
        }
        // The title is shown in the custom toolbarTitle view instead, so the action bar title is
        // hidden and the toolbar's own title is cleared.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarTitle.setText(getTitle());
        binding.toolbar.setTitle("");

        activityBinding = binding;

        // Runs before viewModel.bind(this), so the pages, the page subscription and
        // scrollObservable already exist when the view model starts using this consumer.
        setupViewPager(binding, savedInstanceState);
        viewModel.bind(this);
    }

    @Override public void changePasswordProgressColor(int color) {
        // The color argument is a color resource id, resolved here; MULTIPLY tints only the
        // progress layer of the bar's LayerDrawable.
        LayerDrawable layerDrawable = (LayerDrawable)((ProgressBar) findViewById(R.id.progressBar)).getProgressDrawable();
        layerDrawable.findDrawableByLayerId(android.R.id.progress).setColorFilter(ContextCompat.getColor(this,
                color), PorterDuff.Mode.MULTIPLY);
    }

    @Override public void onBackPressed() {
        // The view model gets the first chance to handle back; only when it returns false does the
        // default back behaviour run.
        if (!viewModel.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void setupViewPager(RegistrationActivityBinding binding, Bundle savedInstanceState) {
        ArrayList<ViewGroup> items = new ArrayList<>();

        // Content
        RegistrationContentBinding contentView = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.registration_content, null, false);
        contentView.setViewModel(viewModel);

        // Personal info
        RegistrationPersonalinfoBinding infoView = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.registration_personalinfo, null, false);
        infoView.setViewModel(viewModel);

        // Confirm
        RegistrationConfirmBinding confirmView = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.registration_confirm, null, false);
        confirmView.setViewModel(viewModel);

        // Scan
        if (unbox) {
            // With the scan page the order is scan, content, personal info, confirm, so the scan
            // page is index 0 and the others shift up by one.
            RegistrationScanBinding scanView = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.registration_scan, null, false);
            scanView.setViewModel(viewModel);

            if (viewModel.hasCamera.get()) {
                // The reader fragment is found by id in the fragment manager and reports its scan
                // results to this activity.
                barcodeReader = (BarcodeReader) getSupportFragmentManager().findFragmentById(R.id.barcode_fragment);
                barcodeReader.setListener(this);
            }

            items.add((ViewGroup) scanView.getRoot());
        }

        items.add((ViewGroup) contentView.getRoot());
        items.add((ViewGroup) infoView.getRoot());
        items.add((ViewGroup) confirmView.getRoot());

        registrationAdapter = new RegistrationAdapter(items);
        // The limit equals the page count, so ViewPager keeps every page attached and their bound
        // input survives page changes.
        binding.registrationViewpager.setOffscreenPageLimit(unbox ? 4 : 3);
        binding.registrationViewpager.setAdapter(registrationAdapter);

        // Page indicator
        binding.viewpagerIndicator.setViewPager(binding.registrationViewpager);
        // Lets the indicator follow changes to the adapter's data set.
        registrationAdapter.registerDataSetObserver(binding.viewpagerIndicator.getDataSetObserver());

        // Each subscription registers its own scroll listener on the confirm page's scroll view.
        scrollObservable = Observable.create(emitter -> {
            ViewTreeObserver.OnScrollChangedListener listener = () -> {
                // Scroll events that arrive after the subscriber has unsubscribed are dropped.
                if (emitter.isUnsubscribed()) {
                    return;
                }
                // Ratio of the visible bottom edge to the content height: with an 800 px viewport,
                // scrollY 400 and 1200 px content it is (800 + 400) / 1200 = 1.0, the end of the
                // content; casting the sum to float keeps the division fractional.
                emitter.onNext((float) (confirmView.registerConfirmScrollView.getHeight()
                        + confirmView.registerConfirmScrollView.getScrollY())
                        / confirmView.registerConfirmScrollView.getChildAt(0).getHeight());
            };
            confirmView.registerConfirmScrollView.getViewTreeObserver().addOnScrollChangedListener(listener);

            emitter.add(new Subscriber<Float>() {
                @Override public void onCompleted() {
                    confirmView.registerConfirmScrollView.getViewTreeObserver().removeOnScrollChangedListener(listener);
                }

                @Override public void onError(Throwable e) {
                    // Ignore onError
                }

                @Override public void onNext(Float f) {
                    // Ignore onNext
                }
            });
        });

        // For each page index from the view model the soft keyboard is hidden first, if a view has
        // focus, and then the pager moves to that page.
        viewModel.page().subscribe(page -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            activityBinding.registrationViewpager.setCurrentItem(page);
        }, new ErrorLogger("viewModel.page"));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        viewModel.unbind();
    }

    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * This method shows a DatePickerDialog and waits for a valid date to be entered.
     * @param date The preselected date.
     * @return Returns a single date when it has been entered.
     */
    @Override public Single<Date> provideBirthDate(Date date) {
        return Single.create(subscriber -> {
            final Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // The picker opens on the given date and cannot go past now; the Single succeeds with
            // the picked year, month and day.
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                Calendar c = new GregorianCalendar(year, month, dayOfMonth);
                c.setTimeZone(TimeZone.getTimeZone("UTC"));
                subscriber.onSuccess(c.getTime());
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
            dialog.getDatePicker().setMaxDate((new Date()).getTime());
            dialog.show();
        });
    }

    @Override public Observable<Float> scrollObservable() {
        return scrollObservable;
    }

    @Override public void showRegistrationConfirm() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_check_white);
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        new AlertDialog.Builder(this)
                .setTitle(R.string.registration_confirmation_title)
                .setMessage(R.string.registration_confirmation_message)
                .setIcon(drawable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // OK navigates up to this activity's parent within the same task through
                    // NavUtils.
                    NavUtils.navigateUpFromSameTask(this);
                })
                .show();
    }

    @Override public void showError(String error) {
        RegistrationActivity activity = this;
        // Posting to the UI thread lets errors be reported from any thread.
        this.runOnUiThread(() -> Toast.makeText(activity, error, Toast.LENGTH_LONG).show());
    }

    @Override public void pauseScan() {
        if (barcodeReader != null) {
            barcodeReader.pauseScanning();
        }
    }

    @Override public void resumeScan() {
        if (barcodeReader != null) {
            barcodeReader.resumeScanning();
        }
    }

    /**
     * Called when a barcode has been scanned.
     * @param barcode Barcode object having the recognized barcode.
     */
    @Override public void onScanned(Barcode barcode) {
        if ((barcode != null) && (barcode.rawValue != null)) {
            // The raw value is split on semicolons and needs at least three fields: field 0 goes
            // to unboxgwid and field 2 to unboxpw, while field 1 is unused. For example "G;x;P"
            // sets "G" and "P" and then triggers the unbox action; fewer fields report scan error
            // 1, and a null barcode or raw value is ignored.
            String data[] = barcode.rawValue.split(";");
            if (data.length > 2) {
                String gwid = data[0];
                String pw = data[2];
                viewModel.unboxgwid.set(gwid);
                viewModel.unboxpw.set(pw);
                viewModel.onUnboxClick();
            } else {
                viewModel.scanError(1);
            }
        }
    }

    @Override public void onScannedMultiple(List<Barcode> list) {
        // Scan list for a suitable barcode and call onScanned() then

        Barcode goodBarcode = null;
        // The same three-field rule as in onScanned applies, and each later match overwrites an
        // earlier one, so the last suitable barcode in the list is used.
        for (Barcode barcode : list) {
            if (barcode != null && barcode.rawValue != null) {
                String data[] = barcode.rawValue.split(";");
                if (data.length > 2) {
                    goodBarcode = barcode;
                }
            }
        }

        if (goodBarcode != null) {
            onScanned(goodBarcode);
        } else {
            // A list with no suitable barcode reports scan error 1, like a malformed single scan.
            viewModel.scanError(1);
        }
    }

    @Override public void onBitmapScanned(SparseArray<Barcode> barcode) {
        // Ignore this method
    }

    @Override public void onScanError(String errorMessage) {
        // Reader errors are reported as scan error 2; the message itself is not passed on.
        viewModel.scanError(2);
    }

    @Override public void onCameraPermissionDenied() {
        Toast.makeText(getApplicationContext(), R.string.unbox_camera_permission_was_denied, Toast.LENGTH_LONG).show();
        // Clearing hasCamera records that no camera can be used for scanning.
        viewModel.hasCamera.set(false);
    }
}
