/*
 * Binds the bottom_dialog_date layout. The required children are two tab groups, two text views
 * and three WheelPicker widgets from the com.aigestudio.wheelpicker library. inflate builds the
 * tree from the layout and passes the root to bind. bind resolves all twelve children by ID and
 * constructs the instance only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing ID. The fields are plain final references; nothing in this class
 * configures the pickers or connects the tabs to one another.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.zy.bj.R;

public final class BottomDialogDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * The tab views pair up by suffix: linearTab1, tvTab1 and viewTab1, and the same names ending in
   * 2. bind does not check them as pairs, since it looks them up in field order with the pickers
   * in between.
   */
  @NonNull
  public final LinearLayout linearTab1;

  @NonNull
  public final LinearLayout linearTab2;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvQ;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  /**
   * The three pickers are resolved in order 1, 2, 3. Their data, selection and listeners are not
   * set anywhere in this class.
   */
  @NonNull
  public final WheelPicker tvWheelPicker1;

  @NonNull
  public final WheelPicker tvWheelPicker2;

  @NonNull
  public final WheelPicker tvWheelPicker3;

  /**
   * viewTab1 and viewTab2 are typed as plain View, so only View methods apply without a cast. They
   * are the last two lookups in bind.
   */
  @NonNull
  public final View viewTab1;

  @NonNull
  public final View viewTab2;

  private BottomDialogDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout linearTab1,
      @NonNull LinearLayout linearTab2, @NonNull TextView tvC, @NonNull TextView tvQ,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull WheelPicker tvWheelPicker1,
      @NonNull WheelPicker tvWheelPicker2, @NonNull WheelPicker tvWheelPicker3,
      @NonNull View viewTab1, @NonNull View viewTab2) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.linearTab1 = linearTab1;
    this.linearTab2 = linearTab2;
    this.tvC = tvC;
    this.tvQ = tvQ;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvWheelPicker1 = tvWheelPicker1;
    this.tvWheelPicker2 = tvWheelPicker2;
    this.tvWheelPicker3 = tvWheelPicker3;
    this.viewTab1 = viewTab1;
    this.viewTab2 = viewTab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes cannot be turned into layout params.
    // The returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. The view is added separately, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogDateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.linearTab1;
      LinearLayout linearTab1 = ViewBindings.findChildViewById(rootView, id);
      if (linearTab1 == null) {
        break missingId;
      }

      id = R.id.linearTab2;
      LinearLayout linearTab2 = ViewBindings.findChildViewById(rootView, id);
      if (linearTab2 == null) {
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

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      // If, for example, tvWheelPicker1 is missing while everything before it is present, id is
      // R.id.tvWheelPicker1 when the block is left. tvWheelPicker2 and tvWheelPicker3 are never
      // checked in that case.
      id = R.id.tvWheelPicker1;
      WheelPicker tvWheelPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelPicker1 == null) {
        break missingId;
      }

      id = R.id.tvWheelPicker2;
      WheelPicker tvWheelPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelPicker2 == null) {
        break missingId;
      }

      id = R.id.tvWheelPicker3;
      WheelPicker tvWheelPicker3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelPicker3 == null) {
        break missingId;
      }

      id = R.id.viewTab1;
      View viewTab1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab1 == null) {
        break missingId;
      }

      id = R.id.viewTab2;
      View viewTab2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab2 == null) {
        break missingId;
      }

      // Every required view has been found by this point. The remaining failure is the
      // LinearLayout cast on rootView, which throws ClassCastException instead of the
      // NullPointerException below.
      return new BottomDialogDateBinding((LinearLayout) rootView, bottomSheet, linearTab1,
          linearTab2, tvC, tvQ, tvTab1, tvTab2, tvWheelPicker1, tvWheelPicker2, tvWheelPicker3,
          viewTab1, viewTab2);
    }
    // Converts the last attempted ID into its resource name so the exception identifies which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
