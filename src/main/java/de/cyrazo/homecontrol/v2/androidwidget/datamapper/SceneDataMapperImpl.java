/*
 * Maps a scene to widget data and turns toggle actions into scene runs, with a confirm step when
 * the scene asks for one. The constructor seeds needsConfirm with false. Each subscription to the
 * layout observable pipes the scene's needs-confirm stream into needsConfirm and draws the layout
 * from sendConfirm. The toggle action reads needsConfirm once, then either pushes true into
 * sendConfirm to show the confirm layout or runs the scene. Both observables reach the mapper
 * through a weak reference and fall back to an icon layout or a single null result once it has
 * been collected.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.scenes.Scene;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetAction;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;
import rx.subscriptions.SerialSubscription;

public class SceneDataMapperImpl extends DataMapperImpl implements SceneDataMapper {

	private final Scene scene;
	/**
	 * Keeps only the latest needs-confirm value. It is seeded with false so that take(1) in the
	 * toggle action emits even before the scene has reported.
	 */
	private ReplaySubject<Boolean> needsConfirm;
	/**
	 * Each new layout subscription replaces its previous scene subscription, which unsubscribes
	 * the old one instead of stacking them.
	 */
	private final SerialSubscription needsConfirmSub;
	/**
	 * True requests the confirm layout and false clears it. It does not replay, so only current
	 * subscribers see a value.
	 */
	private PublishSubject<Boolean> sendConfirm;

	public SceneDataMapperImpl(Scene scene, IconMapper iconMapper) {
		super(scene, iconMapper);
		this.scene = scene;
		needsConfirm = ReplaySubject.createWithSize(1);
		needsConfirm.onNext(false);
		needsConfirmSub = new SerialSubscription();
		sendConfirm = PublishSubject.create();
	}

	@Override
	protected Observable<HomeScreenWidgetData.Data> createWidgetDataObservable() {
		return makeData(HomeScreenWidgetData.WidgetType.scene, d -> d);
	}

	@Override
	protected Observable<HomeScreenWidgetData.ControlLayout> createDefaultLayoutForMainControlElement() {
		WeakReference<SceneDataMapperImpl> mapperRef = new WeakReference<>(this);
		// defer waits until someone subscribes to the layout before it reads the weak reference
		// and hooks up the scene stream.
		return Observable.defer(() -> {
			SceneDataMapperImpl mapper = mapperRef.get();
			if (mapper == null) {
				return Observable.just(HomeScreenWidgetData.ControlLayout.icon);
			} else {
				mapper.needsConfirmSub.set(mapper.scene.observeNeedsConfirm().subscribe(mapper.needsConfirm));
				// a confirm request shows the confirm layout for 5 seconds, then falls back to the icon
				return mapper.sendConfirm.startWith(false)
						.switchMap(doConfirm -> {
							// switchMap drops a running timer when a new value arrives. If true is
							// followed by false after 2 s, the layout goes from confirm straight
							// back to icon. If true is followed by true after 3 s, the 5 s window
							// starts over.
							if (doConfirm) {
								// Emits true at once, then false when the timer fires after 5 s.
								return Observable.timer(5, TimeUnit.SECONDS).map(l -> false).startWith(true);
							} else {
								return Observable.just(false);
							}
						}).map(doConfirm -> {
							if (doConfirm) {
								return HomeScreenWidgetData.ControlLayout.confirm;
							} else {
								return HomeScreenWidgetData.ControlLayout.icon;
							}
						});
			}
		});
	}

	@Override
	protected Optional<Observable<Void>> createDefaultActionForMainControlElement() {
		return Optional.empty();
	}

	@Override
	protected Optional<Observable<Void>> createDefaultToggleAction() {
		WeakReference<SceneDataMapperImpl> mapperRef = new WeakReference<>(this);
		return Optional.of(onAction((actionType -> {
			SceneDataMapperImpl mapper = mapperRef.get();
			if (mapper == null) {
				return Observable.just(null);
			} else {
				// runScene is built up front but is only returned in the branches that actually
				// run the scene.
				Observable<Void> runScene = mapper.scene.runScene();
				PublishSubject<Boolean> sendConfirm = mapper.sendConfirm;
				// take(1) reads only the current value, so each action is decided by whatever the
				// scene last reported.
				return mapper.needsConfirm.take(1)
						.switchMap(needsConfirm -> {
							// On a scene that needs confirming, a first toggle only shows the
							// confirm layout. The scene runs on the later toggle_state_confirmed
							// action, which also clears that layout.
							if (mapper.isToogleStateAction(actionType)) {
								if (needsConfirm) {
									mapper.sendConfirm.onNext(true);
									return Observable.just(null);
								} else {
									mapper.sendConfirm.onNext(false);
									return runScene;
								}
							} else if (actionType == HomeScreenWidgetAction.ActionType.toggle_state_confirmed) {
								mapper.sendConfirm.onNext(false);
								return runScene;
							} else {
								// Any other action type ends in the unsupported error.
								return mapper.makeUnsupportedError();
							}
						});
			}
		})));
	}

	@Override
	protected Observable<Optional<String>> defaultDisplayValue() {
		return scene.observeDisplayValue(WidgetDisplayValueFlag.asList(WidgetDisplayValueFlag.binaryState, WidgetDisplayValueFlag.description));
	}

	@Override
	protected boolean hasToogleAction() {
		// Returns true, since this mapper supplies a toggle action.
		return true;
	}
}
