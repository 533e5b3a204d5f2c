package com.segment.jsonrpc;

/**
 * Stand-in for the JSON-RPC 2.0 converter's error (com.segment.jsonrpc), which no registry serves.
 * Thrown with the members of a reply's "error" object.
 */
public class JsonRPCError extends RuntimeException {
    public int code;
    public String message;
    public Object data;

    public JsonRPCError() {
    }

    @Override
    public String getMessage() {
        return code + ": " + message;
    }
}
