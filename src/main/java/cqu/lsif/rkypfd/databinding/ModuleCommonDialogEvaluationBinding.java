package cqu.lsif.rkypfd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cqu.lsif.rkypfd.R;

/**
 * Typed references to the views of layout R.layout.b, the rating popup of EvaluationDialog: five
 * stars, a close button, the feedback box with its tip and button, and the hand animation.
 */
public final class ModuleCommonDialogEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnFeedBack;

  @NonNull
  public final AppCompatImageView btnStar1;

  @NonNull
  public final AppCompatImageView btnStar2;

  @NonNull
  public final AppCompatImageView btnStar3;

  @NonNull
  public final AppCompatImageView btnStar4;

  @NonNull
  public final AppCompatImageView btnStar5;

  @NonNull
  public final ConstraintLayout clNormalTip;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final LottieAnimationView lottieHand;

  @NonNull
  public final AppCompatTextView tvBestTip;

  @NonNull
  public final View vStep1Space;

  private ModuleCommonDialogEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatTextView btnFeedBack,
      @NonNull AppCompatImageView btnStar1,
      @NonNull AppCompatImageView btnStar2,
      @NonNull AppCompatImageView btnStar3,
      @NonNull AppCompatImageView btnStar4,
      @NonNull AppCompatImageView btnStar5,
      @NonNull ConstraintLayout clNormalTip,
      @NonNull AppCompatEditText etContent,
      @NonNull LottieAnimationView lottieHand,
      @NonNull AppCompatTextView tvBestTip,
      @NonNull View vStep1Space) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFeedBack = btnFeedBack;
    this.btnStar1 = btnStar1;
    this.btnStar2 = btnStar2;
    this.btnStar3 = btnStar3;
    this.btnStar4 = btnStar4;
    this.btnStar5 = btnStar5;
    this.clNormalTip = clNormalTip;
    this.etContent = etContent;
    this.lottieHand = lottieHand;
    this.tvBestTip = tvBestTip;
    this.vStep1Space = vStep1Space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommonDialogEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommonDialogEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommonDialogEvaluationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFeedBack;
      AppCompatTextView btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.btnStar1;
      AppCompatImageView btnStar1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar1 == null) {
        break missingId;
      }

      id = R.id.btnStar2;
      AppCompatImageView btnStar2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar2 == null) {
        break missingId;
      }

      id = R.id.btnStar3;
      AppCompatImageView btnStar3 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar3 == null) {
        break missingId;
      }

      id = R.id.btnStar4;
      AppCompatImageView btnStar4 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar4 == null) {
        break missingId;
      }

      id = R.id.btnStar5;
      AppCompatImageView btnStar5 = ViewBindings.findChildViewById(rootView, id);
      if (btnStar5 == null) {
        break missingId;
      }

      id = R.id.clNormalTip;
      ConstraintLayout clNormalTip = ViewBindings.findChildViewById(rootView, id);
      if (clNormalTip == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.lottieHand;
      LottieAnimationView lottieHand = ViewBindings.findChildViewById(rootView, id);
      if (lottieHand == null) {
        break missingId;
      }

      id = R.id.tvBestTip;
      AppCompatTextView tvBestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBestTip == null) {
        break missingId;
      }

      id = R.id.vStep1Space;
      View vStep1Space = ViewBindings.findChildViewById(rootView, id);
      if (vStep1Space == null) {
        break missingId;
      }

      return new ModuleCommonDialogEvaluationBinding((ConstraintLayout) rootView, btnClose, btnFeedBack, btnStar1, btnStar2, btnStar3, btnStar4, btnStar5, clNormalTip, etContent, lottieHand, tvBestTip, vStep1Space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
