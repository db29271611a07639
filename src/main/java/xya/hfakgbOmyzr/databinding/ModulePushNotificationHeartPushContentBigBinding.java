/*
 * Gives typed access to the views of the module_push_notification_heart_push_content_big layout.
 * An inflate overload builds the hierarchy and hands its root to bind. bind finds ten required
 * descendants by id in a fixed order and stops at the first one absent, naming it in a
 * NullPointerException. On success it passes everything to the private constructor. The root is a
 * FrameLayout, and the field clParent is that root itself, not a child.
 */
package xya.hfakgbOmyzr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xya.hfakgbOmyzr.R;

/**
 * View Binding for {@code module_push_notification_heart_push_content_big.xml} layout.
 */
public final class ModulePushNotificationHeartPushContentBigBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to clParent.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root FrameLayout cast in bind, so clParent and getRoot() refer to the same view.
   */
  @NonNull
  public final FrameLayout clParent;

  @NonNull
  public final ImageView ivBgNotyBig2;

  @NonNull
  public final ImageView ivBtnBig;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  /**
   * One of two LinearLayout groups found by id, along with llTxt, both below the root.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvBigContent;

  /**
   * Declared as ImageView despite its tv prefix, and the lookup requests ImageView for
   * tv_btn_icon.
   */
  @NonNull
  public final ImageView tvBtnIcon;

  @NonNull
  public final TextView tvBtnNotyBig2;

  /**
   * Private so that a binding only comes from bind, once every view is non-null.
   */
  private ModulePushNotificationHeartPushContentBigBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clParent, @NonNull ImageView ivBgNotyBig2, @NonNull ImageView ivBtnBig,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTxt, @NonNull TextView tvAppName, @NonNull TextView tvBigContent,
      @NonNull ImageView tvBtnIcon, @NonNull TextView tvBtnNotyBig2) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivBgNotyBig2 = ivBgNotyBig2;
    this.ivBtnBig = ivBtnBig;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.llTitle = llTitle;
    this.llTxt = llTxt;
    this.tvAppName = tvAppName;
    this.tvBigContent = tvBigContent;
    this.tvBtnIcon = tvBtnIcon;
    this.tvBtnNotyBig2 = tvBtnNotyBig2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePushNotificationHeartPushContentBigBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built detached, with no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushNotificationHeartPushContentBigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params while this
    // method decides on attachment; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.module_push_notification_heart_push_content_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePushNotificationHeartPushContentBigBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is assigned before every search, so a break carries the id just searched. For example, if
    // iv_bg_noty_big_2 and iv_btn_big are found but iv_close is not, the message names iv_close
    // and the remaining seven ids are not searched.
    missingId: {
      // The root is cast instead of looked up because findChildViewById only searches its
      // descendants; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout clParent = (FrameLayout) rootView;

      id = R.id.iv_bg_noty_big_2;
      ImageView ivBgNotyBig2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgNotyBig2 == null) {
        break missingId;
      }

      id = R.id.iv_btn_big;
      ImageView ivBtnBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBig == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      LinearLayout llTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_big_content;
      TextView tvBigContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBigContent == null) {
        break missingId;
      }

      id = R.id.tv_btn_icon;
      ImageView tvBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnIcon == null) {
        break missingId;
      }

      id = R.id.tv_btn_noty_big_2;
      TextView tvBtnNotyBig2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNotyBig2 == null) {
        break missingId;
      }

      return new ModulePushNotificationHeartPushContentBigBinding((FrameLayout) rootView, clParent,
          ivBgNotyBig2, ivBtnBig, ivClose, ivLogo, llTitle, llTxt, tvAppName, tvBigContent,
          tvBtnIcon, tvBtnNotyBig2);
    }
    // Only a break reaches this line; getResourceName turns the id into its package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
