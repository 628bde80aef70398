/*
 * Hands a PictureAdjustActivity its Img object and crop listener as supplied by TheRouter's
 * parsers. Every parser is queried for img first and then onCropListener, and each non-null answer
 * replaces the field. The last supplying parser therefore wins, and a null answer keeps what was
 * there. Each field sits in its own try block, so a failure on img does not stop the listener
 * lookup.
 */
package com.renvivo.app.ui.detect.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class PictureAdjustActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  /**
   * An argument that is not a PictureAdjustActivity, or is null, is ignored.
   */
  public static void autowiredInject(Object obj) {
    if(obj instanceof PictureAdjustActivity) {
      PictureAdjustActivity activity = (PictureAdjustActivity) obj;
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        AutowiredParser parser = parsers.next();
        try {
          Object autowiredTarget = parser.parse("com.renvivo.app.data.model.bean.ques.Img", activity, new AutowiredItem("com.renvivo.app.data.model.bean.ques.Img", "img", 0, "", "com.renvivo.app.ui.detect.activity.PictureAdjustActivity", "img", false, "No desc."));
          if(autowiredTarget != null) {
            // The parsed object is cast to Img. A mismatched type throws ClassCastException, which
            // the catch absorbs, leaving img as it was.
            activity.img = (com.renvivo.app.data.model.bean.ques.Img)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("com.renvivo.app.ui.detect.interfaces.OnCropListener", activity, new AutowiredItem("com.renvivo.app.ui.detect.interfaces.OnCropListener", "onCropListener", 0, "", "com.renvivo.app.ui.detect.activity.PictureAdjustActivity", "onCropListener", false, "No desc."));
          if(autowiredTarget != null) {
            activity.onCropListener = (com.renvivo.app.ui.detect.interfaces.OnCropListener)autowiredTarget;
          }
        } catch (Exception e1) {
          // The stack trace appears only when TheRouter is in debug mode.
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
