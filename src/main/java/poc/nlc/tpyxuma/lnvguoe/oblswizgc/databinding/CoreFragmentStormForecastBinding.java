/*
 * Gives typed access to the views of the core_fragment_storm_forecast layout, including a Google
 * Maps MapView and a RecyclerView. inflate builds the layout and passes its root to bind. bind
 * looks up all 15 child ids in order and throws on the first one that is absent; only after that
 * does it call the private constructor, so every field of a returned instance is non-null. getRoot
 * returns the root ConstraintLayout.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.gms.maps.MapView;

import app.R;

public final class CoreFragmentStormForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgZoom;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  @NonNull
  public final AppCompatImageView ivShowHide;

  @NonNull
  public final AppCompatImageView ivStorm;

  @NonNull
  public final AppCompatImageView ivZoomIn;

  @NonNull
  public final AppCompatImageView ivZoomOut;

  /**
   * This binding only finds the MapView. A MapView needs its host to forward lifecycle calls such
   * as onCreate and onResume, and nothing in this class does that.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Found but not set up: this binding sets no adapter and no layout manager on it.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final TextView tvEmptyStorm;

  @NonNull
  public final TextView tvStormDesc;

  @NonNull
  public final TextView tvStormName;

  /**
   * Called only from bind, after every lookup has succeeded; it stores the references without
   * further checks.
   */
  private CoreFragmentStormForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgZoom, @NonNull ConstraintLayout clInfo,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivMenuMore, @NonNull AppCompatImageView ivShowHide,
      @NonNull AppCompatImageView ivStorm, @NonNull AppCompatImageView ivZoomIn,
      @NonNull AppCompatImageView ivZoomOut, @NonNull MapView mapView,
      @NonNull RecyclerView rvInfo, @NonNull SuperTextView stvTitle,
      @NonNull TextView tvEmptyStorm, @NonNull TextView tvStormDesc,
      @NonNull TextView tvStormName) {
    this.rootView = rootView;
    this.bgZoom = bgZoom;
    this.clInfo = clInfo;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivMenuMore = ivMenuMore;
    this.ivShowHide = ivShowHide;
    this.ivStorm = ivStorm;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.mapView = mapView;
    this.rvInfo = rvInfo;
    this.stvTitle = stvTitle;
    this.tvEmptyStorm = tvEmptyStorm;
    this.tvStormDesc = tvStormDesc;
    this.tvStormName = tvStormName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentStormForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentStormForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps the returned view as the layout root,
    // while parent, if given, still sets the root's LayoutParams.
    View root = inflater.inflate(R.layout.core_fragment_storm_forecast, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order, and the first missing id stops the search. Example: if
   * map_view is absent, the nine earlier ids are found, id holds R.id.map_view, and rv_info and
   * the ids after it are never queried.
   */
  @NonNull
  public static CoreFragmentStormForecastBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves this block early and skips the return, so falling past the block's
    // end means some lookup failed.
    missingId: {
      id = R.id.bg_zoom;
      AppCompatImageView bgZoom = ViewBindings.findChildViewById(rootView, id);
      if (bgZoom == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.iv_show_hide;
      AppCompatImageView ivShowHide = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHide == null) {
        break missingId;
      }

      id = R.id.iv_storm;
      AppCompatImageView ivStorm = ViewBindings.findChildViewById(rootView, id);
      if (ivStorm == null) {
        break missingId;
      }

      id = R.id.iv_zoom_in;
      AppCompatImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      AppCompatImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.map_view;
      // If the layout holds a view of another class under map_view, the assignment to MapView
      // throws ClassCastException instead of reaching the null check.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SuperTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_storm;
      TextView tvEmptyStorm = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStorm == null) {
        break missingId;
      }

      id = R.id.tv_storm_desc;
      TextView tvStormDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStormDesc == null) {
        break missingId;
      }

      id = R.id.tv_storm_name;
      TextView tvStormName = ViewBindings.findChildViewById(rootView, id);
      if (tvStormName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it is checked only after
      // all the child lookups pass.
      return new CoreFragmentStormForecastBinding((ConstraintLayout) rootView, bgZoom, clInfo,
          ivBack, ivLocation, ivMenuMore, ivShowHide, ivStorm, ivZoomIn, ivZoomOut, mapView,
          rvInfo, stvTitle, tvEmptyStorm, tvStormDesc, tvStormName);
    }
    // id still names the lookup that failed; getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
