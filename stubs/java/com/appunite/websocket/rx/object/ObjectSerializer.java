package com.appunite.websocket.rx.object;

/**
 * Stand-in for appunite's websockets-rxjava ObjectSerializer (see RxWebSockets for why it is not the
 * served library): turns incoming text or binary frames into objects and objects into frames.
 */
public interface ObjectSerializer {
    Object serialize(String message) throws ObjectParseException;

    Object serialize(byte[] message) throws ObjectParseException;

    byte[] deserializeBinary(Object message) throws ObjectParseException;

    String deserializeString(Object message) throws ObjectParseException;

    boolean isBinary(Object message);
}
