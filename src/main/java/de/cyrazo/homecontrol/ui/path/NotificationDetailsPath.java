/*
 * Carries one Notification and the reactive streams it needs into a details screen one level below
 * a root, with its own menu and menu color. The constructor only stores the arguments. They are
 * handed unchanged to the NotificationDetailsViewModel factory when getViewModel runs. The tag
 * includes the notification uid, so details for different notifications get distinct tags.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.NotificationDetailsViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class NotificationDetailsPath implements Path<NotificationDetailsViewModel> {

    static final int DEPTH = 1;
    /**
     * Must not be null: toString reads notification.uid, and toString supplies the tag for both
     * getViewModel and destroyViewModel.
     */
    private final Notification notification;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    private final Observable<Boolean> activeOwner;
    /**
     * Not final, unlike the other fields, but assigned only in the constructor.
     */
    private Observable<UserACL> aclObservable;

    public NotificationDetailsPath(Notification notification, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, Observable<Boolean> activeOwner, Observable<UserACL> aclObservable) {
        this.notification = notification;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.activeOwner=activeOwner;
        this.aclObservable=aclObservable;
    }

    @Override
    public int menu() {
        return R.menu.notification_details;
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
        return new int[0];
    }

    @Override
    public int layout() {
        return R.layout.notification_details_content;
    }

    @Override
    public int title() {
        return R.string.navigation_notification_details;
    }

    @Override
    public NotificationDetailsViewModel getViewModel(FragmentManager fragmentManager) {
        final String tag = toString();
        // The lambda captures the stored fields, so the view model receives the same Observable
        // instances this path was built with; nothing is subscribed here.
        return RetainedFragment.getViewModel(fragmentManager, tag, (tag1, savedInstanceState) -> new NotificationDetailsViewModel(tag1, savedInstanceState, notification, widgetGroups,
                eventStream, activeOwner, aclObservable));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // For example, a uid of 42 yields
        // "de.cyrazo.homecontrol.ui.path.NotificationDetailsPath@42".
        return getClass().getName() + "@" + notification.uid;
    }
}
