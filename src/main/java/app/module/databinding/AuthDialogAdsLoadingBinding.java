/*
 * Wraps the views of the R$layout.authDialogAdsLoading layout. inflate builds the tree and passes
 * its root to bind, which finds the LottieAnimationView lvTop and the text view tvLoadText by id
 * and stores them with the root ConstraintLayout. Calling bind directly on a root that is already
 * inflated skips inflation. A missing child makes bind throw a NullPointerException that names the
 * id.
 */
package app.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fsh.iscjlhWtzyvEqoeraxdf.R$id;
import fsh.iscjlhWtzyvEqoeraxdf.R$layout;

public final class AuthDialogAdsLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lvTop;

  @NonNull
  public final AppCompatTextView tvLoadText;

  private AuthDialogAdsLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lvTop, @NonNull AppCompatTextView tvLoadText) {
    this.rootView = rootView;
    this.lvTop = lvTop;
    this.tvLoadText = tvLoadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthDialogAdsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthDialogAdsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so bind sees the layout root
    // itself; passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R$layout.authDialogAdsLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthDialogAdsLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the block leaves the first missing view's
    // id for the message below.
    missingId: {
      id = R$id.lvTopId;
      LottieAnimationView lvTop = ViewBindings.findChildViewById(rootView, id);
      if (lvTop == null) {
        break missingId;
      }

      id = R$id.tvLoadTextId;
      AppCompatTextView tvLoadText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadText == null) {
        break missingId;
      }

      return new AuthDialogAdsLoadingBinding((ConstraintLayout) rootView, lvTop, tvLoadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
