/*
 * Gives typed access to the view_font_size_select layout: a ConstraintLayout root holding one
 * SegmentedSeekBar. Both inflate overloads inflate without attaching and call bind, which finds
 * the seek bar by id or throws with that id's resource name.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.bj.R;
import com.zy.bj.view.SegmentedSeekBar;

public final class ViewFontSizeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id seekBar; its type is the app's own SegmentedSeekBar, so the layout must
   * declare that class for the lookup to type-check at runtime.
   */
  @NonNull
  public final SegmentedSeekBar seekBar;

  private ViewFontSizeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentedSeekBar seekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontSizeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontSizeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the root is added to the parent once at most.
    View root = inflater.inflate(R.layout.view_font_size_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontSizeSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.seekBar;
      SegmentedSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the seek bar was found; any other root
      // type throws ClassCastException here.
      return new ViewFontSizeSelectBinding((ConstraintLayout) rootView, seekBar);
    }
    // The seek bar is the only required child, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
