/*
 * Binds the welcome layout, whose root is a ConstraintLayout rather than the LinearLayout used by
 * the other bindings here. inflate loads R.layout.activity_welcome detached, optionally adds it to
 * parent and calls bind. bind resolves five IDs in order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException with the first missing ID's resource name.
 */
package com.dravetix.beidou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dravetix.beidou.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsRl;

  /**
   * Typed as the constraint library's Guideline, so the view under this ID must be one for bind's
   * assignment to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLaunchIcon;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final TextView tvName;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsRl, @NonNull Guideline guideline, @NonNull ImageView ivLaunchIcon,
      @NonNull TextView skipView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.adsRl = adsRl;
    this.guideline = guideline;
    this.ivLaunchIcon = ivLaunchIcon;
    this.skipView = skipView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout, narrower than the View the ViewBinding interface declares, so
    // callers get the concrete type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a missing skipView, for example, breaks with id equal to
    // R.id.skipView, and tvName is never checked.
    missingId: {
      id = R.id.adsRl;
      RelativeLayout adsRl = rootView.findViewById(id);
      if (adsRl == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivLaunchIcon;
      ImageView ivLaunchIcon = rootView.findViewById(id);
      if (ivLaunchIcon == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if the layout's root
      // element is another type.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, adsRl, guideline, ivLaunchIcon,
          skipView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
