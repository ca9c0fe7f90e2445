/*
 * Binds the bottom_dialog_color1 layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up seven required children by ID and passes them,
 * with the root, to the private constructor. Because the constructor is private, instances come
 * only from inflate or bind. Each instance therefore holds non-null references to all seven views,
 * and getRoot returns the top-level LinearLayout.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.bj.R;

public final class BottomDialogColor1Binding implements ViewBinding {
  /**
   * Holds the top of the inflated tree. bind casts the view it is given to LinearLayout, so a root
   * of any other type fails there with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llBg;

  /**
   * The only slider in this layout. bind looks it up after the two LinearLayouts and the
   * ImageView, and this class sets no range or listener on it.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvQ;

  private BottomDialogColor1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView ivBg, @NonNull LinearLayout llBg,
      @NonNull SeekBar seekBar, @NonNull TextView tv1, @NonNull TextView tvC,
      @NonNull TextView tvQ) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.ivBg = ivBg;
    this.llBg = llBg;
    this.seekBar = seekBar;
    this.tv1 = tv1;
    this.tvC = tvC;
    this.tvQ = tvQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogColor1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root. Any layout_ attributes
    // on the root element are therefore dropped until a container later attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogColor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view. The add happens just below, and only on request;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_dialog_color1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogColor1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvC;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tvQ;
      TextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null. If several children are missing, only
      // the first in this order is named, for example ivBg rather than seekBar when both are
      // absent.
      return new BottomDialogColor1Binding((LinearLayout) rootView, bottomSheet, ivBg, llBg,
          seekBar, tv1, tvC, tvQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
