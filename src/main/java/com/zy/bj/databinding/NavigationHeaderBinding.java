/*
 * Gives typed access to the navigation_header layout: a LinearLayout root holding one TextView.
 * Both inflate overloads inflate without attaching and then call bind. bind casts the root first
 * and then looks up tvCuTime, throwing with that id's resource name if it is absent.
 * llNavigationHeader is the root itself.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.bj.R;

public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llNavigationHeader;

  @NonNull
  public final TextView tvCuTime;

  private NavigationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNavigationHeader, @NonNull TextView tvCuTime) {
    this.rootView = rootView;
    this.llNavigationHeader = llNavigationHeader;
    this.tvCuTime = tvCuTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, so it is added to the parent at most once, below;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    LinearLayout llNavigationHeader = (LinearLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if tvCuTime exists.
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvCuTime;
      TextView tvCuTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCuTime == null) {
        break missingId;
      }

      return new NavigationHeaderBinding((LinearLayout) rootView, llNavigationHeader, tvCuTime);
    }
    // Reached only when tvCuTime was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
