/*
 * Binds the module_push_activity_push_full2 layout to typed fields, following the same
 * inflate-then-bind path as the other bindings in this package. inflate creates the tree, and bind
 * checks each required id in order. bind then hands the found views to a private constructor, or
 * throws a NullPointerException carrying the resource name of the first id that was absent. The
 * root doubles as clParent, so callers reach the top ConstraintLayout both ways.
 */
package xya.hfakgbOmyzr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import org.libpag.PAGView;

import xya.hfakgbOmyzr.R;

public final class ModulePushActivityPushFull2Binding implements ViewBinding {
  /**
   * Returned by getRoot; callers attach this view to show the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Typed as SuperTextView from the coorchice library, so the view declared under iv_bg must be of
   * that class despite the field's prefix.
   */
  @NonNull
  public final SuperTextView ivBg;

  @NonNull
  public final AppCompatImageView ivBgContent;

  /**
   * Declared as a plain ImageView, so the layout may use any ImageView subclass under iv_btn.
   */
  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final PAGView pagViewFull2;

  @NonNull
  public final TextView tvAppName;

  /**
   * Typed as an image view although the name starts with tv; the layout must match this class or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvBtnIcon;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvContent;

  private ModulePushActivityPushFull2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull SuperTextView ivBg,
      @NonNull AppCompatImageView ivBgContent, @NonNull ImageView ivBtn,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLogo,
      @NonNull PAGView pagViewFull2, @NonNull TextView tvAppName,
      @NonNull AppCompatImageView tvBtnIcon, @NonNull TextView tvBtnText,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivBg = ivBg;
    this.ivBgContent = ivBgContent;
    this.ivBtn = ivBtn;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.pagViewFull2 = pagViewFull2;
    this.tvAppName = tvAppName;
    this.tvBtnIcon = tvBtnIcon;
    this.tvBtnText = tvBtnText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePushActivityPushFull2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushActivityPushFull2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params because attachToRoot is false;
    // attachment happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_push_activity_push_full2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePushActivityPushFull2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the throw, with id set to the view that was
    // not found.
    missingId: {
      // A root of another class throws ClassCastException here, before any child is searched.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      SuperTextView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_content;
      AppCompatImageView ivBgContent = ViewBindings.findChildViewById(rootView, id);
      if (ivBgContent == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pag_view_full2;
      PAGView pagViewFull2 = ViewBindings.findChildViewById(rootView, id);
      if (pagViewFull2 == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_btn_icon;
      AppCompatImageView tvBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnIcon == null) {
        break missingId;
      }

      id = R.id.tv_btn_text;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two neighbours of the same type, such
      // as tvBtnText and tvContent, would still compile but bind the wrong views.
      return new ModulePushActivityPushFull2Binding((ConstraintLayout) rootView, clParent, ivBg,
          ivBgContent, ivBtn, ivClose, ivLogo, pagViewFull2, tvAppName, tvBtnIcon, tvBtnText,
          tvContent);
    }
    // Only the first absent id is named: if iv_close and tv_content are both missing, the message
    // mentions iv_close alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
