/*
 * Gives typed access to the views of the activity_about layout. The two inflate methods build that
 * layout, add it to a parent only when asked, and pass the new root to bind. bind looks up each
 * required child by ID in a fixed order and builds the object only once all six are found, so
 * every public field is non-null after construction. The root must be a LinearLayout because bind
 * casts it to one; a missing child instead ends in a NullPointerException naming the first absent
 * ID.
 */
package com.dravetix.beidou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravetix.beidou.R;

/**
 * 关于
 *
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppNo;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvQQ;

  /**
   * Private, so bind is the only way to create an instance and every reference passed here has
   * already passed a null check.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView ivIcon, @NonNull TextView tvAppName, @NonNull TextView tvAppNo,
      @NonNull TextView tvAppVersion, @NonNull TextView tvQQ) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvAppNo = tvAppNo;
    this.tvAppVersion = tvAppVersion;
    this.tvQQ = tvQQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent for the root's
    // layout params without adding the view yet; the add happens below, so the returned root is
    // the inflated view and never the parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every break leaves this block with id still set to the ID that failed. For example, if
    // tvAppNo is absent, the lookups for adLayout, ivIcon and tvAppName succeed, then id equals
    // R.id.tvAppNo and the error below names that resource.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppNo;
      TextView tvAppNo = rootView.findViewById(id);
      if (tvAppNo == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = rootView.findViewById(id);
      if (tvQQ == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, adLayout, ivIcon, tvAppName,
          tvAppNo, tvAppVersion, tvQQ);
    }
    // getResourceName turns the numeric ID back into its package:type/name form so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
