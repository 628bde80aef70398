/*
 * Injects ChooseGradeActivity's onCompleteListener and chooseGradeName through TheRouter's parser
 * list. These are the same two names that UserInfoViewModel.chooseGrade sends with its navigation
 * call. Every parser gets a try at each field. Non-null results overwrite earlier ones, and
 * exceptions are dropped and printed only in debug mode.
 */
package com.renvivo.app.ui.my.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class ChooseGradeActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  public static void autowiredInject(Object obj) {
    if(obj instanceof ChooseGradeActivity) {
      ChooseGradeActivity activity = (ChooseGradeActivity) obj;
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        AutowiredParser parser = parsers.next();
        try {
          // The result is cast to the listener interface. A value of another type throws
          // ClassCastException, which the catch below absorbs.
          Object autowiredTarget = parser.parse("com.renvivo.app.ui.my.activity.ChooseGradeActivity.OnCompleteListener", activity, new AutowiredItem("com.renvivo.app.ui.my.activity.ChooseGradeActivity.OnCompleteListener", "onCompleteListener", 0, "", "com.renvivo.app.ui.my.activity.ChooseGradeActivity", "onCompleteListener", false, "No desc."));
          if(autowiredTarget != null) {
            activity.onCompleteListener = (com.renvivo.app.ui.my.activity.ChooseGradeActivity.OnCompleteListener)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          // When no parser returns a name, chooseGradeName keeps whatever value the activity
          // already held.
          Object autowiredTarget = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "chooseGradeName", 0, "", "com.renvivo.app.ui.my.activity.ChooseGradeActivity", "chooseGradeName", false, "No desc."));
          if(autowiredTarget != null) {
            activity.chooseGradeName = (String)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
