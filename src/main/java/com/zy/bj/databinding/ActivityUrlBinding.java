/*
 * Holds typed references to two EditTexts and two ImageViews of the activity_url layout, plus
 * static methods that inflate or bind it. The overloads without a component add DataBindingUtil's
 * default component and forward to the deprecated ones. Those call the base class's bind or
 * inflateInternal with R.layout.activity_url and cast the result. A concrete subclass looks up the
 * views and passes them to the constructor once.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.R;

/**
 * Binding for layout activity_url. Each field is a view with an id and is never null.
 */
public abstract class ActivityUrlBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivSave;

  /**
   * Parameters follow the field names in case-sensitive order; the Impl passes its slots in this
   * same order.
   */
  public ActivityUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, EditText etTitle, ImageView ivL, ImageView ivSave) {
    // The count of observable fields goes to the base class; the subclass passes 0 because none
    // exist.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivL = ivL;
    this.ivSave = ivSave;
  }

  public static ActivityUrlBinding bind(@NonNull View view) {
    // Binds an existing root view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of activity_url, whose registered binding is
    // this type's subclass.
    return (ActivityUrlBinding)bind(component, view, R.layout.activity_url);
  }

  @Deprecated
  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Common end point for both inflate overloads that take a parent.
    return (ActivityUrlBinding)inflateInternal(inflater, R.layout.activity_url, parent, attachToParent, component);
  }

  /**
   * BasicBaseActivity looks up this single-argument inflate by reflection.
   */
  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes just the inflater, with no parent and no component to choose.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached and without parent layout params, and the caller places it.
    return (ActivityUrlBinding)inflateInternal(inflater, R.layout.activity_url, null, false, component);
  }
}
