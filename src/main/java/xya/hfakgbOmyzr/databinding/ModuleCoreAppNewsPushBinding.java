/*
 * Binds the views of the core app news push layout: a check button, a close image, a picture, an
 * info container and two text views. Calling inflate creates the tree and then runs bind; calling
 * bind directly attaches to a tree built elsewhere. bind performs the lookups in field order,
 * skipping clRoot, which is the root itself. It throws on the first view not found. The binding
 * holds no state beyond these final view references.
 */
package xya.hfakgbOmyzr.databinding;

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

import xya.news.R;

public final class ModuleCoreAppNewsPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCheck;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSection;

  private ModuleCoreAppNewsPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCheck, @NonNull AppCompatImageView btnClose,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivPic,
      @NonNull LinearLayoutCompat llInfo, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvSection) {
    // Every reference is final, so the binding always points at the views found when it was
    // created.
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.clRoot = clRoot;
    this.ivPic = ivPic;
    this.llInfo = llInfo;
    this.tvContent = tvContent;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCoreAppNewsPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreAppNewsPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_core_app_news_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCoreAppNewsPushBinding bind(@NonNull View rootView) {
    int id;
    // On a miss the labelled break skips the constructor. id still holds the value set just before
    // the failed lookup.
    missingId: {
      id = R.id.btn_check;
      AppCompatTextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root itself is the clRoot view. findChildViewById does not match the root, so a cast
      // is used. Any other root type throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_section;
      AppCompatTextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      return new ModuleCoreAppNewsPushBinding((ConstraintLayout) rootView, btnCheck, btnClose,
          clRoot, ivPic, llInfo, tvContent, tvSection);
    }
    // Turns the failing int id into its resource name so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
