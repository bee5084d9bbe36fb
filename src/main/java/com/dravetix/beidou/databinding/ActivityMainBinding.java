/*
 * Binds a view tree from the activity_main layout to public final fields that hold its fifteen
 * required children, so callers reach them through one object. Inflating goes through the
 * three-argument inflate, which hands the new root to bind. bind checks each id in turn and builds
 * an instance only when none are missing; otherwise it throws with the resource name of the first
 * missing id. The root view is expected to be a LinearLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dravetix.beidou.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView ivMenu1;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final ImageView ivMenu3;

  @NonNull
  public final ImageView ivMenu4;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llMenu2;

  @NonNull
  public final LinearLayout llMenu3;

  @NonNull
  public final LinearLayout llMenu4;

  @NonNull
  public final LinearLayout llMenuLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  @NonNull
  public final TextView tvMenu4;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView ivMenu1, @NonNull ImageView ivMenu2, @NonNull ImageView ivMenu3,
      @NonNull ImageView ivMenu4, @NonNull LinearLayout llMenu1, @NonNull LinearLayout llMenu2,
      @NonNull LinearLayout llMenu3, @NonNull LinearLayout llMenu4,
      @NonNull LinearLayout llMenuLayout, @NonNull ViewPager2 pager, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2, @NonNull TextView tvMenu3, @NonNull TextView tvMenu4) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.ivMenu4 = ivMenu4;
    this.llMenu1 = llMenu1;
    this.llMenu2 = llMenu2;
    this.llMenu3 = llMenu3;
    this.llMenu4 = llMenu4;
    this.llMenuLayout = llMenuLayout;
    this.pager = pager;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvMenu4 = tvMenu4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the returned root is unattached and
    // has no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Passing parent still lets the inflater create layout
    // parameters that suit it, while attaching, if asked for, is done by addView, so bind receives
    // the layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Callers that set attachToParent must supply a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so these ids may sit at any depth. The
      // first null in this order ends the search, so only one missing id is ever reported per
      // call.
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivMenu1;
      ImageView ivMenu1 = rootView.findViewById(id);
      if (ivMenu1 == null) {
        break missingId;
      }

      id = R.id.ivMenu2;
      ImageView ivMenu2 = rootView.findViewById(id);
      if (ivMenu2 == null) {
        break missingId;
      }

      id = R.id.ivMenu3;
      ImageView ivMenu3 = rootView.findViewById(id);
      if (ivMenu3 == null) {
        break missingId;
      }

      id = R.id.ivMenu4;
      ImageView ivMenu4 = rootView.findViewById(id);
      if (ivMenu4 == null) {
        break missingId;
      }

      id = R.id.llMenu1;
      LinearLayout llMenu1 = rootView.findViewById(id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.llMenu2;
      LinearLayout llMenu2 = rootView.findViewById(id);
      if (llMenu2 == null) {
        break missingId;
      }

      id = R.id.llMenu3;
      LinearLayout llMenu3 = rootView.findViewById(id);
      if (llMenu3 == null) {
        break missingId;
      }

      id = R.id.llMenu4;
      LinearLayout llMenu4 = rootView.findViewById(id);
      if (llMenu4 == null) {
        break missingId;
      }

      id = R.id.llMenuLayout;
      LinearLayout llMenuLayout = rootView.findViewById(id);
      if (llMenuLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvMenu1;
      TextView tvMenu1 = rootView.findViewById(id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tvMenu2;
      TextView tvMenu2 = rootView.findViewById(id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tvMenu3;
      TextView tvMenu3 = rootView.findViewById(id);
      if (tvMenu3 == null) {
        break missingId;
      }

      id = R.id.tvMenu4;
      TextView tvMenu4 = rootView.findViewById(id);
      if (tvMenu4 == null) {
        break missingId;
      }

      // Reached once all fifteen children were found. The cast fails with ClassCastException if
      // the bound root is some other view type.
      return new ActivityMainBinding((LinearLayout) rootView, adLayout, ivMenu1, ivMenu2, ivMenu3,
          ivMenu4, llMenu1, llMenu2, llMenu3, llMenu4, llMenuLayout, pager, tvMenu1, tvMenu2,
          tvMenu3, tvMenu4);
    }
    // Converts the failed id into its full resource name, in a package:id/pager form for example,
    // so the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
