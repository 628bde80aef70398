/*
 * Sets CommonWebActivity's two title-hiding flags, its title and its url from whatever TheRouter's
 * parsers supply. Every parser is asked for all four fields in turn, and each non-null answer
 * overwrites the field, so the last supplying parser wins. Each field is parsed inside its own try
 * block, so a failing parse skips only that field for that parser.
 */
package com.renvivo.app.ui.common.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class CommonWebActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  /**
   * Calls with an object of any other type, or with null, fall through the instanceof test and
   * change nothing.
   */
  public static void autowiredInject(Object obj) {
    if(obj instanceof CommonWebActivity) {
      CommonWebActivity activity = (CommonWebActivity) obj;
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        // For each parser, the fields are queried in a fixed order: hideTitle, hideTitleBar,
        // title, url. If two parsers both return a url, the second one's string is what the
        // activity keeps.
        AutowiredParser parser = parsers.next();
        try {
          Object autowiredTarget = parser.parse("boolean", activity, new AutowiredItem("boolean", "hideTitle", 0, "", "com.renvivo.app.ui.common.activity.CommonWebActivity", "hideTitle", false, "No desc."));
          if(autowiredTarget != null) {
            // A non-Boolean result cannot unbox to boolean. The resulting ClassCastException is
            // caught, and hideTitle stays as it was.
            activity.hideTitle = (boolean)autowiredTarget;
          }
        } catch (Exception e1) {
          // Failures are only printed when TheRouter is in debug mode; otherwise they vanish, and
          // the next field continues.
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("boolean", activity, new AutowiredItem("boolean", "hideTitleBar", 0, "", "com.renvivo.app.ui.common.activity.CommonWebActivity", "hideTitleBar", false, "No desc."));
          if(autowiredTarget != null) {
            activity.hideTitleBar = (boolean)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "title", 0, "", "com.renvivo.app.ui.common.activity.CommonWebActivity", "title", false, "No desc."));
          if(autowiredTarget != null) {
            activity.title = (String)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "url", 0, "", "com.renvivo.app.ui.common.activity.CommonWebActivity", "url", false, "No desc."));
          if(autowiredTarget != null) {
            // url is written only from a non-null String result, so an absent value leaves the
            // activity's existing url in place.
            activity.url = (String)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
