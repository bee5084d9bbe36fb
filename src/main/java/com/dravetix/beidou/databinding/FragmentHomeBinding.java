/*
 * Binds the sixteen child views of the fragment_home layout, including a CompassSatelliteView and
 * a ProgressView, to public final fields alongside the LinearLayout root. Both inflate overloads
 * end in bind. bind searches the root for each id in a fixed order and builds the binding only
 * when all are found; otherwise it throws with the first missing id's name. Views already inflated
 * elsewhere can go straight to bind.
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
import com.dravetix.beidou.view.CompassSatelliteView;
import com.dravetix.beidou.view.ProgressView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private; the only way out is getRoot, which returns the same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFiltrate;

  @NonNull
  public final ImageView ivSatelliteState;

  @NonNull
  public final LinearLayout llLowVersionSatelliteCountLayout;

  @NonNull
  public final LinearLayout llPayVipTip;

  @NonNull
  public final LinearLayout llSatelliteGraphicSymbol;

  @NonNull
  public final LinearLayout llSbasGraphicSymbol;

  /**
   * Typed as the app's CompassSatelliteView, so the element with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CompassSatelliteView mCompassRadarView;

  /**
   * Like mCompassRadarView, this relies on the layout element being the app's ProgressView type
   * for the lookup assignment to succeed.
   */
  @NonNull
  public final ProgressView mProgressView;

  @NonNull
  public final TextView notLocationTip;

  /**
   * Looked up by its own id like any other child, separately from rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout satelliteSignalIntensity;

  @NonNull
  public final TextView tvInvisibleMarker;

  @NonNull
  public final TextView tvLowVersionSatelliteCount;

  @NonNull
  public final TextView tvLowVersionSatelliteVisible;

  @NonNull
  public final TextView tvSatelliteCount;

  @NonNull
  public final TextView visibilityMarker;

  /**
   * Private; bind calls it only once all sixteen lookups are non-null, which is what backs the
   * NonNull marks on the fields.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFiltrate,
      @NonNull ImageView ivSatelliteState, @NonNull LinearLayout llLowVersionSatelliteCountLayout,
      @NonNull LinearLayout llPayVipTip, @NonNull LinearLayout llSatelliteGraphicSymbol,
      @NonNull LinearLayout llSbasGraphicSymbol, @NonNull CompassSatelliteView mCompassRadarView,
      @NonNull ProgressView mProgressView, @NonNull TextView notLocationTip,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout satelliteSignalIntensity,
      @NonNull TextView tvInvisibleMarker, @NonNull TextView tvLowVersionSatelliteCount,
      @NonNull TextView tvLowVersionSatelliteVisible, @NonNull TextView tvSatelliteCount,
      @NonNull TextView visibilityMarker) {
    this.rootView = rootView;
    this.ivFiltrate = ivFiltrate;
    this.ivSatelliteState = ivSatelliteState;
    this.llLowVersionSatelliteCountLayout = llLowVersionSatelliteCountLayout;
    this.llPayVipTip = llPayVipTip;
    this.llSatelliteGraphicSymbol = llSatelliteGraphicSymbol;
    this.llSbasGraphicSymbol = llSbasGraphicSymbol;
    this.mCompassRadarView = mCompassRadarView;
    this.mProgressView = mProgressView;
    this.notLocationTip = notLocationTip;
    this.rootLayout = rootLayout;
    this.satelliteSignalIntensity = satelliteSignalIntensity;
    this.tvInvisibleMarker = tvInvisibleMarker;
    this.tvLowVersionSatelliteCount = tvLowVersionSatelliteCount;
    this.tvLowVersionSatelliteVisible = tvLowVersionSatelliteVisible;
    this.tvSatelliteCount = tvSatelliteCount;
    this.visibilityMarker = visibilityMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the resulting root has no container layout params
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent is handled by the addView call below, so the
    // root cannot end up added twice.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order from ivFiltrate to visibilityMarker, so if both llPayVipTip and
    // tvSatelliteCount are missing, only llPayVipTip is reported.
    missingId: {
      id = R.id.ivFiltrate;
      ImageView ivFiltrate = rootView.findViewById(id);
      if (ivFiltrate == null) {
        break missingId;
      }

      id = R.id.ivSatelliteState;
      ImageView ivSatelliteState = rootView.findViewById(id);
      if (ivSatelliteState == null) {
        break missingId;
      }

      id = R.id.llLowVersionSatelliteCountLayout;
      LinearLayout llLowVersionSatelliteCountLayout = rootView.findViewById(id);
      if (llLowVersionSatelliteCountLayout == null) {
        break missingId;
      }

      id = R.id.llPayVipTip;
      LinearLayout llPayVipTip = rootView.findViewById(id);
      if (llPayVipTip == null) {
        break missingId;
      }

      id = R.id.llSatelliteGraphicSymbol;
      LinearLayout llSatelliteGraphicSymbol = rootView.findViewById(id);
      if (llSatelliteGraphicSymbol == null) {
        break missingId;
      }

      id = R.id.llSbasGraphicSymbol;
      LinearLayout llSbasGraphicSymbol = rootView.findViewById(id);
      if (llSbasGraphicSymbol == null) {
        break missingId;
      }

      id = R.id.mCompassRadarView;
      CompassSatelliteView mCompassRadarView = rootView.findViewById(id);
      if (mCompassRadarView == null) {
        break missingId;
      }

      id = R.id.mProgressView;
      ProgressView mProgressView = rootView.findViewById(id);
      if (mProgressView == null) {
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

      id = R.id.satelliteSignalIntensity;
      LinearLayout satelliteSignalIntensity = rootView.findViewById(id);
      if (satelliteSignalIntensity == null) {
        break missingId;
      }

      id = R.id.tvInvisibleMarker;
      TextView tvInvisibleMarker = rootView.findViewById(id);
      if (tvInvisibleMarker == null) {
        break missingId;
      }

      id = R.id.tvLowVersionSatelliteCount;
      TextView tvLowVersionSatelliteCount = rootView.findViewById(id);
      if (tvLowVersionSatelliteCount == null) {
        break missingId;
      }

      id = R.id.tvLowVersionSatelliteVisible;
      TextView tvLowVersionSatelliteVisible = rootView.findViewById(id);
      if (tvLowVersionSatelliteVisible == null) {
        break missingId;
      }

      id = R.id.tvSatelliteCount;
      TextView tvSatelliteCount = rootView.findViewById(id);
      if (tvSatelliteCount == null) {
        break missingId;
      }

      id = R.id.visibilityMarker;
      TextView visibilityMarker = rootView.findViewById(id);
      if (visibilityMarker == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast,
      // after all children were found.
      return new FragmentHomeBinding((LinearLayout) rootView, ivFiltrate, ivSatelliteState,
          llLowVersionSatelliteCountLayout, llPayVipTip, llSatelliteGraphicSymbol,
          llSbasGraphicSymbol, mCompassRadarView, mProgressView, notLocationTip, rootLayout,
          satelliteSignalIntensity, tvInvisibleMarker, tvLowVersionSatelliteCount,
          tvLowVersionSatelliteVisible, tvSatelliteCount, visibilityMarker);
    }
    // Converts the missing int id into its package:id/name string for the message, for example
    // ending in id/mProgressView. An id unknown to these resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
