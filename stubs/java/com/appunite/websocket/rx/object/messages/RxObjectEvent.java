package com.appunite.websocket.rx.object.messages;

/**
 * Stand-in for appunite's websockets-rxjava RxObjectEvent (see RxWebSockets for why it is not the
 * served library): base of the events an RxObjectWebSockets emits.
 */
public abstract class RxObjectEvent {
}
