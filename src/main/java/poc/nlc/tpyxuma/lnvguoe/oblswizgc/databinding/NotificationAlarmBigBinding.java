/*
 * Binds the notification_alarm_big layout and exposes its images, text views and linear containers
 * as typed fields. The inflate overloads create the tree and give its FrameLayout root to bind.
 * bind also stores that root as clParent, then resolves fourteen children by id in declaration
 * order. It stops at the first missing child and throws a NullPointerException carrying that id's
 * resource name. Otherwise the private constructor receives every view, so each public field
 * refers to a non-null view of this tree.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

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

import app.weather.core.module.main.R;

public final class NotificationAlarmBigBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to clParent.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Although it is a separate field, this is the root FrameLayout, not a child found by id.
   */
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

  /**
   * Typed as TextView: bind assigns whatever line_view resolves to, so a view of another class
   * there fails with ClassCastException.
   */
  @NonNull
  public final TextView lineView;

  @NonNull
  public final LinearLayout llNotyBigContent;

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
  public static NotificationAlarmBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAlarmBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added by hand below, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.notification_alarm_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which passes each view after its null check.
   */
  private NotificationAlarmBigBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clParent, @NonNull ImageView ivBgNotyBig2,
      @NonNull ImageView ivBigAddress, @NonNull ImageView ivBigTitle,
      @NonNull ImageView ivBtnNotyBig2, @NonNull ImageView ivCloseNotyBig2,
      @NonNull ImageView ivLogoNotyBig2, @NonNull TextView lineView,
      @NonNull LinearLayout llNotyBigContent, @NonNull LinearLayout llTitle,
      @NonNull TextView tvAppNameNotyBig2, @NonNull TextView tvBigAddress,
      @NonNull TextView tvBigContent, @NonNull TextView tvBigTitle,
      @NonNull TextView tvBtnNotyBig2) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivBgNotyBig2 = ivBgNotyBig2;
    this.ivBigAddress = ivBigAddress;
    this.ivBigTitle = ivBigTitle;
    this.ivBtnNotyBig2 = ivBtnNotyBig2;
    this.ivCloseNotyBig2 = ivCloseNotyBig2;
    this.ivLogoNotyBig2 = ivLogoNotyBig2;
    this.lineView = lineView;
    this.llNotyBigContent = llNotyBigContent;
    this.llTitle = llTitle;
    this.tvAppNameNotyBig2 = tvAppNameNotyBig2;
    this.tvBigAddress = tvBigAddress;
    this.tvBigContent = tvBigContent;
    this.tvBigTitle = tvBigTitle;
    this.tvBtnNotyBig2 = tvBtnNotyBig2;
  }

  @NonNull
  public static NotificationAlarmBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast first and without setting id, so a root that is not a FrameLayout throws
      // ClassCastException before any child is searched.
      FrameLayout clParent = (FrameLayout) rootView;

      id = R.id.iv_bg_noty_big2;
      // Every step saves its id before the search, so the break below it leaves id pointing at the
      // missing view.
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

      // Reached only after all fourteen lookups succeed; the root goes in twice, as rootView and
      // as clParent.
      return new NotificationAlarmBigBinding((FrameLayout) rootView, clParent, ivBgNotyBig2,
          ivBigAddress, ivBigTitle, ivBtnNotyBig2, ivCloseNotyBig2, ivLogoNotyBig2, lineView,
          llNotyBigContent, llTitle, tvAppNameNotyBig2, tvBigAddress, tvBigContent, tvBigTitle,
          tvBtnNotyBig2);
    }
    // Example: if the layout lacks ll_title, the first eight lookups succeed and the ninth breaks
    // with id equal to R.id.ll_title. The five later views are never searched, and the exception
    // text ends in that entry's full name, package:id/ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
