/*
 * Inflates R.layout.h0, a ConstraintLayout holding two LottieAnimationView children, and binds
 * them into a holder. bind looks up R.id.b and then R.id.d and returns the holder only if both
 * exist. The holder only stores the references, so starting or stopping the animations is left to
 * whoever uses the fields.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class DialogLoading2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationGou;

  @NonNull
  public final LottieAnimationView animationXinxin;

  private DialogLoading2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationGou, @NonNull LottieAnimationView animationXinxin) {
    this.rootView = rootView;
    this.animationGou = animationGou;
    this.animationXinxin = animationXinxin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the ConstraintLayout bind expects. A
    // non-null parent still supplies layout params, and addView attaches on request.
    View root = inflater.inflate(R.layout.h0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoading2Binding bind(@NonNull View rootView) {
    int id;
    // If R.id.b is found but R.id.d is not, the break leaves id at R.id.d, so the message names
    // that resource.
    missingId: {
      id = R.id.b;
      LottieAnimationView animationGou = ViewBindings.findChildViewById(rootView, id);
      if (animationGou == null) {
        break missingId;
      }

      id = R.id.d;
      LottieAnimationView animationXinxin = ViewBindings.findChildViewById(rootView, id);
      if (animationXinxin == null) {
        break missingId;
      }

      return new DialogLoading2Binding((ConstraintLayout) rootView, animationGou, animationXinxin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
