/*
 * Holds typed references to the views of the core_fragment_radar layout, so a screen can reach
 * them without looking each one up again. A caller gets an instance either through inflate, which
 * builds the layout and passes its root to bind, or by calling bind directly on a root that is
 * already inflated. bind checks that every required id exists under the root before the private
 * constructor runs, so each public field of a returned instance is non-null. getRoot returns the
 * ConstraintLayout that was given to bind.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import app.R;
import app.ui.widget.DotIndicatorView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating the layout again needs a new binding.
 */
public final class CoreFragmentRadarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract; it is the
   * same object as the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child view found by the id whose snake_case name matches, e.g.
   * bgLegend comes from R.id.bg_legend. The declared type must match the view class in the layout,
   * or the assignment in bind fails at run time.
   */
  @NonNull
  public final SuperTextView bgLegend;

  @NonNull
  public final AppCompatImageView bgZoom;

  @NonNull
  public final ConstraintLayout clLegend;

  @NonNull
  public final DotIndicatorView iceLine;

  @NonNull
  public final AppCompatImageView ivLegend;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPosition;

  @NonNull
  public final AppCompatImageView ivZoomIn;

  @NonNull
  public final AppCompatImageView ivZoomOut;

  /**
   * A container for a nested fragment rather than a view that draws itself; this binding only
   * holds the container and adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final DotIndicatorView mixLine;

  /**
   * Declared as a SeekBar despite its name, so it accepts dragging as well as showing progress.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final DotIndicatorView rainLine;

  @NonNull
  public final DotIndicatorView snowLine;

  @NonNull
  public final SuperTextView stvBgPlay;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final TextView tvLegBig;

  @NonNull
  public final TextView tvLegMiddle;

  @NonNull
  public final TextView tvLegSmall;

  @NonNull
  public final AppCompatTextView tvLegend;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvPlayEnd;

  @NonNull
  public final TextView tvPlayStart;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found; the
   * constructor only stores references and checks nothing.
   */
  private CoreFragmentRadarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView bgLegend, @NonNull AppCompatImageView bgZoom,
      @NonNull ConstraintLayout clLegend, @NonNull DotIndicatorView iceLine,
      @NonNull AppCompatImageView ivLegend, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivMenuMore, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivPosition, @NonNull AppCompatImageView ivZoomIn,
      @NonNull AppCompatImageView ivZoomOut, @NonNull FragmentContainerView map,
      @NonNull DotIndicatorView mixLine, @NonNull SeekBar progressBar,
      @NonNull DotIndicatorView rainLine, @NonNull DotIndicatorView snowLine,
      @NonNull SuperTextView stvBgPlay, @NonNull SuperTextView stvTitle, @NonNull TextView tvLegBig,
      @NonNull TextView tvLegMiddle, @NonNull TextView tvLegSmall,
      @NonNull AppCompatTextView tvLegend, @NonNull TextView tvLocationName,
      @NonNull TextView tvPlayEnd, @NonNull TextView tvPlayStart) {
    this.rootView = rootView;
    this.bgLegend = bgLegend;
    this.bgZoom = bgZoom;
    this.clLegend = clLegend;
    this.iceLine = iceLine;
    this.ivLegend = ivLegend;
    this.ivLocation = ivLocation;
    this.ivMenuMore = ivMenuMore;
    this.ivPlay = ivPlay;
    this.ivPosition = ivPosition;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.map = map;
    this.mixLine = mixLine;
    this.progressBar = progressBar;
    this.rainLine = rainLine;
    this.snowLine = snowLine;
    this.stvBgPlay = stvBgPlay;
    this.stvTitle = stvTitle;
    this.tvLegBig = tvLegBig;
    this.tvLegMiddle = tvLegMiddle;
    this.tvLegSmall = tvLegSmall;
    this.tvLegend = tvLegend;
    this.tvLocationName = tvLocationName;
    this.tvPlayEnd = tvPlayEnd;
    this.tvPlayStart = tvPlayStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is built without a parent, so its layout_
   * attributes are not resolved against any container until the caller attaches it.
   */
  @NonNull
  public static CoreFragmentRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. That way inflate
    // returns the layout's own root instead of parent, while parent, when given, still supplies
    // the LayoutParams the root is created with.
    View root = inflater.inflate(R.layout.core_fragment_radar, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only on one produced by inflate.
   */
  @NonNull
  public static CoreFragmentRadarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, and the error path can name it.
    int id;
    // The lookups run in a fixed order, and the first missing view breaks out of this block,
    // skipping the constructor call and falling to the throw below. Example: if bg_zoom is absent,
    // bg_legend is found, id is set to R.id.bg_zoom, the null check breaks, and the message names
    // bg_zoom; the later ids are never looked up.
    missingId: {
      id = R.id.bg_legend;
      // findChildViewById searches beneath rootView and returns null when nothing matches. The
      // result is cast to the local's type, so a view of a different class under this id raises
      // ClassCastException here rather than giving null.
      SuperTextView bgLegend = ViewBindings.findChildViewById(rootView, id);
      if (bgLegend == null) {
        break missingId;
      }

      id = R.id.bg_zoom;
      AppCompatImageView bgZoom = ViewBindings.findChildViewById(rootView, id);
      if (bgZoom == null) {
        break missingId;
      }

      id = R.id.cl_legend;
      ConstraintLayout clLegend = ViewBindings.findChildViewById(rootView, id);
      if (clLegend == null) {
        break missingId;
      }

      id = R.id.ice_line;
      DotIndicatorView iceLine = ViewBindings.findChildViewById(rootView, id);
      if (iceLine == null) {
        break missingId;
      }

      id = R.id.iv_legend;
      AppCompatImageView ivLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivLegend == null) {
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

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_position;
      AppCompatImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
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

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mix_line;
      DotIndicatorView mixLine = ViewBindings.findChildViewById(rootView, id);
      if (mixLine == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rain_line;
      DotIndicatorView rainLine = ViewBindings.findChildViewById(rootView, id);
      if (rainLine == null) {
        break missingId;
      }

      id = R.id.snow_line;
      DotIndicatorView snowLine = ViewBindings.findChildViewById(rootView, id);
      if (snowLine == null) {
        break missingId;
      }

      id = R.id.stv_bg_play;
      SuperTextView stvBgPlay = ViewBindings.findChildViewById(rootView, id);
      if (stvBgPlay == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SuperTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_leg_big;
      TextView tvLegBig = ViewBindings.findChildViewById(rootView, id);
      if (tvLegBig == null) {
        break missingId;
      }

      id = R.id.tv_leg_middle;
      TextView tvLegMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvLegMiddle == null) {
        break missingId;
      }

      id = R.id.tv_leg_small;
      TextView tvLegSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvLegSmall == null) {
        break missingId;
      }

      id = R.id.tv_legend;
      AppCompatTextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_play_end;
      TextView tvPlayEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayEnd == null) {
        break missingId;
      }

      id = R.id.tv_play_start;
      TextView tvPlayStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayStart == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, and it is checked only after every child was found.
      return new CoreFragmentRadarBinding((ConstraintLayout) rootView, bgLegend, bgZoom, clLegend,
          iceLine, ivLegend, ivLocation, ivMenuMore, ivPlay, ivPosition, ivZoomIn, ivZoomOut, map,
          mixLine, progressBar, rainLine, snowLine, stvBgPlay, stvTitle, tvLegBig, tvLegMiddle,
          tvLegSmall, tvLegend, tvLocationName, tvPlayEnd, tvPlayStart);
    }
    // Runs only on the failure path. getResourceName turns the numeric id back into its
    // package:type/entry form, so the message ends in something like id/bg_zoom instead of a raw
    // number, and the missing view shows up at bind time rather than at first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
