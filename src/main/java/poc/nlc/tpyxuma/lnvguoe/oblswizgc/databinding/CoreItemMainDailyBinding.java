/*
 * Binds the core_item_main_daily layout, which holds a line chart, a horizontal scroll area, a
 * constraint Group, spacers, icons and several text views under a ConstraintLayout root. Either
 * inflate overload expands the layout and hands its root to bind. bind resolves the nineteen
 * children in a fixed order and stops at the first one it cannot find. Because the constructor is
 * private and only bind calls it, every public field of an instance refers to a view that existed
 * at bind time. The class shares no state beyond these final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.github.mikephil.charting.charts.LineChart;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreItemMainDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView bgDayForecast;

  @NonNull
  public final SuperTextView bgDayState;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references.
   * Toggling this one view therefore shows or hides several children together.
   */
  @NonNull
  public final Group groupState;

  /**
   * A HorizontalScrollView accepts only one direct child, so any row content it scrolls must be
   * wrapped in a single container.
   */
  @NonNull
  public final HorizontalScrollView hsHourForecast;

  @NonNull
  public final AppCompatImageView ivDayState;

  @NonNull
  public final View lineAccountEnd;

  @NonNull
  public final View lineAccountStart;

  /**
   * The chart view comes from the MPAndroidChart library and is bound here like any other child.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final View lineHours;

  /**
   * A Space occupies layout room but draws nothing. Here it acts purely as a spacer and constraint
   * target.
   */
  @NonNull
  public final Space spaceHour;

  @NonNull
  public final TextView tvDayDetails;

  @NonNull
  public final TextView tvDayStateMsg;

  @NonNull
  public final TextView tvHoursTitle;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvLowestLabel;

  @NonNull
  public final TextView tvRainDay;

  @NonNull
  public final TextView tvRainDayLabel;

  @NonNull
  public final Space viewContentBottom;

  /**
   * Despite its name, this field is an image view, as its type shows.
   */
  @NonNull
  public final AppCompatImageView viewHighlight;

  /**
   * All nineteen arguments are expected to be non-null. bind guarantees this by checking each
   * lookup before calling the constructor.
   */
  private CoreItemMainDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView bgDayForecast, @NonNull SuperTextView bgDayState,
      @NonNull Group groupState, @NonNull HorizontalScrollView hsHourForecast,
      @NonNull AppCompatImageView ivDayState, @NonNull View lineAccountEnd,
      @NonNull View lineAccountStart, @NonNull LineChart lineChart, @NonNull View lineHours,
      @NonNull Space spaceHour, @NonNull TextView tvDayDetails, @NonNull TextView tvDayStateMsg,
      @NonNull TextView tvHoursTitle, @NonNull TextView tvLowest, @NonNull TextView tvLowestLabel,
      @NonNull TextView tvRainDay, @NonNull TextView tvRainDayLabel,
      @NonNull Space viewContentBottom, @NonNull AppCompatImageView viewHighlight) {
    this.rootView = rootView;
    this.bgDayForecast = bgDayForecast;
    this.bgDayState = bgDayState;
    this.groupState = groupState;
    this.hsHourForecast = hsHourForecast;
    this.ivDayState = ivDayState;
    this.lineAccountEnd = lineAccountEnd;
    this.lineAccountStart = lineAccountStart;
    this.lineChart = lineChart;
    this.lineHours = lineHours;
    this.spaceHour = spaceHour;
    this.tvDayDetails = tvDayDetails;
    this.tvDayStateMsg = tvDayStateMsg;
    this.tvHoursTitle = tvHoursTitle;
    this.tvLowest = tvLowest;
    this.tvLowestLabel = tvLowestLabel;
    this.tvRainDay = tvRainDay;
    this.tvRainDayLabel = tvRainDayLabel;
    this.viewContentBottom = viewContentBottom;
    this.viewHighlight = viewHighlight;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemMainDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no parent-specific LayoutParams,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemMainDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps attachment explicit while
    // still using parent to create matching LayoutParams. When attachToParent is true, parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.core_item_main_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemMainDailyBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Every lookup first assigns id, so a break leaves id naming the view that was not found. For
    // example, with only line_chart absent, the first seven lookups succeed, id remains
    // R.id.line_chart, and the exception reports that resource. With two views missing, only the
    // one checked first is named.
    missingId: {
      id = R.id.bg_day_forecast;
      // The generic result is cast to the variable's type. A view with this ID but of another
      // class throws ClassCastException here.
      SuperTextView bgDayForecast = ViewBindings.findChildViewById(rootView, id);
      if (bgDayForecast == null) {
        break missingId;
      }

      id = R.id.bg_day_state;
      SuperTextView bgDayState = ViewBindings.findChildViewById(rootView, id);
      if (bgDayState == null) {
        break missingId;
      }

      id = R.id.group_state;
      // Group is a ConstraintLayout helper, so it is found by ID like a normal child even though
      // it draws nothing.
      Group groupState = ViewBindings.findChildViewById(rootView, id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.hs_hour_forecast;
      HorizontalScrollView hsHourForecast = ViewBindings.findChildViewById(rootView, id);
      if (hsHourForecast == null) {
        break missingId;
      }

      id = R.id.iv_day_state;
      AppCompatImageView ivDayState = ViewBindings.findChildViewById(rootView, id);
      if (ivDayState == null) {
        break missingId;
      }

      id = R.id.line_account_end;
      View lineAccountEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineAccountEnd == null) {
        break missingId;
      }

      id = R.id.line_account_start;
      View lineAccountStart = ViewBindings.findChildViewById(rootView, id);
      if (lineAccountStart == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // If the layout declares a different view class under line_chart, this assignment throws
      // ClassCastException instead of breaking out.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_hours;
      View lineHours = ViewBindings.findChildViewById(rootView, id);
      if (lineHours == null) {
        break missingId;
      }

      id = R.id.space_hour;
      Space spaceHour = ViewBindings.findChildViewById(rootView, id);
      if (spaceHour == null) {
        break missingId;
      }

      id = R.id.tv_day_details;
      TextView tvDayDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDetails == null) {
        break missingId;
      }

      id = R.id.tv_day_state_msg;
      TextView tvDayStateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStateMsg == null) {
        break missingId;
      }

      id = R.id.tv_hours_title;
      TextView tvHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursTitle == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tv_lowest_label;
      TextView tvLowestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestLabel == null) {
        break missingId;
      }

      id = R.id.tv_rain_day;
      TextView tvRainDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRainDay == null) {
        break missingId;
      }

      id = R.id.tv_rain_day_label;
      TextView tvRainDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRainDayLabel == null) {
        break missingId;
      }

      id = R.id.view_content_bottom;
      Space viewContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBottom == null) {
        break missingId;
      }

      id = R.id.view_highlight;
      AppCompatImageView viewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlight == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups succeed. The cast then requires the
      // root itself to be a ConstraintLayout.
      return new CoreItemMainDailyBinding((ConstraintLayout) rootView, bgDayForecast, bgDayState,
          groupState, hsHourForecast, ivDayState, lineAccountEnd, lineAccountStart, lineChart,
          lineHours, spaceHour, tvDayDetails, tvDayStateMsg, tvHoursTitle, tvLowest, tvLowestLabel,
          tvRainDay, tvRainDayLabel, viewContentBottom, viewHighlight);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name for the
    // message. An ID that cannot be resolved throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
