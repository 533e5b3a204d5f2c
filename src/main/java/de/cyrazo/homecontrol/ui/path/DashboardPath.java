/*
 * Describes the dashboard screen at depth 0, giving its layout, menu, menu color, title, and two
 * extra layouts for a pager indicator and a floating action button. Its view model is retrieved
 * through RetainedFragment under the class name and built from the widget groups, event stream,
 * refresh subject, active-owner flag stream and user ACL stream, all passed in by the caller.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.DashboardViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DashboardPath implements Path<DashboardViewModel> {
    static final int DEPTH = 0;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    /**
     * A PublishSubject rather than a plain Observable, so the same object can both take refresh
     * signals and be subscribed to; it goes to the view model as is.
     */
    private final PublishSubject<Void> widgetRefresher;
    private final Observable<Boolean> activeOwner;
    private final Observable<UserACL> aclObservable;

    public DashboardPath(Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, PublishSubject<Void> widgetRefresher, Observable<Boolean> activeOwner, Observable<UserACL> aclObservable) {
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.widgetRefresher = widgetRefresher;
        this.activeOwner = activeOwner;
        this.aclObservable = aclObservable;
    }

    @Override
    public int[] extraLayouts() {
        return new int[]{R.layout.dashboard_pager_indicator, R.layout.dashboard_fab};
    }

    @Override
    public DashboardViewModel getViewModel(FragmentManager fm) {
        return RetainedFragment.getViewModel(fm, toString(), (s, extras) -> new DashboardViewModel(
            s,
            extras,
            widgetGroups,
            eventStream,
            widgetRefresher,
            activeOwner,
            aclObservable
        ));
    }

    @Override
    public void destroyViewModel(FragmentManager fm) {
        RetainedFragment.destroyViewModel(fm, getViewModel(fm));
    }

    @Override
    public String toString() {
        // Keyed by class name alone, so every DashboardPath maps to the same key regardless of the
        // streams it was built with.
        return this.getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int layout() {
        return R.layout.dashboard_content;
    }

    @Override
    public int menu() {
        return R.menu.dashboard;
    }

    @Override
    public int menuColor() {
        return R.color.dashboard_menu_color;
    }

    @Override
    public int title() {
        return R.string.navigation_dashboard;
    }

}
