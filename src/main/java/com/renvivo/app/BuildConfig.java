package com.renvivo.app;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.renvivo.app.homework";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "homework";

  public static final int VERSION_CODE = 2;

  public static final String VERSION_NAME = "1.1.0";

  public static final boolean DEBUG = false;

  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;

  public static final boolean IS_HERMES_ENABLED = true;
}
