/*
 * Wraps the xmta_nc_oncrash_ui layout: a RelativeLayout root holding three Buttons and an
 * ImageView, kept in final fields. bind looks up nc_crash_close_button, nc_crash_image,
 * nc_crash_more_info_button and nc_crash_restart_button in that order and builds the binding only
 * when all four are found. The inflate overloads create the root and then call bind.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ly.tool.R;

public final class XmtaNcOncrashUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ncCrashCloseButton;

  @NonNull
  public final ImageView ncCrashImage;

  @NonNull
  public final Button ncCrashMoreInfoButton;

  @NonNull
  public final Button ncCrashRestartButton;

  private XmtaNcOncrashUiBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ncCrashCloseButton, @NonNull ImageView ncCrashImage,
      @NonNull Button ncCrashMoreInfoButton, @NonNull Button ncCrashRestartButton) {
    this.rootView = rootView;
    this.ncCrashCloseButton = ncCrashCloseButton;
    this.ncCrashImage = ncCrashImage;
    this.ncCrashMoreInfoButton = ncCrashMoreInfoButton;
    this.ncCrashRestartButton = ncCrashRestartButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmtaNcOncrashUiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmtaNcOncrashUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root; attaching happens only via addView, which
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.xmta_nc_oncrash_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmtaNcOncrashUiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup breaks out with id still set; e.g. if the close button and image exist
    // but the more-info button does not, the error names nc_crash_more_info_button and the restart
    // button is not searched.
    missingId: {
      id = R.id.nc_crash_close_button;
      Button ncCrashCloseButton = (Button) rootView.findViewById(id);
      if (ncCrashCloseButton == null) {
        break missingId;
      }

      id = R.id.nc_crash_image;
      ImageView ncCrashImage = (ImageView) rootView.findViewById(id);
      if (ncCrashImage == null) {
        break missingId;
      }

      id = R.id.nc_crash_more_info_button;
      Button ncCrashMoreInfoButton = (Button) rootView.findViewById(id);
      if (ncCrashMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.nc_crash_restart_button;
      Button ncCrashRestartButton = (Button) rootView.findViewById(id);
      if (ncCrashRestartButton == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new XmtaNcOncrashUiBinding((RelativeLayout) rootView, ncCrashCloseButton,
          ncCrashImage, ncCrashMoreInfoButton, ncCrashRestartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
