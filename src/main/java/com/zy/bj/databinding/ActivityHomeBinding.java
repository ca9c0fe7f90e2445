/*
 * Wraps the activity_home layout with a DrawerLayout root. Callers reach its views through final
 * fields, with no rebind machinery. inflate always inflates detached and may add the root to a
 * parent afterwards. It then hands the root to bind, which looks up eight child views by id. If
 * any lookup fails, bind throws an error that names the missing id, so a binding is never built
 * with a null field.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import com.zy.bj.R;
import com.zy.bj.view.RotatePopupView;

/**
 * Binds activity_home. drawerLayout is the root itself; every other field is a child found by id,
 * and bind throws if one is missing.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, exposed through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivM;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RotatePopupView rotateView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitleType;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivM, @NonNull NavigationView navigationView,
      @NonNull RotatePopupView rotateView, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.img1 = img1;
    this.img2 = img2;
    this.ivEmpty = ivEmpty;
    this.ivM = ivM;
    this.navigationView = navigationView;
    this.rotateView = rotateView;
    this.rvList = rvList;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * BasicBaseActivity looks up this single-argument inflate by reflection.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params. The root is added to the
    // parent separately below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the id lookups and throws if a view is missing.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root itself must be a DrawerLayout, or this cast throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Each lookup sets id before searching, so after a break id still names the view that was
      // not found.
      id = R.id.img1;
      // findChildViewById searches only below the root, never the root itself.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivM;
      ImageView ivM = ViewBindings.findChildViewById(rootView, id);
      if (ivM == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rotateView;
      RotatePopupView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitleType;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. rootView fills both the root parameter and
      // the drawerLayout parameter.
      return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, img1, img2, ivEmpty,
          ivM, navigationView, rotateView, rvList, tvTitleType);
    }
    // getResourceName gives the full name of the id, with package, type and entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
