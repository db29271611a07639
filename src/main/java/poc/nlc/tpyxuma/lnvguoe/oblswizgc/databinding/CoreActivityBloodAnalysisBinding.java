/*
 * Binds the core_activity_blood_analysis layout to typed public fields: a bar chart, a pie chart,
 * layout containers, image and text views, and several RView and CardView widgets. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up twenty views under that
 * root in a fixed order and hands them to the private constructor, so each created instance holds
 * only non-null views. The first lookup that returns null stops binding and raises
 * NullPointerException naming that id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ruffian.library.widget.RView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreActivityBloodAnalysisBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final FrameLayout flPieChart1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llEmpty1;

  @NonNull
  public final PieChart pieChart1;

  @NonNull
  public final SuperTextView tvAdd;

  @NonNull
  public final TextView tvBmpTitle;

  @NonNull
  public final TextView tvBmpValue;

  @NonNull
  public final TextView tvDiastolicTitle;

  @NonNull
  public final TextView tvDiastolicValue;

  @NonNull
  public final TextView tvSystolicTitle;

  @NonNull
  public final TextView tvSystolicValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RView viewBmp;

  @NonNull
  public final CardView viewBottom;

  @NonNull
  public final RView viewDiastolic;

  @NonNull
  public final RView viewSystolic;

  @NonNull
  public static CoreActivityBloodAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form never attaches and gives the root no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityBloodAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params from the parent while
    // inflate still returns the layout's own root. Attaching is then done by hand, and it requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.core_activity_blood_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to create an instance. It stores references without checking
   * them and relies on bind having already rejected nulls.
   */
  private CoreActivityBloodAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ConstraintLayout clResult,
      @NonNull FrameLayout flPieChart1, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llEmpty1, @NonNull PieChart pieChart1,
      @NonNull SuperTextView tvAdd, @NonNull TextView tvBmpTitle, @NonNull TextView tvBmpValue,
      @NonNull TextView tvDiastolicTitle, @NonNull TextView tvDiastolicValue,
      @NonNull TextView tvSystolicTitle, @NonNull TextView tvSystolicValue,
      @NonNull TextView tvTitle, @NonNull RView viewBmp, @NonNull CardView viewBottom,
      @NonNull RView viewDiastolic, @NonNull RView viewSystolic) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.clResult = clResult;
    this.flPieChart1 = flPieChart1;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llEmpty = llEmpty;
    this.llEmpty1 = llEmpty1;
    this.pieChart1 = pieChart1;
    this.tvAdd = tvAdd;
    this.tvBmpTitle = tvBmpTitle;
    this.tvBmpValue = tvBmpValue;
    this.tvDiastolicTitle = tvDiastolicTitle;
    this.tvDiastolicValue = tvDiastolicValue;
    this.tvSystolicTitle = tvSystolicTitle;
    this.tvSystolicValue = tvSystolicValue;
    this.tvTitle = tvTitle;
    this.viewBmp = viewBmp;
    this.viewBottom = viewBottom;
    this.viewDiastolic = viewDiastolic;
    this.viewSystolic = viewSystolic;
  }

  @NonNull
  public static CoreActivityBloodAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById is generic, so assigning its result to BarChart inserts a cast. A view
      // with this id but of another class fails with ClassCastException, not with the missing-view
      // error below.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.fl_pie_chart1;
      FrameLayout flPieChart1 = ViewBindings.findChildViewById(rootView, id);
      if (flPieChart1 == null) {
        break missingId;
      }

      // Each lookup is confined to this root's subtree. An iv_back or tv_title id in another
      // inflated layout therefore does not interfere.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // ll_empty and ll_empty1 are separate ids, and both are required. Removing either from the
      // layout makes bind throw.
      id = R.id.ll_empty1;
      LinearLayout llEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty1 == null) {
        break missingId;
      }

      id = R.id.pie_chart1;
      // Every search starts from rootView, not from a container found earlier, so pieChart1 is
      // found wherever it sits in the tree, inside flPieChart1 or not.
      PieChart pieChart1 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart1 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      // SuperTextView is a third-party class; the layout element with this id must be that class
      // or a subclass of it.
      SuperTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_bmp_title;
      TextView tvBmpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBmpTitle == null) {
        break missingId;
      }

      id = R.id.tv_bmp_value;
      TextView tvBmpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmpValue == null) {
        break missingId;
      }

      id = R.id.tv_diastolic_title;
      TextView tvDiastolicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicTitle == null) {
        break missingId;
      }

      id = R.id.tv_diastolic_value;
      TextView tvDiastolicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicValue == null) {
        break missingId;
      }

      id = R.id.tv_systolic_title;
      TextView tvSystolicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicTitle == null) {
        break missingId;
      }

      id = R.id.tv_systolic_value;
      TextView tvSystolicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bmp;
      // The three RView fields each need their own id. Sharing a type does not let one view
      // satisfy two lookups.
      RView viewBmp = ViewBindings.findChildViewById(rootView, id);
      if (viewBmp == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_diastolic;
      RView viewDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (viewDiastolic == null) {
        break missingId;
      }

      id = R.id.view_systolic;
      RView viewSystolic = ViewBindings.findChildViewById(rootView, id);
      if (viewSystolic == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many arguments share a
      // type, such as TextView, RView and LinearLayout, so a swap would still compile and put the
      // wrong view in a field.
      return new CoreActivityBloodAnalysisBinding((ConstraintLayout) rootView, barChart, clResult,
          flPieChart1, ivBack, ivBg, llEmpty, llEmpty1, pieChart1, tvAdd, tvBmpTitle, tvBmpValue,
          tvDiastolicTitle, tvDiastolicValue, tvSystolicTitle, tvSystolicValue, tvTitle, viewBmp,
          viewBottom, viewDiastolic, viewSystolic);
    }
    // Reached only through a break, with id holding the last id tried. For example, if the sixteen
    // lookups before it succeed and viewBmp is null, the message names R.id.view_bmp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
