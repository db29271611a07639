/*
 * Gives typed access to the views of the module_push_notification_heart_push_content layout, whose
 * root is a LinearLayout. Inflate builds the hierarchy and bind finds five descendants by id,
 * throwing with the resource name of the first one absent. The root is also exposed as
 * llRootNotySmall. That cast sits between the lookups, so a wrong root type is reported only when
 * iv_bg_btn and iv_logo are both found.
 */
package xya.hfakgbOmyzr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xya.hfakgbOmyzr.R;

/**
 * View Binding for {@code module_push_notification_heart_push_content.xml} layout.
 */
public final class ModulePushNotificationHeartPushContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as llRootNotySmall.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBgBtn;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Set by casting the root in bind, not by a descendant search, so it and getRoot() are one view.
   */
  @NonNull
  public final LinearLayout llRootNotySmall;

  @NonNull
  public final TextView tvBtnNotySmall;

  @NonNull
  public final TextView tvContentNotySmall;

  @NonNull
  public final TextView tvTitle;

  private ModulePushNotificationHeartPushContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBgBtn, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llRootNotySmall, @NonNull TextView tvBtnNotySmall,
      @NonNull TextView tvContentNotySmall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBgBtn = ivBgBtn;
    this.ivLogo = ivLogo;
    this.llRootNotySmall = llRootNotySmall;
    this.tvBtnNotySmall = tvBtnNotySmall;
    this.tvContentNotySmall = tvContentNotySmall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePushNotificationHeartPushContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushNotificationHeartPushContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; if attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.module_push_notification_heart_push_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePushNotificationHeartPushContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in order, and a break leaves id naming the view just searched. For example, if
      // iv_bg_btn is found but iv_logo is not, the message names iv_logo.
      id = R.id.iv_bg_btn;
      ImageView ivBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBtn == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Cast rather than searched, since findChildViewById skips rootView itself; a
      // non-LinearLayout root throws ClassCastException here, after the two lookups above succeed.
      LinearLayout llRootNotySmall = (LinearLayout) rootView;

      id = R.id.tv_btn_noty_small;
      TextView tvBtnNotySmall = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNotySmall == null) {
        break missingId;
      }

      id = R.id.tv_content_noty_small;
      TextView tvContentNotySmall = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNotySmall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModulePushNotificationHeartPushContentBinding((LinearLayout) rootView, ivBgBtn,
          ivLogo, llRootNotySmall, tvBtnNotySmall, tvContentNotySmall, tvTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
