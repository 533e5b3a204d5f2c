/*
 * Adapts a core scene to the SceneFI element. The constructor keeps two one-item ReplaySubjects.
 * running is seeded with the polled running flag and then updated from running events.
 * needsConfirm takes the showWarning flag of the polled scene and of each updated scene.
 * displayValue and observeElementState derive from running, and runScene forwards to the scene's
 * start.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class SceneFIImpl extends ElementImpl implements SceneFI {

    private ReplaySubject<Boolean> running;
    private ReplaySubject<Boolean> needsConfirm;
    private final de.cyrazo.mprm.core.fi.control.SceneFI sceneFI;


    public SceneFIImpl(de.cyrazo.mprm.core.fi.control.SceneFI sceneFI, Observable<EventData> events) {
        super(sceneFI, events);
        this.sceneFI = sceneFI;
        this.running = ReplaySubject.createWithSize(1);
        this.needsConfirm = ReplaySubject.createWithSize(1);
        addDisp(sceneFI.observeRunning(events)
                .map(change -> change.current)
                .startWith(sceneFI.getRunning())
                .subscribe(running));
        addDisp(sceneFI.observeScene(events)
                .map(change -> change.current )
                .map(s -> s.showWarning)
                .startWith(sceneFI.getScene().showWarning)
                .subscribe(needsConfirm));
    }

    @Override
    public Observable<Void> runScene() {
        return sceneFI.start();
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        // A running scene shows "Running"; an idle one yields an Optional holding an empty string,
        // not an empty Optional.
        return running.map(r -> Optional.of(r ? "Running" : ""));
    }

    @Override
    public Observable<Boolean> observeNeedsConfirm() {
        return needsConfirm.asObservable();
    }

    @Override
    public Observable<Optional<ElementState>> observeElementState() {
        return running.map(
                r -> Optional.of(new ElementState(r))
        );
    }
}
