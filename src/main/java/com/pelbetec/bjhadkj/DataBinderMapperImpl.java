/*
 * Lets Android data binding turn an inflated layout into its binding class. getDataBinder maps the
 * resource id to a small key through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and
 * builds the matching BindingImpl. getLayoutId runs the other way, from tag text back to a
 * resource id, through InnerLayoutIdLookup. convertBrIdToString names variable ids through
 * InnerBrLookup, and collectDependencies adds the base adapters mapper. Both tables are filled
 * once in static blocks and then only read, so every layout must appear in both with matching
 * names.
 */
package com.pelbetec.bjhadkj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetec.bjhadkj.databinding.ActivityAboutBindingImpl;
import com.pelbetec.bjhadkj.databinding.ActivityCompassBindingImpl;
import com.pelbetec.bjhadkj.databinding.ActivityFeedbackBindingImpl;
import com.pelbetec.bjhadkj.databinding.ActivityLoginBindingImpl;
import com.pelbetec.bjhadkj.databinding.ActivityMainBindingImpl;
import com.pelbetec.bjhadkj.databinding.ActivityRegisterBindingImpl;
import com.pelbetec.bjhadkj.databinding.ActivitySearchAddressBindingImpl;
import com.pelbetec.bjhadkj.databinding.ActivitySettingBindingImpl;
import com.pelbetec.bjhadkj.databinding.ActivityShareBindingImpl;
import com.pelbetec.bjhadkj.databinding.ActivityVistaAllBindingImpl;
import com.pelbetec.bjhadkj.databinding.ActivityVistaBindingImpl;
import com.pelbetec.bjhadkj.databinding.ActivityWelcomeBindingImpl;
import com.pelbetec.bjhadkj.databinding.FragmentHomeBindingImpl;
import com.pelbetec.bjhadkj.databinding.FragmentPoiBindingImpl;
import com.pelbetec.bjhadkj.databinding.FragmentSettingBindingImpl;
import com.pelbetec.bjhadkj.databinding.FragmentVistaBindingImpl;
import com.zalroro.siweisjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layout resource ids of this version's screens (com.pelbetec.bjhadkj) to their binding
 * classes. The layouts it shares by name with the app's own screens have their own pel_ copies
 * here, so each layout id belongs to one mapper only. The internal keys start at 1 because
 * SparseIntArray returns 0 for an unknown id, so 0 means the layout is not handled here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These keys are local to this class and must stay unique. Adding a layout takes a new key, a
   * put in the static block, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYREGISTER = 4;

  private static final int LAYOUT_ACTIVITYSEARCHADDRESS = 5;

  private static final int LAYOUT_ACTIVITYSETTING = 6;

  private static final int LAYOUT_ACTIVITYSHARE = 7;

  private static final int LAYOUT_ACTIVITYVISTA = 8;

  private static final int LAYOUT_ACTIVITYVISTAALL = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTPOI = 11;

  private static final int LAYOUT_FRAGMENTSETTING = 12;

  private static final int LAYOUT_FRAGMENTVISTA = 13;

  /**
   * The last three keys belong to the pel_ layouts. Key order follows the layout names and has no
   * effect at run time.
   */
  private static final int LAYOUT_PELACTIVITYCOMPASS = 14;

  private static final int LAYOUT_PELACTIVITYMAIN = 15;

  private static final int LAYOUT_PELACTIVITYWELCOME = 16;

  /**
   * Capacity 16 matches the entries put below. More entries would only make it grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Switch cases need compile-time constants, so the R ids are translated here into the fixed
    // keys above, and getDataBinder switches on those keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_address, LAYOUT_ACTIVITYSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vista, LAYOUT_ACTIVITYVISTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vista_all, LAYOUT_ACTIVITYVISTAALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi, LAYOUT_FRAGMENTPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vista, LAYOUT_FRAGMENTVISTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pel_activity_compass, LAYOUT_PELACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pel_activity_main, LAYOUT_PELACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pel_activity_welcome, LAYOUT_PELACTIVITYWELCOME);
  }

  /**
   * Returns null for a layout id not in the table, so the other mappers can handle it. For a
   * known layout, the root view must carry the exact tag "layout/<name>_0", and any other tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so a missing tag fails the same way for all 16
      // layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // For example, activity_about gives key 1. A root tagged "layout/activity_about_0"
          // yields ActivityAboutBindingImpl, while a root tagged "layout/activity_feedback_0" or
          // "layout/activity_about_1" throws with that tag in the message.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHADDRESS: {
          if ("layout/activity_search_address_0".equals(tag)) {
            return new ActivitySearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISTA: {
          if ("layout/activity_vista_0".equals(tag)) {
            return new ActivityVistaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vista is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISTAALL: {
          if ("layout/activity_vista_all_0".equals(tag)) {
            return new ActivityVistaAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vista_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOI: {
          if ("layout/fragment_poi_0".equals(tag)) {
            return new FragmentPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISTA: {
          if ("layout/fragment_vista_0".equals(tag)) {
            return new FragmentVistaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vista is invalid. Received: " + tag);
        }
        // The tag keeps the pel_ prefix but the binding class does not: pel_activity_compass
        // builds ActivityCompassBindingImpl. Renaming the layout means changing this tag and the
        // matching key in InnerLayoutIdLookup together.
        case  LAYOUT_PELACTIVITYCOMPASS: {
          if ("layout/pel_activity_compass_0".equals(tag)) {
            return new ActivityCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pel_activity_compass is invalid. Received: " + tag);
        }
        // Same naming split: the pel_activity_main tag builds ActivityMainBindingImpl.
        case  LAYOUT_PELACTIVITYMAIN: {
          if ("layout/pel_activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pel_activity_main is invalid. Received: " + tag);
        }
        // Same naming split for pel_activity_welcome and ActivityWelcomeBindingImpl. The switch
        // has no default, so a key added without a case would fall through to the null below.
        case  LAYOUT_PELACTIVITYWELCOME: {
          if ("layout/pel_activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pel_activity_welcome is invalid. Received: " + tag);
        }
      }
    }
    // A known id never gets here, because each of the 16 cases returns or throws.
    return null;
  }

  /**
   * None of these layouts has several root views, so after the tag check this returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so no tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is checked, and only for a known layout. An unknown id skips the check
      // entirely.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag string to layout resource id, which DataBindingUtil.bind uses for the
   * fragments' views. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before unboxing, which would otherwise throw NullPointerException for
    // an unknown tag. "layout/fragment_poi_0" gives R.layout.fragment_poi, and
    // "layout/fragment_poi_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not stored, which here means every id except 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, holding only the base adapters mapper from the androidx
    // data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Only id 0, named "_all", is stored.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must equal, character for character, the tag strings compared in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 16 for the 16 tags. Each value must be the same R id that INTERNAL_LAYOUT_ID_LOOKUP
     * holds for that layout, or getLayoutId and getDataBinder would disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_address_0", R.layout.activity_search_address);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_vista_0", R.layout.activity_vista);
      sKeys.put("layout/activity_vista_all_0", R.layout.activity_vista_all);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_poi_0", R.layout.fragment_poi);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_vista_0", R.layout.fragment_vista);
      sKeys.put("layout/pel_activity_compass_0", R.layout.pel_activity_compass);
      sKeys.put("layout/pel_activity_main_0", R.layout.pel_activity_main);
      // Round trip: getLayoutId("layout/pel_activity_welcome_0") gives
      // R.layout.pel_activity_welcome. INTERNAL_LAYOUT_ID_LOOKUP maps that id to key 16, whose
      // case checks the same tag and builds ActivityWelcomeBindingImpl.
      sKeys.put("layout/pel_activity_welcome_0", R.layout.pel_activity_welcome);
    }
  }
}
