package com.appunite.websocket.rx.object;

/**
 * Stand-in for appunite's websockets-rxjava ObjectParseException (see RxWebSockets for why it is
 * not the served library): an ObjectSerializer could not convert a message.
 */
public class ObjectParseException extends Exception {
    public ObjectParseException(String message) {
        super(message);
    }

    public ObjectParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
