/*
 * Writes two string fields of an AnswerActivity, imageUrl and imgFilePath, from the values
 * TheRouter's parsers return. Every parser is asked for both fields in order, and a non-null
 * answer overwrites the field, so the last parser that supplies a value decides it.
 */
package com.renvivo.app.ui.detect.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class AnswerActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  /**
   * Does nothing unless the argument is an AnswerActivity; a null argument also fails the
   * instanceof check.
   */
  public static void autowiredInject(Object obj) {
    if(obj instanceof AnswerActivity) {
      AnswerActivity activity = (AnswerActivity) obj;
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        AutowiredParser parser = parsers.next();
        try {
          Object autowiredTarget = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "imageUrl", 0, "", "com.renvivo.app.ui.detect.activity.AnswerActivity", "imageUrl", false, "No desc."));
          if(autowiredTarget != null) {
            // A non-String result throws ClassCastException here. That exception is caught, and
            // imageUrl keeps its prior value.
            activity.imageUrl = (String)autowiredTarget;
          }
        } catch (Exception e1) {
          // Errors are printed only in debug mode and never stop the loop.
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "imgFilePath", 0, "", "com.renvivo.app.ui.detect.activity.AnswerActivity", "imgFilePath", false, "No desc."));
          if(autowiredTarget != null) {
            activity.imgFilePath = (String)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
