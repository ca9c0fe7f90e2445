/*
 * Typed view holder for the activity_bj layout. It exposes a title EditText, a FontStylePanel, two
 * ImageViews, eight LinearLayouts, a NestedScrollView, a RelativeLayout and a TextView as final
 * fields. The class is abstract: each static factory passes the activity_bj layout id to
 * ViewDataBinding's bind or inflateInternal and casts the concrete binding it returns. The
 * overloads without a component supply DataBindingUtil's default component. The one-argument
 * inflate(LayoutInflater) matches the signature that BasicBaseActivity looks up by reflection.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.R;
import com.zy.bj.edit.FontStylePanel;

public abstract class ActivityBjBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FontStylePanel fontStylePanel;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llbj1;

  @NonNull
  public final LinearLayout llbj2;

  @NonNull
  public final LinearLayout llbj3;

  @NonNull
  public final LinearLayout llbj4;

  @NonNull
  public final LinearLayout llbj5;

  @NonNull
  public final LinearLayout llbj6;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final RelativeLayout rely;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass supplies every view already cast to its type; _localFieldCount is
   * forwarded to ViewDataBinding for observable field tracking.
   */
  public ActivityBjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTitle, FontStylePanel fontStylePanel, ImageView ivL, ImageView ivSave,
      LinearLayout llContent, LinearLayout llFont, LinearLayout llbj1, LinearLayout llbj2,
      LinearLayout llbj3, LinearLayout llbj4, LinearLayout llbj5, LinearLayout llbj6,
      NestedScrollView nest, RelativeLayout rely, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.fontStylePanel = fontStylePanel;
    this.ivL = ivL;
    this.ivSave = ivSave;
    this.llContent = llContent;
    this.llFont = llFont;
    this.llbj1 = llbj1;
    this.llbj2 = llbj2;
    this.llbj3 = llbj3;
    this.llbj4 = llbj4;
    this.llbj5 = llbj5;
    this.llbj6 = llbj6;
    this.nest = nest;
    this.rely = rely;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds an existing view tree inflated from activity_bj, using the default component.
   */
  public static ActivityBjBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the three-argument form for callers that supply a parent, such as a container that
    // decides whether to attach the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBjBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBjBinding)bind(component, view, R.layout.activity_bj);
  }

  @Deprecated
  @NonNull
  public static ActivityBjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; otherwise parent only supplies its
    // layout params.
    return (ActivityBjBinding)inflateInternal(inflater, R.layout.activity_bj, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBjBinding inflate(@NonNull LayoutInflater inflater) {
    // BasicBaseActivity reaches this overload by reflection; it inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no layout params from a container, and the caller must add
    // it, for example through setContentView.
    return (ActivityBjBinding)inflateInternal(inflater, R.layout.activity_bj, null, false, component);
  }
}
