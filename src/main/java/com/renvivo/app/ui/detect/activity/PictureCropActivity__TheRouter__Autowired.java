/*
 * Copies routing arguments into a PictureCropActivity's fourPoints and bitmap fields by asking
 * each parser registered with TheRouter for them in turn. A non-null result overwrites the field,
 * so a later parser in the list replaces an earlier one's value, while a null result leaves the
 * field as it was. Parse failures are swallowed and their stack traces are printed only when
 * TheRouter is in debug mode.
 */
package com.renvivo.app.ui.detect.activity;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class PictureCropActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.1.4.";

  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static void autowiredInject(Object target) {
    // Targets of any other type are ignored, and no field is touched.
    if (target instanceof PictureCropActivity) {
      PictureCropActivity t = (PictureCropActivity)target;
      for (AutowiredParser parser : TheRouter.getParserList()) {
          try {
              // The AutowiredItem gives the parser the declared type string and the key
              // "fourPoints" to look up for this activity.
              Point[] newFourPoints = parser.parse("@org.jetbrains.annotations.Nullable android.graphics.Point[]", target, new AutowiredItem("@org.jetbrains.annotations.Nullable android.graphics.Point[]", "fourPoints", 0, "", "com.renvivo.app.ui.detect.activity.PictureCropActivity", "fourPoints", false, "No desc."));
              if (newFourPoints != null) {
                  t.fourPoints = newFourPoints;
              }
          } catch (Exception e) {
              if (TheRouter.isDebug()) {
                e.printStackTrace();
              }
          }
          // A separate try block ensures that a failure while reading fourPoints does not stop
          // bitmap from being read with the same parser.
          try {
              Bitmap newBitmap = parser.parse("android.graphics.Bitmap", target, new AutowiredItem("android.graphics.Bitmap", "bitmap", 0, "", "com.renvivo.app.ui.detect.activity.PictureCropActivity", "bitmap", false, "No desc."));
              if (newBitmap != null) {
                  t.bitmap = newBitmap;
              }
          } catch (Exception e) {
              if (TheRouter.isDebug()) {
                e.printStackTrace();
              }
          }
      }
    }
  }
}
