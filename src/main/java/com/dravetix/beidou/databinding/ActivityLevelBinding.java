/*
 * Gives typed access to the activity_level layout: an ad container, a LevelImageView, and four
 * text views. The inflate methods build the layout, add it to a parent only when asked, and pass
 * the root to bind. bind looks up the children in a fixed order; rootLayout is the root itself,
 * cast to LinearLayout, rather than a child. The first missing child ends in a
 * NullPointerException naming its ID.
 */
package com.dravetix.beidou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravetix.beidou.R;
import com.dravetix.beidou.view.LevelImageView;

/**
 * 水平仪、水平尺
 *
 */
public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * LevelImageView is a view class from this app's own view package; bind looks it up by ID like
   * any other child.
   */
  @NonNull
  public final LevelImageView mLevelView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvHorz;

  @NonNull
  public final TextView tvVert;

  @NonNull
  public final TextView tvlHorz;

  @NonNull
  public final TextView tvlVertical;

  /**
   * Private; only bind constructs it. rootView and rootLayout receive the same object.
   */
  private ActivityLevelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull LevelImageView mLevelView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvHorz, @NonNull TextView tvVert, @NonNull TextView tvlHorz,
      @NonNull TextView tvlVertical) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.mLevelView = mLevelView;
    this.rootLayout = rootLayout;
    this.tvHorz = tvHorz;
    this.tvVert = tvVert;
    this.tvlHorz = tvlHorz;
    this.tvlVertical = tvlVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; any attach happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id on the failed lookup, and that ID is named in the error thrown after this
    // block.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.mLevelView;
      LevelImageView mLevelView = rootView.findViewById(id);
      if (mLevelView == null) {
        break missingId;
      }

      // rootLayout is taken from the root by cast, with no lookup, no null check and no change to
      // id, so a failure can never be reported against it. This cast also needs a LinearLayout
      // root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvHorz;
      TextView tvHorz = rootView.findViewById(id);
      if (tvHorz == null) {
        break missingId;
      }

      id = R.id.tvVert;
      TextView tvVert = rootView.findViewById(id);
      if (tvVert == null) {
        break missingId;
      }

      // The resource IDs tvl_horz and tvl_vertical are spelled with underscores, while their
      // fields use camelCase. The lookup goes by the ID, so renaming the field alone changes
      // nothing.
      id = R.id.tvl_horz;
      TextView tvlHorz = rootView.findViewById(id);
      if (tvlHorz == null) {
        break missingId;
      }

      id = R.id.tvl_vertical;
      TextView tvlVertical = rootView.findViewById(id);
      if (tvlVertical == null) {
        break missingId;
      }

      return new ActivityLevelBinding((LinearLayout) rootView, adLayout, mLevelView, rootLayout,
          tvHorz, tvVert, tvlHorz, tvlVertical);
    }
    // Turns the failed numeric ID into its resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
