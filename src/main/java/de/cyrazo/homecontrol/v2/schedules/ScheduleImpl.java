package de.cyrazo.homecontrol.v2.schedules;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.ElementState;
import de.cyrazo.homecontrol.v2.elements.ScheduleFI;
import de.cyrazo.homecontrol.v2.elements.SwitchFIConforming;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapperImpl;
import de.cyrazo.homecontrol.v2.widgets.WidgetImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.ScheduleWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * Schedule Widget which allows toggling of a schedule and displays the start time and scheduled
 * weekdays.
 */
public class ScheduleImpl extends WidgetImpl implements Schedule {

  /** The {@link ScheduleFI} which this schedule is defined for */
  private Optional<ScheduleFI> fi;

  /**
   * Constructs a new schedule.
   * @param widget Schedule Widget object
   * @param elements List of elements which this widget contains. If this list is empty, this
   *                 object may still be constructed, but it will not yield data.
   * @param service Service object which will be used for communication with the device.
   * @param events Global event stream
   * @param aclControl A reference to the ACL which is used to control the current user's
   *                   permissions
   */
  public ScheduleImpl(
      ScheduleWidget widget,
      List<Element> elements,
      FIMService service,
      Observable<EventData> events,
      UserACLControl aclControl) {
    super(widget, elements, service, events, aclControl);
    // Only the first ScheduleFI among the elements is used; with none, fi stays empty and the
    // widget yields no state.
    fi = Stream.of(elements)
        .filter(it -> it instanceof ScheduleFI)
        .map(it -> (ScheduleFI) it)
        .findFirst();

    // Runs after fi is assigned, because the overrides below read fi and would see null before
    // that.
    initialize();
  }

  @Override
  public PreciseWidgetType getWidgetType() {
    return PreciseWidgetType.schedule;
  }

  @Override
  protected Observable<Optional<String>> iconNameValueProducer() {
    return Observable.just(Optional.of("devices_scheduling"));
  }

  @Override
  public Observable<Void> toggleState() {
    // Toggles through the SwitchFIConforming contract of the ScheduleFI; with no ScheduleFI the
    // result emits a single null and completes.
    return (Observable) fi.map(SwitchFIConforming::toggle).orElse(Observable.just(null));
  }

  @Override
  public boolean canToggleState() {
    // Depends only on the control permission of the current user, not on whether a ScheduleFI
    // exists.
    return userACLControl.allowed(UserACLType.control);
  }

  @Override
  protected Observable<List<ElementState>> elementStatesProducer() {
    return optionalFIToElementStateListObservable(fi);
  }

  @Override
  protected WidgetDisplayValueMapper createDisplayValueMapper() {
    WidgetDisplayValueMapper mapper = new WidgetDisplayValueMapperImpl();

    // Start time and weekdays are both mapped to the description flag as one list, in that order.
    fi.ifPresent(fi -> mapper.set(
        Arrays.asList(new Observable[]{fi.startTimeValue(), fi.dayValue()}),
        WidgetDisplayValueFlag.description));

    fi.ifPresent(fi -> mapper.set(fi.displayValue(), WidgetDisplayValueFlag.binaryState));

    return mapper;
  }
}
