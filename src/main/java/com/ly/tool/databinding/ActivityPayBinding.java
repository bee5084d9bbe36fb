/*
 * View binding for the payment layout: it inflates activity_pay, checks seven child views by id in
 * a fixed order, and keeps each in a final field alongside the LinearLayout root. inflate creates
 * the tree unattached, optionally adds it to the parent, and always finishes through bind, so both
 * entry points fail the same way on a missing view.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ly.tool.R;

/**
 * Binding for activity_pay. The root must be a LinearLayout and must contain all seven ids below,
 * or bind throws.
 */
public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View paySpace;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvWxPay;

  /**
   * Reached only from bind, once every view is known to be non-null.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivClose, @NonNull View paySpace, @NonNull RecyclerView recycler,
      @NonNull TextView tvAliPay, @NonNull TextView tvProtocol, @NonNull TextView tvWxPay) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivClose = ivClose;
    this.paySpace = paySpace;
    this.recycler = recycler;
    this.tvAliPay = tvAliPay;
    this.tvProtocol = tvProtocol;
    this.tvWxPay = tvWxPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters until
    // the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; adding it to the parent is done by
    // hand when asked.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block ends at the first view that is not found, leaving id set to it;
    // getResourceName below turns that id into its package:type/name form for the message.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.paySpace;
      // This view is kept as a plain View with no cast, so any view type carrying this id is
      // accepted.
      View paySpace = rootView.findViewById(id);
      if (paySpace == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The cast throws ClassCastException, not the missing-view error, if the view with this id
      // is not a RecyclerView.
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      TextView tvAliPay = (TextView) rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvWxPay;
      TextView tvWxPay = (TextView) rootView.findViewById(id);
      if (tvWxPay == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all seven lookups succeeded.
      return new ActivityPayBinding((LinearLayout) rootView, checkbox, ivClose, paySpace, recycler,
          tvAliPay, tvProtocol, tvWxPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
