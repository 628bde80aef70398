/*
 * Fills SubjectManagerActivity's onSubjectSelectListener from TheRouter's registered parsers when
 * autowiredInject is given that activity. Each parser is tried in turn. A non-null result is
 * assigned, so a later parser that also returns a value replaces an earlier one.
 */
package com.renvivo.app.ui.detect.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.Iterator;

public class SubjectManagerActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.1.4";

  public static final String TAG = "Created by routerdev, and APT Version is 1.1.4.";

  public static void autowiredInject(Object obj) {
    // Any other object is ignored, so a call with the wrong type does nothing.
    if(obj instanceof SubjectManagerActivity) {
      SubjectManagerActivity activity = (SubjectManagerActivity) obj;
      Iterator<AutowiredParser> parsers = TheRouter.getParserList().iterator();
      while (parsers.hasNext()) {
        AutowiredParser parser = parsers.next();
        try {
          Object autowiredTarget = parser.parse("com.renvivo.app.ui.detect.activity.SubjectManagerActivity.OnSubjectSelectListener", activity, new AutowiredItem("com.renvivo.app.ui.detect.activity.SubjectManagerActivity.OnSubjectSelectListener", "onSubjectSelectListener", 0, "", "com.renvivo.app.ui.detect.activity.SubjectManagerActivity", "onSubjectSelectListener", false, "No desc."));
          if(autowiredTarget != null) {
            // The cast expects the listener interface. A value of another type throws
            // ClassCastException, which the catch below absorbs.
            activity.onSubjectSelectListener = (com.renvivo.app.ui.detect.activity.SubjectManagerActivity.OnSubjectSelectListener)autowiredTarget;
          }
        } catch (Exception e1) {
          // A failing parser is skipped, and its stack trace is printed only in TheRouter debug
          // mode.
          if (TheRouter.isDebug()) e1.printStackTrace();
        }
      }
    }
  }
}
