/*
 * Describes the notification editor destination. It holds a Notification and two streams and
 * passes them unchanged into the NotificationEditorViewModel factory. Unlike the details path,
 * toString accepts a null notification, and the tag then falls back to the class name alone.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.NotificationEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class NotificationEditorPath implements Path<NotificationEditorViewModel> {

    /**
     * Under the Path contract, a positive depth marks a child of depth minus one, so with 11 this
     * screen is never treated as a root.
     */
    static final int DEPTH = 11;
    private final Notification notification;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;

    public NotificationEditorPath(Notification notification, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream) {
        this.notification = notification;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
    }

    @Override
    public int menu() {
        return R.menu.notification_editor;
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
        return R.layout.notification_editor_content;
    }

    @Override
    public int title() {
        return R.string.navigation_notification_editor;
    }

    @Override
    public NotificationEditorViewModel getViewModel(FragmentManager fragmentManager) {
        final String tag = toString();
        return RetainedFragment.getViewModel(fragmentManager, tag, (tag1, savedInstanceState) -> new NotificationEditorViewModel(tag1, savedInstanceState, notification, widgetGroups,
                eventStream));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // With a notification whose uid is 7, the tag is "...NotificationEditorPath@7". With null
        // it is just the class name, so all editors opened without a notification share one tag.
        return getClass().getName() + (notification == null ? "" : ("@" + notification.uid));
    }
}
