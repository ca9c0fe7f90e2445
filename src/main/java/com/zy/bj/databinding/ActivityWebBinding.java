/*
 * Gives typed access to the back icon, title text and WebView of the activity_web layout, with
 * static methods that inflate or bind it. Each public method resolves to the base class's bind or
 * inflateInternal with R.layout.activity_web and a cast to this type. DataBindingUtil's default
 * component is filled in when the caller gives none. A concrete subclass passes the looked-up
 * views to the constructor, which stores them in final fields.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.R;

/**
 * Binding for layout activity_web. Each field is a view with an id and is never null.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivL;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the field names in case-sensitive order; the Impl passes its slots in this
   * same order.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivL, TextView tvTitle, WebView webView) {
    // The base class gets the number of observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivL = ivL;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    // view must be the root of this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, whether or not the root is
    // attached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on activity_web's registered binding being a subclass of this type.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both parent-aware inflate overloads end in this call.
    return (ActivityWebBinding)inflateInternal(inflater, R.layout.activity_web, parent, attachToParent, component);
  }

  /**
   * BasicBaseActivity looks up this single-argument inflate by reflection.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with only the inflater, leaving the parent and component to defaults.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is detached and has no parent layout params until the caller
    // places it.
    return (ActivityWebBinding)inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }
}
