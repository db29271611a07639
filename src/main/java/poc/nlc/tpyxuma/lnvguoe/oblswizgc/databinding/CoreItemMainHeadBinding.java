/*
 * Binds the nineteen required children of one layout rooted in a ConstraintLayout: image views,
 * text views, two SuperTextViews, a Group and a plain View. inflate creates the view tree and
 * hands it to bind. bind resolves each child by id, one after another, and only builds the binding
 * once every lookup has succeeded. A missing child stops the sequence at once, and the thrown
 * message names that child's resource. The binding never changes which views it holds after
 * construction.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreItemMainHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView bgAirQuality;

  /**
   * A ConstraintLayout Group draws nothing itself; it refers to other children by id, so
   * visibility set on it is applied to all of them together.
   */
  @NonNull
  public final Group groupAlert;

  @NonNull
  public final AppCompatImageView ivAirAccess;

  @NonNull
  public final AppCompatImageView ivAirTip;

  @NonNull
  public final AppCompatImageView ivAlertArrow;

  @NonNull
  public final AppCompatImageView ivAlertTip;

  @NonNull
  public final AppCompatImageView ivStorms;

  @NonNull
  public final AppCompatImageView ivUnitChange;

  @NonNull
  public final AppCompatImageView ivUpdate;

  @NonNull
  public final TextView tvAirContent;

  @NonNull
  public final TextView tvAlertTipContent;

  @NonNull
  public final SuperTextView tvBgAlerts;

  @NonNull
  public final TextView tvFeelsTemperature;

  @NonNull
  public final TextView tvMaxMinTemperature;

  /**
   * The only AppCompatTextView here; the other text fields are typed as TextView or SuperTextView,
   * so swapping the widget class in the layout breaks the typed lookup in bind.
   */
  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherUpdate;

  /**
   * Typed only as View, so bind accepts any widget class under this id, and callers get no text or
   * image methods from this field without a cast.
   */
  @NonNull
  public final View viewUpdateClick;

  private CoreItemMainHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView bgAirQuality, @NonNull Group groupAlert,
      @NonNull AppCompatImageView ivAirAccess, @NonNull AppCompatImageView ivAirTip,
      @NonNull AppCompatImageView ivAlertArrow, @NonNull AppCompatImageView ivAlertTip,
      @NonNull AppCompatImageView ivStorms, @NonNull AppCompatImageView ivUnitChange,
      @NonNull AppCompatImageView ivUpdate, @NonNull TextView tvAirContent,
      @NonNull TextView tvAlertTipContent, @NonNull SuperTextView tvBgAlerts,
      @NonNull TextView tvFeelsTemperature, @NonNull TextView tvMaxMinTemperature,
      @NonNull AppCompatTextView tvTemperature, @NonNull TextView tvUnit,
      @NonNull TextView tvWeather, @NonNull TextView tvWeatherUpdate, @NonNull View viewUpdateClick) {
    this.rootView = rootView;
    this.bgAirQuality = bgAirQuality;
    this.groupAlert = groupAlert;
    this.ivAirAccess = ivAirAccess;
    this.ivAirTip = ivAirTip;
    this.ivAlertArrow = ivAlertArrow;
    this.ivAlertTip = ivAlertTip;
    this.ivStorms = ivStorms;
    this.ivUnitChange = ivUnitChange;
    this.ivUpdate = ivUpdate;
    this.tvAirContent = tvAirContent;
    this.tvAlertTipContent = tvAlertTipContent;
    this.tvBgAlerts = tvBgAlerts;
    this.tvFeelsTemperature = tvFeelsTemperature;
    this.tvMaxMinTemperature = tvMaxMinTemperature;
    this.tvTemperature = tvTemperature;
    this.tvUnit = tvUnit;
    this.tvWeather = tvWeather;
    this.tvWeatherUpdate = tvWeatherUpdate;
    this.viewUpdateClick = viewUpdateClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemMainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the returned root is detached and has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemMainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; passing false keeps the returned view
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.R, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemMainHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.g;
      // Each step sets id before its lookup, so when the block is left early id names the child
      // that failed; the sequence of checks is also the sequence in which absences get reported.
      SuperTextView bgAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (bgAirQuality == null) {
        break missingId;
      }

      id = R.id.B0;
      // A Group is found like any other child, so it needs its own id in the layout even though it
      // has no visible content.
      Group groupAlert = ViewBindings.findChildViewById(rootView, id);
      if (groupAlert == null) {
        break missingId;
      }

      id = R.id.Z0;
      AppCompatImageView ivAirAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivAirAccess == null) {
        break missingId;
      }

      id = R.id.b1;
      AppCompatImageView ivAirTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAirTip == null) {
        break missingId;
      }

      id = R.id.c1;
      AppCompatImageView ivAlertArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertArrow == null) {
        break missingId;
      }

      id = R.id.d1;
      AppCompatImageView ivAlertTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertTip == null) {
        break missingId;
      }

      id = R.id.K2;
      AppCompatImageView ivStorms = ViewBindings.findChildViewById(rootView, id);
      if (ivStorms == null) {
        break missingId;
      }

      id = R.id.S2;
      AppCompatImageView ivUnitChange = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitChange == null) {
        break missingId;
      }

      id = R.id.T2;
      AppCompatImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.O4;
      TextView tvAirContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAirContent == null) {
        break missingId;
      }

      id = R.id.V4;
      TextView tvAlertTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTipContent == null) {
        break missingId;
      }

      id = R.id.c5;
      SuperTextView tvBgAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvBgAlerts == null) {
        break missingId;
      }

      id = R.id.a6;
      TextView tvFeelsTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeelsTemperature == null) {
        break missingId;
      }

      id = R.id.R6;
      TextView tvMaxMinTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinTemperature == null) {
        break missingId;
      }

      id = R.id.n8;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.E8;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.O8;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.P8;
      TextView tvWeatherUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherUpdate == null) {
        break missingId;
      }

      id = R.id.q9;
      // Last of the nineteen lookups; reaching the constructor below means every one of them
      // returned a view of the expected type.
      View viewUpdateClick = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateClick == null) {
        break missingId;
      }

      // A root of any other type costs all nineteen lookups and then fails here with
      // ClassCastException.
      return new CoreItemMainHeadBinding((ConstraintLayout) rootView, bgAirQuality, groupAlert,
          ivAirAccess, ivAirTip, ivAlertArrow, ivAlertTip, ivStorms, ivUnitChange, ivUpdate,
          tvAirContent, tvAlertTipContent, tvBgAlerts, tvFeelsTemperature, tvMaxMinTemperature,
          tvTemperature, tvUnit, tvWeather, tvWeatherUpdate, viewUpdateClick);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if both
    // ivUpdate and tvUnit were absent, only R.id.T2's name is reported because its check runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
