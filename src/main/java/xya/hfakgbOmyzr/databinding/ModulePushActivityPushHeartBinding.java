/*
 * Gives typed access to the views of the module_push_activity_push_heart layout. Both inflate
 * overloads build the hierarchy and pass its root to bind. bind looks up each required child by id
 * and throws with the resource name of the first one it cannot find. Otherwise it hands every view
 * to the private constructor, so a binding exists only when all views are present. The fields are
 * final and set once, so the binding reflects the hierarchy as it was at bind time.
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

import org.libpag.PAGView;

import xya.hfakgbOmyzr.R;

/**
 * View Binding for {@code module_push_activity_push_heart.xml} layout.
 */
public final class ModulePushActivityPushHeartBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clParent, because bind casts the root into both
   * rather than searching for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root view itself, so clParent and getRoot() refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ImageView tvBtnIcon;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so an instance only comes from bind after every child has been found non-null.
   */
  private ModulePushActivityPushHeartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivBg, @NonNull ImageView ivBtn,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivLogo, @NonNull PAGView pagView,
      @NonNull TextView tvAppName, @NonNull ImageView tvBtnIcon, @NonNull TextView tvBtnText,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivBg = ivBg;
    this.ivBtn = ivBtn;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.pagView = pagView;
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
  public static ModulePushActivityPushHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushActivityPushHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root, and the root is added
    // separately; when attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.module_push_activity_push_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePushActivityPushHeartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and the first failure wins. For example, if iv_bg is found but
    // iv_btn is not, the break leaves id holding R.id.iv_btn and nothing after it is searched.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      // findChildViewById searches only the root's descendants, never the root itself, which is
      // why the root entry is taken by cast instead.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_btn_icon;
      ImageView tvBtnIcon = ViewBindings.findChildViewById(rootView, id);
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

      return new ModulePushActivityPushHeartBinding((ConstraintLayout) rootView, clParent, ivBg,
          ivBtn, ivClose, ivLogo, pagView, tvAppName, tvBtnIcon, tvBtnText, tvContent);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
