/*
 * Base class for view models that outlive their views. It holds the current consumer between bind
 * and unbind, and publishes bind, unbind and destroy events through subjects. Subclasses end their
 * streams on those events with takeUntilUnbind and takeUntilDestroy. A composite subscription is
 * replaced on each bind to hold work that belongs to one binding.
 */
package de.cyrazo.homecontrol.viewmodel;

import androidx.annotation.CallSuper;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class RetainedViewModel<T> implements ViewModel {
    public final String tag;

    protected T consumer;
    /**
     * Publish subjects reach only the subscribers present when an event fires, so earlier events
     * are not replayed.
     */
    protected PublishSubject<Void> bindSubject = PublishSubject.create();
    protected PublishSubject<Void> unbindSubject = PublishSubject.create();
    protected PublishSubject<Void> destroySubject = PublishSubject.create();
    private CompositeSubscription disp;

    public RetainedViewModel(String tag) {
        C.logD("Creating view model " + getClass().getName());
        this.tag = tag;
    }

    @CallSuper
    public void bind(T consumer) {
        C.logD("Binding view model " + getClass().getName());
        // Binding again without an unbind first cancels the previous binding's subscriptions.
        if (this.disp != null) {
            disp.unsubscribe();
        }

        this.disp = new CompositeSubscription();
        this.consumer = consumer;
        // Fires after consumer is set, so listeners already see the new consumer.
        bindSubject.onNext(null);
    }

    @CallSuper
    public void unbind() {
        C.logD("Unbinding view model " + getClass().getName());
        // disp is null until the first bind, so bind must come before unbind.
        disp.unsubscribe();
        unbindSubject.onNext(null);
        // Subclasses must check consumer for null after unbind, for example in async callbacks.
        this.consumer = null;
    }

    @Override
    public void destroy() {
        C.logD("Destroying view model " + getClass().getName());
        // Destroy only signals destroySubject; it does not unbind or clear the consumer.
        destroySubject.onNext(null);
    }

    public <O> Observable.Transformer<O, O> takeUntilUnbind() {
        // The end signal is delivered on the io scheduler, so a stream stops shortly after the
        // event rather than during the call that fires it.
        return obs -> obs.takeUntil(unbindSubject.observeOn(App.ioScheduler));
    }

    public <O> Observable.Transformer<O, O> takeUntilDestroy() {
        return obs -> obs.takeUntil(destroySubject.observeOn(App.ioScheduler));
    }

    /**
     * Before the first bind, the subscription is dropped without being tracked. After unbind, the
     * composite is already unsubscribed, so RxJava unsubscribes anything added at once.
     */
    protected void addToBindingDisp(Subscription disp) {
        if (this.disp != null) {
            this.disp.add(disp);
        }
    }
}
