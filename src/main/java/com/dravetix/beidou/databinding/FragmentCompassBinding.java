/*
 * Binds the twenty child views of the fragment_compass layout to public final fields: a
 * CompassView, several TextViews, and image and linear layouts. The three-argument inflate always
 * passes the new root to bind. bind looks up each id under that root in a fixed order, then either
 * builds the binding or throws, naming the first id it could not find. Code that already holds an
 * inflated view can call bind directly and skip inflation.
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
import com.dravetix.beidou.view.CompassView;

public final class FragmentCompassBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout airPressureLayout;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Declared as the app's CompassView type, so the element with this id must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final CompassView mCompassView;

  @NonNull
  public final TextView notLocationTip;

  /**
   * Found by its own id under the root, independently of rootView, which is whatever view was
   * handed to bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAirPressure;

  @NonNull
  public final TextView tvAirPressureTitle;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAltitudeTitle;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLatitudeTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvLongitudeTitle;

  /**
   * Private; only bind calls it, after each of the twenty lookups succeeded, so every field keeps
   * its NonNull mark.
   */
  private FragmentCompassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout airPressureLayout, @NonNull ImageView ivLevel,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llBottomButton,
      @NonNull LinearLayout llLocation, @NonNull CompassView mCompassView,
      @NonNull TextView notLocationTip, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvAirPressure, @NonNull TextView tvAirPressureTitle,
      @NonNull TextView tvAltitude, @NonNull TextView tvAltitudeTitle, @NonNull TextView tvAngle,
      @NonNull TextView tvDirection, @NonNull TextView tvLatitude,
      @NonNull TextView tvLatitudeTitle, @NonNull TextView tvLocation, @NonNull TextView tvLock,
      @NonNull TextView tvLongitude, @NonNull TextView tvLongitudeTitle) {
    this.rootView = rootView;
    this.airPressureLayout = airPressureLayout;
    this.ivLevel = ivLevel;
    this.ivLocation = ivLocation;
    this.llBottomButton = llBottomButton;
    this.llLocation = llLocation;
    this.mCompassView = mCompassView;
    this.notLocationTip = notLocationTip;
    this.rootLayout = rootLayout;
    this.tvAirPressure = tvAirPressure;
    this.tvAirPressureTitle = tvAirPressureTitle;
    this.tvAltitude = tvAltitude;
    this.tvAltitudeTitle = tvAltitudeTitle;
    this.tvAngle = tvAngle;
    this.tvDirection = tvDirection;
    this.tvLatitude = tvLatitude;
    this.tvLatitudeTitle = tvLatitudeTitle;
    this.tvLocation = tvLocation;
    this.tvLock = tvLock;
    this.tvLongitude = tvLongitude;
    this.tvLongitudeTitle = tvLongitudeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing false here and calling addView
    // below keeps a single attach path. When parent is non-null, it still supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. When several ids are absent, only the earliest is reported: with
    // airPressureLayout and ivLevel both missing, the error names airPressureLayout.
    missingId: {
      id = R.id.airPressureLayout;
      LinearLayout airPressureLayout = rootView.findViewById(id);
      if (airPressureLayout == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = rootView.findViewById(id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.mCompassView;
      CompassView mCompassView = rootView.findViewById(id);
      if (mCompassView == null) {
        break missingId;
      }

      id = R.id.notLocationTip;
      TextView notLocationTip = rootView.findViewById(id);
      if (notLocationTip == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvAirPressure;
      TextView tvAirPressure = rootView.findViewById(id);
      if (tvAirPressure == null) {
        break missingId;
      }

      id = R.id.tvAirPressureTitle;
      TextView tvAirPressureTitle = rootView.findViewById(id);
      if (tvAirPressureTitle == null) {
        break missingId;
      }

      id = R.id.tvAltitude;
      TextView tvAltitude = rootView.findViewById(id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tvAltitudeTitle;
      TextView tvAltitudeTitle = rootView.findViewById(id);
      if (tvAltitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvAngle;
      TextView tvAngle = rootView.findViewById(id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = rootView.findViewById(id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLatitudeTitle;
      TextView tvLatitudeTitle = rootView.findViewById(id);
      if (tvLatitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = rootView.findViewById(id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tvLongitudeTitle;
      TextView tvLongitudeTitle = rootView.findViewById(id);
      if (tvLongitudeTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, only after every child lookup has passed.
      return new FragmentCompassBinding((LinearLayout) rootView, airPressureLayout, ivLevel,
          ivLocation, llBottomButton, llLocation, mCompassView, notLocationTip, rootLayout,
          tvAirPressure, tvAirPressureTitle, tvAltitude, tvAltitudeTitle, tvAngle, tvDirection,
          tvLatitude, tvLatitudeTitle, tvLocation, tvLock, tvLongitude, tvLongitudeTitle);
    }
    // getResourceName turns the int id into a package:type/name string, so a missing tvLock is
    // reported as ending in id/tvLock instead of a raw number. If the id is unknown to these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
