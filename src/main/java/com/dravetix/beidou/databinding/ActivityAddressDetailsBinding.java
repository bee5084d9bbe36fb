/*
 * Gives typed access to the fifteen views of the activity_address_details layout, among them a
 * Baidu map MapView, a ConstraintLayout content area with a Guideline, and several image buttons
 * and text fields. The inflate methods build the layout, add it to a parent only when asked, and
 * hand the root to bind. bind looks up each child by ID in the order the constructor takes them
 * and returns an instance only when all are present. The root must be a LinearLayout because bind
 * casts it. The first missing child ends the work with a NullPointerException that names its ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.dravetix.beidou.R;

/**
 * 地址详情
 *
 */
public final class ActivityAddressDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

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

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final MapView mMapView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetailedAddress;

  @NonNull
  public final TextView tvMapNo;

  /**
   * Private, so instances come only from bind, and each field is set exactly once to a view that
   * has passed a null check.
   */
  private ActivityAddressDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideline, @NonNull ImageView ivCompass, @NonNull ImageView ivMapAdd,
      @NonNull ImageView ivMapMin, @NonNull ImageView ivMapType,
      @NonNull ImageView ivRestartLocation, @NonNull ImageView ivReturn,
      @NonNull ImageView ivRoute, @NonNull MapView mMapView, @NonNull TextView tvAddress,
      @NonNull TextView tvDetailedAddress, @NonNull TextView tvMapNo) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.ivCompass = ivCompass;
    this.ivMapAdd = ivMapAdd;
    this.ivMapMin = ivMapMin;
    this.ivMapType = ivMapType;
    this.ivRestartLocation = ivRestartLocation;
    this.ivReturn = ivReturn;
    this.ivRoute = ivRoute;
    this.mMapView = mMapView;
    this.tvAddress = tvAddress;
    this.tvDetailedAddress = tvDetailedAddress;
    this.tvMapNo = tvMapNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose: the parent supplies layout params only, and
    // the add is done by hand below so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_address_details, parent, false);
    // A true attachToParent with a null parent fails here, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and the first failure wins. If both ivMapType and tvAddress
    // were missing, the block would break at ivMapType, and only that ID would appear in the
    // error.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The Guideline is required like any other child, even though it only positions siblings;
      // removing it from the layout makes bind throw.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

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

      id = R.id.ivReturn;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivRoute;
      ImageView ivRoute = rootView.findViewById(id);
      if (ivRoute == null) {
        break missingId;
      }

      // The map view is only looked up and stored here; this class passes no lifecycle calls on to
      // it, so that stays with whatever owns the binding.
      id = R.id.mMapView;
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDetailedAddress;
      TextView tvDetailedAddress = rootView.findViewById(id);
      if (tvDetailedAddress == null) {
        break missingId;
      }

      id = R.id.tvMapNo;
      TextView tvMapNo = rootView.findViewById(id);
      if (tvMapNo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a LinearLayout
      // or this throws ClassCastException.
      return new ActivityAddressDetailsBinding((LinearLayout) rootView, adLayout, contentLayout,
          guideline, ivCompass, ivMapAdd, ivMapMin, ivMapType, ivRestartLocation, ivReturn, ivRoute,
          mMapView, tvAddress, tvDetailedAddress, tvMapNo);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
