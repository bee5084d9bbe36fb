/*
 * Holds typed, final references to the views of the satellite-status layout so callers read fields
 * instead of searching the view tree. Either inflate overload inflates
 * R.layout.activity_satellite_status detached, adds it to parent only when asked, and passes the
 * root to bind; bind may also be called on a view inflated elsewhere. bind looks up each required
 * ID in field order and builds an instance only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravetix.beidou.R;

public final class ActivitySatelliteStatusBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills both this and rootLayout from the
   * same argument, so the two refer to one instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView ivFiltrate;

  @NonNull
  public final ImageView ivTelegraphText;

  /**
   * Declared as plain View, so whatever view class carries this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llSatelliteGraphicSymbol;

  @NonNull
  public final LinearLayout llSatelliteList;

  /**
   * Typed as RecyclerView: if the view under this ID is another class, bind fails with a
   * ClassCastException at the assignment, not with the missing-ID error.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView notLocationTip;

  /**
   * Not found by ID: bind casts the root view itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAltitudeMSL;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirectionAccuracy;

  @NonNull
  public final TextView tvHVAccuracy;

  @NonNull
  public final TextView tvHVDOP;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvPDOP;

  @NonNull
  public final TextView tvSatelliteCount;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedAccuracy;

  @NonNull
  public final TextView tvTTFF;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which checks every view for null first; arguments
   * must stay in the same order as the call in bind.
   */
  private ActivitySatelliteStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ImageView ivFiltrate,
      @NonNull ImageView ivTelegraphText, @NonNull View line, @NonNull LinearLayout llReturn,
      @NonNull LinearLayout llSatelliteGraphicSymbol, @NonNull LinearLayout llSatelliteList,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView notLocationTip,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvAltitude,
      @NonNull TextView tvAltitudeMSL, @NonNull TextView tvDirection,
      @NonNull TextView tvDirectionAccuracy, @NonNull TextView tvHVAccuracy,
      @NonNull TextView tvHVDOP, @NonNull TextView tvLatitude, @NonNull TextView tvLongitude,
      @NonNull TextView tvPDOP, @NonNull TextView tvSatelliteCount, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedAccuracy, @NonNull TextView tvTTFF, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivFiltrate = ivFiltrate;
    this.ivTelegraphText = ivTelegraphText;
    this.line = line;
    this.llReturn = llReturn;
    this.llSatelliteGraphicSymbol = llSatelliteGraphicSymbol;
    this.llSatelliteList = llSatelliteList;
    this.mRecyclerView = mRecyclerView;
    this.notLocationTip = notLocationTip;
    this.rootLayout = rootLayout;
    this.tvAltitude = tvAltitude;
    this.tvAltitudeMSL = tvAltitudeMSL;
    this.tvDirection = tvDirection;
    this.tvDirectionAccuracy = tvDirectionAccuracy;
    this.tvHVAccuracy = tvHVAccuracy;
    this.tvHVDOP = tvHVDOP;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvPDOP = tvPDOP;
    this.tvSatelliteCount = tvSatelliteCount;
    this.tvSpeed = tvSpeed;
    this.tvSpeedAccuracy = tvSpeedAccuracy;
    this.tvTTFF = tvTTFF;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySatelliteStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout is inflated without parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySatelliteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent,
    // which is what bind needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_satellite_status, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so all ID checks live in bind.
    return bind(root);
  }

  @NonNull
  public static ActivitySatelliteStatusBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break, the code below the block reads it to
    // know which view was missing.
    int id;
    // Labeled block: any break jumps to the error path, while passing every check reaches the
    // return. For example, if only tvSpeed is absent, the lookups succeed through
    // tvSatelliteCount, id becomes R.id.tvSpeed, the null check breaks, and tvSpeedAccuracy onward
    // are never looked up.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivFiltrate;
      ImageView ivFiltrate = rootView.findViewById(id);
      if (ivFiltrate == null) {
        break missingId;
      }

      id = R.id.ivTelegraphText;
      ImageView ivTelegraphText = rootView.findViewById(id);
      if (ivTelegraphText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = rootView.findViewById(id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llSatelliteGraphicSymbol;
      LinearLayout llSatelliteGraphicSymbol = rootView.findViewById(id);
      if (llSatelliteGraphicSymbol == null) {
        break missingId;
      }

      id = R.id.llSatelliteList;
      LinearLayout llSatelliteList = rootView.findViewById(id);
      if (llSatelliteList == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.notLocationTip;
      TextView notLocationTip = rootView.findViewById(id);
      if (notLocationTip == null) {
        break missingId;
      }

      // The root is reused rather than looked up; a root that is not a LinearLayout throws a
      // ClassCastException here, before the remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvAltitude;
      TextView tvAltitude = rootView.findViewById(id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tvAltitudeMSL;
      TextView tvAltitudeMSL = rootView.findViewById(id);
      if (tvAltitudeMSL == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvDirectionAccuracy;
      TextView tvDirectionAccuracy = rootView.findViewById(id);
      if (tvDirectionAccuracy == null) {
        break missingId;
      }

      id = R.id.tvHVAccuracy;
      TextView tvHVAccuracy = rootView.findViewById(id);
      if (tvHVAccuracy == null) {
        break missingId;
      }

      id = R.id.tvHVDOP;
      TextView tvHVDOP = rootView.findViewById(id);
      if (tvHVDOP == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = rootView.findViewById(id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = rootView.findViewById(id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tvPDOP;
      TextView tvPDOP = rootView.findViewById(id);
      if (tvPDOP == null) {
        break missingId;
      }

      id = R.id.tvSatelliteCount;
      TextView tvSatelliteCount = rootView.findViewById(id);
      if (tvSatelliteCount == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedAccuracy;
      TextView tvSpeedAccuracy = rootView.findViewById(id);
      if (tvSpeedAccuracy == null) {
        break missingId;
      }

      id = R.id.tvTTFF;
      TextView tvTTFF = rootView.findViewById(id);
      if (tvTTFF == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so all @NonNull fields hold real views.
      return new ActivitySatelliteStatusBinding((LinearLayout) rootView, adLayout, ivFiltrate,
          ivTelegraphText, line, llReturn, llSatelliteGraphicSymbol, llSatelliteList, mRecyclerView,
          notLocationTip, rootLayout, tvAltitude, tvAltitudeMSL, tvDirection, tvDirectionAccuracy,
          tvHVAccuracy, tvHVDOP, tvLatitude, tvLongitude, tvPDOP, tvSatelliteCount, tvSpeed,
          tvSpeedAccuracy, tvTTFF, tvTime);
    }
    // Converts the int ID to its full resource name for the message; only the first missing view
    // is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
