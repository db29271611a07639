/*
 * Binds the R$layout.moduleDefaultHomeNotArrowDialog tree, whose root is a LinearLayoutCompat, and
 * exposes thirteen child views: two buttons, a content ConstraintLayout, five images and five text
 * views. inflate creates the tree, and bind resolves every child by id in one pass, returning a
 * binding only when all thirteen exist. The first absent child ends the pass with a
 * NullPointerException naming its resource, so callers never see a partly filled binding.
 */
package app.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import fsh.iscjlhWtzyvEqoeraxdf.R$id;
import fsh.iscjlhWtzyvEqoeraxdf.R$layout;

public final class ModuleAuthProgressDialogDefaultHomeNotArrowBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children it is not found by id but is the inflated view, cast
   * in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btnNegative is a plain AppCompatTextView while btnPositive is a SuperTextView, so styling
   * calls that exist only on SuperTextView apply to the positive button alone.
   */
  @NonNull
  public final AppCompatTextView btnNegative;

  @NonNull
  public final SuperTextView btnPositive;

  /**
   * clContent is a descendant found by id, separate from the LinearLayoutCompat root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivBgContent;

  @NonNull
  public final AppCompatImageView ivTip1;

  @NonNull
  public final AppCompatImageView ivTip2;

  @NonNull
  public final AppCompatImageView ivTip3;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvText1;

  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final AppCompatTextView tvText3;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance; every argument is non-null because
   * bind returns before this call when any view is missing.
   */
  private ModuleAuthProgressDialogDefaultHomeNotArrowBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView btnNegative,
      @NonNull SuperTextView btnPositive, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatImageView ivBgContent, @NonNull AppCompatImageView ivTip1,
      @NonNull AppCompatImageView ivTip2, @NonNull AppCompatImageView ivTip3,
      @NonNull AppCompatImageView ivTitle, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvText1, @NonNull AppCompatTextView tvText2,
      @NonNull AppCompatTextView tvText3, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clContent = clContent;
    this.ivBgContent = ivBgContent;
    this.ivTip1 = ivTip1;
    this.ivTip2 = ivTip2;
    this.ivTip3 = ivTip3;
    this.ivTitle = ivTitle;
    this.tvMsg = tvMsg;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAuthProgressDialogDefaultHomeNotArrowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no LayoutParams derived from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAuthProgressDialogDefaultHomeNotArrowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so bind always gets the layout
    // root and never the parent.
    View root = inflater.inflate(R$layout.moduleDefaultHomeNotArrowDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAuthProgressDialogDefaultHomeNotArrowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor-argument order, from btnNegative to tvTitle; because id is
    // overwritten before each one, the exception reports the earliest missing view in that order.
    missingId: {
      id = R$id.btnNegativeId;
      AppCompatTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R$id.btnPositiveId;
      SuperTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R$id.clContentId;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R$id.ivBgContentId;
      AppCompatImageView ivBgContent = ViewBindings.findChildViewById(rootView, id);
      if (ivBgContent == null) {
        break missingId;
      }

      id = R$id.ivTip1Id;
      AppCompatImageView ivTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R$id.ivTip2Id;
      AppCompatImageView ivTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip2 == null) {
        break missingId;
      }

      id = R$id.ivTip3Id;
      AppCompatImageView ivTip3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip3 == null) {
        break missingId;
      }

      id = R$id.ivTitleId;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R$id.tvMsgId;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R$id.tvText1Id;
      AppCompatTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R$id.tvText2Id;
      AppCompatTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R$id.tvText3Id;
      AppCompatTextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R$id.tvTitleId;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat throws ClassCastException here, after all
      // thirteen lookups have succeeded.
      return new ModuleAuthProgressDialogDefaultHomeNotArrowBinding((LinearLayoutCompat) rootView,
          btnNegative, btnPositive, clContent, ivBgContent, ivTip1, ivTip2, ivTip3, ivTitle, tvMsg,
          tvText1, tvText2, tvText3, tvTitle);
    }
    // Reached only through a break, when id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
