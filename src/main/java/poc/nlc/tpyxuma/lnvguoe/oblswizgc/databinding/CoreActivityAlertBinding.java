/*
 * Binds the views of the core_activity_alert layout to typed fields. Either inflate overload
 * inflates the layout and hands its root to bind, which looks up the back image and the recycler
 * view by id and builds the instance through the private constructor. An instance exists only when
 * both views are found, so ivBack and rvAlert are never null, and getRoot returns the top
 * ConstraintLayout.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreActivityAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvAlert;

  @NonNull
  public static CoreActivityAlertBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and false, the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout's own top view rather than the parent;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.core_activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private CoreActivityAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvAlert) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvAlert = rvAlert;
  }

  @NonNull
  public static CoreActivityAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_alert;
      RecyclerView rvAlert = ViewBindings.findChildViewById(rootView, id);
      if (rvAlert == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new CoreActivityAlertBinding((ConstraintLayout) rootView, ivBack, rvAlert);
    }
    // Example: if iv_back is found but rv_alert is absent, id is left at R.id.rv_alert, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
