/*
 * Binds the address-search layout's views to final typed fields. The three-argument inflate
 * inflates R.layout.activity_search_address detached, adds it to parent when asked, and passes it
 * to bind; the one-argument form uses no parent. bind checks the nine IDs in field order and
 * either returns a filled binding or throws a NullPointerException naming the first ID not found.
 */
package com.dravetix.beidou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravetix.beidou.R;

public final class ActivitySearchAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout empty;

  /**
   * Looked up as EditText, so the view under this ID must be an EditText or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivSearchAddress;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvHint;

  private ActivitySearchAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull LinearLayout empty, @NonNull EditText etAddress,
      @NonNull ImageView ivReturn, @NonNull ImageView ivSearchAddress,
      @NonNull LinearLayout llReturn, @NonNull RecyclerView mRecyclerView,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.empty = empty;
    this.etAddress = etAddress;
    this.ivReturn = ivReturn;
    this.ivSearchAddress = ivSearchAddress;
    this.llReturn = llReturn;
    this.mRecyclerView = mRecyclerView;
    this.searchLayout = searchLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root instead of parent; attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID, which the error path
    // reports. For example, a missing etAddress stops the checks after empty and reports
    // R.id.etAddress.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivSearchAddress;
      ImageView ivSearchAddress = rootView.findViewById(id);
      if (ivSearchAddress == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = rootView.findViewById(id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a differently typed root throws a ClassCastException
      // rather than the missing-ID error.
      return new ActivitySearchAddressBinding((LinearLayout) rootView, adLayout, empty, etAddress,
          ivReturn, ivSearchAddress, llReturn, mRecyclerView, searchLayout, tvHint);
    }
    // getResourceName turns the int ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
