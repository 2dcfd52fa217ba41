/*
 * Tells the data binding runtime which binding class to create for each of this module's 24
 * activity layouts. A layout resource id is first turned into a local index from 1 to 24. The root
 * view's tag must then match the expected "layout/<name>_0" string before the matching
 * `BindingImpl` is built. `getLayoutId` maps a tag string back to its layout resource id.
 * `collectDependencies` names two further mappers for layouts this one does not know, and unknown
 * ids give null or 0.
 */
package com.braleto.sdjj282;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braleto.sdjj282.databinding.ActivityAboutMeBindingImpl;
import com.braleto.sdjj282.databinding.ActivityAddressPoiBindingImpl;
import com.braleto.sdjj282.databinding.ActivityAimDescriptionsBindingImpl;
import com.braleto.sdjj282.databinding.ActivityBaiduStreetviewBindingImpl;
import com.braleto.sdjj282.databinding.ActivityCompassBindingImpl;
import com.braleto.sdjj282.databinding.ActivityCompassLpBindingImpl;
import com.braleto.sdjj282.databinding.ActivityFeedBackBindingImpl;
import com.braleto.sdjj282.databinding.ActivityFradienterBindingImpl;
import com.braleto.sdjj282.databinding.ActivityListBindingImpl;
import com.braleto.sdjj282.databinding.ActivityMain2BindingImpl;
import com.braleto.sdjj282.databinding.ActivityMainBindingImpl;
import com.braleto.sdjj282.databinding.ActivityMainSearchBindingImpl;
import com.braleto.sdjj282.databinding.ActivityMapDetailsBindingImpl;
import com.braleto.sdjj282.databinding.ActivityMineBindingImpl;
import com.braleto.sdjj282.databinding.ActivityPressureBindingImpl;
import com.braleto.sdjj282.databinding.ActivityPrivacyBindingImpl;
import com.braleto.sdjj282.databinding.ActivityQudtBindingImpl;
import com.braleto.sdjj282.databinding.ActivityRadarBindingImpl;
import com.braleto.sdjj282.databinding.ActivitySearchBindingImpl;
import com.braleto.sdjj282.databinding.ActivitySearchStreetBindingImpl;
import com.braleto.sdjj282.databinding.ActivityShareAppBindingImpl;
import com.braleto.sdjj282.databinding.ActivityWebBindingImpl;
import com.braleto.sdjj282.databinding.ActivityWelcomeBindingImpl;
import com.braleto.sdjj282.databinding.ActivityWorldBindingImpl;
import com.zalroro.siweisjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because `SparseIntArray.get` returns 0 for a missing key, so 0 can
   * only mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYADDRESSPOI = 2;

  private static final int LAYOUT_ACTIVITYAIMDESCRIPTIONS = 3;

  private static final int LAYOUT_ACTIVITYBAIDUSTREETVIEW = 4;

  private static final int LAYOUT_ACTIVITYCOMPASS = 5;

  private static final int LAYOUT_ACTIVITYCOMPASSLP = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYFRADIENTER = 8;

  private static final int LAYOUT_ACTIVITYLIST = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN2 = 11;

  private static final int LAYOUT_ACTIVITYMAINSEARCH = 12;

  private static final int LAYOUT_ACTIVITYMAPDETAILS = 13;

  private static final int LAYOUT_ACTIVITYMINE = 14;

  private static final int LAYOUT_ACTIVITYPRESSURE = 15;

  private static final int LAYOUT_ACTIVITYPRIVACY = 16;

  private static final int LAYOUT_ACTIVITYQUDT = 17;

  private static final int LAYOUT_ACTIVITYRADAR = 18;

  private static final int LAYOUT_ACTIVITYSEARCH = 19;

  private static final int LAYOUT_ACTIVITYSEARCHSTREET = 20;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 21;

  private static final int LAYOUT_ACTIVITYWEB = 22;

  private static final int LAYOUT_ACTIVITYWELCOME = 23;

  private static final int LAYOUT_ACTIVITYWORLD = 24;

  /**
   * Sized for exactly the 24 entries put in the static block below; each resource id maps to one
   * `LAYOUT_*` index.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_poi, LAYOUT_ACTIVITYADDRESSPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aim_descriptions, LAYOUT_ACTIVITYAIMDESCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baidu_streetview, LAYOUT_ACTIVITYBAIDUSTREETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass_lp, LAYOUT_ACTIVITYCOMPASSLP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fradienter, LAYOUT_ACTIVITYFRADIENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_search, LAYOUT_ACTIVITYMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_details, LAYOUT_ACTIVITYMAPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pressure, LAYOUT_ACTIVITYPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qudt, LAYOUT_ACTIVITYQUDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radar, LAYOUT_ACTIVITYRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_street, LAYOUT_ACTIVITYSEARCHSTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_world, LAYOUT_ACTIVITYWORLD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, `R.layout.activity_compass` maps to 5 and enters the `LAYOUT_ACTIVITYCOMPASS`
    // case, while a layout id from another module maps to 0, skips the switch and ends at `return
    // null`.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a root tag cannot be checked, so this fails with a
      // `RuntimeException` instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // The tag must equal this exact string; any other tag on this layout, even another valid
          // layout's tag, throws below with the received value in the message.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSPOI: {
          if ("layout/activity_address_poi_0".equals(tag)) {
            return new ActivityAddressPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIMDESCRIPTIONS: {
          if ("layout/activity_aim_descriptions_0".equals(tag)) {
            return new ActivityAimDescriptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aim_descriptions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAIDUSTREETVIEW: {
          if ("layout/activity_baidu_streetview_0".equals(tag)) {
            return new ActivityBaiduStreetviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_streetview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASS: {
          if ("layout/activity_compass_0".equals(tag)) {
            return new ActivityCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASSLP: {
          if ("layout/activity_compass_lp_0".equals(tag)) {
            return new ActivityCompassLpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass_lp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRADIENTER: {
          if ("layout/activity_fradienter_0".equals(tag)) {
            return new ActivityFradienterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fradienter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // `activity_main2` has its own index and tag, separate from `activity_main`; because
        // `equals` is an exact match, one tag is never accepted for the other layout.
        case  LAYOUT_ACTIVITYMAIN2: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        // Likewise "layout/activity_main_search_0" only matches here, even though it begins with
        // the same text as the `activity_main` tag.
        case  LAYOUT_ACTIVITYMAINSEARCH: {
          if ("layout/activity_main_search_0".equals(tag)) {
            return new ActivityMainSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPDETAILS: {
          if ("layout/activity_map_details_0".equals(tag)) {
            return new ActivityMapDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESSURE: {
          if ("layout/activity_pressure_0".equals(tag)) {
            return new ActivityPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUDT: {
          if ("layout/activity_qudt_0".equals(tag)) {
            return new ActivityQudtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qudt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADAR: {
          if ("layout/activity_radar_0".equals(tag)) {
            return new ActivityRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTREET: {
          if ("layout/activity_search_street_0".equals(tag)) {
            return new ActivitySearchStreetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_street is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // The last index, 24, matches the table size; a new layout needs a constant, a lookup
        // entry, a case here and a tag entry in `InnerLayoutIdLookup`.
        case  LAYOUT_ACTIVITYWORLD: {
          if ("layout/activity_world_0".equals(tag)) {
            return new ActivityWorldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_world is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table; every known index either returns a
    // binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so `views[0]` below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag; no branch builds a
    // binding, so a tagged view still falls through to `return null`.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_web_0" gives `R.layout.activity_web`. An unknown tag gives
    // null from the map, and the null check returns 0 instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 has an entry, the name "_all"; every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; the runtime consults them for layouts this
    // class returns null for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * One-entry table mapping binding variable id 0 to "_all", read by `convertBrIdToString`.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of `INTERNAL_LAYOUT_ID_LOOKUP`, keyed by the tag strings; each key must match the
     * string that the matching `getDataBinder` case checks.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_address_poi_0", R.layout.activity_address_poi);
      sKeys.put("layout/activity_aim_descriptions_0", R.layout.activity_aim_descriptions);
      sKeys.put("layout/activity_baidu_streetview_0", R.layout.activity_baidu_streetview);
      sKeys.put("layout/activity_compass_0", R.layout.activity_compass);
      sKeys.put("layout/activity_compass_lp_0", R.layout.activity_compass_lp);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_fradienter_0", R.layout.activity_fradienter);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
      sKeys.put("layout/activity_main_search_0", R.layout.activity_main_search);
      sKeys.put("layout/activity_map_details_0", R.layout.activity_map_details);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_pressure_0", R.layout.activity_pressure);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_qudt_0", R.layout.activity_qudt);
      sKeys.put("layout/activity_radar_0", R.layout.activity_radar);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_street_0", R.layout.activity_search_street);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_world_0", R.layout.activity_world);
    }
  }
}
