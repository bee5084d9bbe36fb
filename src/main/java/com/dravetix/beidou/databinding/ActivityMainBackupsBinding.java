/*
 * Wraps a tree inflated from the activity_main_backups layout in an object whose public final
 * fields point at its required child views, so callers can use them without doing their own
 * lookups. Both inflate overloads build the tree and pass it to bind. bind finds every id once, in
 * a fixed order, and either returns a full instance or throws naming the first id it could not
 * find. The fields never change after construction, and the root must be a LinearLayout.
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

public final class ActivityMainBackupsBinding implements ViewBinding {
  /**
   * Same object that was handed to bind, only cast; getRoot returns it.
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
  public final ImageView ivMenu5;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llMenu2;

  @NonNull
  public final LinearLayout llMenu3;

  @NonNull
  public final LinearLayout llMenu4;

  @NonNull
  public final LinearLayout llMenu5;

  @NonNull
  public final LinearLayout llMenuLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu4;

  @NonNull
  public final TextView tvMenu5;

  /**
   * Private, so bind is the only path to an instance and each field has passed its null check
   * before it is stored.
   */
  private ActivityMainBackupsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView ivMenu1, @NonNull ImageView ivMenu2, @NonNull ImageView ivMenu3,
      @NonNull ImageView ivMenu4, @NonNull ImageView ivMenu5, @NonNull LinearLayout llMenu1,
      @NonNull LinearLayout llMenu2, @NonNull LinearLayout llMenu3, @NonNull LinearLayout llMenu4,
      @NonNull LinearLayout llMenu5, @NonNull LinearLayout llMenuLayout,
      @NonNull ViewPager2 pager, @NonNull TextView tvMenu1, @NonNull TextView tvMenu2,
      @NonNull TextView tvMenu4, @NonNull TextView tvMenu5) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.ivMenu4 = ivMenu4;
    this.ivMenu5 = ivMenu5;
    this.llMenu1 = llMenu1;
    this.llMenu2 = llMenu2;
    this.llMenu3 = llMenu3;
    this.llMenu4 = llMenu4;
    this.llMenu5 = llMenu5;
    this.llMenuLayout = llMenuLayout;
    this.pager = pager;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu4 = tvMenu4;
    this.tvMenu5 = tvMenu5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the inflater no parent, so the root gets no parent-based layout parameters and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityMainBackupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBackupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the inflater returns
    // the layout's own root rather than parent. The parent only supplies layout parameters, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_main_backups, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, after the tree has
    // already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBackupsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Lookups run in this order, from adLayout through tvMenu5. If ivMenu2 and pager are both
      // absent, the block is left at ivMenu2, and pager is never checked or named.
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

      id = R.id.ivMenu5;
      ImageView ivMenu5 = rootView.findViewById(id);
      if (ivMenu5 == null) {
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

      id = R.id.llMenu5;
      LinearLayout llMenu5 = rootView.findViewById(id);
      if (llMenu5 == null) {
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

      id = R.id.tvMenu4;
      TextView tvMenu4 = rootView.findViewById(id);
      if (tvMenu4 == null) {
        break missingId;
      }

      id = R.id.tvMenu5;
      TextView tvMenu5 = rootView.findViewById(id);
      if (tvMenu5 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityMainBackupsBinding((LinearLayout) rootView, adLayout, ivMenu1, ivMenu2,
          ivMenu3, ivMenu4, ivMenu5, llMenu1, llMenu2, llMenu3, llMenu4, llMenu5, llMenuLayout,
          pager, tvMenu1, tvMenu2, tvMenu4, tvMenu5);
    }
    // Turns the numeric id into its package:type/entry name for the message. getResourceName
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
