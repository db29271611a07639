/*
 * Binds the views of the large push-notification content layout to typed fields, so callers reach
 * each child without their own lookups. Callers either inflate the layout through one of the
 * inflate overloads or hand an already inflated root to bind. Both paths end in bind, which looks
 * up seventeen children by id in a fixed order and builds the instance through the private
 * constructor. The root must be a FrameLayout, and a missing child makes bind throw instead of
 * returning a partly filled binding. Once built, the instance holds only final references and
 * keeps no other state.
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

import app.push.R;

public final class ModulePushNotificationPushContentBig2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clParent;

  @NonNull
  public final ImageView ivBgNotyBig2;

  @NonNull
  public final ImageView ivBigAddress;

  @NonNull
  public final ImageView ivBigTitle;

  @NonNull
  public final ImageView ivBtnNotyBig2;

  @NonNull
  public final ImageView ivCloseNotyBig2;

  @NonNull
  public final ImageView ivLogoNotyBig2;

  @NonNull
  public final ImageView ivNotyBigEmpty;

  @NonNull
  public final TextView lineView;

  @NonNull
  public final LinearLayout llNotyBigContent;

  @NonNull
  public final LinearLayout llNotyBigContentEmpty;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAppNameNotyBig2;

  @NonNull
  public final TextView tvBigAddress;

  @NonNull
  public final TextView tvBigContent;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvBtnNotyBig2;

  @NonNull
  public final TextView tvNotyBigContentEmpty;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ModulePushNotificationPushContentBig2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clParent, @NonNull ImageView ivBgNotyBig2,
      @NonNull ImageView ivBigAddress, @NonNull ImageView ivBigTitle,
      @NonNull ImageView ivBtnNotyBig2, @NonNull ImageView ivCloseNotyBig2,
      @NonNull ImageView ivLogoNotyBig2, @NonNull ImageView ivNotyBigEmpty,
      @NonNull TextView lineView, @NonNull LinearLayout llNotyBigContent,
      @NonNull LinearLayout llNotyBigContentEmpty, @NonNull LinearLayout llTitle,
      @NonNull TextView tvAppNameNotyBig2, @NonNull TextView tvBigAddress,
      @NonNull TextView tvBigContent, @NonNull TextView tvBigTitle, @NonNull TextView tvBtnNotyBig2,
      @NonNull TextView tvNotyBigContentEmpty) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivBgNotyBig2 = ivBgNotyBig2;
    this.ivBigAddress = ivBigAddress;
    this.ivBigTitle = ivBigTitle;
    this.ivBtnNotyBig2 = ivBtnNotyBig2;
    this.ivCloseNotyBig2 = ivCloseNotyBig2;
    this.ivLogoNotyBig2 = ivLogoNotyBig2;
    this.ivNotyBigEmpty = ivNotyBigEmpty;
    this.lineView = lineView;
    this.llNotyBigContent = llNotyBigContent;
    this.llNotyBigContentEmpty = llNotyBigContentEmpty;
    this.llTitle = llTitle;
    this.tvAppNameNotyBig2 = tvAppNameNotyBig2;
    this.tvBigAddress = tvBigAddress;
    this.tvBigContent = tvBigContent;
    this.tvBigTitle = tvBigTitle;
    this.tvBtnNotyBig2 = tvBtnNotyBig2;
    this.tvNotyBigContentEmpty = tvNotyBigContentEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePushNotificationPushContentBig2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushNotificationPushContentBig2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the call returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.module_push_notification_push_content_big2, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is added, so a missing id throws with the view already attached
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ModulePushNotificationPushContentBig2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing view's id,
    // skipping the constructor and falling through to the exception below; only a complete set of
    // views reaches the return inside.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with a missing-id message.
      FrameLayout clParent = (FrameLayout) rootView;

      id = R.id.iv_bg_noty_big2;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id; the result is assigned to the declared type, so a view of another class fails here
      // with ClassCastException.
      ImageView ivBgNotyBig2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgNotyBig2 == null) {
        break missingId;
      }

      id = R.id.iv_big_address;
      ImageView ivBigAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivBigAddress == null) {
        break missingId;
      }

      id = R.id.iv_big_title;
      ImageView ivBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBigTitle == null) {
        break missingId;
      }

      id = R.id.iv_btn_noty_big2;
      ImageView ivBtnNotyBig2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnNotyBig2 == null) {
        break missingId;
      }

      id = R.id.iv_close_noty_big2;
      ImageView ivCloseNotyBig2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotyBig2 == null) {
        break missingId;
      }

      id = R.id.iv_logo_noty_big2;
      ImageView ivLogoNotyBig2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoNotyBig2 == null) {
        break missingId;
      }

      id = R.id.iv_noty_big_empty;
      ImageView ivNotyBigEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivNotyBigEmpty == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if both line_view and ll_title are missing, only
      // line_view is reported.
      id = R.id.line_view;
      TextView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_noty_big_content;
      LinearLayout llNotyBigContent = ViewBindings.findChildViewById(rootView, id);
      if (llNotyBigContent == null) {
        break missingId;
      }

      id = R.id.ll_noty_big_content_empty;
      LinearLayout llNotyBigContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llNotyBigContentEmpty == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_name_noty_big2;
      TextView tvAppNameNotyBig2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameNotyBig2 == null) {
        break missingId;
      }

      id = R.id.tv_big_address;
      TextView tvBigAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBigAddress == null) {
        break missingId;
      }

      id = R.id.tv_big_content;
      TextView tvBigContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBigContent == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn_noty_big2;
      TextView tvBtnNotyBig2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNotyBig2 == null) {
        break missingId;
      }

      id = R.id.tv_noty_big_content_empty;
      TextView tvNotyBigContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNotyBigContentEmpty == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clParent, since both name the same
      // FrameLayout.
      return new ModulePushNotificationPushContentBig2Binding((FrameLayout) rootView, clParent,
          ivBgNotyBig2, ivBigAddress, ivBigTitle, ivBtnNotyBig2, ivCloseNotyBig2, ivLogoNotyBig2,
          ivNotyBigEmpty, lineView, llNotyBigContent, llNotyBigContentEmpty, llTitle,
          tvAppNameNotyBig2, tvBigAddress, tvBigContent, tvBigTitle, tvBtnNotyBig2,
          tvNotyBigContentEmpty);
    }
    // Resolves the numeric id to its resource name, of the form package:id/entry; for a missing
    // tv_big_title the message ends in id/tv_big_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
