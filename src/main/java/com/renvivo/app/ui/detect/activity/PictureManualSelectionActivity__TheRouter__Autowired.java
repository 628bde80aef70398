/*
 * Populates five fields of a PictureManualSelectionActivity from TheRouter's parsers: a Rect, an
 * Img, a manual-selection listener, a boxed Boolean for handwriting removal, and a boxed Integer
 * index. Each parser is asked for all five fields in that order, and every non-null answer
 * overwrites the field. The last parser to supply a value therefore decides it, while nulls leave
 * fields alone. Every field has its own try block, so one bad value skips only that field for that
 * parser.
 */
package com.renvivo.app.ui.detect.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class PictureManualSelectionActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  /**
   * A non-matching or null argument fails the instanceof test and returns without writing
   * anything.
   */
  public static void autowiredInject(Object obj) {
    if(obj instanceof PictureManualSelectionActivity) {
      PictureManualSelectionActivity activity = (PictureManualSelectionActivity) obj;
      // Parser order matters. If an earlier parser returns index 1 and a later one returns 3,
      // index ends as 3; if the later one returns null, index stays 1.
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        AutowiredParser parser = parsers.next();
        try {
          Object autowiredTarget = parser.parse("android.graphics.Rect", activity, new AutowiredItem("android.graphics.Rect", "rect", 0, "", "com.renvivo.app.ui.detect.activity.PictureManualSelectionActivity", "rect", false, "No desc."));
          if(autowiredTarget != null) {
            // The Rect object returned by the parser is assigned to the field as is.
            activity.rect = (android.graphics.Rect)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("com.renvivo.app.data.model.bean.ques.Img", activity, new AutowiredItem("com.renvivo.app.data.model.bean.ques.Img", "img", 0, "", "com.renvivo.app.ui.detect.activity.PictureManualSelectionActivity", "img", false, "No desc."));
          if(autowiredTarget != null) {
            activity.img = (com.renvivo.app.data.model.bean.ques.Img)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("com.renvivo.app.ui.detect.interfaces.OnManualSelectionListener", activity, new AutowiredItem("com.renvivo.app.ui.detect.interfaces.OnManualSelectionListener", "onManualSelectionListener", 0, "", "com.renvivo.app.ui.detect.activity.PictureManualSelectionActivity", "onManualSelectionListener", false, "No desc."));
          if(autowiredTarget != null) {
            // A result that is not an OnManualSelectionListener throws on this cast, is caught,
            // and leaves the listener unchanged.
            activity.onManualSelectionListener = (com.renvivo.app.ui.detect.interfaces.OnManualSelectionListener)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("java.lang.Boolean", activity, new AutowiredItem("java.lang.Boolean", "isRemoveHandwriting", 0, "", "com.renvivo.app.ui.detect.activity.PictureManualSelectionActivity", "isRemoveHandwriting", false, "No desc."));
          if(autowiredTarget != null) {
            // isRemoveHandwriting is a boxed Boolean, yet the null check means no parser can set
            // it to null. A missing value keeps the activity's existing one.
            activity.isRemoveHandwriting = (java.lang.Boolean)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("java.lang.Integer", activity, new AutowiredItem("java.lang.Integer", "index", 0, "", "com.renvivo.app.ui.detect.activity.PictureManualSelectionActivity", "index", false, "No desc."));
          if(autowiredTarget != null) {
            // Like isRemoveHandwriting, the boxed index is only written from a non-null Integer. A
            // value of any other type is rejected by the cast and caught.
            activity.index = (java.lang.Integer)autowiredTarget;
          }
        } catch (Exception e1) {
          // Printed only in debug mode; after this, the loop advances to the next parser.
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
