/*
 * Binds thirteen required children of one ConstraintLayout-rooted layout, among them a LineChart,
 * a HorizontalScrollView, a Group and two Space views. The inflate overloads create the tree and
 * pass its root to bind. bind looks up each child by id in a fixed sequence and builds the binding
 * through the private constructor only when all are present; otherwise it throws naming the first
 * missing id. No child is configured here, so chart data, scrolling and visibility are all left to
 * whoever holds the binding.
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

public final class CoreItemMainHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView bgHoursForecast;

  @NonNull
  public final SuperTextView bgRainState;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every child it
   * references.
   */
  @NonNull
  public final Group groupState;

  @NonNull
  public final HorizontalScrollView hsHourForecast;

  @NonNull
  public final AppCompatImageView ivRainState;

  /**
   * A chart view from the MPAndroidChart library; bind only locates it, so datasets, axes and
   * styling must be set by the caller before it shows anything.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final View lineHours;

  @NonNull
  public final Space spaceHour;

  @NonNull
  public final TextView tvHoursDetails;

  @NonNull
  public final TextView tvHoursTitle;

  @NonNull
  public final TextView tvRainStateMsg;

  /**
   * Like spaceHour this is a Space, which takes room in the layout but draws nothing, so only its
   * size and position matter.
   */
  @NonNull
  public final Space viewContentBottom;

  @NonNull
  public final AppCompatImageView viewHighlight;

  private CoreItemMainHourBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView bgHoursForecast, @NonNull SuperTextView bgRainState,
      @NonNull Group groupState, @NonNull HorizontalScrollView hsHourForecast,
      @NonNull AppCompatImageView ivRainState, @NonNull LineChart lineChart, @NonNull View lineHours,
      @NonNull Space spaceHour, @NonNull TextView tvHoursDetails, @NonNull TextView tvHoursTitle,
      @NonNull TextView tvRainStateMsg, @NonNull Space viewContentBottom,
      @NonNull AppCompatImageView viewHighlight) {
    this.rootView = rootView;
    this.bgHoursForecast = bgHoursForecast;
    this.bgRainState = bgRainState;
    this.groupState = groupState;
    this.hsHourForecast = hsHourForecast;
    this.ivRainState = ivRainState;
    this.lineChart = lineChart;
    this.lineHours = lineHours;
    this.spaceHour = spaceHour;
    this.tvHoursDetails = tvHoursDetails;
    this.tvHoursTitle = tvHoursTitle;
    this.tvRainStateMsg = tvRainStateMsg;
    this.viewContentBottom = viewContentBottom;
    this.viewHighlight = viewHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemMainHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemMainHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives the layout root even when a parent
    // is given for layout params.
    View root = inflater.inflate(R.layout.S, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemMainHourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.r;
      SuperTextView bgHoursForecast = ViewBindings.findChildViewById(rootView, id);
      if (bgHoursForecast == null) {
        break missingId;
      }

      id = R.id.u;
      SuperTextView bgRainState = ViewBindings.findChildViewById(rootView, id);
      if (bgRainState == null) {
        break missingId;
      }

      id = R.id.F0;
      Group groupState = ViewBindings.findChildViewById(rootView, id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.K0;
      // The declared type must match the widget in the layout; a different class under this id
      // throws ClassCastException at this assignment.
      HorizontalScrollView hsHourForecast = ViewBindings.findChildViewById(rootView, id);
      if (hsHourForecast == null) {
        break missingId;
      }

      id = R.id.z2;
      AppCompatImageView ivRainState = ViewBindings.findChildViewById(rootView, id);
      if (ivRainState == null) {
        break missingId;
      }

      id = R.id.d3;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.g3;
      View lineHours = ViewBindings.findChildViewById(rootView, id);
      if (lineHours == null) {
        break missingId;
      }

      id = R.id.f4;
      // R.id.f4 is also used for spaceHour in CoreItemMainHurricaneBinding; lookups are confined
      // to this rootView, so the shared id does not clash.
      Space spaceHour = ViewBindings.findChildViewById(rootView, id);
      if (spaceHour == null) {
        break missingId;
      }

      id = R.id.j6;
      TextView tvHoursDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursDetails == null) {
        break missingId;
      }

      id = R.id.k6;
      TextView tvHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursTitle == null) {
        break missingId;
      }

      id = R.id.A7;
      TextView tvRainStateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRainStateMsg == null) {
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

      // The root is cast only after all thirteen children were found, so a non-ConstraintLayout
      // root fails here with ClassCastException.
      return new CoreItemMainHourBinding((ConstraintLayout) rootView, bgHoursForecast, bgRainState,
          groupState, hsHourForecast, ivRainState, lineChart, lineHours, spaceHour, tvHoursDetails,
          tvHoursTitle, tvRainStateMsg, viewContentBottom, viewHighlight);
    }
    // With both R.id.z2 and R.id.g9 missing, the message names only R.id.z2, since id holds
    // whichever check failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
