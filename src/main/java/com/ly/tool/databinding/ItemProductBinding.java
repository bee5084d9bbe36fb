/*
 * Wraps the item_product layout, whose LinearLayout root holds two ImageViews, three TextViews and
 * a plain View. bind collects every child in a fixed order and stops at the first one missing, so
 * a binding exists only when all six are found. The inflate overloads just create or attach the
 * root and then call bind.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ly.tool.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly under this name; bind takes it from the root itself,
   * not by id lookup.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as View, so the view with this id may be of any widget class.
   */
  @NonNull
  public final View view;

  private ItemProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivCheck, @NonNull ImageView ivTitleIcon, @NonNull TextView tvMoney,
      @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull View view) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivCheck = ivCheck;
    this.ivTitleIcon = ivTitleIcon;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root and parent lends layout params
    // only; attaching is left to addView, which fails with a null parent.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException unless the layout root is a LinearLayout; no null check
      // follows, since the root cannot be missing.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = (ImageView) rootView.findViewById(id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // view is searched last, so when ivCheck through tvUnit exist but view does not, id is
      // R.id.view at the throw.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemProductBinding((LinearLayout) rootView, itemRoot, ivCheck, ivTitleIcon, tvMoney,
          tvTime, tvUnit, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
