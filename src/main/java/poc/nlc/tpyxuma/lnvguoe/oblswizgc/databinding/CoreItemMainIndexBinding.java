/*
 * Inflates or wraps R.layout.V and resolves its twenty-three child views by id into final fields,
 * so item code can read them directly instead of searching the view tree each time. Both inflate
 * overloads end in bind, which looks the ids up in a fixed order and either builds the binding or
 * throws on the first id it cannot find. Callers get the root back through getRoot, and the
 * binding never changes any reference after construction.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

/**
 * Holds the views of layout R.layout.V, looked up once by id so callers reach them without
 * repeated searches. Every field is non-null because construction goes only through bind, which
 * throws before the constructor if any view is absent.
 */
public final class CoreItemMainIndexBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to ConstraintLayout, so a
   * root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivCloud;

  @NonNull
  public final AppCompatImageView ivHumidity;

  @NonNull
  public final AppCompatImageView ivPressure;

  @NonNull
  public final AppCompatImageView ivRainfall;

  @NonNull
  public final AppCompatImageView ivVisible;

  @NonNull
  public final AppCompatImageView ivWind;

  /**
   * Typed as plain View, so a view of any class under R.id.i3 satisfies bind.
   */
  @NonNull
  public final View lineItemIndex;

  @NonNull
  public final Space spaceHour;

  @NonNull
  public final SuperTextView tvBgIndex;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvCloudLabel;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvHumidityLabel;

  @NonNull
  public final TextView tvIndexTitle;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvPressureLabel;

  @NonNull
  public final TextView tvRainfall;

  @NonNull
  public final TextView tvRainfallLabel;

  @NonNull
  public final TextView tvVisible;

  @NonNull
  public final TextView tvVisibleLabel;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindLabel;

  /**
   * Private, so bind is the only way to create an instance; the arguments are stored as given with
   * no checks of their own, relying on bind having rejected every null.
   */
  private CoreItemMainIndexBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView ivCloud, @NonNull AppCompatImageView ivHumidity,
      @NonNull AppCompatImageView ivPressure, @NonNull AppCompatImageView ivRainfall,
      @NonNull AppCompatImageView ivVisible, @NonNull AppCompatImageView ivWind,
      @NonNull View lineItemIndex, @NonNull Space spaceHour, @NonNull SuperTextView tvBgIndex,
      @NonNull TextView tvCloud, @NonNull TextView tvCloudLabel, @NonNull TextView tvHumidity,
      @NonNull TextView tvHumidityLabel, @NonNull TextView tvIndexTitle,
      @NonNull TextView tvPressure, @NonNull TextView tvPressureLabel,
      @NonNull TextView tvRainfall, @NonNull TextView tvRainfallLabel, @NonNull TextView tvVisible,
      @NonNull TextView tvVisibleLabel, @NonNull TextView tvWind, @NonNull TextView tvWindLabel) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivCloud = ivCloud;
    this.ivHumidity = ivHumidity;
    this.ivPressure = ivPressure;
    this.ivRainfall = ivRainfall;
    this.ivVisible = ivVisible;
    this.ivWind = ivWind;
    this.lineItemIndex = lineItemIndex;
    this.spaceHour = spaceHour;
    this.tvBgIndex = tvBgIndex;
    this.tvCloud = tvCloud;
    this.tvCloudLabel = tvCloudLabel;
    this.tvHumidity = tvHumidity;
    this.tvHumidityLabel = tvHumidityLabel;
    this.tvIndexTitle = tvIndexTitle;
    this.tvPressure = tvPressure;
    this.tvPressureLabel = tvPressureLabel;
    this.tvRainfall = tvRainfall;
    this.tvRainfallLabel = tvRainfallLabel;
    this.tvVisible = tvVisible;
    this.tvVisibleLabel = tvVisibleLabel;
    this.tvWind = tvWind;
    this.tvWindLabel = tvWindLabel;
  }

  /**
   * Returns the same root object on every call, the one passed to bind or created by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup from which to build layout params for the
   * root's layout attributes, so whoever later adds this root to a parent must supply the layout
   * params.
   */
  @NonNull
  public static CoreItemMainIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CoreItemMainIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.V, parent, false);
    // Attaching here rather than through the inflater keeps root as the inflated view; with
    // attachToRoot true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemMainIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single failure exit that each lookup breaks out of with id still
    // holding the id it searched for. For example, if R.id.A1 is absent, the break runs while id
    // equals R.id.A1, so the message names that view even if later ids are missing too; only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.G0;
      // findChildViewById is generic, so its result is cast to Guideline at this assignment; a
      // view under this id that is not a Guideline throws ClassCastException here instead of
      // giving null.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.A1;
      AppCompatImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.Q1;
      AppCompatImageView ivHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidity == null) {
        break missingId;
      }

      id = R.id.x2;
      AppCompatImageView ivPressure = ViewBindings.findChildViewById(rootView, id);
      if (ivPressure == null) {
        break missingId;
      }

      id = R.id.A2;
      AppCompatImageView ivRainfall = ViewBindings.findChildViewById(rootView, id);
      if (ivRainfall == null) {
        break missingId;
      }

      id = R.id.U2;
      AppCompatImageView ivVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivVisible == null) {
        break missingId;
      }

      id = R.id.V2;
      AppCompatImageView ivWind = ViewBindings.findChildViewById(rootView, id);
      if (ivWind == null) {
        break missingId;
      }

      id = R.id.i3;
      View lineItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (lineItemIndex == null) {
        break missingId;
      }

      id = R.id.f4;
      Space spaceHour = ViewBindings.findChildViewById(rootView, id);
      if (spaceHour == null) {
        break missingId;
      }

      id = R.id.e5;
      SuperTextView tvBgIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBgIndex == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.u5;
      TextView tvCloudLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudLabel == null) {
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

      id = R.id.y6;
      TextView tvIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTitle == null) {
        break missingId;
      }

      id = R.id.t7;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.u7;
      TextView tvPressureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureLabel == null) {
        break missingId;
      }

      id = R.id.B7;
      TextView tvRainfall = ViewBindings.findChildViewById(rootView, id);
      if (tvRainfall == null) {
        break missingId;
      }

      id = R.id.C7;
      TextView tvRainfallLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRainfallLabel == null) {
        break missingId;
      }

      id = R.id.M8;
      TextView tvVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvVisible == null) {
        break missingId;
      }

      id = R.id.N8;
      TextView tvVisibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleLabel == null) {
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

      // Reached only after all twenty-three lookups found a view; the cast of the root comes last,
      // after every child was found.
      return new CoreItemMainIndexBinding((ConstraintLayout) rootView, guideLine, ivCloud,
          ivHumidity, ivPressure, ivRainfall, ivVisible, ivWind, lineItemIndex, spaceHour,
          tvBgIndex, tvCloud, tvCloudLabel, tvHumidity, tvHumidityLabel, tvIndexTitle, tvPressure,
          tvPressureLabel, tvRainfall, tvRainfallLabel, tvVisible, tvVisibleLabel, tvWind,
          tvWindLabel);
    }
    // Turns the numeric id back into its package:type/entry resource name, so the message is
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an unchecked exception at bind time, so a mismatched layout fails
    // here rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
