/*
 * Gives typed access to the activity_explain layout: an adLayout container and two text views. The
 * inflate methods build the layout, add it to a parent only when asked, and pass the root to bind.
 * bind requires all three children and a LinearLayout root, and otherwise throws a
 * NullPointerException that names the first missing ID.
 */
package com.dravetix.beidou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravetix.beidou.R;

/**
 * 名词解释
 *
 */
public final class ActivityExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView tvMagnetic;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; only bind calls it, after each view has been found.
   */
  private ActivityExplainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull TextView tvMagnetic, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.tvMagnetic = tvMagnetic;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the add below happens
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks to the code after this block with id left on the ID that failed;
    // reaching the return means all three were found.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.tvMagnetic;
      TextView tvMagnetic = rootView.findViewById(id);
      if (tvMagnetic == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a LinearLayout.
      return new ActivityExplainBinding((LinearLayout) rootView, adLayout, tvMagnetic, tvStatus);
    }
    // The numeric ID is converted to its resource name so the error message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
