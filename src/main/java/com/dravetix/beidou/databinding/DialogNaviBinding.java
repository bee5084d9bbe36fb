/*
 * Binds the navigation dialog layout R.layout.dialog_navi: a close image and three text views held
 * in final fields. inflate inflates detached and may add the root to parent before calling bind.
 * bind resolves each ID in order and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class DialogNaviBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmap;

  @NonNull
  public final TextView tvBaidu;

  @NonNull
  public final TextView tvTencent;

  private DialogNaviBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAmap, @NonNull TextView tvBaidu, @NonNull TextView tvTencent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAmap = tvAmap;
    this.tvBaidu = tvBaidu;
    this.tvTencent = tvTencent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the dialog layout itself; addView below handles attaching
    // when requested.
    View root = inflater.inflate(R.layout.dialog_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNaviBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAmap;
      TextView tvAmap = rootView.findViewById(id);
      if (tvAmap == null) {
        break missingId;
      }

      id = R.id.tvBaidu;
      TextView tvBaidu = rootView.findViewById(id);
      if (tvBaidu == null) {
        break missingId;
      }

      id = R.id.tvTencent;
      TextView tvTencent = rootView.findViewById(id);
      if (tvTencent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException.
      return new DialogNaviBinding((LinearLayout) rootView, ivClose, tvAmap, tvBaidu, tvTencent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because the first failed check leaves the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
