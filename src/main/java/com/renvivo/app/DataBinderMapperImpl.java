/*
 * Turns inflated layout roots into typed view-binding objects for the app module, and answers the
 * reverse lookups the data-binding runtime asks for. A layout resource id is first translated
 * through a static table into a small local number, and a switch on that number checks the root
 * view's tag string before constructing the matching binding class. The tag strings, the local
 * numbers and the resource ids must stay in step across the table, the switch and the tag-to-id
 * map: a layout present in one but missing from another fails that lookup. Two lazily initialised
 * holder classes keep the tag-to-id and binding-id-to-name maps. collectDependencies names the
 * other mappers that serve layouts and ids this module does not know.
 */
package com.renvivo.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.databinding.ActivityAccountLogoutBindingImpl;
import com.renvivo.app.databinding.ActivityAnswerBindingImpl;
import com.renvivo.app.databinding.ActivityAnswershotBindingImpl;
import com.renvivo.app.databinding.ActivityCameraxBindingImpl;
import com.renvivo.app.databinding.ActivityCommonEditTextBindingImpl;
import com.renvivo.app.databinding.ActivityCommonWebBindingImpl;
import com.renvivo.app.databinding.ActivityDocmentDetectBindingImpl;
import com.renvivo.app.databinding.ActivityErrorBindingImpl;
import com.renvivo.app.databinding.ActivityHomeBindingImpl;
import com.renvivo.app.databinding.ActivityLoginMainBindingImpl;
import com.renvivo.app.databinding.ActivityLoginPhoneBindingImpl;
import com.renvivo.app.databinding.ActivityLoginSmsVerificationBindingImpl;
import com.renvivo.app.databinding.ActivityMyAboutUsBindingImpl;
import com.renvivo.app.databinding.ActivityMyChooseGradeBindingImpl;
import com.renvivo.app.databinding.ActivityMyFeedbackBindingImpl;
import com.renvivo.app.databinding.ActivityMyPermissionSetBindingImpl;
import com.renvivo.app.databinding.ActivityMySetupBindingImpl;
import com.renvivo.app.databinding.ActivityMyUpdateMobileBindingImpl;
import com.renvivo.app.databinding.ActivityPictureAdjustBindingImpl;
import com.renvivo.app.databinding.ActivityPictureCropBindingImpl;
import com.renvivo.app.databinding.ActivityPictureManualSelectionBindingImpl;
import com.renvivo.app.databinding.ActivityPictureSelectionBindingImpl;
import com.renvivo.app.databinding.ActivityPictureSingleBindingImpl;
import com.renvivo.app.databinding.ActivityPictureSplicingBindingImpl;
import com.renvivo.app.databinding.ActivityQueSearchBindingImpl;
import com.renvivo.app.databinding.ActivitySimilarAnswerBindingImpl;
import com.renvivo.app.databinding.ActivitySubjectManagerBindingImpl;
import com.renvivo.app.databinding.ActivityTestBindingImpl;
import com.renvivo.app.databinding.ActivityUserInfoBindingImpl;
import com.renvivo.app.databinding.ActivityWelcomeBindingImpl;
import com.renvivo.app.databinding.FragmentDocBindingImpl;
import com.renvivo.app.databinding.FragmentErrorBookBindingImpl;
import com.renvivo.app.databinding.FragmentHomeBindingImpl;
import com.renvivo.app.databinding.FragmentHomeErrorCourseBindingImpl;
import com.renvivo.app.databinding.FragmentMyBindingImpl;
import com.renvivo.app.databinding.FragmentPictureSelectionBindingImpl;
import com.renvivo.app.databinding.FragmentPictureSplicingBindingImpl;
import com.renvivo.app.databinding.ItemHomeErrorCourseBindingImpl;
import com.renvivo.app.databinding.LayoutHomeVipRecommendBindingImpl;
import com.renvivo.app.databinding.PopupChooseSubjectsAndGradesWheelViewBindingImpl;
import com.renvivo.app.databinding.PopupDateRangeWheelViewBindingImpl;
import com.renvivo.app.databinding.PopupDateWheelViewBindingImpl;
import com.renvivo.app.databinding.PopupOptionWheelViewBindingImpl;
import com.renvivo.app.databinding.PopupTimeWheelViewBindingImpl;
import com.renvivo.app.databinding.PopupWrongQuestionFilterBindingImpl;
import com.renvivo.app.databinding.ViewGuidePictureSelectionStep1BindingImpl;
import com.renvivo.app.databinding.ViewGuidePictureSelectionStep2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and overrides each of its lookups. Every structure here
 * is static and filled once during class or holder initialisation, then only read. Concurrent
 * callers therefore share these maps read-only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are local ids from 1 to 47, all distinct and all positive. Zero is kept
   * free because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats any
   * value not above zero as "not one of ours". They are also switch case labels, so two constants
   * with the same value would not compile.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGOUT = 1;

  private static final int LAYOUT_ACTIVITYANSWER = 2;

  private static final int LAYOUT_ACTIVITYANSWERSHOT = 3;

  private static final int LAYOUT_ACTIVITYCAMERAX = 4;

  private static final int LAYOUT_ACTIVITYCOMMONEDITTEXT = 5;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 6;

  private static final int LAYOUT_ACTIVITYDOCMENTDETECT = 7;

  private static final int LAYOUT_ACTIVITYERROR = 8;

  private static final int LAYOUT_ACTIVITYHOME = 9;

  private static final int LAYOUT_ACTIVITYLOGINMAIN = 10;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 11;

  private static final int LAYOUT_ACTIVITYLOGINSMSVERIFICATION = 12;

  private static final int LAYOUT_ACTIVITYMYABOUTUS = 13;

  private static final int LAYOUT_ACTIVITYMYCHOOSEGRADE = 14;

  private static final int LAYOUT_ACTIVITYMYFEEDBACK = 15;

  private static final int LAYOUT_ACTIVITYMYPERMISSIONSET = 16;

  private static final int LAYOUT_ACTIVITYMYSETUP = 17;

  private static final int LAYOUT_ACTIVITYMYUPDATEMOBILE = 18;

  private static final int LAYOUT_ACTIVITYPICTUREADJUST = 19;

  private static final int LAYOUT_ACTIVITYPICTUREMANUALSELECTION = 20;

  private static final int LAYOUT_ACTIVITYPICTURESELECTION = 21;

  private static final int LAYOUT_ACTIVITYPICTURESINGLE = 22;

  private static final int LAYOUT_ACTIVITYPICTURESPLICING = 23;

  private static final int LAYOUT_ACTIVITYQUESEARCH = 24;

  private static final int LAYOUT_ACTIVITYSIMILARANSWER = 25;

  private static final int LAYOUT_ACTIVITYSUBJECTMANAGER = 26;

  private static final int LAYOUT_ACTIVITYTEST = 27;

  private static final int LAYOUT_ACTIVITYUSERINFO = 28;

  private static final int LAYOUT_ACTIVITYWELCOME = 29;

  private static final int LAYOUT_FRAGMENTDOC = 30;

  private static final int LAYOUT_FRAGMENTERRORBOOK = 31;

  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTHOMEERRORCOURSE = 33;

  private static final int LAYOUT_FRAGMENTMY = 34;

  private static final int LAYOUT_FRAGMENTPICTURESELECTION = 35;

  private static final int LAYOUT_FRAGMENTPICTURESPLICING = 36;

  private static final int LAYOUT_ITEMHOMEERRORCOURSE = 37;

  private static final int LAYOUT_LAYOUTHOMEVIPRECOMMEND = 38;

  private static final int LAYOUT_POPUPCHOOSESUBJECTSANDGRADESWHEELVIEW = 39;

  private static final int LAYOUT_POPUPDATERANGEWHEELVIEW = 40;

  private static final int LAYOUT_POPUPDATEWHEELVIEW = 41;

  private static final int LAYOUT_POPUPOPTIONWHEELVIEW = 42;

  private static final int LAYOUT_POPUPTIMEWHEELVIEW = 43;

  private static final int LAYOUT_POPUPWRONGQUESTIONFILTER = 44;

  private static final int LAYOUT_VIEWGUIDEPICTURESELECTIONSTEP1 = 45;

  private static final int LAYOUT_VIEWGUIDEPICTURESELECTIONSTEP2 = 46;

  /**
   * The picture-crop layout has the highest number even though it sits between other picture
   * layouts in the table and the switch. Matching is by value, so the position of the entry or
   * case has no effect. A newly added layout needs a fresh value, such as 48.
   */
  private static final int LAYOUT_ACTIVITYPICTURECROP = 47;

  /**
   * Keys are the R.layout resource ids and values are the LAYOUT_ constants above. Only the static
   * block writes this table and only getDataBinder reads it, so the mapping is fixed once the
   * class is loaded.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // The order of these puts does not matter. A second put with the same R.layout key would
    // overwrite the first, leaving one binding reachable for that resource. Each key must map to a
    // constant that has a case in the switch, or the lookup returns a positive id that no case
    // handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_logout, LAYOUT_ACTIVITYACCOUNTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answershot, LAYOUT_ACTIVITYANSWERSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camerax, LAYOUT_ACTIVITYCAMERAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_edit_text, LAYOUT_ACTIVITYCOMMONEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docment_detect, LAYOUT_ACTIVITYDOCMENTDETECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sms_verification, LAYOUT_ACTIVITYLOGINSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_about_us, LAYOUT_ACTIVITYMYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_choose_grade, LAYOUT_ACTIVITYMYCHOOSEGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_feedback, LAYOUT_ACTIVITYMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_permission_set, LAYOUT_ACTIVITYMYPERMISSIONSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_setup, LAYOUT_ACTIVITYMYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_update_mobile, LAYOUT_ACTIVITYMYUPDATEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_adjust, LAYOUT_ACTIVITYPICTUREADJUST);
    // The crop entry is placed alphabetically here, while its constant is 47. For example,
    // R.layout.activity_picture_crop maps to 47, and the switch finds case 47 wherever it is
    // written.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_crop, LAYOUT_ACTIVITYPICTURECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_manual_selection, LAYOUT_ACTIVITYPICTUREMANUALSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_selection, LAYOUT_ACTIVITYPICTURESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_single, LAYOUT_ACTIVITYPICTURESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_splicing, LAYOUT_ACTIVITYPICTURESPLICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_que_search, LAYOUT_ACTIVITYQUESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_similar_answer, LAYOUT_ACTIVITYSIMILARANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject_manager, LAYOUT_ACTIVITYSUBJECTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doc, LAYOUT_FRAGMENTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_book, LAYOUT_FRAGMENTERRORBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_error_course, LAYOUT_FRAGMENTHOMEERRORCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_selection, LAYOUT_FRAGMENTPICTURESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_splicing, LAYOUT_FRAGMENTPICTURESPLICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_error_course, LAYOUT_ITEMHOMEERRORCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_vip_recommend, LAYOUT_LAYOUTHOMEVIPRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_choose_subjects_and_grades_wheel_view, LAYOUT_POPUPCHOOSESUBJECTSANDGRADESWHEELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_date_range_wheel_view, LAYOUT_POPUPDATERANGEWHEELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_date_wheel_view, LAYOUT_POPUPDATEWHEELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_option_wheel_view, LAYOUT_POPUPOPTIONWHEELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_time_wheel_view, LAYOUT_POPUPTIMEWHEELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_wrong_question_filter, LAYOUT_POPUPWRONGQUESTIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_guide_picture_selection_step1, LAYOUT_VIEWGUIDEPICTURESELECTIONSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_guide_picture_selection_step2, LAYOUT_VIEWGUIDEPICTURESELECTIONSTEP2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from a dependency module or a plain layout misses the table and yields 0. That skips
    // the whole block and reaches the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from unrelated layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be identified, so this fails loudly with a
      // RuntimeException instead of returning null. Returning null would look the same as an
      // unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in the lookup table has exactly one case below. Each case either
      // returns a binding or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. The tag must equal "layout/<layout name>_0", and the
        // literal is the receiver of equals, so a tag of any type is compared without a cast. A
        // tag that is not a String never matches. A wrong tag, such as "layout/activity_answer_0"
        // arriving under the account-logout id, throws IllegalArgumentException, and the message
        // includes the tag text.
        case  LAYOUT_ACTIVITYACCOUNTLOGOUT: {
          // The "_0" suffix is part of the only accepted tag for this layout. The key for this
          // layout in InnerLayoutIdLookup uses the same string, so
          // getLayoutId("layout/activity_account_logout_0") returns the resource id that leads
          // back to this case.
          if("layout/activity_account_logout_0".equals(tag)) {
            return new ActivityAccountLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWER: {
          if("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWERSHOT: {
          if("layout/activity_answershot_0".equals(tag)) {
            return new ActivityAnswershotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answershot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERAX: {
          if("layout/activity_camerax_0".equals(tag)) {
            return new ActivityCameraxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camerax is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONEDITTEXT: {
          if("layout/activity_common_edit_text_0".equals(tag)) {
            return new ActivityCommonEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWEB: {
          if("layout/activity_common_web_0".equals(tag)) {
            return new ActivityCommonWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCMENTDETECT: {
          if("layout/activity_docment_detect_0".equals(tag)) {
            return new ActivityDocmentDetectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docment_detect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERROR: {
          if("layout/activity_error_0".equals(tag)) {
            return new ActivityErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        }
        // The home activity and home fragment have separate local ids (9 and 32) and separate
        // tags. A fragment_home root therefore cannot be bound as ActivityHomeBinding even if the
        // view hierarchy were similar.
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMAIN: {
          if("layout/activity_login_main_0".equals(tag)) {
            return new ActivityLoginMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSMSVERIFICATION: {
          if("layout/activity_login_sms_verification_0".equals(tag)) {
            return new ActivityLoginSmsVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYABOUTUS: {
          if("layout/activity_my_about_us_0".equals(tag)) {
            return new ActivityMyAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCHOOSEGRADE: {
          if("layout/activity_my_choose_grade_0".equals(tag)) {
            return new ActivityMyChooseGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_choose_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFEEDBACK: {
          if("layout/activity_my_feedback_0".equals(tag)) {
            return new ActivityMyFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPERMISSIONSET: {
          if("layout/activity_my_permission_set_0".equals(tag)) {
            return new ActivityMyPermissionSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_permission_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSETUP: {
          if("layout/activity_my_setup_0".equals(tag)) {
            return new ActivityMySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYUPDATEMOBILE: {
          if("layout/activity_my_update_mobile_0".equals(tag)) {
            return new ActivityMyUpdateMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_update_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREADJUST: {
          if("layout/activity_picture_adjust_0".equals(tag)) {
            return new ActivityPictureAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_adjust is invalid. Received: " + tag);
        }
        // This is case 47, placed here in alphabetical order. Only
        // "layout/activity_picture_crop_0" is accepted, matching the crop key in
        // InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYPICTURECROP: {
          if("layout/activity_picture_crop_0".equals(tag)) {
            return new ActivityPictureCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREMANUALSELECTION: {
          if("layout/activity_picture_manual_selection_0".equals(tag)) {
            return new ActivityPictureManualSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_manual_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURESELECTION: {
          if("layout/activity_picture_selection_0".equals(tag)) {
            return new ActivityPictureSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURESINGLE: {
          if("layout/activity_picture_single_0".equals(tag)) {
            return new ActivityPictureSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURESPLICING: {
          if("layout/activity_picture_splicing_0".equals(tag)) {
            return new ActivityPictureSplicingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_splicing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESEARCH: {
          if("layout/activity_que_search_0".equals(tag)) {
            return new ActivityQueSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_que_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMILARANSWER: {
          if("layout/activity_similar_answer_0".equals(tag)) {
            return new ActivitySimilarAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_similar_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECTMANAGER: {
          if("layout/activity_subject_manager_0".equals(tag)) {
            return new ActivitySubjectManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOC: {
          if("layout/fragment_doc_0".equals(tag)) {
            return new FragmentDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORBOOK: {
          if("layout/fragment_error_book_0".equals(tag)) {
            return new FragmentErrorBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEERRORCOURSE: {
          if("layout/fragment_home_error_course_0".equals(tag)) {
            return new FragmentHomeErrorCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_error_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTURESELECTION: {
          if("layout/fragment_picture_selection_0".equals(tag)) {
            return new FragmentPictureSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTURESPLICING: {
          if("layout/fragment_picture_splicing_0".equals(tag)) {
            return new FragmentPictureSplicingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_splicing is invalid. Received: " + tag);
        }
        // This is a list-item layout, but it follows the same rule as screens: its root must carry
        // the "_0" tag. Each item inflated for it is bound through this case.
        case  LAYOUT_ITEMHOMEERRORCOURSE: {
          if("layout/item_home_error_course_0".equals(tag)) {
            return new ItemHomeErrorCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_error_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEVIPRECOMMEND: {
          if("layout/layout_home_vip_recommend_0".equals(tag)) {
            return new LayoutHomeVipRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_vip_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHOOSESUBJECTSANDGRADESWHEELVIEW: {
          if("layout/popup_choose_subjects_and_grades_wheel_view_0".equals(tag)) {
            return new PopupChooseSubjectsAndGradesWheelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_choose_subjects_and_grades_wheel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDATERANGEWHEELVIEW: {
          if("layout/popup_date_range_wheel_view_0".equals(tag)) {
            return new PopupDateRangeWheelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_date_range_wheel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDATEWHEELVIEW: {
          if("layout/popup_date_wheel_view_0".equals(tag)) {
            return new PopupDateWheelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_date_wheel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOPTIONWHEELVIEW: {
          if("layout/popup_option_wheel_view_0".equals(tag)) {
            return new PopupOptionWheelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_option_wheel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTIMEWHEELVIEW: {
          if("layout/popup_time_wheel_view_0".equals(tag)) {
            return new PopupTimeWheelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_time_wheel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWRONGQUESTIONFILTER: {
          if("layout/popup_wrong_question_filter_0".equals(tag)) {
            return new PopupWrongQuestionFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_wrong_question_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGUIDEPICTURESELECTIONSTEP1: {
          if("layout/view_guide_picture_selection_step1_0".equals(tag)) {
            return new ViewGuidePictureSelectionStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_guide_picture_selection_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGUIDEPICTURESELECTIONSTEP2: {
          if("layout/view_guide_picture_selection_step2_0".equals(tag)) {
            return new ViewGuidePictureSelectionStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_guide_picture_selection_step2 is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup returned 0. All 47 positive local ids are handled above
    // by a return or a throw, so null here always means "layout not in this module's table".
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id table is used as in the single-view overload. An unmapped id gives 0
    // and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined. For a mapped layout, a missing tag on views[0]
      // throws, while tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module has a multi-root case, so every call that passes the tag check
    // returns null here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. A zero result also stands for an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initialises InnerLayoutIdLookup. The Integer is checked
    // before unboxing, because unboxing a missing entry's null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries this module's bindings depend on: the base adapters library
   * and com.renvivo.base. Each call builds a new list holding new mapper instances. The capacity of
   * 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The two mappers listed here handle layouts and binding ids that this class's tables do not
    // contain.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvivo.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-variable names. Its static block runs only on first access to
   * sKeys, which happens in convertBrIdToString. Ids run from 0 to 3 with no gaps, and the initial
   * capacity of 4 matches the four entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is named "_all". The other ids, 1 to 3, each name one variable: "click", "user" and
      // "vm".
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "user");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Holder class for the tag-to-resource-id map read by getLayoutId, filled on first access. It is
   * keyed by the same strings the switch in getDataBinder compares against. A tag added to the
   * switch but not here would still bind, yet getLayoutId would return 0 for it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is that layout's
      // R.layout id. This is the same id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so a tag maps
      // to a resource id and that id maps to a local switch case.
      sKeys.put("layout/activity_account_logout_0", R.layout.activity_account_logout);
      sKeys.put("layout/activity_answer_0", R.layout.activity_answer);
      sKeys.put("layout/activity_answershot_0", R.layout.activity_answershot);
      sKeys.put("layout/activity_camerax_0", R.layout.activity_camerax);
      sKeys.put("layout/activity_common_edit_text_0", R.layout.activity_common_edit_text);
      sKeys.put("layout/activity_common_web_0", R.layout.activity_common_web);
      sKeys.put("layout/activity_docment_detect_0", R.layout.activity_docment_detect);
      sKeys.put("layout/activity_error_0", R.layout.activity_error);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_main_0", R.layout.activity_login_main);
      sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_login_sms_verification_0", R.layout.activity_login_sms_verification);
      sKeys.put("layout/activity_my_about_us_0", R.layout.activity_my_about_us);
      sKeys.put("layout/activity_my_choose_grade_0", R.layout.activity_my_choose_grade);
      sKeys.put("layout/activity_my_feedback_0", R.layout.activity_my_feedback);
      sKeys.put("layout/activity_my_permission_set_0", R.layout.activity_my_permission_set);
      sKeys.put("layout/activity_my_setup_0", R.layout.activity_my_setup);
      sKeys.put("layout/activity_my_update_mobile_0", R.layout.activity_my_update_mobile);
      sKeys.put("layout/activity_picture_adjust_0", R.layout.activity_picture_adjust);
      // The crop entry follows the alphabetical order of the other picture layouts, as in the
      // resource table. HashMap lookup ignores insertion order, so its position here has no
      // effect.
      sKeys.put("layout/activity_picture_crop_0", R.layout.activity_picture_crop);
      sKeys.put("layout/activity_picture_manual_selection_0", R.layout.activity_picture_manual_selection);
      sKeys.put("layout/activity_picture_selection_0", R.layout.activity_picture_selection);
      sKeys.put("layout/activity_picture_single_0", R.layout.activity_picture_single);
      sKeys.put("layout/activity_picture_splicing_0", R.layout.activity_picture_splicing);
      sKeys.put("layout/activity_que_search_0", R.layout.activity_que_search);
      sKeys.put("layout/activity_similar_answer_0", R.layout.activity_similar_answer);
      sKeys.put("layout/activity_subject_manager_0", R.layout.activity_subject_manager);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/fragment_doc_0", R.layout.fragment_doc);
      sKeys.put("layout/fragment_error_book_0", R.layout.fragment_error_book);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_error_course_0", R.layout.fragment_home_error_course);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_picture_selection_0", R.layout.fragment_picture_selection);
      sKeys.put("layout/fragment_picture_splicing_0", R.layout.fragment_picture_splicing);
      sKeys.put("layout/item_home_error_course_0", R.layout.item_home_error_course);
      sKeys.put("layout/layout_home_vip_recommend_0", R.layout.layout_home_vip_recommend);
      sKeys.put("layout/popup_choose_subjects_and_grades_wheel_view_0", R.layout.popup_choose_subjects_and_grades_wheel_view);
      sKeys.put("layout/popup_date_range_wheel_view_0", R.layout.popup_date_range_wheel_view);
      sKeys.put("layout/popup_date_wheel_view_0", R.layout.popup_date_wheel_view);
      sKeys.put("layout/popup_option_wheel_view_0", R.layout.popup_option_wheel_view);
      sKeys.put("layout/popup_time_wheel_view_0", R.layout.popup_time_wheel_view);
      sKeys.put("layout/popup_wrong_question_filter_0", R.layout.popup_wrong_question_filter);
      sKeys.put("layout/view_guide_picture_selection_step1_0", R.layout.view_guide_picture_selection_step1);
      // The last key ends the 47 mappings, one for each local id and each switch case. A new
      // layout needs an entry here, in INTERNAL_LAYOUT_ID_LOOKUP, and in the switch.
      sKeys.put("layout/view_guide_picture_selection_step2_0", R.layout.view_guide_picture_selection_step2);
    }
  }
}
