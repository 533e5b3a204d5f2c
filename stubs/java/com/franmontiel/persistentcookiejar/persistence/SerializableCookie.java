package com.franmontiel.persistentcookiejar.persistence;

import com.google.gson.Gson;

import okhttp3.Cookie;

/**
 * Stand-in for PersistentCookieJar's SerializableCookie (com.franmontiel.persistentcookiejar),
 * which no registry serves: turns an okhttp3 Cookie into a string (JSON of its attributes) and back.
 */
public class SerializableCookie {
    private static final Gson GSON = new Gson();

    private String name;
    private String value;
    private long expiresAt;
    private String domain;
    private String path;
    private boolean secure;
    private boolean httpOnly;
    private boolean hostOnly;
    private boolean persistent;

    /**
     * Unlike the library, which stores a cookie as a hex string of its Java-serialized form, this
     * stub writes Gson JSON, so neither can read the other's strings.
     */
    public String encode(Cookie cookie) {
        name = cookie.name();
        value = cookie.value();
        expiresAt = cookie.expiresAt();
        domain = cookie.domain();
        path = cookie.path();
        secure = cookie.secure();
        httpOnly = cookie.httpOnly();
        hostOnly = cookie.hostOnly();
        persistent = cookie.persistent();
        return GSON.toJson(this);
    }

    public Cookie decode(String encodedCookie) {
        SerializableCookie c = GSON.fromJson(encodedCookie, SerializableCookie.class);
        Cookie.Builder builder = new Cookie.Builder().name(c.name).value(c.value).path(c.path);
        if (c.persistent) {
            builder.expiresAt(c.expiresAt);
        }
        if (c.hostOnly) {
            builder.hostOnlyDomain(c.domain);
        } else {
            builder.domain(c.domain);
        }
        if (c.secure) {
            builder.secure();
        }
        if (c.httpOnly) {
            builder.httpOnly();
        }
        return builder.build();
    }
}
