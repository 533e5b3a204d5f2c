/*
 * Shows one notification and keeps it current. On bind it subscribes to the widget groups, picks
 * out the notification with the same uid and pushes each new copy into the item view model. A null
 * emission means the notification is gone, and it is reported to the consumer unless
 * interactiveRemoval is true. The edit item in the toolbar follows the ACL, and a click on it
 * hands the latest copy and the streams to the consumer.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.user.acl.UserACLItem;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.viewmodel.widget.NotificationViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class NotificationDetailsViewModel extends PreferenceViewModel<NotificationDetailsViewModel.Consumer>
    implements ToolbarMenuHandler {
  /** Reference to the notification, to identify it within the widget groups and to hand it to the editor */
  private Notification notification;

  /** Widget groups containing the notifications */
  private final Observable<WidgetGroups> widgetGroups;

  /** Stream of events from the gateway */
  private final Observable<EventData> eventStream;

  /** True if the removal was intended, so a vanished notification is not reported */
  private boolean interactiveRemoval = false;

  private final Observable<Boolean> activeOwner;
  /**
   * Access rights of the user; each emission decides whether the edit menu item is visible.
   */
  private final Observable<UserACL> aclObservable;

  /** View model of the notification item shown in the ui */
  public final NotificationViewModel itemViewModel;

  public NotificationDetailsViewModel(String uid, SharedPreferences prefs, Notification notification,
                                      Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream,
                                      Observable<Boolean> activeOwner, Observable<UserACL> acl) {
    super(uid, prefs);
    this.notification = notification;
    this.widgetGroups = widgetGroups;
    this.eventStream = eventStream;
    this.activeOwner = activeOwner;
    itemViewModel = new NotificationViewModel(notification, true);
    this.aclObservable = acl;
}

@Override public void bind(Consumer consumer) {
    super.bind(consumer);
    itemViewModel.bindTo(null, eventStream);
    widgetGroups.map(w -> w.notifications).compose(T.widgetInstance(notification.uid))
        .compose(T.<Notification>commonOperators(this.<Notification>takeUntilUnbind()))
        .subscribe(n -> {
          // A null emission is treated as the notification having vanished from the widget groups.
          if (n == null) {
            if (!interactiveRemoval && consumer != null) {
              consumer.notificationNonexistent();
            }
          } else {
            // Keeping the latest copy means the editor opened from the toolbar gets current data,
            // not the instance passed to the constructor.
            notification = n;
            itemViewModel.updateItem(n);
          }
        }, new ErrorLogger("notification details update"));
  }

  @Override public void unbind() {
    super.unbind();
    // The item view model was bound in bind, so it is unbound here too; the widget-group
    // subscription ends through takeUntilUnbind.
    itemViewModel.unbind();
  }

  @Override public void setMenu(Menu menu) {
    // The ACL may emit repeatedly; each value re-evaluates the edit item's visibility on the main
    // thread until unbind.
    aclObservable.observeOn(AndroidSchedulers.mainThread())
        .compose(this.takeUntilUnbind())
        .subscribe(acl -> menu.findItem(R.id.action_edit)
            .setVisible(acl.allowed(UserACLItem.notifications, UserACLType.update)),
            new ErrorLogger("notification details acl"));
}

@Override public boolean onToolbarMenuItemClickListener(MenuItem item) {
    boolean handled = false;
    // Only the edit item is handled; any other item, or a click with no bound consumer, returns
    // false so the caller can handle it.
    if (consumer != null && item.getItemId() == R.id.action_edit) {
      handled = true;
      consumer.editNotification(notification, widgetGroups, eventStream);
    }
    return handled;
  }

  public interface Consumer {
    /** Opens the editor for the notification */
    void editNotification(Notification notification, Observable<WidgetGroups> widgetGroups,
        Observable<EventData> eventStream);
    /** Abnormal situation, that the notification had been removed from the instance */
    void notificationNonexistent();
  }
}
