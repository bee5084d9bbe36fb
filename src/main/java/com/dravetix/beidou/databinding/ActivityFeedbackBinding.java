/*
 * Gives typed access to the activity_feedback layout: an adLayout container, two EditText inputs,
 * and two TextViews, one of them named llSubmit. inflate builds the layout, adds it to a parent
 * only when attachToParent is true, and passes the root to bind. bind looks up all five children
 * in a fixed order and constructs the instance only when each is present, casting the root to
 * LinearLayout. The first absent child ends the lookup with a NullPointerException naming its ID.
 */
package com.dravetix.beidou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravetix.beidou.R;

/**
 * 反馈
 *
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  /**
   * Typed as TextView. The findViewById result is cast to that type when assigned in bind, so the
   * layout element must be a TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView llSubmit;

  @NonNull
  public final TextView tvInputNumber;

  /**
   * Private; bind is the only caller, so every argument is a non-null view.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull TextView llSubmit,
      @NonNull TextView tvInputNumber) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.llSubmit = llSubmit;
    this.tvInputNumber = tvInputNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break skips the constructor call with id left on the failed lookup. For example, a
    // missing etPhone leaves id at R.id.etPhone even though adLayout and etContent were found.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      TextView llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.tvInputNumber;
      TextView tvInputNumber = rootView.findViewById(id);
      if (tvInputNumber == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout must have a LinearLayout at its top.
      return new ActivityFeedbackBinding((LinearLayout) rootView, adLayout, etContent, etPhone,
          llSubmit, tvInputNumber);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
