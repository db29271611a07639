/*
 * Turns one layout resource into thirty typed, non-null references held in final fields next to
 * the ConstraintLayout root. The views include image and text views, a line chart, a horizontal
 * scroll view, a guideline, two spaces, a SuperTextView and one plain View. The two inflate
 * overloads build the tree and hand it to bind, which alone resolves ids, in the same order as the
 * fields. bind then either constructs the binding through the private constructor or throws with
 * the resource name of the first view it could not find. No static state is kept, so every bind
 * call repeats all thirty lookups.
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

public final class CoreActivityDayDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot(). It is the view bind received, cast to
   * ConstraintLayout, so a root of any other class fails before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds a view located under the root by a distinct id. bind guarantees all
   * are non-null, so callers can use them without checks.
   */
  @NonNull
  public final SuperTextView bgDayTip;

  /**
   * Guideline is a View subclass, so it needs its id present in the layout and is bound like any
   * other child.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final HorizontalScrollView hsDayForecast;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBgCur;

  @NonNull
  public final AppCompatImageView ivCurWeather;

  @NonNull
  public final AppCompatImageView ivDayTip;

  @NonNull
  public final AppCompatImageView ivFells;

  @NonNull
  public final AppCompatImageView ivHumidity;

  @NonNull
  public final AppCompatImageView ivRain;

  @NonNull
  public final AppCompatImageView ivWind;

  @NonNull
  public final LineChart lineChart;

  /**
   * Typed as plain View, so any view class at this id is accepted. Only its absence makes bind
   * fail.
   */
  @NonNull
  public final View lineItemIndex;

  /**
   * Space is also a View, so its id must exist in the layout just like the visible views, or bind
   * throws.
   */
  @NonNull
  public final Space spaceCur;

  @NonNull
  public final AppCompatTextView tvAddressName;

  @NonNull
  public final TextView tvCurDate;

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
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * succeeded. The constructor only copies the thirty references and the root into final fields.
   */
  private CoreActivityDayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView bgDayTip, @NonNull Guideline guideLine,
      @NonNull HorizontalScrollView hsDayForecast, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBgCur, @NonNull AppCompatImageView ivCurWeather,
      @NonNull AppCompatImageView ivDayTip, @NonNull AppCompatImageView ivFells,
      @NonNull AppCompatImageView ivHumidity, @NonNull AppCompatImageView ivRain,
      @NonNull AppCompatImageView ivWind, @NonNull LineChart lineChart, @NonNull View lineItemIndex,
      @NonNull Space spaceCur, @NonNull AppCompatTextView tvAddressName,
      @NonNull TextView tvCurDate, @NonNull TextView tvCurDesc, @NonNull TextView tvCurTem,
      @NonNull TextView tvCurTime, @NonNull TextView tvFells, @NonNull TextView tvFellsLabel,
      @NonNull TextView tvHumidity, @NonNull TextView tvHumidityLabel, @NonNull TextView tvRain,
      @NonNull TextView tvRainLabel, @NonNull TextView tvRainingContent, @NonNull TextView tvWind,
      @NonNull TextView tvWindLabel, @NonNull Space viewContentBottom,
      @NonNull AppCompatImageView viewHighlight) {
    this.rootView = rootView;
    this.bgDayTip = bgDayTip;
    this.guideLine = guideLine;
    this.hsDayForecast = hsDayForecast;
    this.ivBack = ivBack;
    this.ivBgCur = ivBgCur;
    this.ivCurWeather = ivCurWeather;
    this.ivDayTip = ivDayTip;
    this.ivFells = ivFells;
    this.ivHumidity = ivHumidity;
    this.ivRain = ivRain;
    this.ivWind = ivWind;
    this.lineChart = lineChart;
    this.lineItemIndex = lineItemIndex;
    this.spaceCur = spaceCur;
    this.tvAddressName = tvAddressName;
    this.tvCurDate = tvCurDate;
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

  /**
   * Satisfies ViewBinding by handing back the root that bind was called with.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is built with no container to derive
   * LayoutParams from and is left unattached.
   */
  @NonNull
  public static CoreActivityDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. If attachToParent is true, parent must be non-null,
   * since parent.addView is called on it.
   */
  @NonNull
  public static CoreActivityDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout's own root instead of parent. The parent still
    // provides LayoutParams, and attaching is done separately so bind always receives the new
    // root.
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a view is missing, the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and whose descendants carry all thirty ids,
   * not only on a tree made by inflate. The lookups run in field order.
   */
  @NonNull
  public static CoreActivityDayDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it naming the view that failed. For
      // example, if bgDayTip, guideLine and hsDayForecast are found but R.id.g1 is not, the block
      // exits with id equal to R.id.g1, and that name appears in the message.
      id = R.id.l;
      // The local variable's type fixes the generic return type of findChildViewById. A view of an
      // unrelated class at this id therefore throws ClassCastException at the assignment instead
      // of yielding null.
      SuperTextView bgDayTip = ViewBindings.findChildViewById(rootView, id);
      if (bgDayTip == null) {
        break missingId;
      }

      id = R.id.G0;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.J0;
      HorizontalScrollView hsDayForecast = ViewBindings.findChildViewById(rootView, id);
      if (hsDayForecast == null) {
        break missingId;
      }

      // CoreActivityBloodResultBinding looks up this same id as an ImageView. Here the view found
      // must be an AppCompatImageView, or the assignment throws ClassCastException.
      id = R.id.g1;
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

      id = R.id.G1;
      AppCompatImageView ivDayTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDayTip == null) {
        break missingId;
      }

      id = R.id.L1;
      AppCompatImageView ivFells = ViewBindings.findChildViewById(rootView, id);
      if (ivFells == null) {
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

      id = R.id.C5;
      TextView tvCurDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDate == null) {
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

      // Reached only after all thirty lookups succeed. The cast needs the tree's root to be a
      // ConstraintLayout.
      return new CoreActivityDayDetailBinding((ConstraintLayout) rootView, bgDayTip, guideLine,
          hsDayForecast, ivBack, ivBgCur, ivCurWeather, ivDayTip, ivFells, ivHumidity, ivRain,
          ivWind, lineChart, lineItemIndex, spaceCur, tvAddressName, tvCurDate, tvCurDesc, tvCurTem,
          tvCurTime, tvFells, tvFellsLabel, tvHumidity, tvHumidityLabel, tvRain, tvRainLabel,
          tvRainingContent, tvWind, tvWindLabel, viewContentBottom, viewHighlight);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures no partly populated binding ever escapes to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
