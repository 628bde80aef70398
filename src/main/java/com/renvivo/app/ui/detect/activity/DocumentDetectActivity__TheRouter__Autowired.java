/*
 * Supplies a DocumentDetectActivity with an add-picture listener and an int addIndex taken from
 * TheRouter's parsers. Each parser is asked for both fields in turn, and any non-null answer
 * overwrites the field, so with two parsers both returning addIndex the second value stays. A
 * failure on one field is caught without affecting the other.
 */
package com.renvivo.app.ui.detect.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class DocumentDetectActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  public static void autowiredInject(Object obj) {
    if(obj instanceof DocumentDetectActivity) {
      DocumentDetectActivity activity = (DocumentDetectActivity) obj;
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        AutowiredParser parser = parsers.next();
        try {
          // The listener comes back as an Object and is only cast when assigned. A result of
          // another type throws, is caught, and leaves onAddPicListener unchanged.
          Object autowiredTarget = parser.parse("com.renvivo.app.ui.detect.interfaces.OnAddPicListener", activity, new AutowiredItem("com.renvivo.app.ui.detect.interfaces.OnAddPicListener", "onAddPicListener", 0, "", "com.renvivo.app.ui.detect.activity.DocumentDetectActivity", "onAddPicListener", false, "No desc."));
          if(autowiredTarget != null) {
            activity.onAddPicListener = (com.renvivo.app.ui.detect.interfaces.OnAddPicListener)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("int", activity, new AutowiredItem("int", "addIndex", 0, "", "com.renvivo.app.ui.detect.activity.DocumentDetectActivity", "addIndex", false, "No desc."));
          if(autowiredTarget != null) {
            // Unboxing requires an Integer. For example, a parser returning 2 sets addIndex to 2,
            // while a null result skips the write and a non-Integer result is caught below.
            activity.addIndex = (int)autowiredTarget;
          }
        } catch (Exception e1) {
          // Only printed in debug mode; the loop then moves on to the next parser.
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
