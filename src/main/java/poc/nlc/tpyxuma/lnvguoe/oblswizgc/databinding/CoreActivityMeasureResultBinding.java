/*
 * Gives typed, non-null references to the views of one inflated layout that holds a bar chart, two
 * pie charts, a radio group, rows of text views and lock overlays. inflate builds the view tree
 * and hands it to bind, which looks up every required child by id in a fixed order. The private
 * constructor is called only after all lookups succeed, so no instance ever has a null field. The
 * first view not found stops bind with a NullPointerException naming its resource id. One child is
 * wrapped in a nested HeartRateIndicateBinding, which is bound while the parent's lookups are
 * still in progress.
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
 * Every public field is final and set once by the constructor. Each field holds the reference bind
 * found, so it points at the live view in the tree and changes made through it show on screen.
 */
public final class CoreActivityMeasureResultBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the view it was given to ConstraintLayout
   * only after all children were found, so a root of another class fails with ClassCastException
   * rather than with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout clOverviewLock;

  @NonNull
  public final ConstraintLayout clTrendLock;

  @NonNull
  public final FrameLayout flPieChartsContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOverviewLock;

  /**
   * Unlike the other fields, this holds a binding rather than a view. bind wraps the child found
   * under the layoutIndicate id with HeartRateIndicateBinding.bind, so the children of that part
   * are reached through this object.
   */
  @NonNull
  public final HeartRateIndicateBinding layoutIndicate;

  @NonNull
  public final LinearLayout llEmpty1;

  @NonNull
  public final LinearLayout llEmpty2;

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
  public final TextView tvAverageBmp;

  @NonNull
  public final TextView tvAverageTitle;

  @NonNull
  public final TextView tvAverageValue;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvLevel;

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
  public final SuperTextView tvMore;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final SuperTextView tvOverviewLock;

  @NonNull
  public final TextView tvOverviewTips;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrend;

  @NonNull
  public final RView viewAverage;

  @NonNull
  public final RView viewMax;

  @NonNull
  public final RView viewMin;

  /**
   * Private, so bind is the only way to obtain an instance. It takes the views in field order and
   * does no checks of its own, because bind has already rejected every null.
   */
  private CoreActivityMeasureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ConstraintLayout clOverviewLock,
      @NonNull ConstraintLayout clTrendLock, @NonNull FrameLayout flPieChartsContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivLock, @NonNull ImageView ivOverviewLock,
      @NonNull HeartRateIndicateBinding layoutIndicate, @NonNull LinearLayout llEmpty1,
      @NonNull LinearLayout llEmpty2, @NonNull PieChart pieChart1, @NonNull PieChart pieChart2,
      @NonNull RRadioButton rbActive, @NonNull RRadioButton rbRelaxed,
      @NonNull RadioGroup rgContainer, @NonNull TextView tvAverageBmp,
      @NonNull TextView tvAverageTitle, @NonNull TextView tvAverageValue, @NonNull TextView tvBpm,
      @NonNull TextView tvLevel, @NonNull SuperTextView tvLock, @NonNull TextView tvMaxBmp,
      @NonNull TextView tvMaxTitle, @NonNull TextView tvMaxValue, @NonNull TextView tvMinBmp,
      @NonNull TextView tvMinTitle, @NonNull TextView tvMinValue, @NonNull SuperTextView tvMore,
      @NonNull TextView tvOverview, @NonNull SuperTextView tvOverviewLock,
      @NonNull TextView tvOverviewTips, @NonNull TextView tvStatus, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvTrend, @NonNull RView viewAverage,
      @NonNull RView viewMax, @NonNull RView viewMin) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.clOverviewLock = clOverviewLock;
    this.clTrendLock = clTrendLock;
    this.flPieChartsContainer = flPieChartsContainer;
    this.ivBack = ivBack;
    this.ivLock = ivLock;
    this.ivOverviewLock = ivOverviewLock;
    this.layoutIndicate = layoutIndicate;
    this.llEmpty1 = llEmpty1;
    this.llEmpty2 = llEmpty2;
    this.pieChart1 = pieChart1;
    this.pieChart2 = pieChart2;
    this.rbActive = rbActive;
    this.rbRelaxed = rbRelaxed;
    this.rgContainer = rgContainer;
    this.tvAverageBmp = tvAverageBmp;
    this.tvAverageTitle = tvAverageTitle;
    this.tvAverageValue = tvAverageValue;
    this.tvBpm = tvBpm;
    this.tvLevel = tvLevel;
    this.tvLock = tvLock;
    this.tvMaxBmp = tvMaxBmp;
    this.tvMaxTitle = tvMaxTitle;
    this.tvMaxValue = tvMaxValue;
    this.tvMinBmp = tvMinBmp;
    this.tvMinTitle = tvMinTitle;
    this.tvMinValue = tvMinValue;
    this.tvMore = tvMore;
    this.tvOverview = tvOverview;
    this.tvOverviewLock = tvOverviewLock;
    this.tvOverviewTips = tvOverviewTips;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTrend = tvTrend;
    this.viewAverage = viewAverage;
    this.viewMax = viewMax;
    this.viewMin = viewMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. Without a parent, the inflater has no container
    // from which to turn the root's layout attributes into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself. With true it would return
    // the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityMeasureResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // id is assigned before each lookup, so when a lookup breaks out of the block the variable
    // still holds the id that failed. For example, if both the bar chart and the overview lock
    // container are absent, the block stops at the first lookup and only the bar chart's id is
    // reported.
    missingId: {
      id = R.id.e;
      // The result type is inferred from the variable. If a view exists under this id but belongs
      // to another class, it fails here with ClassCastException instead of taking the missing-view
      // path.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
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
      // The back image uses the same id as in the other two bindings in this package. Each binding
      // searches only under its own root, so the shared id does not clash.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.b3;
      // Looked up as a plain View because it serves only as the root handed to the nested binding.
      View layoutIndicate = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicate == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining views are looked up, so anything it throws
      // surfaces ahead of a missing view further down this block.
      HeartRateIndicateBinding binding_layoutIndicate = HeartRateIndicateBinding.bind(layoutIndicate);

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
      // The two radio buttons are looked up on their own, separately from the group, and each is
      // held in its own field.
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

      id = R.id.m5;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.I6;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.M6;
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

      id = R.id.Z7;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.x8;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.y8;
      // The same id also serves the title in the permission guide binding, with TextView as the
      // expected class in both.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.C8;
      TextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      id = R.id.Y8;
      // The last three lookups expect RView. A view of another class under these ids would fail
      // with ClassCastException, as described for the first lookup.
      RView viewAverage = ViewBindings.findChildViewById(rootView, id);
      if (viewAverage == null) {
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

      // Reached only when every lookup returned a view. The cast of rootView happens here, after
      // all children were checked.
      return new CoreActivityMeasureResultBinding((ConstraintLayout) rootView, barChart,
          clOverviewLock, clTrendLock, flPieChartsContainer, ivBack, ivLock, ivOverviewLock,
          binding_layoutIndicate, llEmpty1, llEmpty2, pieChart1, pieChart2, rbActive, rbRelaxed,
          rgContainer, tvAverageBmp, tvAverageTitle, tvAverageValue, tvBpm, tvLevel, tvLock,
          tvMaxBmp, tvMaxTitle, tvMaxValue, tvMinBmp, tvMinTitle, tvMinValue, tvMore, tvOverview,
          tvOverviewLock, tvOverviewTips, tvStatus, tvTips, tvTitle, tvTrend, viewAverage, viewMax,
          viewMin);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and it throws Resources.NotFoundException if the
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so no caller ever receives a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
