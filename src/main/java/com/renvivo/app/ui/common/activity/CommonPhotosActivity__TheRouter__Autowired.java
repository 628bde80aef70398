/*
 * Fills a CommonPhotosActivity's int index and its list of URL strings from every parser TheRouter
 * holds. The parsers are taken in list order, so the last one that returns a non-null value for a
 * field decides it, and a null answer leaves the field untouched.
 */
package com.renvivo.app.ui.common.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class CommonPhotosActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  public static void autowiredInject(Object obj) {
    if(obj instanceof CommonPhotosActivity) {
      CommonPhotosActivity activity = (CommonPhotosActivity) obj;
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        AutowiredParser parser = parsers.next();
        try {
          Object autowiredTarget = parser.parse("int", activity, new AutowiredItem("int", "index", 0, "", "com.renvivo.app.ui.common.activity.CommonPhotosActivity", "index", false, "No desc."));
          if(autowiredTarget != null) {
            // The result must be an Integer to unbox into int. Any other type throws, is caught
            // below, and index keeps its prior value.
            activity.index = (int)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("java.util.List<java.lang.String>", activity, new AutowiredItem("java.util.List<java.lang.String>", "urls", 0, "", "com.renvivo.app.ui.common.activity.CommonPhotosActivity", "urls", false, "No desc."));
          if(autowiredTarget != null) {
            // The parser's list is assigned as is, and a null answer never clears urls.
            activity.urls = (java.util.List<java.lang.String>)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
