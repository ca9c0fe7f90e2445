/*
 * Exposes the activity_rl views that have ids: a calendar, three image buttons, a RecyclerView and
 * a date TextView. Every bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with R.layout.activity_rl and casts the result back. Overloads without a
 * component fill in DataBindingUtil's default one, and the deprecated ones take the component
 * directly. The fields are set once, when a subclass calls the constructor with views it has
 * already located.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.othershe.calendarview.weiget.CalendarView;

import com.zy.bj.R;

/**
 * Binding for layout activity_rl. Each field is a view with an id and is never null.
 */
public abstract class ActivityRlBinding extends ViewDataBinding {
  /**
   * This is the CalendarView from com.othershe.calendarview, not android.widget.CalendarView.
   */
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivM1;

  @NonNull
  public final ImageView ivM2;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDate;

  /**
   * Parameters follow the field names in case-sensitive order; the Impl passes its slots in this
   * same order.
   */
  public ActivityRlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendar, ImageView ivL, ImageView ivM1, ImageView ivM2, RecyclerView rvList,
      TextView tvDate) {
    // The local field count tells ViewDataBinding how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.ivL = ivL;
    this.ivM1 = ivM1;
    this.ivM2 = ivM2;
    this.rvList = rvList;
    this.tvDate = tvDate;
  }

  public static ActivityRlBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_rl, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachToParent decides whether the root is added to
    // it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that layout activity_rl produces.
    return (ActivityRlBinding)bind(component, view, R.layout.activity_rl);
  }

  @Deprecated
  @NonNull
  public static ActivityRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_rl and binds the new root together.
    return (ActivityRlBinding)inflateInternal(inflater, R.layout.activity_rl, parent, attachToParent, component);
  }

  /**
   * BasicBaseActivity looks up this single-argument inflate by reflection.
   */
  @NonNull
  public static ActivityRlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the root is returned detached, without parent layout params.
    return (ActivityRlBinding)inflateInternal(inflater, R.layout.activity_rl, null, false, component);
  }
}
