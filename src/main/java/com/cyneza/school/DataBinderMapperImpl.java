/*
 * Turns a layout resource id plus its inflated root view into the matching binding object, and
 * turns a root's tag string back into its layout resource id. getDataBinder first maps the
 * resource id to a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that
 * index and checks the root's tag before constructing the BindingImpl. getLayoutId answers the
 * reverse question from InnerLayoutIdLookup. The LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, the
 * switch and the tag map must all list the same layouts with the same tag strings. If one table
 * misses a layout, that layout either is not bound (null) or its tag maps to 0.
 */
package com.cyneza.school;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyneza.school.databinding.ActivityAgreementBindingImpl;
import com.cyneza.school.databinding.ActivityChangeCourseBindingImpl;
import com.cyneza.school.databinding.ActivityLiveBindingImpl;
import com.cyneza.school.databinding.ActivityLoginBindingImpl;
import com.cyneza.school.databinding.ActivityMoreBindingImpl;
import com.cyneza.school.databinding.ActivityMyCourseBindingImpl;
import com.cyneza.school.databinding.ActivityNoticeBindingImpl;
import com.cyneza.school.databinding.ActivityNoticeDetailBindingImpl;
import com.cyneza.school.databinding.ActivityNotifyBindingImpl;
import com.cyneza.school.databinding.ActivityNotifyDetailBindingImpl;
import com.cyneza.school.databinding.ActivityPersonalBindingImpl;
import com.cyneza.school.databinding.ActivityPlayBackBindingImpl;
import com.cyneza.school.databinding.ActivitySchoolBindingImpl;
import com.cyneza.school.databinding.ActivitySignInBindingImpl;
import com.cyneza.school.databinding.ActivityVideoBindingImpl;
import com.cyneza.school.databinding.ActivityWebviewBindingImpl;
import com.cyneza.school.databinding.AdapterSignInCourseBindingImpl;
import com.cyneza.school.databinding.FragmentClubBindingImpl;
import com.cyneza.school.databinding.FragmentIndexBindingImpl;
import com.cyneza.school.databinding.FragmentMineBindingImpl;
import com.cyneza.school.databinding.FragmentSignInBindingImpl;
import com.cyneza.school.databinding.HeadBackLayoutBindingImpl;
import com.cyneza.school.databinding.HeadNotifyLayoutBindingImpl;
import com.cyneza.school.databinding.ItemHeadScanBindingImpl;
import com.cyneza.school.databinding.LayoutToolbarBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * The app's binder mapper: maps each bound layout (by R.layout id, checked against the root's
 * layout tag) to its BindingImpl, and each root tag back to its layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices run 1 to 25 with no gap, and 0 is never used. SparseIntArray.get returns 0
   * for a key that was never put, so getDataBinder reads 0 as "not one of these layouts". A new
   * layout would take 26.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;
  private static final int LAYOUT_ACTIVITYCHANGECOURSE = 2;
  private static final int LAYOUT_ACTIVITYLIVE = 3;
  private static final int LAYOUT_ACTIVITYLOGIN = 4;
  private static final int LAYOUT_ACTIVITYMORE = 5;
  private static final int LAYOUT_ACTIVITYMYCOURSE = 6;
  private static final int LAYOUT_ACTIVITYNOTICE = 7;
  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 8;
  private static final int LAYOUT_ACTIVITYNOTIFY = 9;
  private static final int LAYOUT_ACTIVITYNOTIFYDETAIL = 10;
  private static final int LAYOUT_ACTIVITYPERSONAL = 11;
  private static final int LAYOUT_ACTIVITYPLAYBACK = 12;
  /**
   * Index 13 is stored for R.layout.activity_school and selects the case that builds
   * ActivitySchoolBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSCHOOL = 13;
  private static final int LAYOUT_ACTIVITYSIGNIN = 14;
  private static final int LAYOUT_ACTIVITYVIDEO = 15;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;
  private static final int LAYOUT_ADAPTERSIGNINCOURSE = 17;
  private static final int LAYOUT_FRAGMENTCLUB = 18;
  private static final int LAYOUT_FRAGMENTINDEX = 19;
  private static final int LAYOUT_FRAGMENTMINE = 20;
  private static final int LAYOUT_FRAGMENTSIGNIN = 21;
  private static final int LAYOUT_HEADBACKLAYOUT = 22;
  private static final int LAYOUT_HEADNOTIFYLAYOUT = 23;
  private static final int LAYOUT_ITEMHEADSCAN = 24;
  /**
   * The highest index, 25, equals the number of layouts, which is the capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 25;

  /**
   * Keys are R.layout resource ids and values the local indices 1 to 25. The capacity of 25
   * matches the puts below, so filling the array does not make it grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // The static initializer fills the array once, when the class is initialised, so it is
    // complete before any getDataBinder call reads it. For example, R.layout.activity_agreement
    // maps to 1, which selects the first case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_change_course, LAYOUT_ACTIVITYCHANGECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_my_course, LAYOUT_ACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_notify, LAYOUT_ACTIVITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_notify_detail, LAYOUT_ACTIVITYNOTIFYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_play_back, LAYOUT_ACTIVITYPLAYBACK);
    // R.layout.activity_school maps to 13. That is one way the resource id and the switch label
    // meet.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_school, LAYOUT_ACTIVITYSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.adapter_sign_in_course, LAYOUT_ADAPTERSIGNINCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.fragment_club, LAYOUT_FRAGMENTCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.head_back_layout, LAYOUT_HEADBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.head_notify_layout, LAYOUT_HEADNOTIFYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.item_head_scan, LAYOUT_ITEMHEADSCAN);
    // The last entry, layout_toolbar → 25, matches the last case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyneza.school.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Returns null when layoutId is none of the 25 layouts in the lookup. For a known layout it
   * either returns a new binding or throws: RuntimeException when the root has no tag,
   * IllegalArgumentException when the tag is not that layout's own tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Trace: R.layout.activity_login gives 4, and a resource id never put gives 0, which skips the
    // whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. An untagged view of an unknown layout
      // therefore still gets null rather than an exception.
      final Object tag = view.getTag();
      // A known layout whose root lacks a tag fails loudly here instead of returning a missing
      // binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Index 1: only a root tagged exactly "layout/activity_agreement_0" gets an
        // ActivityAgreementBindingImpl built on the given component and view.
        case  LAYOUT_ACTIVITYAGREEMENT: {
          // With the literal on the left, equals runs on a known String. The comparison is exact,
          // with no prefix or case folding.
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          // Each case either returns or throws, so no case falls through into the next one. The
          // received tag in the message shows which root was actually passed.
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECOURSE: {
          if ("layout/activity_change_course_0".equals(tag)) {
            return new ActivityChangeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_login → 4 → this case. Tag "layout/activity_login_0"
        // gives ActivityLoginBindingImpl, and tag "layout/activity_more_0" throws.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOURSE: {
          if ("layout/activity_my_course_0".equals(tag)) {
            return new ActivityMyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEDETAIL: {
          if ("layout/activity_notice_detail_0".equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        // Index 9 is for activity_notify only. Because equals is exact, a root tagged
        // "layout/activity_notify_detail_0" does not match here and throws.
        case  LAYOUT_ACTIVITYNOTIFY: {
          if ("layout/activity_notify_0".equals(tag)) {
            return new ActivityNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
        }
        // Index 10: activity_notify_detail has its own tag and binding, separate from
        // activity_notify at index 9.
        case  LAYOUT_ACTIVITYNOTIFYDETAIL: {
          if ("layout/activity_notify_detail_0".equals(tag)) {
            return new ActivityNotifyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYBACK: {
          if ("layout/activity_play_back_0".equals(tag)) {
            return new ActivityPlayBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOL: {
          if ("layout/activity_school_0".equals(tag)) {
            return new ActivitySchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Index 17 builds AdapterSignInCourseBindingImpl. Its rule is the same as the activity and
        // fragment layouts: known id plus exact tag.
        case  LAYOUT_ADAPTERSIGNINCOURSE: {
          if ("layout/adapter_sign_in_course_0".equals(tag)) {
            return new AdapterSignInCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sign_in_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUB: {
          if ("layout/fragment_club_0".equals(tag)) {
            return new FragmentClubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEX: {
          if ("layout/fragment_index_0".equals(tag)) {
            return new FragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        // Indices 22 and 23 bind the two head layouts, each with its own tag string.
        case  LAYOUT_HEADBACKLAYOUT: {
          if ("layout/head_back_layout_0".equals(tag)) {
            return new HeadBackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_back_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADNOTIFYLAYOUT: {
          if ("layout/head_notify_layout_0".equals(tag)) {
            return new HeadNotifyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_notify_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADSCAN: {
          if ("layout/item_head_scan_0".equals(tag)) {
            return new ItemHeadScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_scan is invalid. Received: " + tag);
        }
        // Index 25, the last case, is the same value as the last entry in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0. Every index the lookup can give has a case above that
    // returns or throws.
    return null;
  }

  /**
   * Null comes back for every input: a null or empty array returns at once, and any other array
   * reaches the final return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No bound layout has a <merge> root, so none binds to several views.
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: maps an exact root tag to its R.layout id. For example,
   * "layout/fragment_mine_0" gives R.layout.fragment_mine, and an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup initialises the holder class and fills its map, so the
    // map is built only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null on a miss. Unboxing that null into int would throw
    // NullPointerException, so a miss is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known, and it gives "_all". SparseArray.get returns null for any other id, and
   * that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its table is built on the first convertBrIdToString call, not when the mapper
   * class is initialised.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The single entry, 0 → "_all", is the whole table, hence the capacity of 1.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tag strings the switch compares against, and values are R.layout ids. An
   * entry that differs from its switch literal makes getLayoutId and getDataBinder disagree about
   * that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Same string as the first case's literal. Here it maps to R.layout.activity_agreement,
      // which INTERNAL_LAYOUT_ID_LOOKUP maps on to index 1.
      sKeys.put("layout/activity_agreement_0", com.cyneza.school.R.layout.activity_agreement);
      sKeys.put("layout/activity_change_course_0", com.cyneza.school.R.layout.activity_change_course);
      sKeys.put("layout/activity_live_0", com.cyneza.school.R.layout.activity_live);
      sKeys.put("layout/activity_login_0", com.cyneza.school.R.layout.activity_login);
      sKeys.put("layout/activity_more_0", com.cyneza.school.R.layout.activity_more);
      sKeys.put("layout/activity_my_course_0", com.cyneza.school.R.layout.activity_my_course);
      sKeys.put("layout/activity_notice_0", com.cyneza.school.R.layout.activity_notice);
      sKeys.put("layout/activity_notice_detail_0", com.cyneza.school.R.layout.activity_notice_detail);
      sKeys.put("layout/activity_notify_0", com.cyneza.school.R.layout.activity_notify);
      sKeys.put("layout/activity_notify_detail_0", com.cyneza.school.R.layout.activity_notify_detail);
      sKeys.put("layout/activity_personal_0", com.cyneza.school.R.layout.activity_personal);
      sKeys.put("layout/activity_play_back_0", com.cyneza.school.R.layout.activity_play_back);
      sKeys.put("layout/activity_school_0", com.cyneza.school.R.layout.activity_school);
      sKeys.put("layout/activity_sign_in_0", com.cyneza.school.R.layout.activity_sign_in);
      sKeys.put("layout/activity_video_0", com.cyneza.school.R.layout.activity_video);
      sKeys.put("layout/activity_webview_0", com.cyneza.school.R.layout.activity_webview);
      sKeys.put("layout/adapter_sign_in_course_0", com.cyneza.school.R.layout.adapter_sign_in_course);
      sKeys.put("layout/fragment_club_0", com.cyneza.school.R.layout.fragment_club);
      sKeys.put("layout/fragment_index_0", com.cyneza.school.R.layout.fragment_index);
      sKeys.put("layout/fragment_mine_0", com.cyneza.school.R.layout.fragment_mine);
      sKeys.put("layout/fragment_sign_in_0", com.cyneza.school.R.layout.fragment_sign_in);
      sKeys.put("layout/head_back_layout_0", com.cyneza.school.R.layout.head_back_layout);
      sKeys.put("layout/head_notify_layout_0", com.cyneza.school.R.layout.head_notify_layout);
      sKeys.put("layout/item_head_scan_0", com.cyneza.school.R.layout.item_head_scan);
      // Last of the 25 entries, mirroring the last case and the last put in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_toolbar_0", com.cyneza.school.R.layout.layout_toolbar);
    }
  }
}
