/*
 * Binds the guide_page2 layout to a RelativeLayout root plus the image views ivGuide2 and ivJump.
 * inflate without a parent produces a detached tree with no container layout params; the
 * three-argument inflate uses the parent for those params and attaches only on request. Either way
 * bind does the lookups, failing on the first absent id.
 */
package com.dravetix.beidou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravetix.beidou.R;

public final class GuidePage2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivJump;

  private GuidePage2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuide2,
      @NonNull ImageView ivJump) {
    this.rootView = rootView;
    this.ivGuide2 = ivGuide2;
    this.ivJump = ivJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.guide_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePage2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivGuide2;
      ImageView ivGuide2 = rootView.findViewById(id);
      if (ivGuide2 == null) {
        break missingId;
      }

      // Reached only if ivGuide2 was found; a miss there skips this lookup and is the one
      // reported.
      id = R.id.ivJump;
      ImageView ivJump = rootView.findViewById(id);
      if (ivJump == null) {
        break missingId;
      }

      return new GuidePage2Binding((RelativeLayout) rootView, ivGuide2, ivJump);
    }
    // id is the last value assigned, that is, the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
