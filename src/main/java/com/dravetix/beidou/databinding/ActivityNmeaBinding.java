/*
 * Binds a tree inflated from the activity_nmea layout and exposes its ten required child views as
 * public final fields on one object. The inflate methods create the tree and delegate to bind.
 * bind looks each id up once, in declaration order, and either returns a complete instance or
 * throws naming the first missing id.
 */
package com.dravetix.beidou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravetix.beidou.R;

public final class ActivityNmeaBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final TextView notLocationTip;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvNmeaText;

  @NonNull
  public final TextView tvStopUpdate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which checks each view before passing it in.
   */
  private ActivityNmeaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView ivReturn, @NonNull LinearLayout llReturn,
      @NonNull TextView notLocationTip, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout titleRoot, @NonNull TextView tvClear,
      @NonNull TextView tvNmeaText, @NonNull TextView tvStopUpdate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivReturn = ivReturn;
    this.llReturn = llReturn;
    this.notLocationTip = notLocationTip;
    this.scrollView = scrollView;
    this.titleRoot = titleRoot;
    this.tvClear = tvClear;
    this.tvNmeaText = tvNmeaText;
    this.tvStopUpdate = tvStopUpdate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNmeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNmeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the inflated root. When a parent is given,
    // it only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_nmea, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNmeaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Checked in the order adLayout, ivReturn, llReturn, notLocationTip and so on to tvTitle. If
      // both scrollView and tvTitle are absent, only scrollView is reported.
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = rootView.findViewById(id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.notLocationTip;
      TextView notLocationTip = rootView.findViewById(id);
      if (notLocationTip == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvNmeaText;
      TextView tvNmeaText = rootView.findViewById(id);
      if (tvNmeaText == null) {
        break missingId;
      }

      id = R.id.tvStopUpdate;
      TextView tvStopUpdate = rootView.findViewById(id);
      if (tvStopUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The cast throws ClassCastException when rootView
      // is not a LinearLayout.
      return new ActivityNmeaBinding((LinearLayout) rootView, adLayout, ivReturn, llReturn,
          notLocationTip, scrollView, titleRoot, tvClear, tvNmeaText, tvStopUpdate, tvTitle);
    }
    // getResourceName gives the id's package:type/entry name, or throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
