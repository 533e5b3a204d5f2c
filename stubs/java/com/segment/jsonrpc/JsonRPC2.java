package com.segment.jsonrpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the JSON-RPC 2.0 Retrofit converter's method annotation (com.segment.jsonrpc), which
 * no registry serves. It names the remote method; without namedParameters the body is sent as the
 * only element of a params array.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonRPC2 {
    String value();

    boolean namedParameters() default false;
}
