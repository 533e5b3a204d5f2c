/*
 * Shared constants and logging helpers. The PREF_ keys name SharedPreferences entries, ARG_ keys
 * name argument extras, and DEFAULT_MPRM_URL is a fallback base URL. The logD overloads have empty
 * bodies, so debug messages are dropped. logE writes to Log.e under the fixed tag.
 */
package de.cyrazo.homecontrol;

import android.util.Log;

public class C {
    private static final String TAG = "HomeControl";

    public static final String DEFAULT_MPRM_URL = "https://homecontrol.example/";

    public static final String PREF_USER_ID = "user_id";
    public static final String PREF_CURRENT_PATH = "content_hierarchy";
    public static final String PREF_DCLOUD_URL = "dcloud_url";
    public static final String PREF_MPRM_URL = "mprm_url";
    public static final String PREF_HSW_LASTUSERNAME = "hsw_lastusername";
    public static final String PREF_HSW_CONFIG = "hsw_config";
    public static final String PREF_HSW_CONFIG_ALWAYS_ON = "hsw_always_on";
    public static final String PREF_HSW_CONFIG_TIME = "hsw_timelimit";
    public static final String PREF_KNOWN_GATEWAY_INFO = "known_gateways";
    public static final String PREF_KNOWN_GATEWAY_INFO_KEY = "passkey";
    public static final String PREF_KNOWN_GATEWAY_INFO_GW_ADDRESS = "gateway_address";
    public static final String PREF_KNOWN_GATEWAY_INFO_GW_HC = "gateway_hc";
    public static final String PREF_KNOWN_GATEWAY_INFO_UUID = "uuid";
    public static final String PREF_UNBOX_USER_ID = "unbox_user_id";
    /**
     * Has the same string value as ARG_HOME_CONTROL_ID; the two are used in separate key spaces.
     */
    public static final String PREF_HOME_CONTROL_ID = "home_control_id";
    public static final String PREF_FCM_TOKEN = "fcm_token";
    public static final String PREF_USERNAME = "username";
    public static final String PREF_PASSWORD = "password";
    public static final String PREF_REMEMBER_LOGIN = "remember_login";

    public static final String ARG_HOME_CONTROL_ID = "home_control_id";
    public static final String ARG_SHOW_PATH = "show_path";

    /**
     * All three logD overloads discard their input, including any throwable.
     */
    public static void logD(String message) {
    }

    public static void logD(String message, Object... args) {
    }

    public static void logD(String message, Throwable throwable) {
    }

    public static void logE(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }

    /**
     * Formats first, then logs. For example, message "id %d" with args 5 logs "id 5"; a format
     * that does not match the args throws before anything is logged.
     */
    public static void logE(Throwable throwable, String message, Object... args) {
        logE(throwable, String.format(message, args));
    }
}
