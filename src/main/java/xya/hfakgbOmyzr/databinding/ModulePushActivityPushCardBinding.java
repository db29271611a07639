/*
 * Gives callers typed, non-null references to the views of the module_push_activity_push_card
 * layout, so they need no lookups of their own. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The root must be a ConstraintLayout
 * and is exposed both through getRoot and as clParent. Once built, an instance keeps its
 * references fixed to that one view tree.
 */
package xya.hfakgbOmyzr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import xya.hfakgbOmyzr.R;

public final class ModulePushActivityPushCardBinding implements ViewBinding {
  /**
   * The inflated root; kept private and handed out through getRoot, the accessor the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivBgCard;

  @NonNull
  public final AppCompatImageView ivBtnClick;

  @NonNull
  public final AppCompatImageView ivCloseCard;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final View lineView;

  /**
   * The layout must declare a view of this libpag class under pag_view_card; a view of another
   * class makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final PAGView pagViewCard;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup.
   */
  private ModulePushActivityPushCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView ivAddress,
      @NonNull AppCompatImageView ivBgCard, @NonNull AppCompatImageView ivBtnClick,
      @NonNull AppCompatImageView ivCloseCard, @NonNull AppCompatImageView ivEmpty,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivTitle,
      @NonNull View lineView, @NonNull PAGView pagViewCard, @NonNull TextView tvAddress,
      @NonNull TextView tvAppName, @NonNull TextView tvContent, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivAddress = ivAddress;
    this.ivBgCard = ivBgCard;
    this.ivBtnClick = ivBtnClick;
    this.ivCloseCard = ivCloseCard;
    this.ivEmpty = ivEmpty;
    this.ivLogo = ivLogo;
    this.ivTitle = ivTitle;
    this.lineView = lineView;
    this.pagViewCard = pagViewCard;
    this.tvAddress = tvAddress;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePushActivityPushCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushActivityPushCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the root is
    // added explicitly below; passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.module_push_activity_push_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePushActivityPushCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still naming the missing view.
    missingId: {
      // A top element that is not a ConstraintLayout fails here with a ClassCastException, not
      // with the missing-view exception.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_address;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type on assignment.
      AppCompatImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_bg_card;
      AppCompatImageView ivBgCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCard == null) {
        break missingId;
      }

      id = R.id.iv_btn_click;
      AppCompatImageView ivBtnClick = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClick == null) {
        break missingId;
      }

      id = R.id.iv_close_card;
      AppCompatImageView ivCloseCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCard == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.pag_view_card;
      PAGView pagViewCard = ViewBindings.findChildViewById(rootView, id);
      if (pagViewCard == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModulePushActivityPushCardBinding((ConstraintLayout) rootView, clParent, ivAddress,
          ivBgCard, ivBtnClick, ivCloseCard, ivEmpty, ivLogo, ivTitle, lineView, pagViewCard,
          tvAddress, tvAppName, tvContent, tvEmpty, tvTitle);
    }
    // Only the first missing id in lookup order is reported: if iv_bg_card and tv_title are both
    // absent, the message names iv_bg_card and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/iv_bg_card".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
