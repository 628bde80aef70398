/*
 * Assigns fixed, consecutive integer ids from zero to four named keys.
 */
package com.renvivo.app;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int user = 2;

  public static final int vm = 3;
}
