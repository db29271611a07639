/*
 * Binds the full-page web push layout. It gathers a card container, a frame that holds web
 * content, several image buttons, a PAG animation view, a SuperTextView background and a full-size
 * click view. inflate builds the tree from the layout resource and passes it to bind. bind finds
 * the nine required children in a fixed order, taking clParent from the root by cast. A missing
 * child stops binding with an exception naming its id, so no partially built binding is ever
 * returned.
 */
package xya.hfakgbOmyzr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import org.libpag.PAGView;

import xya.news.R;

public final class ModulePushActivityPushBigWebPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, and checked before any other view.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Its type comes from the platform FrameLayout class, and the lookup in bind is typed to match.
   */
  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtnLock;

  @NonNull
  public final ImageView ivWebBg;

  @NonNull
  public final AppCompatImageView ivWebClose;

  /**
   * PAGView comes from the libpag library. The layout must declare it under this id with this type
   * for the lookup to return it.
   */
  @NonNull
  public final PAGView pagViewWebview;

  @NonNull
  public final SuperTextView stvBg;

  /**
   * Typed as a plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View vFullClick;

  private ModulePushActivityPushBigWebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clParent,
      @NonNull FrameLayout flWebView, @NonNull ImageView ivBack, @NonNull ImageView ivBtnLock,
      @NonNull ImageView ivWebBg, @NonNull AppCompatImageView ivWebClose,
      @NonNull PAGView pagViewWebview, @NonNull SuperTextView stvBg, @NonNull View vFullClick) {
    // References are stored as found; bind has already rejected nulls.
    this.rootView = rootView;
    this.cardView = cardView;
    this.clParent = clParent;
    this.flWebView = flWebView;
    this.ivBack = ivBack;
    this.ivBtnLock = ivBtnLock;
    this.ivWebBg = ivWebBg;
    this.ivWebClose = ivWebClose;
    this.pagViewWebview = pagViewWebview;
    this.stvBg = stvBg;
    this.vFullClick = vFullClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePushActivityPushBigWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushActivityPushBigWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is done below on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_push_activity_push_big_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePushActivityPushBigWebPageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the nine lookups. On a miss the break exits with id set to that
    // view's id, so the first absent view in this order is the one reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // findChildViewById searches below the root only, hence the cast. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.fl_web_view;
      FrameLayout flWebView = ViewBindings.findChildViewById(rootView, id);
      if (flWebView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_lock;
      ImageView ivBtnLock = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLock == null) {
        break missingId;
      }

      id = R.id.iv_web_bg;
      ImageView ivWebBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWebBg == null) {
        break missingId;
      }

      id = R.id.iv_web_close;
      AppCompatImageView ivWebClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWebClose == null) {
        break missingId;
      }

      id = R.id.pag_view_webview;
      PAGView pagViewWebview = ViewBindings.findChildViewById(rootView, id);
      if (pagViewWebview == null) {
        break missingId;
      }

      id = R.id.stv_bg;
      SuperTextView stvBg = ViewBindings.findChildViewById(rootView, id);
      if (stvBg == null) {
        break missingId;
      }

      id = R.id.v_full_click;
      // The lookup is typed as a plain View, so it succeeds for whatever widget carries this id.
      View vFullClick = ViewBindings.findChildViewById(rootView, id);
      if (vFullClick == null) {
        break missingId;
      }

      return new ModulePushActivityPushBigWebPageBinding((ConstraintLayout) rootView, cardView,
          clParent, flWebView, ivBack, ivBtnLock, ivWebBg, ivWebClose, pagViewWebview, stvBg,
          vFullClick);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
