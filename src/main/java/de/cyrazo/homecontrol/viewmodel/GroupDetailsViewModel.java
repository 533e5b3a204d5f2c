/*
 * Backs the detail screen of one group. It derives a device-type label from the group's control
 * type, keeps the embedded GroupViewModel in step with the latest group data, and offers an edit
 * action gated by the user's ACL. bind wires the item view model to the event stream and follows
 * the group by its uid in the widgetGroups stream until unbind. A missing group is reported to the
 * consumer, and the edit click hands the group and the same widgetGroups stream to the consumer.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.CallSuper;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.user.acl.UserACLItem;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.viewmodel.widget.GroupViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import static de.cyrazo.homecontrol.rxutil.T.commonOperators;

public class GroupDetailsViewModel extends PreferenceViewModel<GroupDetailsViewModel.Consumer> implements ToolbarMenuHandler {

   public interface Consumer {
      void editGroup(Group group, Observable<WidgetGroups> widgetGroups);
      void groupNonexistent();
   }

   public final ObservableField<String> deviceType = new ObservableField<>("");
   public final ObservableBoolean hasDeviceType = new ObservableBoolean(false);
   public final GroupViewModel itemViewModel;

   private final Group group;
   private final Observable<WidgetGroups> widgetGroups;
   private final Observable<EventData> eventStream;
   /**
    * Guards the nonexistent-group callback; while false, a vanished group is reported to the
    * consumer.
    */
   private boolean interactiveRemoval = false;
   private final Observable<UserACL> aclObservable;

   public GroupDetailsViewModel(String name, SharedPreferences prefs, Group group, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, Observable<UserACL> aclObservable) {
      super(name, prefs);

      this.group = group;
      this.widgetGroups = widgetGroups;
      this.eventStream = eventStream;
      this.itemViewModel = GroupViewModel.create(group);
      this.aclObservable = aclObservable;

      final Resources resources = App.get().getResources();

      // Set true first so that only the default branch has to clear it. Labels are chosen by exact
      // match on the fully qualified control type name, so any other type leaves the label empty.
      hasDeviceType.set(true);

      //Device type label derived from the group's control type
      switch (group.widget.getControlType()) {
         case "com.cyrazo.fi.control.BinarySwitchFI":
            deviceType.set(resources.getString(R.string.group_device_type_binary_switch));
            break;
         case "com.cyrazo.fi.control.DimmerFI":
            deviceType.set(resources.getString(R.string.group_device_type_dimmer));
            break;
         case "com.cyrazo.fi.control.TemperatureActuatorFI":
            deviceType.set(resources.getString(R.string.group_device_type_thermostat));
            break;
         case "com.cyrazo.fi.control.BlindsFI":
            deviceType.set(resources.getString(R.string.group_device_type_blinds));
            break;
         case "com.cyrazo.fi.control.BaseMultiLevelSwitchFI":
            deviceType.set(resources.getString(R.string.group_device_type_multi_level_switch));
            break;
         default:
            hasDeviceType.set(false);
            break;
      }
   }

   @CallSuper @Override public void bind(Consumer consumer) {
      super.bind(consumer);
      // bindTo receives null and the shared event stream; unbind releases it again after the base
      // class has unbound.
      itemViewModel.bindTo(null, eventStream);

      widgetGroups
         .map(wg -> wg.groups)
         .compose(T.widgetInstance(group.uid))
         .compose(commonOperators(takeUntilUnbind()))
         .subscribe(g -> {
         // A null from the uid lookup means the group no longer exists. The consumer is told only
         // while one is bound and the removal was not interactive; otherwise the update is
         // dropped.
         if (g == null) {
            if (!interactiveRemoval && consumer != null) consumer.groupNonexistent();
         } else {
            itemViewModel.updateItem(g);
         }
      }, new ErrorLogger("group details update"));
   }

   @CallSuper @Override public void unbind() {
      super.unbind();
      itemViewModel.unbind();
   }

   @Override
   public void setMenu(Menu menu) {
      // The edit item's visibility follows every ACL emission, shown only while groups may be
      // updated, until unbind.
      aclObservable
         .observeOn(AndroidSchedulers.mainThread())
         .compose(takeUntilUnbind())
         .subscribe(acl -> menu.findItem(R.id.action_edit).setVisible(acl.allowed(UserACLItem.groups, UserACLType.update)),
            new ErrorLogger("group details acl"));
   }

   @Override
   public boolean onToolbarMenuItemClickListener(MenuItem item) {
         // Only the edit item is handled, and only while a consumer is bound; every other click
         // returns false to pass it on.
         if (consumer != null && item.getItemId() == R.id.action_edit) {
            consumer.editGroup(group, widgetGroups);
            return true;
         }
      return false;
   }
}
