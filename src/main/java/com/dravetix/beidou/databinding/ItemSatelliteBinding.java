/*
 * Binds the item_satellite layout, rooted at a LinearLayout, to one ImageView and six TextView
 * fields. Instances are built only by bind, either directly on an existing tree or through an
 * inflate overload that inflates the layout first. bind looks each id up in declaration order,
 * breaks out of a labelled block at the first null, and turns that id into its resource name for
 * the NullPointerException message; when every lookup succeeds it casts the root and calls the
 * private constructor.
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

public final class ItemSatelliteBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through the interface method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNationalFlag;

  @NonNull
  public final TextView tvCF;

  @NonNull
  public final TextView tvDirectionAngle;

  @NonNull
  public final TextView tvHeightAngle;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvMarker;

  @NonNull
  public final TextView tvNO;

  private ItemSatelliteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNationalFlag,
      @NonNull TextView tvCF, @NonNull TextView tvDirectionAngle, @NonNull TextView tvHeightAngle,
      @NonNull TextView tvID, @NonNull TextView tvMarker, @NonNull TextView tvNO) {
    this.rootView = rootView;
    this.ivNationalFlag = ivNationalFlag;
    this.tvCF = tvCF;
    this.tvDirectionAngle = tvDirectionAngle;
    this.tvHeightAngle = tvHeightAngle;
    this.tvID = tvID;
    this.tvMarker = tvMarker;
    this.tvNO = tvNO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSatelliteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built from the root's layout_ attributes
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSatelliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_satellite, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSatelliteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivNationalFlag;
      ImageView ivNationalFlag = rootView.findViewById(id);
      if (ivNationalFlag == null) {
        break missingId;
      }

      id = R.id.tvCF;
      TextView tvCF = rootView.findViewById(id);
      if (tvCF == null) {
        break missingId;
      }

      id = R.id.tvDirectionAngle;
      TextView tvDirectionAngle = rootView.findViewById(id);
      if (tvDirectionAngle == null) {
        break missingId;
      }

      id = R.id.tvHeightAngle;
      TextView tvHeightAngle = rootView.findViewById(id);
      if (tvHeightAngle == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = rootView.findViewById(id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvMarker;
      TextView tvMarker = rootView.findViewById(id);
      if (tvMarker == null) {
        break missingId;
      }

      // Last lookup; a miss here reports tvNO only after the other six were found.
      id = R.id.tvNO;
      TextView tvNO = rootView.findViewById(id);
      if (tvNO == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemSatelliteBinding((LinearLayout) rootView, ivNationalFlag, tvCF,
          tvDirectionAngle, tvHeightAngle, tvID, tvMarker, tvNO);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
