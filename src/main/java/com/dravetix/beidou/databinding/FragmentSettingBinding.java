/*
 * Gives typed access to the views of the fragment_setting layout, so callers do not repeat id
 * lookups. An instance comes from one of the two inflate methods, which inflate the layout and
 * pass the new tree to bind, or from calling bind directly on a tree that is already inflated.
 * bind resolves sixteen child views by id in a fixed order and throws on the first one it cannot
 * find, so a returned binding has every field set. The layout root must be a LinearLayout, and
 * getRoot returns that same object.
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

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot, which also satisfies
   * the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayVip;

  @NonNull
  public final LinearLayout llCalibrationInstructions;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout payLayout;

  /**
   * Declared as a LinearLayout despite the tv prefix, as are most tv fields here, so TextView
   * methods such as setText are not available on it.
   */
  @NonNull
  public final LinearLayout tvAbout;

  @NonNull
  public final LinearLayout tvAgreement;

  @NonNull
  public final LinearLayout tvDeleteAccount;

  @NonNull
  public final LinearLayout tvExit;

  @NonNull
  public final LinearLayout tvFeedback;

  @NonNull
  public final LinearLayout tvInfoAgreement;

  /**
   * One of three TextView fields, with tvTitle and tvUsername; among the fields, only these accept
   * text directly.
   */
  @NonNull
  public final TextView tvMember;

  @NonNull
  public final LinearLayout tvPrivacyAgreement;

  @NonNull
  public final LinearLayout tvSdkShareAgreement;

  @NonNull
  public final LinearLayout tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so the only way to build one is through bind, which checks each argument for null
   * first.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayVip,
      @NonNull LinearLayout llCalibrationInstructions, @NonNull LinearLayout llMember,
      @NonNull LinearLayout payLayout, @NonNull LinearLayout tvAbout,
      @NonNull LinearLayout tvAgreement, @NonNull LinearLayout tvDeleteAccount,
      @NonNull LinearLayout tvExit, @NonNull LinearLayout tvFeedback,
      @NonNull LinearLayout tvInfoAgreement, @NonNull TextView tvMember,
      @NonNull LinearLayout tvPrivacyAgreement, @NonNull LinearLayout tvSdkShareAgreement,
      @NonNull LinearLayout tvShare, @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivPayVip = ivPayVip;
    this.llCalibrationInstructions = llCalibrationInstructions;
    this.llMember = llMember;
    this.payLayout = payLayout;
    this.tvAbout = tvAbout;
    this.tvAgreement = tvAgreement;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvExit = tvExit;
    this.tvFeedback = tvFeedback;
    this.tvInfoAgreement = tvInfoAgreement;
    this.tvMember = tvMember;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvSdkShareAgreement = tvSdkShareAgreement;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so its
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be made for the root; attachment is always
    // false here and is done by hand below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since this call would
      // otherwise throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this labelled block by break means the view for the current id was missing; only a
    // full pass reaches the return inside it.
    missingId: {
      // Lookups stop at the first miss, so if several views are absent only the earliest in this
      // order is reported.
      id = R.id.ivPayVip;
      ImageView ivPayVip = rootView.findViewById(id);
      if (ivPayVip == null) {
        break missingId;
      }

      id = R.id.llCalibrationInstructions;
      LinearLayout llCalibrationInstructions = rootView.findViewById(id);
      if (llCalibrationInstructions == null) {
        break missingId;
      }

      id = R.id.llMember;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      LinearLayout tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      LinearLayout tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      LinearLayout tvDeleteAccount = rootView.findViewById(id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvExit;
      LinearLayout tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      LinearLayout tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvInfoAgreement;
      LinearLayout tvInfoAgreement = rootView.findViewById(id);
      if (tvInfoAgreement == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      LinearLayout tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvSdkShareAgreement;
      LinearLayout tvSdkShareAgreement = rootView.findViewById(id);
      if (tvSdkShareAgreement == null) {
        break missingId;
      }

      id = R.id.tvShare;
      LinearLayout tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentSettingBinding((LinearLayout) rootView, ivPayVip, llCalibrationInstructions,
          llMember, payLayout, tvAbout, tvAgreement, tvDeleteAccount, tvExit, tvFeedback,
          tvInfoAgreement, tvMember, tvPrivacyAgreement, tvSdkShareAgreement, tvShare, tvTitle,
          tvUsername);
    }
    // id still holds the failed lookup; for example, if the first eight views are found and
    // tvFeedback is not, id equals R.id.tvFeedback and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
