/*
 * Widget for a rule: the first ServiceFI among its matched elements, if there is one, drives
 * toggling, element states and the binary-state display value, while the icon name is fixed.
 * Without such an element the rule still shows its description, and toggling completes with a
 * single null.
 */
package de.cyrazo.homecontrol.v2.rules;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.ElementState;
import de.cyrazo.homecontrol.v2.elements.ServiceFI;
import de.cyrazo.homecontrol.v2.elements.SwitchFIConforming;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapperImpl;
import de.cyrazo.homecontrol.v2.widgets.WidgetImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.ServiceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

public class RuleImpl extends WidgetImpl implements Rule {
  private final ServiceWidget ruleWidget;
  private Optional<ServiceFI> fi;

  public RuleImpl(ServiceWidget widget, List<Element> matchingElements, FIMService fimService, 
                  Observable<EventData> widgetEvents, UserACLControl uaclControl) {
    super(widget, matchingElements, fimService, widgetEvents, uaclControl);
    this.ruleWidget = widget;
    // Only the first ServiceFI counts; any other matching elements play no part in toggling or
    // state.
    this.fi = Stream.of(matchingElements)
      .filter(el -> el instanceof ServiceFI).map(el -> (ServiceFI)el).findFirst();
    // Called only after fi is assigned, because the superclass constructor runs before this field
    // is set; anything initialize reaches through the overridden producers sees it.
    initialize();
  }

  @Override
  public PreciseWidgetType getWidgetType () {
    return PreciseWidgetType.rule;
  }

  @Override
  protected Observable<Optional<String>> iconNameValueProducer() {
    return Observable.just(Optional.of("devices_rules"));
  }

  @Override
  public boolean canToggleState() {
    // Depends only on the control permission, so it can return true even when no element exists to
    // toggle.
    return userACLControl.allowed(UserACLType.control);
  }

  @Override
  public Observable<Void> toggleState() {
    // The raw cast adapts whatever toggle returns to Observable<Void>.
    return (Observable) fi.map(SwitchFIConforming::toggle)
    .orElse(Observable.just(null));
  }

  @Override
  protected Observable<List<ElementState>> elementStatesProducer() {
    return optionalFIToElementStateListObservable(fi);
  }

  @Override
  protected WidgetDisplayValueMapper createDisplayValueMapper() {
    WidgetDisplayValueMapper mapping = new WidgetDisplayValueMapperImpl()
      .set(observeDescription(), WidgetDisplayValueFlag.description);
    // Binary state is mapped only when an element exists, while the description is always mapped.
    fi.ifPresent(el -> mapping.set(el.displayValue(), WidgetDisplayValueFlag.binaryState));
    return mapping;
  }
}
