/*
 * Binds a view tree built from one layout resource to twenty typed, non-null fields so callers
 * reach its views without doing their own lookups. Both inflate overloads build the tree and pass
 * its root to bind. bind looks up each id once, in a fixed order, and then either builds the
 * binding or throws with the name of the first id it could not find. An instance holds only final
 * references set by the private constructor, so the references never change once bind returns,
 * though the views they point to can.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ruffian.library.widget.RView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;
import app.ui.widget.ValueIndicatorView;

public final class CoreActivityBloodResultBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot(). It is the same
   * object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to a view found under the root by its own id. None is ever
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ValueIndicatorView bloodPressureIndication;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PieChart pieChart1;

  @NonNull
  public final TextView tvBmpTitle;

  @NonNull
  public final TextView tvBmpValue;

  @NonNull
  public final TextView tvDiastolicTitle;

  @NonNull
  public final TextView tvDiastolicValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final SuperTextView tvMore;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvSystolicTitle;

  @NonNull
  public final TextView tvSystolicValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrend;

  @NonNull
  public final RView viewBmp;

  @NonNull
  public final RView viewDiastolic;

  @NonNull
  public final RView viewSystolic;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor just stores the references and runs no checks of its own.
   */
  private CoreActivityBloodResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ValueIndicatorView bloodPressureIndication,
      @NonNull ImageView ivBack, @NonNull PieChart pieChart1, @NonNull TextView tvBmpTitle,
      @NonNull TextView tvBmpValue, @NonNull TextView tvDiastolicTitle,
      @NonNull TextView tvDiastolicValue, @NonNull TextView tvLevel, @NonNull SuperTextView tvMore,
      @NonNull TextView tvOverview, @NonNull TextView tvStatus, @NonNull TextView tvStatusValue,
      @NonNull TextView tvSystolicTitle, @NonNull TextView tvSystolicValue,
      @NonNull TextView tvTitle, @NonNull TextView tvTrend, @NonNull RView viewBmp,
      @NonNull RView viewDiastolic, @NonNull RView viewSystolic) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.bloodPressureIndication = bloodPressureIndication;
    this.ivBack = ivBack;
    this.pieChart1 = pieChart1;
    this.tvBmpTitle = tvBmpTitle;
    this.tvBmpValue = tvBmpValue;
    this.tvDiastolicTitle = tvDiastolicTitle;
    this.tvDiastolicValue = tvDiastolicValue;
    this.tvLevel = tvLevel;
    this.tvMore = tvMore;
    this.tvOverview = tvOverview;
    this.tvStatus = tvStatus;
    this.tvStatusValue = tvStatusValue;
    this.tvSystolicTitle = tvSystolicTitle;
    this.tvSystolicValue = tvSystolicValue;
    this.tvTitle = tvTitle;
    this.tvTrend = tvTrend;
    this.viewBmp = viewBmp;
    this.viewDiastolic = viewDiastolic;
    this.viewSystolic = viewSystolic;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is created with no container to build
   * LayoutParams from, and it is not attached anywhere.
   */
  @NonNull
  public static CoreActivityBloodResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. If attachToParent is true, parent
   * must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static CoreActivityBloodResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent. The
    // parent still supplies LayoutParams, and attaching is done by hand below so that bind
    // receives the new root.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, it throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CoreActivityBloodResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the block with id holding the failing id.
      // For example, if barChart and bloodPressureIndication are found but R.id.g1 is not, the
      // block exits with id equal to R.id.g1.
      id = R.id.e;
      // The local variable's type fixes the generic return type. A view of an unrelated class at
      // this id therefore fails with ClassCastException at the assignment rather than yielding
      // null.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.B;
      ValueIndicatorView bloodPressureIndication = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureIndication == null) {
        break missingId;
      }

      id = R.id.g1;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.D3;
      PieChart pieChart1 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart1 == null) {
        break missingId;
      }

      id = R.id.k5;
      TextView tvBmpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBmpTitle == null) {
        break missingId;
      }

      id = R.id.l5;
      TextView tvBmpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmpValue == null) {
        break missingId;
      }

      id = R.id.R5;
      TextView tvDiastolicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicTitle == null) {
        break missingId;
      }

      id = R.id.S5;
      TextView tvDiastolicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicValue == null) {
        break missingId;
      }

      id = R.id.I6;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.b7;
      SuperTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.k7;
      TextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.Z7;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.b8;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.l8;
      TextView tvSystolicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicTitle == null) {
        break missingId;
      }

      id = R.id.m8;
      TextView tvSystolicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicValue == null) {
        break missingId;
      }

      id = R.id.y8;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.C8;
      TextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      id = R.id.c9;
      RView viewBmp = ViewBindings.findChildViewById(rootView, id);
      if (viewBmp == null) {
        break missingId;
      }

      id = R.id.h9;
      RView viewDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (viewDiastolic == null) {
        break missingId;
      }

      id = R.id.o9;
      RView viewSystolic = ViewBindings.findChildViewById(rootView, id);
      if (viewSystolic == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast requires the tree's root to be a
      // ConstraintLayout.
      return new CoreActivityBloodResultBinding((ConstraintLayout) rootView, barChart,
          bloodPressureIndication, ivBack, pieChart1, tvBmpTitle, tvBmpValue, tvDiastolicTitle,
          tvDiastolicValue, tvLevel, tvMore, tvOverview, tvStatus, tvStatusValue, tvSystolicTitle,
          tvSystolicValue, tvTitle, tvTrend, viewBmp, viewDiastolic, viewSystolic);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
