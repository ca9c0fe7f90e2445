/*
 * Turns an Android layout resource id and the tag on an inflated root view into the matching
 * data-binding object, and turns a tag string back into its layout id. INTERNAL_LAYOUT_ID_LOOKUP
 * narrows the resource id to a local constant, then getDataBinder switches on that constant and
 * checks the view's tag before building the binding. InnerLayoutIdLookup holds the reverse table
 * from tag string to resource id, used by getLayoutId. Both tables are filled in static
 * initializers, so they are complete before any method runs.
 */
package com.zy.bj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.databinding.ActivityBankBindingImpl;
import com.zy.bj.databinding.ActivityBjBindingImpl;
import com.zy.bj.databinding.ActivityCollBindingImpl;
import com.zy.bj.databinding.ActivityFkBindingImpl;
import com.zy.bj.databinding.ActivityHhBindingImpl;
import com.zy.bj.databinding.ActivityQdBindingImpl;
import com.zy.bj.databinding.ActivityRlBindingImpl;
import com.zy.bj.databinding.ActivitySettBindingImpl;
import com.zy.bj.databinding.ActivitySplashBindingImpl;
import com.zy.bj.databinding.ActivityUrlBindingImpl;
import com.zy.bj.databinding.ActivityWebBindingImpl;
import com.zy.bj.databinding.ActivityZhBindingImpl;
import com.zy.bj.databinding.LayoutPage1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout that has a binding class appears in three places: a local constant, an entry in each
 * lookup table, and a case in the single-view getDataBinder. A layout added to one place but not
 * the others makes lookups return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants must stay positive, because 0 is what a SparseIntArray returns for a
   * missing key and getDataBinder treats it as "not ours".
   */
  public static final int LAYOUT_ACTIVITYBANK = 1;

  public static final int LAYOUT_ACTIVITYBJ = 2;

  public static final int LAYOUT_ACTIVITYCOLL = 3;

  public static final int LAYOUT_ACTIVITYFK = 4;

  public static final int LAYOUT_ACTIVITYHH = 5;

  public static final int LAYOUT_ACTIVITYQD = 7;

  public static final int LAYOUT_ACTIVITYRL = 8;

  public static final int LAYOUT_ACTIVITYSETT = 9;

  public static final int LAYOUT_ACTIVITYSPLASH = 10;

  public static final int LAYOUT_ACTIVITYURL = 12;

  public static final int LAYOUT_ACTIVITYWEB = 13;

  public static final int LAYOUT_ACTIVITYZH = 14;

  public static final int LAYOUT_LAYOUTPAGE1 = 26;

  /**
   * Maps R.layout ids to the local constants above; 26 is only the initial capacity, and 13
   * entries are stored.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank, LAYOUT_ACTIVITYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bj, LAYOUT_ACTIVITYBJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coll, LAYOUT_ACTIVITYCOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fk, LAYOUT_ACTIVITYFK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hh, LAYOUT_ACTIVITYHH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qd, LAYOUT_ACTIVITYQD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rl, LAYOUT_ACTIVITYRL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sett, LAYOUT_ACTIVITYSETT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_url, LAYOUT_ACTIVITYURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zh, LAYOUT_ACTIVITYZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page1, LAYOUT_LAYOUTPAGE1);
  }

  /**
   * Returns null for layouts outside this table, and throws if the view has no tag or a tag for a
   * different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layoutId reads as 0 here, so it skips straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.activity_web maps to 13, so the view must carry the tag
      // "layout/activity_web_0" to get an ActivityWebBindingImpl. A view tagged for another layout
      // throws instead.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBANK: {
          if ("layout/activity_bank_0".equals(tag)) {
            return new ActivityBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBJ: {
          if ("layout/activity_bj_0".equals(tag)) {
            return new ActivityBjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bj is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLL: {
          if ("layout/activity_coll_0".equals(tag)) {
            return new ActivityCollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coll is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFK: {
          if ("layout/activity_fk_0".equals(tag)) {
            return new ActivityFkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHH: {
          if ("layout/activity_hh_0".equals(tag)) {
            return new ActivityHhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQD: {
          if ("layout/activity_qd_0".equals(tag)) {
            return new ActivityQdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRL: {
          if ("layout/activity_rl_0".equals(tag)) {
            return new ActivityRlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETT: {
          if ("layout/activity_sett_0".equals(tag)) {
            return new ActivitySettBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sett is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYURL: {
          if ("layout/activity_url_0".equals(tag)) {
            return new ActivityUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZH: {
          if ("layout/activity_zh_0".equals(tag)) {
            return new ActivityZhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zh is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGE1: {
          if ("layout/layout_page1_0".equals(tag)) {
            return new LayoutPage1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_page1 is invalid. Received: " + tag);
        }
      }
    }
    // Null here means this mapper has no binding for the layout, not that the view is invalid.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/activity_bank_0" yields
   * R.layout.activity_bank. A null or unlisted tag yields 0 rather than an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant: for a known layout it still requires a tag on the first view, but every
   * path ends in null or an exception. No layout in this class builds a binding from several root
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array is rejected before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Only id 0 is registered, giving "_all"; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two other mappers, from the base adapters library and the admodule package, so the
   * data binding library can also consult them for layouts and ids this class does not list. A
   * fresh list and fresh mapper instances are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sztle.admodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to its name, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag string to R.layout id table read by getLayoutId. Each key must match, character for
   * character, the tag string that getDataBinder compares for the same layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_bank_0", R.layout.activity_bank);
      sKeys.put("layout/activity_bj_0", R.layout.activity_bj);
      sKeys.put("layout/activity_coll_0", R.layout.activity_coll);
      sKeys.put("layout/activity_fk_0", R.layout.activity_fk);
      sKeys.put("layout/activity_hh_0", R.layout.activity_hh);
      sKeys.put("layout/activity_qd_0", R.layout.activity_qd);
      sKeys.put("layout/activity_rl_0", R.layout.activity_rl);
      sKeys.put("layout/activity_sett_0", R.layout.activity_sett);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_url_0", R.layout.activity_url);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_zh_0", R.layout.activity_zh);
      sKeys.put("layout/layout_page1_0", R.layout.layout_page1);
    }
  }
}
