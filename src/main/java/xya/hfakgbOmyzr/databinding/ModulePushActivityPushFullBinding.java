/*
 * Maps the module_push_activity_push_full layout onto typed fields for the weather, alert and lock
 * parts of a full-screen push view. inflate creates the tree and passes it to bind. bind then
 * looks up the required children one after another, starting with bg_center and ending with
 * view_content_bottom. If every lookup succeeds, the views go to a private constructor; otherwise
 * a NullPointerException names the first id that was missing. The root ConstraintLayout is
 * reachable through getRoot and as clParent, and the fields never change after construction.
 */
package xya.hfakgbOmyzr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import org.libpag.PAGView;

import xya.hfakgbOmyzr.R;

public final class ModulePushActivityPushFullBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the same object as clParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCenter;

  @NonNull
  public final SuperTextView bgInfoAlert;

  @NonNull
  public final SuperTextView bgInfoWeather;

  /**
   * Not found by id: bind casts the root to fill it, so it and rootView are one view.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * A ConstraintLayout nested inside the root and found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout clWeatherInfo;

  @NonNull
  public final AppCompatImageView ivAir;

  @NonNull
  public final AppCompatImageView ivAlertTip;

  @NonNull
  public final AppCompatImageView ivBgLock;

  @NonNull
  public final AppCompatImageView ivBtnLock;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRain;

  /**
   * Declared as a plain ImageView, unlike its AppCompat neighbours, so any ImageView subclass
   * under iv_weather satisfies bind.
   */
  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final AppCompatImageView ivWeatherTip;

  @NonNull
  public final AppCompatImageView ivWind;

  /**
   * Needs a libpag PAGView under pag_view_lock; any other class fails the cast in bind.
   */
  @NonNull
  public final PAGView pagViewLock;

  /**
   * Typed only as View, so any view class under space_tempe passes bind, whereas viewContentBottom
   * must be a Space.
   */
  @NonNull
  public final View spaceTempe;

  @NonNull
  public final TextView tvAir;

  @NonNull
  public final TextView tvAirLabel;

  @NonNull
  public final TextView tvAlertTip;

  @NonNull
  public final TextView tvRainLabel;

  @NonNull
  public final TextView tvRainProb;

  /**
   * AppCompatTextView rather than TextView, so the layout must declare an AppCompatTextView or a
   * subclass under tv_tempe_range, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTempeRange;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherTip;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindLabel;

  @NonNull
  public final Space viewContentBottom;

  /**
   * Private so that only bind, after its null checks, can create an instance; every field is
   * assigned from the matching argument.
   */
  private ModulePushActivityPushFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCenter, @NonNull SuperTextView bgInfoAlert,
      @NonNull SuperTextView bgInfoWeather, @NonNull ConstraintLayout clParent,
      @NonNull ConstraintLayout clWeatherInfo, @NonNull AppCompatImageView ivAir,
      @NonNull AppCompatImageView ivAlertTip, @NonNull AppCompatImageView ivBgLock,
      @NonNull AppCompatImageView ivBtnLock, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivRain, @NonNull ImageView ivWeather,
      @NonNull AppCompatImageView ivWeatherTip, @NonNull AppCompatImageView ivWind,
      @NonNull PAGView pagViewLock, @NonNull View spaceTempe, @NonNull TextView tvAir,
      @NonNull TextView tvAirLabel, @NonNull TextView tvAlertTip, @NonNull TextView tvRainLabel,
      @NonNull TextView tvRainProb, @NonNull AppCompatTextView tvTempeRange,
      @NonNull AppCompatTextView tvTemperature, @NonNull TextView tvUnit,
      @NonNull TextView tvWeather, @NonNull TextView tvWeatherTip, @NonNull TextView tvWind,
      @NonNull TextView tvWindLabel, @NonNull Space viewContentBottom) {
    this.rootView = rootView;
    this.bgCenter = bgCenter;
    this.bgInfoAlert = bgInfoAlert;
    this.bgInfoWeather = bgInfoWeather;
    this.clParent = clParent;
    this.clWeatherInfo = clWeatherInfo;
    this.ivAir = ivAir;
    this.ivAlertTip = ivAlertTip;
    this.ivBgLock = ivBgLock;
    this.ivBtnLock = ivBtnLock;
    this.ivClose = ivClose;
    this.ivRain = ivRain;
    this.ivWeather = ivWeather;
    this.ivWeatherTip = ivWeatherTip;
    this.ivWind = ivWind;
    this.pagViewLock = pagViewLock;
    this.spaceTempe = spaceTempe;
    this.tvAir = tvAir;
    this.tvAirLabel = tvAirLabel;
    this.tvAlertTip = tvAlertTip;
    this.tvRainLabel = tvRainLabel;
    this.tvRainProb = tvRainProb;
    this.tvTempeRange = tvTempeRange;
    this.tvTemperature = tvTemperature;
    this.tvUnit = tvUnit;
    this.tvWeather = tvWeather;
    this.tvWeatherTip = tvWeatherTip;
    this.tvWind = tvWind;
    this.tvWindLabel = tvWindLabel;
    this.viewContentBottom = viewContentBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePushActivityPushFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushActivityPushFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent here only lends layout params, and the
    // root is added explicitly below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_push_activity_push_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePushActivityPushFullBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping construction and
    // reaching the throw with id still holding the failing view's id.
    missingId: {
      id = R.id.bg_center;
      // findChildViewById searches the descendants below the root, so views inside nested
      // containers such as cl_weather_info are reached from here too. Its generic result is cast
      // on assignment, so a view of the wrong class throws ClassCastException instead of breaking
      // out.
      AppCompatImageView bgCenter = ViewBindings.findChildViewById(rootView, id);
      if (bgCenter == null) {
        break missingId;
      }

      id = R.id.bg_info_alert;
      SuperTextView bgInfoAlert = ViewBindings.findChildViewById(rootView, id);
      if (bgInfoAlert == null) {
        break missingId;
      }

      id = R.id.bg_info_weather;
      SuperTextView bgInfoWeather = ViewBindings.findChildViewById(rootView, id);
      if (bgInfoWeather == null) {
        break missingId;
      }

      // Unlike the other two bindings, the root is cast only after three lookups. A root that is
      // not a ConstraintLayout therefore passes the bg_center, bg_info_alert and bg_info_weather
      // checks first and then fails here with a ClassCastException.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.cl_weather_info;
      // A search from the root alone finds this container, which also ensures it lies below the
      // root.
      ConstraintLayout clWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherInfo == null) {
        break missingId;
      }

      id = R.id.iv_air;
      AppCompatImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.iv_alert_tip;
      AppCompatImageView ivAlertTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertTip == null) {
        break missingId;
      }

      id = R.id.iv_bg_lock;
      AppCompatImageView ivBgLock = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLock == null) {
        break missingId;
      }

      id = R.id.iv_btn_lock;
      AppCompatImageView ivBtnLock = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rain;
      AppCompatImageView ivRain = ViewBindings.findChildViewById(rootView, id);
      if (ivRain == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.iv_weather_tip;
      AppCompatImageView ivWeatherTip = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherTip == null) {
        break missingId;
      }

      id = R.id.iv_wind;
      AppCompatImageView ivWind = ViewBindings.findChildViewById(rootView, id);
      if (ivWind == null) {
        break missingId;
      }

      id = R.id.pag_view_lock;
      PAGView pagViewLock = ViewBindings.findChildViewById(rootView, id);
      if (pagViewLock == null) {
        break missingId;
      }

      id = R.id.space_tempe;
      // Fetched as a generic View, so this check only proves that some view exists under
      // space_tempe.
      View spaceTempe = ViewBindings.findChildViewById(rootView, id);
      if (spaceTempe == null) {
        break missingId;
      }

      id = R.id.tv_air;
      TextView tvAir = ViewBindings.findChildViewById(rootView, id);
      if (tvAir == null) {
        break missingId;
      }

      id = R.id.tv_air_label;
      TextView tvAirLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAirLabel == null) {
        break missingId;
      }

      id = R.id.tv_alert_tip;
      TextView tvAlertTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTip == null) {
        break missingId;
      }

      id = R.id.tv_rain_label;
      TextView tvRainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRainLabel == null) {
        break missingId;
      }

      id = R.id.tv_rain_prob;
      TextView tvRainProb = ViewBindings.findChildViewById(rootView, id);
      if (tvRainProb == null) {
        break missingId;
      }

      id = R.id.tv_tempe_range;
      AppCompatTextView tvTempeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTempeRange == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_tip;
      TextView tvWeatherTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTip == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_label;
      TextView tvWindLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindLabel == null) {
        break missingId;
      }

      id = R.id.view_content_bottom;
      // The final lookup; reaching the return means every required id was found.
      Space viewContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBottom == null) {
        break missingId;
      }

      // The argument order must match the constructor. Many neighbours share a type, such as tvAir
      // and tvAirLabel, so a swap would compile yet bind the wrong views silently.
      return new ModulePushActivityPushFullBinding((ConstraintLayout) rootView, bgCenter,
          bgInfoAlert, bgInfoWeather, clParent, clWeatherInfo, ivAir, ivAlertTip, ivBgLock,
          ivBtnLock, ivClose, ivRain, ivWeather, ivWeatherTip, ivWind, pagViewLock, spaceTempe,
          tvAir, tvAirLabel, tvAlertTip, tvRainLabel, tvRainProb, tvTempeRange, tvTemperature,
          tvUnit, tvWeather, tvWeatherTip, tvWind, tvWindLabel, viewContentBottom);
    }
    // Lookups stop at the first absent view: if tv_unit and tv_wind are both missing, the message
    // names only tv_unit, and fixing it reveals tv_wind on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so the text reads like "Missing required
    // view with ID: <package>:id/tv_unit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
