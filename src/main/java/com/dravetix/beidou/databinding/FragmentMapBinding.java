/*
 * Binds nine child views of the fragment_map layout, among them the Baidu map SDK's MapView, to
 * public final fields under a ConstraintLayout root. Inflation always ends in bind. bind finds
 * each id under the root in a fixed order and either constructs the binding or throws naming the
 * first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.dravetix.beidou.R;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a ConstraintLayout, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivMapAdd;

  @NonNull
  public final ImageView ivMapMin;

  @NonNull
  public final ImageView ivMapType;

  @NonNull
  public final ImageView ivRestartLocation;

  /**
   * Typed as the map SDK's MapView, so the element with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchLayoutRoot;

  @NonNull
  public final TextView tvMapNo;

  /**
   * Private; reached only from bind after all nine lookups returned non-null.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCompass,
      @NonNull ImageView ivMapAdd, @NonNull ImageView ivMapMin, @NonNull ImageView ivMapType,
      @NonNull ImageView ivRestartLocation, @NonNull MapView mMapView,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout searchLayoutRoot,
      @NonNull TextView tvMapNo) {
    this.rootView = rootView;
    this.ivCompass = ivCompass;
    this.ivMapAdd = ivMapAdd;
    this.ivMapMin = ivMapMin;
    this.ivMapType = ivMapType;
    this.ivRestartLocation = ivRestartLocation;
    this.mMapView = mMapView;
    this.searchLayout = searchLayout;
    this.searchLayoutRoot = searchLayoutRoot;
    this.tvMapNo = tvMapNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root starts detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView call below does it,
    // and parent must then be non-null or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters for the error only: if ivMapAdd and tvMapNo are both missing, ivMapAdd is the
    // one named.
    missingId: {
      id = R.id.ivCompass;
      ImageView ivCompass = rootView.findViewById(id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.ivMapAdd;
      ImageView ivMapAdd = rootView.findViewById(id);
      if (ivMapAdd == null) {
        break missingId;
      }

      id = R.id.ivMapMin;
      ImageView ivMapMin = rootView.findViewById(id);
      if (ivMapMin == null) {
        break missingId;
      }

      id = R.id.ivMapType;
      ImageView ivMapType = rootView.findViewById(id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.ivRestartLocation;
      ImageView ivRestartLocation = rootView.findViewById(id);
      if (ivRestartLocation == null) {
        break missingId;
      }

      id = R.id.mMapView;
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchLayoutRoot;
      LinearLayout searchLayoutRoot = rootView.findViewById(id);
      if (searchLayoutRoot == null) {
        break missingId;
      }

      id = R.id.tvMapNo;
      TextView tvMapNo = rootView.findViewById(id);
      if (tvMapNo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a LinearLayout or any other root type throws
      // ClassCastException here.
      return new FragmentMapBinding((ConstraintLayout) rootView, ivCompass, ivMapAdd, ivMapMin,
          ivMapType, ivRestartLocation, mMapView, searchLayout, searchLayoutRoot, tvMapNo);
    }
    // Reports the missing id as a package:id/name string, for example ending in
    // id/searchLayoutRoot. An id unknown to these resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
