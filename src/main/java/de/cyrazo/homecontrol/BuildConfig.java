package de.cyrazo.homecontrol;

import java.nio.charset.Charset;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyrazo.homecontrol";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "android";
  public static final int VERSION_CODE = 1463;
  public static final String VERSION_NAME = "1.9.7";
  public static final byte[] IV = "IV_PLACEHOLDER__".getBytes(Charset.forName("UTF-8"));
  public static final byte[] KEY = "KEY_PLACEHOLDER".getBytes(Charset.forName("UTF-8"));
  public static final String DCLOUD_URL = "https://cloud.example/v1/";
  public static final String PASSWORD = "";
  public static final String PN_APP_ID = "com.cyrazo.homecontrol";
  public static final String USERNAME = "";
}
