/*
 * Copies the mobile and countryAreaCode strings into a SmsVerificationActivity from TheRouter's
 * registered parsers. For each parser, the two fields are tried in separate try blocks, so a
 * failure on mobile does not stop countryAreaCode. A field is written only when a parser returns
 * non-null, so it otherwise keeps its existing value. With several parsers, the last non-null
 * result wins.
 */
package com.renvivo.app.ui.login.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class SmsVerificationActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  public static void autowiredInject(Object obj) {
    if(obj instanceof SmsVerificationActivity) {
      SmsVerificationActivity activity = (SmsVerificationActivity) obj;
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        AutowiredParser parser = parsers.next();
        try {
          // The key and the field name are both mobile. A non-String result fails the cast below
          // and is caught.
          Object autowiredTarget = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "mobile", 0, "", "com.renvivo.app.ui.login.activity.SmsVerificationActivity", "mobile", false, "No desc."));
          if(autowiredTarget != null) {
            activity.mobile = (String)autowiredTarget;
          }
        } catch (Exception e1) {
          // Exceptions are dropped so injection goes on; stack traces are printed only in debug
          // mode.
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          // Same steps as for mobile, under the countryAreaCode name.
          Object autowiredTarget = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "countryAreaCode", 0, "", "com.renvivo.app.ui.login.activity.SmsVerificationActivity", "countryAreaCode", false, "No desc."));
          if(autowiredTarget != null) {
            activity.countryAreaCode = (String)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
