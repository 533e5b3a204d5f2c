/*
 * Root notification list destination (depth 0) that adds a floating action button layout to the
 * main layout. It stores the widget group stream, event stream, owner flag stream, a refresh
 * subject and the ACL stream, and hands all five unchanged to the NotificationListViewModel
 * factory. The tag is the class name alone, so the tag is the same whichever streams are passed
 * in.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.NotificationListViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NotificationListPath implements Path<NotificationListViewModel> {

    static final int DEPTH = 0;
    /**
     * Holds a WidgetGroups stream, passed to the view model as its first stream argument.
     */
    private final Observable<WidgetGroups> notifications;
    private final Observable<EventData> eventStream;
    private final Observable<Boolean> activeOwner;
    /**
     * A PublishSubject rather than a plain Observable, so the view model receives something it can
     * both emit into and subscribe to.
     */
    private final PublishSubject<Void> widgetRefresher;
    private final Observable<UserACL> aclObservable;

    public NotificationListPath(Observable<WidgetGroups> notifications, Observable<EventData> eventStream, Observable<Boolean> activeOwner, PublishSubject<Void> widgetRefresher, Observable<UserACL> aclObservable) {
        this.notifications = notifications;
        this.eventStream = eventStream;
        this.activeOwner = activeOwner;
        this.widgetRefresher = widgetRefresher;
        this.aclObservable = aclObservable;
    }

    @Override
    public int menu() {
        // No menu resource; the Path contract treats 0 as a menu-free screen, yet a menu color is
        // still supplied.
        return 0;
    }

    @Override
    public int menuColor() {
        return R.color.notification_menu_color;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int[] extraLayouts() {
        // Per the Path contract, extra layouts are added to the main layout; here there is one FAB
        // layout.
        return new int[]{R.layout.notification_list_fab};
    }

    @Override
    public int layout() {
        return R.layout.notification_list_content;
    }

    @Override
    public int title() {
        return R.string.navigation_notifications;
    }

    @Override
    public NotificationListViewModel getViewModel(FragmentManager fragmentManager) {
        final String tag = toString();
        return RetainedFragment.getViewModel(fragmentManager, tag, (tag1, savedInstanceState) -> new NotificationListViewModel(tag1, savedInstanceState, notifications, eventStream, activeOwner,
                widgetRefresher, aclObservable));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
