package com.appunite.websocket.rx.object.messages;

import rx.Observable;

/**
 * Stand-in for appunite's websockets-rxjava RxObjectEventMessage (see RxWebSockets for why it is not
 * the served library): a parsed incoming message.
 */
public class RxObjectEventMessage extends RxObjectEvent {
    private final Object message;

    public RxObjectEventMessage(Object message) {
        this.message = message;
    }

    /**
     * Keeps the messages of the given class and emits the messages themselves.
     */
    public static <T> Observable.Transformer<RxObjectEvent, T> filterAndMap(final Class<T> clazz) {
        return events -> events
                .filter(event -> event instanceof RxObjectEventMessage
                        && clazz.isInstance(((RxObjectEventMessage) event).message))
                .map(event -> clazz.cast(((RxObjectEventMessage) event).message));
    }
}
