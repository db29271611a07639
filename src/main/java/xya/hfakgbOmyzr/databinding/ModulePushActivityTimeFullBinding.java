/*
 * Gives typed access to the views of the module_push_activity_time_full layout. An inflate
 * overload builds the hierarchy and passes its root to bind. bind resolves fifteen child views by
 * id in a fixed order and stops at the first one absent, throwing with that id's resource name.
 * When all are found, it hands them to the private constructor. The root ConstraintLayout doubles
 * as clParent, and lineView is held as a plain View, so callers get no subtype-specific API for
 * it.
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

/**
 * View Binding for {@code module_push_activity_time_full.xml} layout.
 */
public final class ModulePushActivityTimeFullBinding implements ViewBinding {
  /**
   * The object getRoot returns; it is identical to clParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it and getRoot() are one view.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * A nested ConstraintLayout found by id below the root, distinct from clParent.
   */
  @NonNull
  public final ConstraintLayout clWeatherInfo;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivBgCard;

  @NonNull
  public final AppCompatImageView ivBgTime;

  @NonNull
  public final AppCompatImageView ivBtnClick;

  @NonNull
  public final AppCompatImageView ivCloseCard;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * Typed only as View, so any view class declared in the layout under line_view satisfies the
   * lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * The libpag animation view in this layout.
   */
  @NonNull
  public final PAGView pagViewCard;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that no binding can exist with a null view; bind is the only caller.
   */
  private ModulePushActivityTimeFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clWeatherInfo,
      @NonNull AppCompatImageView ivAddress, @NonNull AppCompatImageView ivBgCard,
      @NonNull AppCompatImageView ivBgTime, @NonNull AppCompatImageView ivBtnClick,
      @NonNull AppCompatImageView ivCloseCard, @NonNull AppCompatImageView ivEmpty,
      @NonNull AppCompatImageView ivTitle, @NonNull View lineView, @NonNull PAGView pagViewCard,
      @NonNull TextView tvAddress, @NonNull TextView tvContent, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clWeatherInfo = clWeatherInfo;
    this.ivAddress = ivAddress;
    this.ivBgCard = ivBgCard;
    this.ivBgTime = ivBgTime;
    this.ivBtnClick = ivBtnClick;
    this.ivCloseCard = ivCloseCard;
    this.ivEmpty = ivEmpty;
    this.ivTitle = ivTitle;
    this.lineView = lineView;
    this.pagViewCard = pagViewCard;
    this.tvAddress = tvAddress;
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
  public static ModulePushActivityTimeFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushActivityTimeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent provide the root's layout params
    // while this method controls the attach step; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.module_push_activity_time_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePushActivityTimeFullBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each id assignment precedes its search, so a break always carries the id of the view just
    // searched. For example, if cl_weather_info through iv_title are found but line_view is not,
    // the error names line_view, and pag_view_card onward are never searched.
    missingId: {
      // Cast rather than searched, because findChildViewById looks only below rootView; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.cl_weather_info;
      ConstraintLayout clWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherInfo == null) {
        break missingId;
      }

      id = R.id.iv_address;
      AppCompatImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_bg_card;
      AppCompatImageView ivBgCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCard == null) {
        break missingId;
      }

      id = R.id.iv_bg_time;
      AppCompatImageView ivBgTime = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTime == null) {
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

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Requested as View, so any view type at line_view satisfies the lookup.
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

      return new ModulePushActivityTimeFullBinding((ConstraintLayout) rootView, clParent,
          clWeatherInfo, ivAddress, ivBgCard, ivBgTime, ivBtnClick, ivCloseCard, ivEmpty, ivTitle,
          lineView, pagViewCard, tvAddress, tvContent, tvEmpty, tvTitle);
    }
    // Reached only through a break, with id naming the first unmatched view; getResourceName gives
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
