/*
 * Main screen of the app: it hosts the navigation drawer with its gateway list, the toolbar and a
 * content area whose paths a ViewNavigator swaps. A NavigationViewModel is fetched through a
 * RetainedFragment and drives the screen through the Consumer callbacks below: gateways,
 * connection indicators, firmware dialogs and navigation requests. Each activity lifecycle step is
 * forwarded into the view model's lifecycleSubject. On every path change the navigator calls
 * onSetContent, which rebuilds the toolbar title, options menu, navigation icon and drawer colours
 * from the new path and its own view model. The navigator and drawer menu must exist before
 * viewModel.bind runs, and all subscriptions are released in onDestroy.
 */
package de.cyrazo.homecontrol.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Branding;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.databinding.FirmwareUpdateProgressContentBinding;
import de.cyrazo.homecontrol.databinding.NavigationActivityBinding;
import de.cyrazo.homecontrol.databinding.NavigationNavHcItemBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.dialog.UnboxGoFirstStepsDialog;
import de.cyrazo.homecontrol.ui.path.DashboardPath;
import de.cyrazo.homecontrol.ui.path.DeviceListPath;
import de.cyrazo.homecontrol.ui.path.DevicePairingPath;
import de.cyrazo.homecontrol.ui.path.Path;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.util.ToolbarStyleHelper;
import de.cyrazo.homecontrol.ui.view.CallMenuView;
import de.cyrazo.homecontrol.viewmodel.BackPressListener;
import de.cyrazo.homecontrol.viewmodel.NavigationViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.RetainedViewModel;
import de.cyrazo.homecontrol.viewmodel.SearchActionViewHandler;
import de.cyrazo.homecontrol.viewmodel.ToolbarMenuHandler;
import de.cyrazo.homecontrol.viewmodel.ToolbarNavigationProvider;
import de.cyrazo.homecontrol.viewmodel.ToolbarTitleProvider;
import de.cyrazo.homecontrol.viewmodel.lifecycle.ActivityLifecycle;
import de.cyrazo.homecontrol.viewmodel.util.partnerNagScreen.PartnerNagScreenData;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.subscriptions.CompositeSubscription;

/**
 * The app's main window: the drawer with the gateway list, the toolbar, and the content area in
 * which the ViewNavigator shows one path at a time. Serves as the consumer of the
 * NavigationViewModel and of the navigator.
 */
public class NavigationActivity extends AppCompatActivity
        implements NavigationViewModel.Consumer, ViewNavigator.Consumer {
    private NavigationActivityBinding binding;
    private NavigationViewModel viewModel;
    private ViewNavigator navigator;
    /**
     * Drawer toggle graphic: progress 0 draws the hamburger and 1 draws the back arrow, chosen
     * from the path depth in onSetContent.
     */
    private DrawerArrowDrawable navigationIcon;
    /**
     * Null until the navigator first calls onSetContent, so every reader checks for null.
     */
    private Path currentPath;
    /**
     * The firmware progress dialog currently shown, or null; showFirmwareUpdateProgress dismisses
     * any earlier one, so at most one is kept here.
     */
    private AlertDialog firmwareUpdateProgressDialog;
    /**
     * Subscriptions of the current path (toolbar title and navigation icon), renewed on every
     * content change.
     */
    private CompositeSubscription pathSubscriptions = new CompositeSubscription();
    private Subscription nagScreenSubscription;
    /**
     * One subscription is added per showFirmwareUpdateProgress call; they are released only in
     * onDestroy.
     */
    private final CompositeSubscription firmwareUpdateSubscriptions = new CompositeSubscription();
    /**
     * Custom toolbar navigation action from the path's ToolbarNavigationProvider; it takes
     * precedence in onNavigationClicked and is reset to null on every content change.
     */
    private Action0 navigationAction;

    /**
     * Explicit intent with no extras, so getExtras may return null for it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, NavigationActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock comes from a boolean resource, so it can differ by device
        // configuration.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The view model is fetched through the RetainedFragment under this class name, with the
        // NavigationViewModel constructor as the factory.
        viewModel = RetainedFragment.getViewModel(getSupportFragmentManager(), NavigationViewModel.class.getName(),
                NavigationViewModel::new);

        binding = DataBindingUtil.setContentView(this, R.layout.navigation_activity);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.appBar.toolbar);
        // The built-in title stays hidden because onSetContent writes titles into the layout's own
        // toolbarTitle view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's themed context makes the drawable take the toolbar's colours rather than
        // the window's.
        navigationIcon = new DrawerArrowDrawable(getSupportActionBar().getThemedContext());
        binding.appBar.toolbar.setNavigationIcon(navigationIcon);
        // Replaces the default toolbar behaviour with the three-way choice in onNavigationClicked.
        binding.appBar.toolbar.setNavigationOnClickListener(v -> onNavigationClicked());
        binding.drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Gateway statuses are refreshed each time the drawer opens, so the list shown is
                // current, as in onResume.
                viewModel.updateStatuses();
            }
        });

        // The navigator and the menu come first: bind() navigates at once.
        navigator = new ViewNavigator(this, binding.appBar.contentParent);
        // The menu is inflated only when the view has none yet, which avoids duplicate items if it
        // already holds them.
        if (binding.navView.getMenu().size() == 0) {
            binding.navView.inflateMenu(R.menu.navigation_drawer);
        }
        viewModel.menu = binding.navView.getMenu();
        // The drawer is closed whether or not the view model accepted the selection.
        binding.navView.setNavigationItemSelectedListener(item -> {
            boolean selected = viewModel.onNavigationItemSelected(item);
            binding.drawer.closeDrawer(GravityCompat.START);
            return selected;
        });

        // After recreation the navigator restores its content, with DashboardPath as the class
        // passed; a fresh start instead hands the launch intent to the view model.
        if (savedInstanceState != null) {
            navigator.restoreContent(DashboardPath.class, viewModel);
        } else {
            viewModel.newIntent(getIntent());
        }

        // CREATE is emitted before bind, so observers of the lifecycle see it before the view
        // model starts calling back.
        viewModel.lifecycleSubject.onNext(ActivityLifecycle.CREATE);
        // Nag screen data is delivered on the main thread because showNagScreen builds a dialog;
        // errors are only logged.
        nagScreenSubscription = viewModel.presentNagScreen
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showNagScreen, new ErrorLogger("nag screen"));
        viewModel.bind(this);
    }

    @Override protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation for this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override protected void onStart() {
        super.onStart();
        viewModel.lifecycleSubject.onNext(ActivityLifecycle.START);
    }

    @Override protected void onResume() {
        super.onResume();
        viewModel.lifecycleSubject.onNext(ActivityLifecycle.RESUME);
        viewModel.updateStatuses();
    }

    @Override protected void onPause() {
        // Start-side events are emitted after super and stop-side events before it, so the view
        // model sees the activity while it is still in the matching state.
        viewModel.lifecycleSubject.onNext(ActivityLifecycle.PAUSE);
        super.onPause();
    }

    @Override protected void onStop() {
        viewModel.lifecycleSubject.onNext(ActivityLifecycle.STOP);
        super.onStop();
    }

    @Override protected void onDestroy() {
        // DESTROY is emitted first, then the path, nag screen and firmware subscriptions are
        // released, and only then is the view model unbound.
        viewModel.lifecycleSubject.onNext(ActivityLifecycle.DESTROY);
        pathSubscriptions.unsubscribe();
        nagScreenSubscription.unsubscribe();
        firmwareUpdateSubscriptions.unsubscribe();
        viewModel.unbind();
        super.onDestroy();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getExtras in step with the intent just handed to the view
        // model.
        setIntent(intent);
        viewModel.newIntent(intent);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The navigator saves its own state here; nothing is written into outState by this class.
        navigator.onSaveInstanceState();
    }

    /**
     * Priority order: a path-supplied action, then going back when the path is nested, then
     * opening the drawer if the view model allows it. For example, at depth 2 with no custom
     * action this calls onBackPressed, while at depth 0 it may open the drawer.
     */
    private void onNavigationClicked() {
        if (navigationAction != null) {
            navigationAction.call();
        } else if (currentPath != null && currentPath.depth() > 0) {
            onBackPressed();
        } else if (viewModel.shouldToggleDrawer()) {
            binding.drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override public void onBackPressed() {
        // An open drawer consumes the back press on its own.
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START);
            return;
        }
        // The path's view model is told first, but navigateUp runs after it in every case; its
        // outcome arrives in onNavigateUp.
        RetainedViewModel pathViewModel = currentPathViewModel();
        if (pathViewModel instanceof BackPressListener) {
            ((BackPressListener) pathViewModel).onBackPressed();
        }
        navigator.navigateUp();
    }

    @Nullable
    private RetainedViewModel currentPathViewModel() {
        // The path resolves its view model through the fragment manager; before the first content
        // change this is null.
        return currentPath == null ? null : currentPath.getViewModel(getSupportFragmentManager());
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // A missing path or a menu resource of 0 means no options menu, and returning false tells
        // the framework not to show one.
        if (currentPath == null || currentPath.menu() == 0) {
            return false;
        }
        getMenuInflater().inflate(currentPath.menu(), menu);
        // Menu icons are made visible in the overflow panel as well as on the bar.
        ToolbarStyleHelper.makePanelMenuIconsVisible(menu);
        RetainedViewModel pathViewModel = currentPathViewModel();
        MenuItem search = menu.findItem(R.id.action_search);
        // Only a path view model that handles search gets expand and collapse callbacks; each
        // switches the toolbar style and passes the handler's answer on, which decides whether the
        // search view actually opens or closes.
        if (search != null && pathViewModel instanceof SearchActionViewHandler) {
            SearchActionViewHandler handler = (SearchActionViewHandler) pathViewModel;
            search.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    ToolbarStyleHelper.searchStyle(NavigationActivity.this, binding.appBar.toolbar);
                    return handler.onMenuSearchViewExpand(item);
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    ToolbarStyleHelper.resetStyle(NavigationActivity.this, binding.appBar.toolbar);
                    return handler.onMenuSearchViewCollapse(item);
                }
            });
        }
        // A ToolbarMenuHandler receives the menu only after inflation, so it can find its items.
        if (pathViewModel instanceof ToolbarMenuHandler) {
            ((ToolbarMenuHandler) pathViewModel).setMenu(menu);
        }
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        RetainedViewModel pathViewModel = currentPathViewModel();
        // The path's view model gets the first chance at the item; otherwise the framework default
        // handles it.
        if (pathViewModel instanceof ToolbarMenuHandler
                && ((ToolbarMenuHandler) pathViewModel).onToolbarMenuItemClickListener(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ViewNavigator.Consumer

    @Override public void onSetContent(Path oldPath, Path newPath) {
        // The view model is told about both paths before currentPath changes, so the lookups below
        // reach the new path's view model.
        viewModel.onSetContent(oldPath, newPath);
        currentPath = newPath;
        // A CompositeSubscription cannot be reused after unsubscribe, so a fresh one replaces it
        // for the new path's streams.
        pathSubscriptions.unsubscribe();
        pathSubscriptions = new CompositeSubscription();

        RetainedViewModel pathViewModel = currentPathViewModel();
        // The static title from the path is set first (0 gives an empty text), and a title stream,
        // if provided, then overwrites it.
        binding.appBar.toolbarTitle.setText(newPath.title() == 0 ? "" : getString(newPath.title()));
        if (pathViewModel instanceof ToolbarTitleProvider) {
            Observable<String> titles = ((ToolbarTitleProvider) pathViewModel).getToolbarTitleListener();
            if (titles != null) {
                pathSubscriptions.add(titles.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(binding.appBar.toolbarTitle::setText, new ErrorLogger("toolbar title")));
            }
        }
        // The path's view model may use its menu as soon as it has it (the statistics' spinner), so
        // the toolbar's menu is built now rather than on the next frame. An expanded search view
        // is collapsed first, so that its listener resets the toolbar's style.
        binding.appBar.toolbar.collapseActionView();
        Menu menu = binding.appBar.toolbar.getMenu();
        menu.clear();
        onCreateOptionsMenu(menu);

        // The previous path's custom action and icon are cleared; a nested path gets the arrow
        // (progress 1) and a top-level path the hamburger (progress 0).
        navigationAction = null;
        navigationIcon.setProgress(newPath.depth() == 0 ? 0f : 1f);
        binding.appBar.toolbar.setNavigationIcon(navigationIcon);
        if (pathViewModel instanceof ToolbarNavigationProvider) {
            Observable<ToolbarNavigationProvider.NavigationState> states =
                    ((ToolbarNavigationProvider) pathViewModel).observeNavigationIcon();
            if (states != null) {
                pathSubscriptions.add(states.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> {
                            // A default state restores the built-in drawable with no custom
                            // action; any other state installs the supplied icon and action
                            // together.
                            navigationAction = state.defaultState ? null : state.action;
                            binding.appBar.toolbar.setNavigationIcon(state.defaultState ? navigationIcon : state.icon);
                        }, new ErrorLogger("navigation icon")));
            }
        }

        // A menu colour of 0 falls back to the standard drawer item colour; the same list tints
        // both text and icons.
        int menuColor = newPath.menuColor() != 0 ? newPath.menuColor() : R.color.navigation_drawer_itemtext_color;
        ColorStateList itemColors = ContextCompat.getColorStateList(this, menuColor);
        binding.navView.setItemTextColor(itemColors);
        binding.navView.setItemIconTintList(itemColors);
    }

    @Override public void onNavigateUp(boolean navigated, boolean animate) {
        // A false result means the navigator had nothing to go up to.
        if (!navigated) {
            // The login screen lies below; leaving the top level leaves the app.
            moveTaskToBack(true);
        }
    }

    /**
     * Each call builds a new path from the view model's current device widget groups and event
     * stream.
     */
    @Override public Path devicePairingPath() {
        return new DevicePairingPath(viewModel.widgetGroups(Device.class), viewModel.eventStream());
    }

    @Override public Path deviceListPath() {
        return new DeviceListPath(viewModel.widgetGroups(Device.class), viewModel.eventStream(),
                viewModel.widgetRefresher(), viewModel.activeOwner());
    }

    @Override public void showDeviceInclusionForNewGateway(String gatewayId) {
        viewModel.showDeviceInclusionForNewGateway(gatewayId);
    }

    // NavigationViewModel.Consumer

    @Override public Observable<Boolean> confirmFirmwareUpdate(Boolean forced) {
        return Observable.create(subscriber -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.firmware_update_dialog_title)
                    .setMessage(forced ? R.string.firmware_update_dialog_text_forced : R.string.firmware_update_dialog_text)
                    .setCancelable(false)
                    .setPositiveButton(R.string.firmware_update_dialog_update, (dialog, which) -> {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    });
            // A forced update offers only the update button, and because the dialog cannot be
            // cancelled, a forced confirmation can only emit true.
            if (!forced) {
                builder.setNegativeButton(R.string.firmware_update_dialog_postpone, (dialog, which) -> {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                });
            }
            builder.show();
        });
    }

    @Override public void showFirmwareUpdateProgress(Completable whenComplete) {
        // Any earlier progress dialog is dismissed first, so only one is on screen.
        dismissFirmwareUpdateProgress();
        FirmwareUpdateProgressContentBinding progress = FirmwareUpdateProgressContentBinding.inflate(getLayoutInflater());
        progress.setViewModel(viewModel);
        firmwareUpdateProgressDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.firmware_update_progress_title)
                .setView(progress.getRoot())
                .setCancelable(false)
                .show();
        // Completion and error both close the dialog, and errors are not passed on from here.
        firmwareUpdateSubscriptions.add(whenComplete.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dismissFirmwareUpdateProgress, error -> dismissFirmwareUpdateProgress()));
    }

    @Override public void dismissFirmwareUpdateProgress() {
        if (firmwareUpdateProgressDialog != null) {
            firmwareUpdateProgressDialog.dismiss();
            firmwareUpdateProgressDialog = null;
        }
    }

    @Override public void setGateways(@Nullable List<Gateway> gateways) {
        // The header list is rebuilt from scratch on every call, and null leaves it empty.
        binding.naviHeader.deviceList.removeAllViews();
        if (gateways == null) {
            return;
        }
        for (Gateway gateway : gateways) {
            NavigationNavHcItemBinding item = NavigationNavHcItemBinding.inflate(getLayoutInflater(),
                    binding.naviHeader.deviceList, true);
            item.setViewModel(viewModel);
            item.setGatewayId(gateway.homeControl.gatewayId);
            // The address name is preferred; without an address or a name the gateway id is shown.
            item.setText(gateway.address != null && gateway.address.name != null
                    ? gateway.address.name : gateway.homeControl.gatewayId);
            item.setOnline(gateway.isOnline());
            // Bindings are executed now, so each row shows its values before the next row is
            // inflated.
            item.executePendingBindings();
        }
    }

    @Override public void homeControlChanged() {
        navigator.restoreContent(DashboardPath.class, viewModel);
    }

    @Override public void showConnectionIndicator(ConnectionErrorStatus status) {
        int text;
        // Three lost states (just_lost, lost, long_lost) share one text, and any status not listed
        // gets 0, which hides the indicator layout.
        switch (status) {
            case regained:
                text = R.string.connection_indicator_regained;
                break;
            case just_lost:
            case lost:
            case long_lost:
                text = R.string.connection_indicator_lost;
                break;
            case no_internet:
                text = R.string.connection_indicator_no_internet;
                break;
            case gatewayOffline:
                text = R.string.connection_indicator_gateway_offline;
                break;
            default:
                text = 0;
        }
        binding.appBar.toolbarConnectionErrorLayout.setVisibility(text == 0 ? View.GONE : View.VISIBLE);
        if (text != 0) {
            binding.appBar.toolbarConnectionErrorText.setText(text);
        }
    }

    @Override public void showLocalIndicator(Boolean local) {
        // Boolean.TRUE.equals treats null like false, so null hides the indicator.
        binding.appBar.toolbarIndicatorLayout.setVisibility(Boolean.TRUE.equals(local) ? View.VISIBLE : View.GONE);
        binding.appBar.toolbarIndicatorText.setText(R.string.local_indicator_text);
    }

    @Override public void navigateTo(@NonNull Path path) {
        navigator.setContent(path);
        // The drawer is closed after every navigation request, including requests made from the
        // drawer menu.
        binding.drawer.closeDrawer(GravityCompat.START);
    }

    @Override public void restoreContent(@Nullable Class<? extends Path> path) {
        navigator.restoreContent(path, viewModel);
    }

    @Override public int getExpandIcon(boolean expanded) {
        // Platform arrows are used: up when expanded, down when collapsed.
        return expanded ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float;
    }

    @Override public void showUnboxGoFirstSteps(Observable<Boolean> gatewayOnline, Func0<Integer> createUnboxPopup) {
        new UnboxGoFirstStepsDialog()
                .setGwStatusAndDismissAction(gatewayOnline, createUnboxPopup)
                .show(getSupportFragmentManager(), UnboxGoFirstStepsDialog.class.getName());
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public Bundle getExtras() {
        return getIntent().getExtras();
    }

    @Override public void openShop() {
        // The shop address comes from a string resource and is opened by whichever app handles
        // ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cyrazo_shop_url))));
    }

    @Override public void callBrand(@NonNull Branding branding) {
        CallMenuView.callBrand(this, branding);
    }

    private void showNagScreen(PartnerNagScreenData data) {
        // The phone number is resolved up front so the dial lambda captures a plain string.
        String phone = getString(data.getPhoneResourceId());
        new AlertDialog.Builder(this)
                .setTitle(data.getTitleResourceId())
                .setMessage(getString(data.getMessageFormatResourceId(), data.getEmail()))
                .setPositiveButton(data.getPositiveCaptionButtonResourceId(), (dialog, which) -> dialog.dismiss())
                .setNeutralButton(data.getCallButtonCaptionResourceId(), (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .show();
        // The data is marked as viewed as soon as the dialog is shown, not when it is dismissed.
        data.setViewed();
    }
}
