/*
 * Binds the core_activity_blood_pressure layout to typed public fields: an indicator view, three
 * RConstraintLayout containers, many text views, background views and three NoInterceptWheelView
 * pickers. Both inflate overloads inflate the layout and route its root through bind. bind
 * resolves twenty-five ids in a fixed order and only then calls the private constructor, so every
 * instance carries a full, non-null set of views. Any id that is absent ends binding with a
 * NullPointerException carrying that id's resource name; getRoot returns the top ConstraintLayout.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;
import app.ui.widget.NoInterceptWheelView;
import app.ui.widget.ValueIndicatorView;

public final class CoreActivityBloodPressureBinding implements ViewBinding {
  /**
   * This is the view handed to bind, exposed through getRoot so the caller can install the whole
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ValueIndicatorView bloodPressureIndication;

  @NonNull
  public final RConstraintLayout clStatus;

  @NonNull
  public final RConstraintLayout clStatusValue;

  @NonNull
  public final RConstraintLayout clTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBloodPressureStatus;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvBpmStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDia;

  @NonNull
  public final TextView tvDiaStatus;

  @NonNull
  public final SuperTextView tvSave;

  @NonNull
  public final TextView tvStatusRange;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final TextView tvSysStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewBg1 to viewBg3 are typed as plain View, so any widget class in the layout satisfies them
   * and only their presence is checked.
   */
  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewBg3;

  @NonNull
  public final RView viewTimeBg;

  /**
   * The three wheel views share one type and are told apart only by their ids, wheel_view_bpm,
   * wheel_view_dia and wheel_view_sys.
   */
  @NonNull
  public final NoInterceptWheelView wheelViewBpm;

  @NonNull
  public final NoInterceptWheelView wheelViewDia;

  @NonNull
  public final NoInterceptWheelView wheelViewSys;

  @NonNull
  public static CoreActivityBloodPressureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return this layout's root rather than the parent.
    // When attachToParent is true, the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.core_activity_blood_pressure, parent, false);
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
   * Private, so instances come only from bind. The constructor performs no checks of its own, and
   * its non-null guarantee rests on bind's lookups.
   */
  private CoreActivityBloodPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ValueIndicatorView bloodPressureIndication, @NonNull RConstraintLayout clStatus,
      @NonNull RConstraintLayout clStatusValue, @NonNull RConstraintLayout clTime,
      @NonNull ImageView ivBack, @NonNull TextView tvBloodPressureStatus, @NonNull TextView tvBpm,
      @NonNull TextView tvBpmStatus, @NonNull TextView tvDate, @NonNull TextView tvDia,
      @NonNull TextView tvDiaStatus, @NonNull SuperTextView tvSave,
      @NonNull TextView tvStatusRange, @NonNull TextView tvSys, @NonNull TextView tvSysStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle,
      @NonNull View viewBg1, @NonNull View viewBg2, @NonNull View viewBg3, @NonNull RView viewTimeBg,
      @NonNull NoInterceptWheelView wheelViewBpm, @NonNull NoInterceptWheelView wheelViewDia,
      @NonNull NoInterceptWheelView wheelViewSys) {
    this.rootView = rootView;
    this.bloodPressureIndication = bloodPressureIndication;
    this.clStatus = clStatus;
    this.clStatusValue = clStatusValue;
    this.clTime = clTime;
    this.ivBack = ivBack;
    this.tvBloodPressureStatus = tvBloodPressureStatus;
    this.tvBpm = tvBpm;
    this.tvBpmStatus = tvBpmStatus;
    this.tvDate = tvDate;
    this.tvDia = tvDia;
    this.tvDiaStatus = tvDiaStatus;
    this.tvSave = tvSave;
    this.tvStatusRange = tvStatusRange;
    this.tvSys = tvSys;
    this.tvSysStatus = tvSysStatus;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewBg3 = viewBg3;
    this.viewTimeBg = viewTimeBg;
    this.wheelViewBpm = wheelViewBpm;
    this.wheelViewDia = wheelViewDia;
    this.wheelViewSys = wheelViewSys;
  }

  @NonNull
  public static CoreActivityBloodPressureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run top to bottom, and the order decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.blood_pressure_indication;
      // The generic result is cast to ValueIndicatorView on assignment. A view of another class
      // under this id throws ClassCastException before any later lookup runs.
      ValueIndicatorView bloodPressureIndication = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureIndication == null) {
        break missingId;
      }

      id = R.id.cl_status;
      RConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cl_status_value;
      RConstraintLayout clStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (clStatusValue == null) {
        break missingId;
      }

      id = R.id.cl_time;
      RConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      // This lookup searches only under this root, so the iv_back id here is independent of the
      // same id in other layouts.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_status;
      TextView tvBloodPressureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureStatus == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_bpm_status;
      TextView tvBpmStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dia;
      TextView tvDia = ViewBindings.findChildViewById(rootView, id);
      if (tvDia == null) {
        break missingId;
      }

      id = R.id.tv_dia_status;
      TextView tvDiaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaStatus == null) {
        break missingId;
      }

      id = R.id.tv_save;
      SuperTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_status_range;
      TextView tvStatusRange = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRange == null) {
        break missingId;
      }

      id = R.id.tv_sys;
      TextView tvSys = ViewBindings.findChildViewById(rootView, id);
      if (tvSys == null) {
        break missingId;
      }

      id = R.id.tv_sys_status;
      TextView tvSysStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSysStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg1;
      // A plain View lookup can never fail on type, only on absence.
      View viewBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.view_bg3;
      View viewBg3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg3 == null) {
        break missingId;
      }

      id = R.id.view_time_bg;
      RView viewTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeBg == null) {
        break missingId;
      }

      id = R.id.wheel_view_bpm;
      // Each wheel view is searched from rootView directly, so nesting inside clStatus or any
      // other container does not affect the lookup.
      NoInterceptWheelView wheelViewBpm = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewBpm == null) {
        break missingId;
      }

      id = R.id.wheel_view_dia;
      NoInterceptWheelView wheelViewDia = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDia == null) {
        break missingId;
      }

      id = R.id.wheel_view_sys;
      NoInterceptWheelView wheelViewSys = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewSys == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. Since most of them are TextView or
      // share other types, a reordering would still compile but bind fields to the wrong widgets.
      return new CoreActivityBloodPressureBinding((ConstraintLayout) rootView,
          bloodPressureIndication, clStatus, clStatusValue, clTime, ivBack, tvBloodPressureStatus,
          tvBpm, tvBpmStatus, tvDate, tvDia, tvDiaStatus, tvSave, tvStatusRange, tvSys, tvSysStatus,
          tvTime, tvTimeTitle, tvTitle, viewBg1, viewBg2, viewBg3, viewTimeBg, wheelViewBpm,
          wheelViewDia, wheelViewSys);
    }
    // Example: if all lookups succeed up to wheel_view_sys and it is absent, id still equals
    // R.id.wheel_view_sys, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
