package de.cyrazo.homecontrol.v2.scenes;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.ElementState;
import de.cyrazo.homecontrol.v2.elements.SceneFI;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.WidgetControlState;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapperImpl;
import de.cyrazo.homecontrol.v2.widgets.WidgetImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.SceneWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

/**
 * Scene Widget which wraps a SceneFI and allows control and display of the scene.
 */
public class SceneImpl extends WidgetImpl implements Scene {

  /** The {@link SceneWidget} which this scene is defined for */
  private SceneWidget scene;

  /** The {@link SceneFI} which this scene is defined for */
  private Optional<SceneFI> fi;

  /**
   * Constructs a new scene.
   * @param widget Scene Widget object
   * @param elements List of elements which this widget contains. If this list is empty, this
   *                 object may still be constructed, but it will not yield data.
   * @param service Service object which will be used for communication with the device.
   * @param events Global event stream
   * @param aclControl A reference to the ACL which is used to control the current user's
   *                   permissions
   */
  public SceneImpl(
      SceneWidget widget,
      List<Element> elements,
      FIMService service,
      Observable<EventData> events,
      UserACLControl aclControl) {
    super(widget, elements, service, events, aclControl);
    scene = widget;
    // Only the first SceneFI among the elements is used; with none, fi stays empty and every
    // method below falls back to a fixed default.
    fi = Stream.of(elements).filter(it -> it instanceof SceneFI).map(it -> (SceneFI) it).findFirst();

    // Runs after fi is assigned, because the overrides below read fi and would see null before
    // that.
    initialize();
  }

  @Override
  public Observable<Void> runScene() {
    // The raw cast adapts whatever SceneFI.runScene emits to Observable<Void>; with no SceneFI the
    // result emits a single null and completes.
    return (Observable) fi.map(SceneFI::runScene).orElse(Observable.just(null));
  }

  @Override
  public Observable<WidgetControlState> observeControlState() {
    Observable<WidgetControlState> widgetControlStateObservable = super.observeControlState();

    // With no SceneFI a fixed ElementState(false) is emitted, so combineLatest still gets a value
    // from both sources and emits.
    Observable<Optional<ElementState>> elementStateObservable = fi.map(fi -> fi.observeElementState())
        .orElse(Observable.just(Optional.of(new ElementState(false))));

    return Observable.combineLatest(
        widgetControlStateObservable,
        elementStateObservable,
        (controlState, elementState) -> {
          // Any element state other than off disables the controls, overriding the widget's own
          // control state; an empty Optional is read as ElementState(false).
          if (elementState.orElse(new ElementState(false)).getType() != ElementState.ElementStateType.off) {
            return WidgetControlState.controlsDisabled;
          } else {
            return controlState;
          }
        }
    );
  }

  @Override
  public PreciseWidgetType getWidgetType() {
    return PreciseWidgetType.scene;
  }

  @Override
  public Observable<Boolean> observeNeedsConfirm() {
    // With no SceneFI, no confirmation is asked for.
    return (Observable) fi.map(SceneFI::observeNeedsConfirm).orElse(Observable.just(false));
  }

  @Override
  protected Observable<Optional<String>> iconNameValueProducer() {
    return Observable.just(Optional.of("devices_scenes"));
  }

  @Override
  protected Observable<List<ElementState>> elementStatesProducer() {
    return optionalFIToElementStateListObservable(fi);
  }

  @Override
  protected WidgetDisplayValueMapper createDisplayValueMapper() {
    WidgetDisplayValueMapper mapper = new WidgetDisplayValueMapperImpl()
        .set(observeDescription(), WidgetDisplayValueFlag.description);

    // The binary state is mapped only when a SceneFI exists; the description is always mapped.
    fi.ifPresent(fi -> mapper.set(fi.displayValue(), WidgetDisplayValueFlag.binaryState));

    return mapper;
  }

}
