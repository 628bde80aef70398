/*
 * Gives a SimilarAnswerActivity its SimilarQuestion from TheRouter's parsers. Each parser is asked
 * in list order, and every non-null answer overwrites similarQuestion, so the last supplying
 * parser decides the field, while a null answer keeps it.
 */
package com.renvivo.app.ui.detect.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class SimilarAnswerActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  /**
   * Arguments of any other type, and null, are ignored.
   */
  public static void autowiredInject(Object obj) {
    if(obj instanceof SimilarAnswerActivity) {
      SimilarAnswerActivity activity = (SimilarAnswerActivity) obj;
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        AutowiredParser parser = parsers.next();
        try {
          Object autowiredTarget = parser.parse("com.renvivo.app.data.model.bean.ques.SimilarQuestion", activity, new AutowiredItem("com.renvivo.app.data.model.bean.ques.SimilarQuestion", "similarQuestion", 0, "", "com.renvivo.app.ui.detect.activity.SimilarAnswerActivity", "similarQuestion", false, "No desc."));
          if(autowiredTarget != null) {
            // A result of another type throws on this cast. The catch below absorbs it, and
            // similarQuestion keeps its value.
            activity.similarQuestion = (com.renvivo.app.data.model.bean.ques.SimilarQuestion)autowiredTarget;
          }
        } catch (Exception e1) {
          // Printed only in debug mode; the loop continues with the next parser.
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
