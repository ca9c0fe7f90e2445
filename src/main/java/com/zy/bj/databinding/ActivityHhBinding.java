/*
 * Exposes the activity_hh views that have ids: the DrawingView, the LinearLayout llSize and the
 * image buttons ivL, ivSave, sketchStroke, sketchEraser, sketchUndo and sketchRedo. All bind and
 * inflate overloads reduce to ViewDataBinding's bind or inflateInternal with R.layout.activity_hh,
 * followed by a cast. Overloads without a component use DataBindingUtil's default one. A subclass
 * passes in the located views once, at construction.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.R;
import com.zy.bj.view.DrawingView;

/**
 * Binding for layout activity_hh. Each field is a view with an id and is never null.
 */
public abstract class ActivityHhBinding extends ViewDataBinding {
  @NonNull
  public final DrawingView drawing;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final ImageView sketchEraser;

  @NonNull
  public final ImageView sketchRedo;

  @NonNull
  public final ImageView sketchStroke;

  @NonNull
  public final ImageView sketchUndo;

  /**
   * Parameters follow the field names in case-sensitive order; the Impl passes its slots in this
   * same order.
   */
  public ActivityHhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawingView drawing, ImageView ivL, ImageView ivSave, LinearLayout llSize,
      ImageView sketchEraser, ImageView sketchRedo, ImageView sketchStroke, ImageView sketchUndo) {
    // ActivityHhBindingImpl hands 0 here, as the layout watches no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawing = drawing;
    this.ivL = ivL;
    this.ivSave = ivSave;
    this.llSize = llSize;
    this.sketchEraser = sketchEraser;
    this.sketchRedo = sketchRedo;
    this.sketchStroke = sketchStroke;
    this.sketchUndo = sketchUndo;
  }

  public static ActivityHhBinding bind(@NonNull View view) {
    // Binds an existing activity_hh view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attachToParent alone decides whether the root is
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHhBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that the layout id produces.
    return (ActivityHhBinding)bind(component, view, R.layout.activity_hh);
  }

  @Deprecated
  @NonNull
  public static ActivityHhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_hh and binds the new root together.
    return (ActivityHhBinding)inflateInternal(inflater, R.layout.activity_hh, parent, attachToParent, component);
  }

  /**
   * BasicBaseActivity looks up this single-argument inflate by reflection.
   */
  @NonNull
  public static ActivityHhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false leave the root unattached and without parent layout params.
    return (ActivityHhBinding)inflateInternal(inflater, R.layout.activity_hh, null, false, component);
  }
}
