package com.appunite.websocket.rx;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Stand-in for appunite's websockets-rxjava RxWebSockets (com.appunite.websocket.rx). The served
 * com.appunite:websockets-rxjava 3.0.0 is built on okhttp 2 (com.squareup.okhttp), but the callers
 * pass okhttp3 objects, so this one is written on okhttp3's WebSocket API with RxJava 1.
 * Subscribing opens the socket; each incoming frame is emitted (text as String, binary as byte[]);
 * a close from the server completes, a failure errors, and unsubscribing closes the socket.
 */
public class RxWebSockets {
    private final OkHttpClient client;
    private final Request request;

    public RxWebSockets(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public Observable<Object> webSocketObservable() {
        return Observable.create(subscriber -> {
            final WebSocket webSocket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    subscriber.onNext(text);
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    subscriber.onNext(bytes.toByteArray());
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(code, null);
                    subscriber.onCompleted();
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                    subscriber.onError(t);
                }
            });
            subscriber.add(Subscriptions.create(() -> webSocket.close(1000, null)));
        });
    }
}
