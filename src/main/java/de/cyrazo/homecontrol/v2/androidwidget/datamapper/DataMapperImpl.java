/*
 * Turns a Widget's name, display value, icon, control state and error streams into
 * HomeScreenWidgetData.Data, and turns incoming widget actions into calls back on the widget.
 * Actions enter through addAction, are filtered by widget id into the actions subject, and every
 * handler built with onAction listens to that subject; the constructor subscribes the main-control
 * and toggle handlers at once. Subclasses override protected hooks: the data hooks run only inside
 * the deferred widgetData stream, while the action hooks run during this constructor, before any
 * subclass constructor body.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;

import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.v2.elements.BaseMultiLevelSwitchFI;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.util.ImageResource;
import de.cyrazo.homecontrol.v2.widgets.Widget;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.WidgetError;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetAction;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetAction.ActionType;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData.ControlLayout;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData.Data;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData.WidgetType;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Base mapper that builds widget data from the widget's observables. Action subscriptions collect
 * in disp; they end when the action stream given to addAction completes, and finalize clears
 * whatever is left.
 */
public class DataMapperImpl implements DataMapper {

    /**
     * Source of every data stream and target of step and toggle actions; hooks called from this
     * constructor must use it, not subclass fields, which are still unset then.
     */
    protected final Widget widget;

    private final IconMapper iconMapper;

    private final CompositeSubscription disp;

    private final Observable<Data> widgetData;

    /**
     * Action types already filtered to this widget; the single source for every onAction handler.
     */
    protected final PublishSubject<ActionType> actions;

    public DataMapperImpl(Widget widget, IconMapper iconMapper) {
        this.widget = widget;
        this.iconMapper = iconMapper;
        disp = new CompositeSubscription();
        actions = PublishSubject.create();

        // weak reference so the shared observable does not keep this mapper alive
        WeakReference<DataMapperImpl> weak = new WeakReference<>(this);
        String id = widget.getId();

        // Defer postpones createWidgetDataObservable to the first subscription; if the mapper was
        // collected by then, Data.empty(id) is emitted instead. replay(1).refCount() shares one
        // upstream, hands a late subscriber the last Data at once, and drops the upstream when the
        // last subscriber leaves, so a later subscriber re-runs the defer.
        widgetData = Observable.defer(() -> {
            DataMapperImpl impl = weak.get();
            return impl != null ? impl.createWidgetDataObservable() : Observable.just(Data.empty(id));
        }).replay(1).refCount();

        // Emitted items are ignored and stream errors go to ErrorLogger; the handlers react to
        // actions from every later addAction.
        Optional<Observable<Void>> defaultActionForMainControlElement = createDefaultActionForMainControlElement();
        if (defaultActionForMainControlElement.isPresent()) {
            addDisp(defaultActionForMainControlElement.get().subscribe(v -> {}, new ErrorLogger()));
        }

        Optional<Observable<Void>> defaultToggleAction = createDefaultToggleAction();
        if (defaultToggleAction.isPresent()) {
            addDisp(defaultToggleAction.get().subscribe(v -> {}, new ErrorLogger()));
        }
    }

    protected Observable<Data> createWidgetDataObservable() {
        return makeData(WidgetType.device, data -> data);
    }

    protected boolean hasToogleAction() {
        return widget.canToggleState();
    }

    @Override
    public Observable<Data> observeWidgetData() {
        return widgetData;
    }

    @Override
    public String getWidgetId() {
        return widget.getId();
    }

    @Override
    public DataMapper addAction(Observable<HomeScreenWidgetAction> actionObservable) {
        // The id match ignores case. The subject itself is the subscriber, so completion or an
        // error of this stream also terminates actions for every handler.
        addDisp(actionObservable.filter(a -> a.widgetId.equalsIgnoreCase(getWidgetId())).map(a -> a.type).subscribe(actions));
        return this;
    }

    protected CompositeSubscription addDisp(Subscription subs) {
        disp.add(subs);
        return disp;
    }

    protected boolean isToogleStateAction(ActionType action) {
        return action == ActionType.toggle_state;
    }

    /**
     * Inside onAction this error becomes a null item, so an unsupported action ends neither the
     * handler nor its subscription.
     */
    protected <T> Observable<T> makeUnsupportedError() {
        return Observable.error(new ActionError(ActionErrorCode.UNSUPPORTED));
    }

    protected Observable<Optional<ImageResource>> iconResource() {
        IconMapper iconMapper = this.iconMapper;
        // Empty when the widget has no icon or the mapper finds no resource for it.
        return widget.observeIcon().map(optionalIcon -> optionalIcon.map(iconMapper::map).orElse(Optional.empty()));
    }

    protected Observable<Data> makeData(WidgetType widgetType, Observable<ControlLayout> layoutObservable, Function<Data, Data> dataChanger) {
        String id = widget.getId();
        // combineLatest emits nothing until all five sources have emitted once; afterwards each
        // emission builds a fresh Data from the latest values, and dataChanger gets the last word.
        return Observable.combineLatest(
                defaultName(),
                defaultDisplayValue(),
                iconResource(),
                layoutObservable,
                widget.observeWidgetError(),
                (title , subtitle, icon, layout, error) -> {
                    Data d = new Data();
                    d.cyrazoWidgetId = id;
                    title.ifPresent(v -> d.title = v);
                    subtitle.ifPresent(v -> d.subtitle = v);
                    icon.ifPresent(resource -> resource.applyResIdIfExists(v -> d.iconResource = v));
                    d.type = widgetType;
                    d.layout = layout;
                    // A disabled layout gives false even for a widget that can toggle.
                    d.toggleEnabled = layout != ControlLayout.disabled && hasToogleAction();
                    error.ifPresent(widgetError -> {
                        d.errorDescription = widgetError.getMessage();
                    });
                    // applyResIdIfExists leaves a field at its default when the resource has no
                    // id; hasError follows the optional alone.
                    error.map(WidgetError::getIcon).ifPresent(resource -> resource.applyResIdIfExists(v -> d.errorIconResource = v));
                    d.hasError = error.isPresent();
                    return dataChanger.apply(d);
                });
    }

    protected Observable<Data> makeData(WidgetType widgetType, Function<Data, Data> dataChanger) {
        return makeData(widgetType, layoutWithControlState(createDefaultLayoutForMainControlElement()), dataChanger);
    }

    protected Observable<ControlLayout> layoutWithControlState(Observable<ControlLayout> delegate) {
        // switchMap drops the previous inner stream on each control state: disabled or
        // controlsDisabled pins the layout to disabled, any other state resubscribes to the
        // delegate.
        return widget.observeControlState().switchMap(state -> {
            switch (state) {
                case disabled:
                case controlsDisabled:
                    return Observable.just(ControlLayout.disabled);
                default:
                    return delegate;
            }
        });
    }

    protected Observable<ControlLayout> createDefaultLayoutForMainControlElement() {
        // Chosen once per call, not observed: a BaseMultiLevelSwitchFI main element, subclasses
        // included, gives stepper; any other element or none gives icon.
        ControlLayout layout = widget.getMainControlElement().map((Function<Element, ControlLayout>) element -> {
            if (BaseMultiLevelSwitchFI.class.isAssignableFrom(element.getClass())) {
                return ControlLayout.stepper;

            }
            return ControlLayout.icon;
        }).orElse(ControlLayout.icon);

        return Observable.just(layout);
    }

    protected Optional<Observable<Void>> createDefaultActionForMainControlElement() {
        Optional<Element> maybeElement = widget.getMainControlElement();
        Observable<Void> action = null;
        // Only a multi-level switch main element gets a handler, debounced by 200 ms; a failing
        // step becomes a null item. Both handlers see every action, so toggle_state here ends in
        // the swallowed unsupported error.
        if (maybeElement.isPresent() && BaseMultiLevelSwitchFI.class.isAssignableFrom((maybeElement.get().getClass()))) {
            final BaseMultiLevelSwitchFI element = (BaseMultiLevelSwitchFI) maybeElement.get();
            action = onAction(200, t -> {
                switch (t) {
                    case stepperUp:
                        return element.stepUp().onErrorReturn(e -> null);
                    case stepperDown:
                        return element.stepDown().onErrorReturn(e -> null);
                    default:
                        return makeUnsupportedError();
                }
            });
        }
        return Optional.ofNullable(action);
    }

    protected Optional<Observable<Void>> createDefaultToggleAction() {
        // Always present with the default 500 ms debounce; stepper actions end here in the
        // swallowed unsupported error.
        return Optional.of(onAction(t -> {
            if (isToogleStateAction(t)) {
                return widget.toggleState();
            }
            return makeUnsupportedError();
        }));
    }

    protected Observable<Optional<String>> defaultDisplayValue() {
        return widget.observeDisplayValue(WidgetDisplayValueFlag.location.asList());
    }

    protected Observable<Optional<String>> defaultName() {
        return widget.observeName();
    }

    protected Observable<Void> onAction(int delayMs, Func1<ActionType, Observable<Void>> f) {
        Observable<ActionType> stream = actions;
        // throttleWithTimeout passes an action only after delayMs without a newer one: three
        // stepperUp taps 100 ms apart yield one step, 200 ms after the last tap. Zero or negative
        // skips this.
        if (delayMs > 0) {
            stream = stream.throttleWithTimeout(delayMs, TimeUnit.MILLISECONDS);
        }
        // Calls may overlap; a failing returned observable yields one null item so the shared
        // action stream keeps running.
        return stream.flatMap(t -> f.call(t).onErrorReturn(e -> null));
    }

    protected Observable<Void> onAction(Func1<ActionType, Observable<Void>> f) {
        return onAction(500, f);
    }

    @Override
    protected void finalize() throws Throwable {
        disp.clear();
        super.finalize();
    }
}
