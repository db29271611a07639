/*
 * Gives typed access to the views of a second layout, R.layout.m, which holds a horizontal scroll
 * container, a line chart, a guideline, two spacers and paired value and label text views for
 * several readings. inflate builds the tree and passes its root to bind; bind resolves each
 * required child by id, throwing on the first absent one, and the private constructor stores the
 * found views in public final fields. Callers put getRoot() in the window and read the fields
 * afterwards.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.github.mikephil.charting.charts.LineChart;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field it fills
 * refers to a view inside rootView.
 */
public final class CoreActivityHourDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView bgHourTip;

  /**
   * Even a Guideline is a required field here, so it needs its id in the layout like any visible
   * view.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final HorizontalScrollView hsHourForecast;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBgCur;

  @NonNull
  public final AppCompatImageView ivCurWeather;

  @NonNull
  public final AppCompatImageView ivFells;

  @NonNull
  public final AppCompatImageView ivHourTip;

  @NonNull
  public final AppCompatImageView ivHumidity;

  @NonNull
  public final AppCompatImageView ivRain;

  @NonNull
  public final AppCompatImageView ivWind;

  @NonNull
  public final LineChart lineChart;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineItemIndex;

  /**
   * spaceCur and viewContentBottom are Space views, kept as fields only so callers can reach them
   * by reference.
   */
  @NonNull
  public final Space spaceCur;

  @NonNull
  public final AppCompatTextView tvAddressName;

  @NonNull
  public final TextView tvCurDesc;

  @NonNull
  public final TextView tvCurTem;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvFells;

  @NonNull
  public final TextView tvFellsLabel;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvHumidityLabel;

  @NonNull
  public final TextView tvRain;

  @NonNull
  public final TextView tvRainLabel;

  @NonNull
  public final TextView tvRainingContent;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindLabel;

  @NonNull
  public final Space viewContentBottom;

  @NonNull
  public final AppCompatImageView viewHighlight;

  /**
   * Stores the given views and does nothing else; bind is responsible for handing in non-null
   * ones.
   */
  private CoreActivityHourDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView bgHourTip, @NonNull Guideline guideLine,
      @NonNull HorizontalScrollView hsHourForecast, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBgCur, @NonNull AppCompatImageView ivCurWeather,
      @NonNull AppCompatImageView ivFells, @NonNull AppCompatImageView ivHourTip,
      @NonNull AppCompatImageView ivHumidity, @NonNull AppCompatImageView ivRain,
      @NonNull AppCompatImageView ivWind, @NonNull LineChart lineChart,
      @NonNull View lineItemIndex, @NonNull Space spaceCur, @NonNull AppCompatTextView tvAddressName,
      @NonNull TextView tvCurDesc, @NonNull TextView tvCurTem, @NonNull TextView tvCurTime,
      @NonNull TextView tvFells, @NonNull TextView tvFellsLabel, @NonNull TextView tvHumidity,
      @NonNull TextView tvHumidityLabel, @NonNull TextView tvRain, @NonNull TextView tvRainLabel,
      @NonNull TextView tvRainingContent, @NonNull TextView tvWind, @NonNull TextView tvWindLabel,
      @NonNull Space viewContentBottom, @NonNull AppCompatImageView viewHighlight) {
    this.rootView = rootView;
    this.bgHourTip = bgHourTip;
    this.guideLine = guideLine;
    this.hsHourForecast = hsHourForecast;
    this.ivBack = ivBack;
    this.ivBgCur = ivBgCur;
    this.ivCurWeather = ivCurWeather;
    this.ivFells = ivFells;
    this.ivHourTip = ivHourTip;
    this.ivHumidity = ivHumidity;
    this.ivRain = ivRain;
    this.ivWind = ivWind;
    this.lineChart = lineChart;
    this.lineItemIndex = lineItemIndex;
    this.spaceCur = spaceCur;
    this.tvAddressName = tvAddressName;
    this.tvCurDesc = tvCurDesc;
    this.tvCurTem = tvCurTem;
    this.tvCurTime = tvCurTime;
    this.tvFells = tvFells;
    this.tvFellsLabel = tvFellsLabel;
    this.tvHumidity = tvHumidity;
    this.tvHumidityLabel = tvHumidityLabel;
    this.tvRain = tvRain;
    this.tvRainLabel = tvRainLabel;
    this.tvRainingContent = tvRainingContent;
    this.tvWind = tvWind;
    this.tvWindLabel = tvWindLabel;
    this.viewContentBottom = viewContentBottom;
    this.viewHighlight = viewHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, the tree that every field belongs to.
    return rootView;
  }

  @NonNull
  public static CoreActivityHourDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout attributes wait until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityHourDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root even when attaching, which bind requires;
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.m, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityHourDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with an error.
    int id;
    // id is set before each search, so a break leaves it holding the id that was not found; with q
    // and G0 found but K0 absent, the message names K0's resource.
    missingId: {
      id = R.id.q;
      SuperTextView bgHourTip = ViewBindings.findChildViewById(rootView, id);
      if (bgHourTip == null) {
        break missingId;
      }

      id = R.id.G0;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.K0;
      HorizontalScrollView hsHourForecast = ViewBindings.findChildViewById(rootView, id);
      if (hsHourForecast == null) {
        break missingId;
      }

      id = R.id.g1;
      // Shares R.id.g1 with the back image of the heart-analysis binding, though here the expected
      // class is AppCompatImageView.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.j1;
      AppCompatImageView ivBgCur = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCur == null) {
        break missingId;
      }

      id = R.id.D1;
      AppCompatImageView ivCurWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivCurWeather == null) {
        break missingId;
      }

      id = R.id.L1;
      AppCompatImageView ivFells = ViewBindings.findChildViewById(rootView, id);
      if (ivFells == null) {
        break missingId;
      }

      id = R.id.O1;
      AppCompatImageView ivHourTip = ViewBindings.findChildViewById(rootView, id);
      if (ivHourTip == null) {
        break missingId;
      }

      id = R.id.Q1;
      AppCompatImageView ivHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidity == null) {
        break missingId;
      }

      id = R.id.y2;
      AppCompatImageView ivRain = ViewBindings.findChildViewById(rootView, id);
      if (ivRain == null) {
        break missingId;
      }

      id = R.id.V2;
      AppCompatImageView ivWind = ViewBindings.findChildViewById(rootView, id);
      if (ivWind == null) {
        break missingId;
      }

      id = R.id.d3;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.i3;
      // The result is cast to View, so only absence, not the view's class, can fail this step.
      View lineItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (lineItemIndex == null) {
        break missingId;
      }

      id = R.id.e4;
      Space spaceCur = ViewBindings.findChildViewById(rootView, id);
      if (spaceCur == null) {
        break missingId;
      }

      id = R.id.N4;
      AppCompatTextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.D5;
      TextView tvCurDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDesc == null) {
        break missingId;
      }

      id = R.id.F5;
      TextView tvCurTem = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTem == null) {
        break missingId;
      }

      id = R.id.G5;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.b6;
      TextView tvFells = ViewBindings.findChildViewById(rootView, id);
      if (tvFells == null) {
        break missingId;
      }

      id = R.id.c6;
      TextView tvFellsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFellsLabel == null) {
        break missingId;
      }

      id = R.id.l6;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.m6;
      TextView tvHumidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityLabel == null) {
        break missingId;
      }

      id = R.id.w7;
      TextView tvRain = ViewBindings.findChildViewById(rootView, id);
      if (tvRain == null) {
        break missingId;
      }

      id = R.id.z7;
      TextView tvRainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRainLabel == null) {
        break missingId;
      }

      id = R.id.D7;
      TextView tvRainingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRainingContent == null) {
        break missingId;
      }

      id = R.id.R8;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.S8;
      TextView tvWindLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindLabel == null) {
        break missingId;
      }

      id = R.id.g9;
      Space viewContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBottom == null) {
        break missingId;
      }

      id = R.id.i9;
      AppCompatImageView viewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlight == null) {
        break missingId;
      }

      // Runs only after all lookups succeeded; the cast of rootView fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new CoreActivityHourDetailBinding((ConstraintLayout) rootView, bgHourTip, guideLine,
          hsHourForecast, ivBack, ivBgCur, ivCurWeather, ivFells, ivHourTip, ivHumidity, ivRain,
          ivWind, lineChart, lineItemIndex, spaceCur, tvAddressName, tvCurDesc, tvCurTem, tvCurTime,
          tvFells, tvFellsLabel, tvHumidity, tvHumidityLabel, tvRain, tvRainLabel, tvRainingContent,
          tvWind, tvWindLabel, viewContentBottom, viewHighlight);
    }
    // Reached only by a break; the resource name makes the message point at the specific missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException stops binding at once, so no binding with a missing view
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
