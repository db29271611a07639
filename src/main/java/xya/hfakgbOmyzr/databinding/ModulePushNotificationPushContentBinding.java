/*
 * Binds the views of the small push-notification content layout, whose root is a LinearLayout, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind, which can also
 * be called directly on an existing view. bind looks up five children by id, takes the root itself
 * as llRootNotySmall, and builds the instance through the private constructor. A missing child
 * makes bind throw with the resource name of the first absent id.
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

import app.push.R;

public final class ModulePushNotificationPushContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnNotySmall;

  @NonNull
  public final ImageView ivLogoNotySmall;

  /**
   * Filled from the root itself in bind rather than by a lookup, so it and getRoot are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRootNotySmall;

  @NonNull
  public final TextView tvBtnNotySmall;

  @NonNull
  public final TextView tvContentNotySmall;

  @NonNull
  public final TextView tvTitleNotySmall;

  private ModulePushNotificationPushContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnNotySmall, @NonNull ImageView ivLogoNotySmall,
      @NonNull LinearLayout llRootNotySmall, @NonNull TextView tvBtnNotySmall,
      @NonNull TextView tvContentNotySmall, @NonNull TextView tvTitleNotySmall) {
    this.rootView = rootView;
    this.ivBtnNotySmall = ivBtnNotySmall;
    this.ivLogoNotySmall = ivLogoNotySmall;
    this.llRootNotySmall = llRootNotySmall;
    this.tvBtnNotySmall = tvBtnNotySmall;
    this.tvContentNotySmall = tvContentNotySmall;
    this.tvTitleNotySmall = tvTitleNotySmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePushNotificationPushContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushNotificationPushContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the parent
    // only supplies layout params, and the root is added afterwards when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_push_notification_push_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePushNotificationPushContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id still holding the missing view's id; only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.iv_btn_noty_small;
      ImageView ivBtnNotySmall = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnNotySmall == null) {
        break missingId;
      }

      id = R.id.iv_logo_noty_small;
      ImageView ivLogoNotySmall = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoNotySmall == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a missing iv_btn_noty_small or
      // iv_logo_noty_small is reported before a non-LinearLayout root fails with
      // ClassCastException.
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

      id = R.id.tv_title_noty_small;
      TextView tvTitleNotySmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotySmall == null) {
        break missingId;
      }

      return new ModulePushNotificationPushContentBinding((LinearLayout) rootView, ivBtnNotySmall,
          ivLogoNotySmall, llRootNotySmall, tvBtnNotySmall, tvContentNotySmall, tvTitleNotySmall);
    }
    // Turns the id into its resource name, so a missing tv_title_noty_small yields a message
    // ending in id/tv_title_noty_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
