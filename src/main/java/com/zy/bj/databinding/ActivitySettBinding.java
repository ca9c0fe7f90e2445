/*
 * Holds typed references to the views of the activity_sett layout and offers static ways to
 * inflate or bind that layout. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those call the base class's bind or
 * inflateInternal with R.layout.activity_sett and cast the result to this type. The final fields
 * are set once in the constructor, from views that a concrete subclass has already looked up.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.R;

/**
 * Binding for layout activity_sett. Each field is a view with an id and is never null.
 */
public abstract class ActivitySettBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnIcp;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final LinearLayout llColl;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFk;

  @NonNull
  public final LinearLayout llYs;

  @NonNull
  public final LinearLayout llxy;

  /**
   * Parameters follow the field names in case-sensitive order; the Impl passes its slots in this
   * same order.
   */
  public ActivitySettBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView btnIcp, ImageView ivL, LinearLayout llColl,
      LinearLayout llDelete, LinearLayout llFk, LinearLayout llYs, LinearLayout llxy) {
    // _localFieldCount is the number of observable fields the base class tracks. The concrete
    // subclass passes 0 because this layout has none.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnIcp = btnIcp;
    this.ivL = ivL;
    this.llColl = llColl;
    this.llDelete = llDelete;
    this.llFk = llFk;
    this.llYs = llYs;
    this.llxy = llxy;
  }

  public static ActivitySettBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component. Callers that need their
    // own component have to use the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed through to the inflater, so even with attachToParent false the root can
    // take layout params from it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for
    // R.layout.activity_sett, so view must be the root of that layout.
    return (ActivitySettBinding)bind(component, view, R.layout.activity_sett);
  }

  @Deprecated
  @NonNull
  public static ActivitySettBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both three- and four-argument inflate paths end here. They differ only in whether the caller
    // supplies the component.
    return (ActivitySettBinding)inflateInternal(inflater, R.layout.activity_sett, parent, attachToParent, component);
  }

  /**
   * BasicBaseActivity looks up this single-argument inflate by reflection.
   */
  @NonNull
  public static ActivitySettBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes only the inflater, which suits callers that know nothing about parents or components.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root gets no parent layout params and is not attached.
    // The caller must place it, for example as the content view.
    return (ActivitySettBinding)inflateInternal(inflater, R.layout.activity_sett, null, false, component);
  }
}
