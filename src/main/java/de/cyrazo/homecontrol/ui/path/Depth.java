package de.cyrazo.homecontrol.ui.path;

import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Support class used to create instances of {@link Path} given class names.
 */
public class Depth {

    /**
     * Level of the top view.
     */
    public static final int TOP_LEVEL = 0;

    /**
     * Supplies the various parameters needed by Paths.
     */
    public interface WidgetSupplier {

        /**
         * Supplies the widget groups.
         *
         * @param clazz
         *              Class of the widgets to be contained in the list, or {@code null} to retrieve the entire set of widgets
         * @return a widget groups observable
         */
        Observable<WidgetGroups> widgetGroups(Class<? extends CommonWidget> clazz);

        /**
         * Supplies the device event stream.
         *
         * @return an observable of device events
         */
        Observable<EventData> eventStream();

        /**
         * Supplies the owner-relation status of the user.
         *
         * @return an observable of the owner-relation status
         */
        Observable<Boolean> activeOwner();

        /**
         * Supplies the observable of user-acl.
         *
         * @return an observable user-acl
         */
        Observable<UserACL> aclObservable();

        /**
         * Supplies the subject used to trigger a widget group refresh.
         *
         * @return a widget group refresher
         */
        PublishSubject<Void> widgetRefresher();
    }

    /**
     * Creates the top-level Path whose class name is the first argument.
     *
     * @param rootClassName
     *                      Class name of the top-level Path
     * @param widgetSupplier
     *                      Supplies the various parameters needed by Paths
     * @return a new Path, or {@code null} if the class name is not a known top-level Path
     */
    public static Path topLevel(String rootClassName, WidgetSupplier widgetSupplier) {
        // Matches on the fully qualified name from getName(), so renaming or moving a Path class
        // changes the string callers must pass.
        if (DashboardPath.class.getName().equals(rootClassName)) {
            // Passing null requests the entire widget set; the dashboard is the only top-level
            // path built without a widget class filter.
            return new DashboardPath(
                    widgetSupplier.widgetGroups(null),
                    widgetSupplier.eventStream(),
                    widgetSupplier.widgetRefresher(),
                    widgetSupplier.activeOwner(),
                    widgetSupplier.aclObservable()
            );
        } else if (DeviceListPath.class.getName().equals(rootClassName)) {
            // Each list path gets widget groups filtered to its own widget class, here Device.
            return new DeviceListPath(
                    widgetSupplier.widgetGroups(Device.class),
                    widgetSupplier.eventStream(),
                    widgetSupplier.widgetRefresher(),
                    widgetSupplier.activeOwner());
        } else if (GroupListPath.class.getName().equals(rootClassName)) {
            return new GroupListPath(
                    widgetSupplier.widgetGroups(Group.class),
                    widgetSupplier.eventStream(),
                    widgetSupplier.widgetRefresher(),
                    widgetSupplier.aclObservable());
        } else if (ScheduleListPath.class.getName().equals(rootClassName)) {
            return new ScheduleListPath(
                    widgetSupplier.widgetGroups(Schedule.class),
                    widgetSupplier.eventStream(),
                    widgetSupplier.widgetRefresher(),
                    widgetSupplier.activeOwner(),
                    widgetSupplier.aclObservable());
        } else if (SceneListPath.class.getName().equals(rootClassName)) {
            return new SceneListPath(
                    widgetSupplier.widgetGroups(Scene.class),
                    widgetSupplier.eventStream(),
                    widgetSupplier.widgetRefresher(),
                    widgetSupplier.activeOwner(),
                    widgetSupplier.aclObservable());
        } else if (NotificationListPath.class.getName().equals(rootClassName)) {
            // Here activeOwner comes before widgetRefresher, the reverse of the paths above, to
            // match this constructor. The two types differ, so swapping them does not compile.
            return new NotificationListPath(
                    widgetSupplier.widgetGroups(Notification.class),
                    widgetSupplier.eventStream(),
                    widgetSupplier.activeOwner(),
                    widgetSupplier.widgetRefresher(),
                    widgetSupplier.aclObservable());
        } else if (RuleListPath.class.getName().equals(rootClassName)) {
            // Same argument order as NotificationListPath, with activeOwner before
            // widgetRefresher.
            return new RuleListPath(
                    widgetSupplier.widgetGroups(Rule.class),
                    widgetSupplier.eventStream(),
                    widgetSupplier.activeOwner(),
                    widgetSupplier.widgetRefresher(),
                    widgetSupplier.aclObservable()
            );
        } else if (EventLogPath.class.getName().equals(rootClassName)) {
            // The event log takes only the event stream, with no widget groups, refresher, owner
            // status or ACL.
            return new EventLogPath(
                    widgetSupplier.eventStream()
            );
        } else if (FAQListPath.class.getName().equals(rootClassName)) {
            // FAQListPath needs no supplier values, and although it is created here its depth is
            // 1, not TOP_LEVEL.
            return new FAQListPath();
        } else {
            // Unknown names fall through to null, and so does a null name, since
            // String.equals(null) is false. Callers must handle a null Path.
            return null;
        }
    }
}
