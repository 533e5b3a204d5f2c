package com.appunite.websocket.rx.object;

import com.appunite.websocket.rx.RxWebSockets;
import com.appunite.websocket.rx.object.messages.RxObjectEvent;
import com.appunite.websocket.rx.object.messages.RxObjectEventMessage;

import rx.Observable;

/**
 * Stand-in for appunite's websockets-rxjava RxObjectWebSockets (see RxWebSockets for why it is not
 * the served library): each frame of the socket is passed through the serializer and emitted as an
 * RxObjectEventMessage; a frame the serializer cannot parse is skipped.
 */
public class RxObjectWebSockets {
    private final RxWebSockets rxWebSockets;
    private final ObjectSerializer serializer;

    public RxObjectWebSockets(RxWebSockets rxWebSockets, ObjectSerializer serializer) {
        this.rxWebSockets = rxWebSockets;
        this.serializer = serializer;
    }

    public Observable<RxObjectEvent> webSocketObservable() {
        return rxWebSockets.webSocketObservable().concatMap(frame -> {
            try {
                Object message = frame instanceof String
                        ? serializer.serialize((String) frame)
                        : serializer.serialize((byte[]) frame);
                return Observable.<RxObjectEvent>just(new RxObjectEventMessage(message));
            } catch (ObjectParseException e) {
                return Observable.<RxObjectEvent>empty();
            }
        });
    }
}
