/*
 * Copies routing-supplied values into seven fields of a CommonEditTextActivity: two boolean flags,
 * a completion listener, a boxed maximum length, and the hint, text and title strings.
 * autowiredInject first checks the target's type. It then walks every parser TheRouter holds and
 * asks each one for every field in a fixed order, writing each non-null answer straight into the
 * activity. Because the parser loop sits outside the field steps, a later parser's non-null value
 * replaces an earlier one, while a null answer leaves the field as it was. Each field has its own
 * try block, so one failure skips only that field for that parser.
 */
package com.renvivo.app.ui.common.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class CommonEditTextActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  /**
   * Takes any Object. Anything that is not a CommonEditTextActivity, null included, fails the
   * instanceof test, and nothing is written.
   */
  public static void autowiredInject(Object obj) {
    if(obj instanceof CommonEditTextActivity) {
      CommonEditTextActivity activity = (CommonEditTextActivity) obj;
      // The parser list is read once per call, and its order decides which value survives. For
      // example, if parser A yields "Notes" for title and parser B then yields "Memo", title ends
      // as "Memo".
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        AutowiredParser parser = parsers.next();
        try {
          Object autowiredTarget = parser.parse("boolean", activity, new AutowiredItem("boolean", "notSubmitEmpty", 0, "", "com.renvivo.app.ui.common.activity.CommonEditTextActivity", "notSubmitEmpty", false, "No desc."));
          if(autowiredTarget != null) {
            // Casting an Object to the primitive boolean unboxes a Boolean. Any other result type
            // throws ClassCastException, which the catch below absorbs, so notSubmitEmpty keeps
            // its prior value.
            activity.notSubmitEmpty = (boolean)autowiredTarget;
          }
        } catch (Exception e1) {
          // The exception is swallowed. Its stack trace is printed only when TheRouter reports
          // debug mode, so outside debug a bad value fails without trace and the next field is
          // still tried.
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("boolean", activity, new AutowiredItem("boolean", "returnTips", 0, "", "com.renvivo.app.ui.common.activity.CommonEditTextActivity", "returnTips", false, "No desc."));
          if(autowiredTarget != null) {
            activity.returnTips = (boolean)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("com.renvivo.app.ui.common.activity.CommonEditTextActivity.OnCompleteListener", activity, new AutowiredItem("com.renvivo.app.ui.common.activity.CommonEditTextActivity.OnCompleteListener", "onCompleteListener", 0, "", "com.renvivo.app.ui.common.activity.CommonEditTextActivity", "onCompleteListener", false, "No desc."));
          if(autowiredTarget != null) {
            // The listener arrives as a plain Object and is only cast here. A result of another
            // type throws, the exception is caught, and onCompleteListener is left unchanged.
            activity.onCompleteListener = (com.renvivo.app.ui.common.activity.CommonEditTextActivity.OnCompleteListener)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("java.lang.Integer", activity, new AutowiredItem("java.lang.Integer", "maxLength", 0, "", "com.renvivo.app.ui.common.activity.CommonEditTextActivity", "maxLength", false, "No desc."));
          if(autowiredTarget != null) {
            // maxLength is a boxed Integer, but the null check above means no parser can clear it
            // to null. A missing value keeps whatever the activity already holds.
            activity.maxLength = (java.lang.Integer)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "hint", 0, "", "com.renvivo.app.ui.common.activity.CommonEditTextActivity", "hint", false, "No desc."));
          if(autowiredTarget != null) {
            activity.hint = (String)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "text", 0, "", "com.renvivo.app.ui.common.activity.CommonEditTextActivity", "text", false, "No desc."));
          if(autowiredTarget != null) {
            activity.text = (String)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
        try {
          Object autowiredTarget = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "title", 0, "", "com.renvivo.app.ui.common.activity.CommonEditTextActivity", "title", false, "No desc."));
          if(autowiredTarget != null) {
            // title is the last field asked of each parser. Once this step ends, the loop moves to
            // the next parser, which may overwrite any of the seven fields again.
            activity.title = (String)autowiredTarget;
          }
        } catch (Exception e1) {
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
