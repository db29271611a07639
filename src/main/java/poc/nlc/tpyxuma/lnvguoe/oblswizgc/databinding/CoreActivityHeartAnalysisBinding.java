/*
 * Holds typed references to the views of one inflated layout: a bar chart, two pie charts, a radio
 * group with two buttons, lock overlays, three empty-state containers and rows of minimum, maximum
 * and average text. inflate builds the tree from R.layout.l and hands its root to bind, which
 * resolves each required child by id and either builds the binding or throws on the first absent
 * one. Callers place getRoot() in the window and then read the public final fields. Each field is
 * set once in the private constructor, so a binding stays tied to the tree it was built from.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ruffian.library.widget.RRadioButton;
import com.ruffian.library.widget.RView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

/**
 * Instances come only from bind, because the constructor is private; that keeps every field a view
 * already found inside rootView's tree.
 */
public final class CoreActivityHeartAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout cl1;

  /**
   * The two lock containers are distinct children with their own ids, so either can be shown or
   * hidden without touching the other.
   */
  @NonNull
  public final ConstraintLayout clOverviewLock;

  @NonNull
  public final ConstraintLayout clTrendLock;

  @NonNull
  public final FrameLayout flPieChartsContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOverviewLock;

  /**
   * Three separate empty-state containers, each required and resolved by its own id, so the layout
   * must define all three even if only one is shown.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llEmpty1;

  @NonNull
  public final LinearLayout llEmpty2;

  /**
   * Both pie charts are found inside the tree, not created here, so any chart setup happens on the
   * instances the layout already holds.
   */
  @NonNull
  public final PieChart pieChart1;

  @NonNull
  public final PieChart pieChart2;

  @NonNull
  public final RRadioButton rbActive;

  @NonNull
  public final RRadioButton rbRelaxed;

  @NonNull
  public final RadioGroup rgContainer;

  @NonNull
  public final SuperTextView tvAdd;

  @NonNull
  public final TextView tvAverageBmp;

  @NonNull
  public final TextView tvAverageTitle;

  @NonNull
  public final TextView tvAverageValue;

  @NonNull
  public final SuperTextView tvLock;

  @NonNull
  public final TextView tvMaxBmp;

  @NonNull
  public final TextView tvMaxTitle;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinBmp;

  @NonNull
  public final TextView tvMinTitle;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final SuperTextView tvOverviewLock;

  @NonNull
  public final TextView tvOverviewTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RView viewAverage;

  @NonNull
  public final CardView viewBottom;

  @NonNull
  public final RView viewMax;

  @NonNull
  public final RView viewMin;

  /**
   * Only stores references and does no lookups or null checks itself; bind passes views it has
   * already proven non-null.
   */
  private CoreActivityHeartAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout clOverviewLock, @NonNull ConstraintLayout clTrendLock,
      @NonNull FrameLayout flPieChartsContainer, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivLock, @NonNull ImageView ivOverviewLock, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llEmpty1, @NonNull LinearLayout llEmpty2, @NonNull PieChart pieChart1,
      @NonNull PieChart pieChart2, @NonNull RRadioButton rbActive, @NonNull RRadioButton rbRelaxed,
      @NonNull RadioGroup rgContainer, @NonNull SuperTextView tvAdd,
      @NonNull TextView tvAverageBmp, @NonNull TextView tvAverageTitle,
      @NonNull TextView tvAverageValue, @NonNull SuperTextView tvLock, @NonNull TextView tvMaxBmp,
      @NonNull TextView tvMaxTitle, @NonNull TextView tvMaxValue, @NonNull TextView tvMinBmp,
      @NonNull TextView tvMinTitle, @NonNull TextView tvMinValue,
      @NonNull SuperTextView tvOverviewLock, @NonNull TextView tvOverviewTips,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull RView viewAverage,
      @NonNull CardView viewBottom, @NonNull RView viewMax, @NonNull RView viewMin) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.cl1 = cl1;
    this.clOverviewLock = clOverviewLock;
    this.clTrendLock = clTrendLock;
    this.flPieChartsContainer = flPieChartsContainer;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivLock = ivLock;
    this.ivOverviewLock = ivOverviewLock;
    this.llEmpty = llEmpty;
    this.llEmpty1 = llEmpty1;
    this.llEmpty2 = llEmpty2;
    this.pieChart1 = pieChart1;
    this.pieChart2 = pieChart2;
    this.rbActive = rbActive;
    this.rbRelaxed = rbRelaxed;
    this.rgContainer = rgContainer;
    this.tvAdd = tvAdd;
    this.tvAverageBmp = tvAverageBmp;
    this.tvAverageTitle = tvAverageTitle;
    this.tvAverageValue = tvAverageValue;
    this.tvLock = tvLock;
    this.tvMaxBmp = tvMaxBmp;
    this.tvMaxTitle = tvMaxTitle;
    this.tvMaxValue = tvMaxValue;
    this.tvMinBmp = tvMinBmp;
    this.tvMinTitle = tvMinTitle;
    this.tvMinValue = tvMinValue;
    this.tvOverviewLock = tvOverviewLock;
    this.tvOverviewTips = tvOverviewTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewAverage = viewAverage;
    this.viewBottom = viewBottom;
    this.viewMax = viewMax;
    this.viewMin = viewMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so the fields all point into this tree.
    return rootView;
  }

  @NonNull
  public static CoreActivityHeartAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout attributes are not resolved against any
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityHeartAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the layout's own root, not
    // parent, which is what bind must receive; parent is still given so the root gets layout
    // parameters suited to that container.
    View root = inflater.inflate(R.layout.l, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true parent must be
    // non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityHeartAnalysisBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with an error.
    int id;
    // Each step writes id before its lookup, so after a break id names exactly the view that
    // failed; for example, if e and c0 resolve but f0 does not, the block exits there and views
    // after f0 are never searched.
    missingId: {
      id = R.id.e;
      // findChildViewById searches rootView's descendants and the result is cast to the declared
      // type, so a view of another class under this id fails with a ClassCastException instead of
      // taking the missing-view path.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.c0;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.f0;
      ConstraintLayout clOverviewLock = ViewBindings.findChildViewById(rootView, id);
      if (clOverviewLock == null) {
        break missingId;
      }

      id = R.id.p0;
      ConstraintLayout clTrendLock = ViewBindings.findChildViewById(rootView, id);
      if (clTrendLock == null) {
        break missingId;
      }

      id = R.id.x0;
      FrameLayout flPieChartsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPieChartsContainer == null) {
        break missingId;
      }

      id = R.id.g1;
      // Uses R.id.g1, the same id the hour-detail binding uses for its back image, so the two
      // layouts share that resource id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.f2;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.s2;
      ImageView ivOverviewLock = ViewBindings.findChildViewById(rootView, id);
      if (ivOverviewLock == null) {
        break missingId;
      }

      id = R.id.k3;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout llEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty1 == null) {
        break missingId;
      }

      id = R.id.m3;
      LinearLayout llEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty2 == null) {
        break missingId;
      }

      id = R.id.D3;
      PieChart pieChart1 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart1 == null) {
        break missingId;
      }

      id = R.id.E3;
      PieChart pieChart2 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart2 == null) {
        break missingId;
      }

      id = R.id.J3;
      RRadioButton rbActive = ViewBindings.findChildViewById(rootView, id);
      if (rbActive == null) {
        break missingId;
      }

      id = R.id.K3;
      RRadioButton rbRelaxed = ViewBindings.findChildViewById(rootView, id);
      if (rbRelaxed == null) {
        break missingId;
      }

      id = R.id.M3;
      RadioGroup rgContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgContainer == null) {
        break missingId;
      }

      id = R.id.K4;
      SuperTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.Y4;
      TextView tvAverageBmp = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageBmp == null) {
        break missingId;
      }

      id = R.id.Z4;
      TextView tvAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTitle == null) {
        break missingId;
      }

      id = R.id.a5;
      TextView tvAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageValue == null) {
        break missingId;
      }

      id = R.id.M6;
      // Declared as SuperTextView, not TextView, so the view under this id must be that class for
      // the cast to hold.
      SuperTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.Q6;
      TextView tvMaxBmp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBmp == null) {
        break missingId;
      }

      id = R.id.S6;
      TextView tvMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTitle == null) {
        break missingId;
      }

      id = R.id.T6;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.Y6;
      TextView tvMinBmp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBmp == null) {
        break missingId;
      }

      id = R.id.Z6;
      TextView tvMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTitle == null) {
        break missingId;
      }

      id = R.id.a7;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.l7;
      SuperTextView tvOverviewLock = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewLock == null) {
        break missingId;
      }

      id = R.id.m7;
      TextView tvOverviewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTips == null) {
        break missingId;
      }

      id = R.id.x8;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.y8;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Y8;
      RView viewAverage = ViewBindings.findChildViewById(rootView, id);
      if (viewAverage == null) {
        break missingId;
      }

      id = R.id.d9;
      CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.k9;
      RView viewMax = ViewBindings.findChildViewById(rootView, id);
      if (viewMax == null) {
        break missingId;
      }

      id = R.id.l9;
      RView viewMin = ViewBindings.findChildViewById(rootView, id);
      if (viewMin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView throws a ClassCastException
      // if the root is not a ConstraintLayout.
      return new CoreActivityHeartAnalysisBinding((ConstraintLayout) rootView, barChart, cl1,
          clOverviewLock, clTrendLock, flPieChartsContainer, ivBack, ivBg, ivLock, ivOverviewLock,
          llEmpty, llEmpty1, llEmpty2, pieChart1, pieChart2, rbActive, rbRelaxed, rgContainer, tvAdd,
          tvAverageBmp, tvAverageTitle, tvAverageValue, tvLock, tvMaxBmp, tvMaxTitle, tvMaxValue,
          tvMinBmp, tvMinTitle, tvMinValue, tvOverviewLock, tvOverviewTips, tvTips, tvTitle,
          viewAverage, viewBottom, viewMax, viewMin);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout lacking a required view fails at
    // bind time rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
