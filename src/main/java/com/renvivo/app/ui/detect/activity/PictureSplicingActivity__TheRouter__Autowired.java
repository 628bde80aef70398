/*
 * Fills a PictureSplicingActivity's request field with the QuesCollectionsRequest returned by
 * TheRouter's parsers. Parsers are queried one after another, and each non-null answer overwrites
 * request, so the last one to supply a value wins.
 */
package com.renvivo.app.ui.detect.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class PictureSplicingActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  /**
   * Nothing happens unless the argument is a PictureSplicingActivity.
   */
  public static void autowiredInject(Object obj) {
    if(obj instanceof PictureSplicingActivity) {
      PictureSplicingActivity activity = (PictureSplicingActivity) obj;
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        AutowiredParser parser = parsers.next();
        try {
          Object autowiredTarget = parser.parse("com.renvivo.app.data.model.bean.ques.QuesCollectionsRequest", activity, new AutowiredItem("com.renvivo.app.data.model.bean.ques.QuesCollectionsRequest", "request", 0, "", "com.renvivo.app.ui.detect.activity.PictureSplicingActivity", "request", false, "No desc."));
          if(autowiredTarget != null) {
            // If one parser supplies a request and a later one returns null, the first request
            // stays, because nulls are never written.
            activity.request = (com.renvivo.app.data.model.bean.ques.QuesCollectionsRequest)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
