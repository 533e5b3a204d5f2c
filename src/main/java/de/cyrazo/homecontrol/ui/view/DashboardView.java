/*
 * Hosts the dashboard pager: on attach inside an activity it binds the content layout, builds a
 * DashboardAdapter fed with the view model's streams, and hooks the pager to the view model's page
 * and data listeners. A posted step then finds the dot indicator, title indicator and add-progress
 * circle in the parent layout and attaches them to the pager and adapter. That step also restores
 * the page from pageSubject, clamped to the page count. On detach the adapter drops its streams
 * and the view model is unbound, and the view model calls back to open the tab editor or show
 * confirm dialogs.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.github.jorgecastilloprz.FABProgressCircle;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.DashboardContentBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.DashboardTabEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.DashboardAdapter;
import de.cyrazo.homecontrol.viewmodel.DashboardTabViewModel;
import de.cyrazo.homecontrol.viewmodel.DashboardViewModel;
import de.cyrazo.mprm.core.fi.page.DashboardTab;

import me.relex.circleindicator.CircleIndicator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class DashboardView extends RelativeLayout implements DashboardViewModel.Consumer, DashboardTabViewModel.Consumer, ViewModelConsumer<DashboardViewModel>, ViewNavigator.ContentSetterConsumer {

    /**
     * Package-visible; looked up in the parent layout by the posted step, so it is null until that
     * step has run.
     */
    CircleIndicator indicator;
    private DashboardViewModel viewModel;
    /**
     * Kept as a field so IndicatorViewClickListener can switch binding.pager.
     */
    private DashboardContentBinding binding;

    private ContentSetter contentSetter;
    private DashboardAdapter adapter;
    private DashboardIndicatorTitle titleIndicator;

    public DashboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!ViewUtil.inActivity(this)) {
            return;
        }

        binding = DashboardContentBinding.bind(this);
        binding.setViewModel(viewModel);

        final FragmentManager fragmentManager = ViewUtil.getFragmentManager(this);
        // contentSetter must already be set here, because the adapter receives whatever value the
        // field holds now.
        this.adapter = new DashboardAdapter(this, fragmentManager, contentSetter, viewModel, viewModel);
        viewModel.bind(this);

        adapter.setObservable(viewModel.tabsObservable);
        adapter.setEventStream(viewModel.eventStream);
        adapter.setWidgetGroup(viewModel.widgetGroups);
        adapter.setWidgetGroupRefresher(viewModel.refresher);
        adapter.setActiveOwner(viewModel.activeOwner);
        adapter.setAclObservable(viewModel.aclObservable);
        adapter.setAstronomicalTimesObservable(viewModel.astronomicalTimesObservable);
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(viewModel.getPageChangeListener());
        // Lets the view model hear data set changes of the adapter.
        adapter.registerDataSetObserver(viewModel.getDataSetObserver());

        //The following must be deferred so the layout is complete, otherwise it won't find the views.
        final ViewPager pager = binding.pager;
        final BehaviorSubject<Integer> pageSubject = viewModel.pageSubject;
        new Handler().post(() -> {
            // If the view lost its parent before the post ran, there is nothing to search and the
            // step is skipped.
            if (getParent() == null) {
                return;
            }
            indicator = (CircleIndicator) ((View) getParent()).findViewById(R.id.indicator);
            titleIndicator = (DashboardIndicatorTitle) ((View) getParent()).findViewById(R.id.titleIndicator);
            indicator.setViewPager(binding.pager);
            titleIndicator.setViewPager(binding.pager);
            // After each data change every current child of the indicator gets a listener for its
            // own index, so tapping dot i scrolls to page i.
            adapter.registerDataSetObserver(new DataSetObserver() {
                public void onChanged() {
                    super.onChanged();
                    for(int i = 0; i < indicator.getChildCount(); i++) {
                        indicator.getChildAt(i).setOnClickListener(new IndicatorViewClickListener(i));
                    }
                }
            });
            adapter.registerDataSetObserver(titleIndicator.getDataSetObserver());
            // DataSetObservable notifies observers in reverse order of registration, so the
            // indicator's own observer, registered last, updates its dots before the
            // click-listener observer above walks its children.
            adapter.registerDataSetObserver(indicator.getDataSetObserver());

            final FABProgressCircle addProgressCircle = (FABProgressCircle) ((View) getParent()).findViewById(R.id.dashboardAddProgress);
            // The add-progress circle is shown while the view model emits true and hidden on
            // false; errors are only logged.
            viewModel.dashboardAddProgress().subscribe(
                    isProgressActive -> {
                        if (isProgressActive) {
                            addProgressCircle.show();
                        } else {
                            addProgressCircle.hide();
                        }
                    },
                    new ErrorLogger("dashboardAddProg")
            );

            if (pager != null) {
                // Example: a saved page of 5 with 3 pages becomes 2; with an empty adapter the
                // count minus one is -1, which the next check raises to 0.
                int pageIndex = pageSubject.getValue();
                if (pager.getAdapter() != null && pageIndex >= pager.getAdapter().getCount()) {
                    pageIndex = pager.getAdapter().getCount() - 1;
                }
                if (pageIndex < 0) {
                    pageIndex = 0;
                }
                // The corrected index is published only when it differs, so pageSubject matches
                // the page actually shown.
                if (pageIndex != pageSubject.getValue()) {
                    pageSubject.onNext(pageIndex);
                }
                pager.setCurrentItem(pageIndex);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // adapter is null if setup returned early outside an activity.
        if (adapter == null) {
            return;
        }
        // The indicator's observer is unregistered only when the posted step found the indicator.
        if (indicator != null) {
            adapter.unregisterDataSetObserver(indicator.getDataSetObserver());
        }
        adapter.removeObservablesAndEventStream();
        viewModel.unbind();
    }

    @Override
    public void setViewModel(final DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(final ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }

    @Override
    public void editDashboardTab(final DashboardTab dashboardTab, Boolean showRemove) {
        // The editor receives the tab together with the view model's widget groups and event
        // stream, and showRemove is passed through unchanged.
        contentSetter.setContent(new DashboardTabEditorPath(dashboardTab, viewModel.widgetGroups, viewModel.eventStream, showRemove));
    }

    @Override
    public Observable<Boolean> showAlertDialog(final String title, final String message) {
        // Emits true for OK or false for Cancel and then completes; because the dialog is not
        // cancelable, back presses and outside touches do not close it without an answer.
        return Observable.create(subscriber -> {
            new AlertDialog.Builder(getContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        subscriber.onNext(false);
                        subscriber.onCompleted();
                    })
                    .show();
        });
    }

    /**
     * Inner class so it can reach binding; each instance smooth-scrolls the pager to the index it
     * was created with.
     */
    class IndicatorViewClickListener implements View.OnClickListener {

        private final int index;

        IndicatorViewClickListener(final int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            binding.pager.setCurrentItem(index, true);
        }
    }
}
