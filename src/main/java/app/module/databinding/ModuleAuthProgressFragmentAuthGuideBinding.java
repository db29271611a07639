/*
 * Binds the R$layout.moduleAuthGuideFragment tree, rooted at a ConstraintLayout, to seven typed
 * fields: a continue text view, background and bottom images, a spacer ImageView, a PAG view, a
 * SuperTextView and a description text view. inflate creates the tree and hands the root to bind.
 * bind looks each child up by id in field order and either returns a full binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import fsh.iscjlhWtzyvEqoeraxdf.R$id;
import fsh.iscjlhWtzyvEqoeraxdf.R$layout;

import org.libpag.PAGView;

public final class ModuleAuthProgressFragmentAuthGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBottomContent;

  /**
   * Typed as android.widget.ImageView rather than AppCompatImageView, unlike the other images
   * here.
   */
  @NonNull
  public final ImageView ivBottomContentTopSpace;

  /**
   * pagBtnBg is a PAGView from org.libpag; the binding only holds it and starts no playback.
   */
  @NonNull
  public final PAGView pagBtnBg;

  @NonNull
  public final SuperTextView stvBg;

  @NonNull
  public final AppCompatTextView tvPrmDesc;

  /**
   * Only bind calls this constructor, and only after all seven lookups have returned non-null
   * views.
   */
  private ModuleAuthProgressFragmentAuthGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivBottomContent, @NonNull ImageView ivBottomContentTopSpace,
      @NonNull PAGView pagBtnBg, @NonNull SuperTextView stvBg,
      @NonNull AppCompatTextView tvPrmDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBg = ivBg;
    this.ivBottomContent = ivBottomContent;
    this.ivBottomContentTopSpace = ivBottomContentTopSpace;
    this.pagBtnBg = pagBtnBg;
    this.stvBg = stvBg;
    this.tvPrmDesc = tvPrmDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAuthProgressFragmentAuthGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAuthProgressFragmentAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the root, not the parent, goes to bind; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R$layout.moduleAuthGuideFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAuthProgressFragmentAuthGuideBinding bind(@NonNull View rootView) {
    int id;
    // There are seven lookups, each overwriting id first; for example, if ivBg and stvBg are both
    // absent, the break happens at ivBg and stvBg is never searched.
    missingId: {
      id = R$id.btnContinueId;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R$id.ivBgId;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R$id.ivBottomContentId;
      AppCompatImageView ivBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomContent == null) {
        break missingId;
      }

      id = R$id.ivBottomContentTopSpaceId;
      ImageView ivBottomContentTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomContentTopSpace == null) {
        break missingId;
      }

      id = R$id.pagBtnBgId;
      PAGView pagBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (pagBtnBg == null) {
        break missingId;
      }

      id = R$id.stvBgId;
      SuperTextView stvBg = ViewBindings.findChildViewById(rootView, id);
      if (stvBg == null) {
        break missingId;
      }

      id = R$id.tvPrmDescId;
      AppCompatTextView tvPrmDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrmDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found.
      return new ModuleAuthProgressFragmentAuthGuideBinding((ConstraintLayout) rootView, btnContinue,
          ivBg, ivBottomContent, ivBottomContentTopSpace, pagBtnBg, stvBg, tvPrmDesc);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
