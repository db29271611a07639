/*
 * Holds typed references to the children of the core_item_hurricane_info layout: a guideline,
 * three icons, a divider view and six text views under a ConstraintLayout root. Both inflate
 * overloads expand the layout and pass its root to bind. bind finds the eleven children one by one
 * in a fixed order, stopping at the first absent ID. The private constructor only stores what bind
 * found, so an instance never holds a null field. Callers reach the views through the public final
 * fields and the root through getRoot.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreItemHurricaneInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline serves as an invisible anchor that other children constrain
   * against. It is bound like any other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivHurricaneLocation;

  @NonNull
  public final AppCompatImageView ivHurricaneName;

  @NonNull
  public final AppCompatImageView ivHurricaneSpeed;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View lineItemHurricane;

  @NonNull
  public final TextView tvHurricaneLocation;

  @NonNull
  public final TextView tvHurricaneLocationLabel;

  @NonNull
  public final TextView tvHurricaneName;

  @NonNull
  public final TextView tvHurricaneSpeed;

  @NonNull
  public final TextView tvHurricaneSpeedLabel;

  @NonNull
  public final TextView tvHurricaneType;

  /**
   * This constructor is private, so the only way to create an instance is through bind, which
   * guarantees that all eleven arguments were found.
   */
  private CoreItemHurricaneInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull AppCompatImageView ivHurricaneLocation,
      @NonNull AppCompatImageView ivHurricaneName, @NonNull AppCompatImageView ivHurricaneSpeed,
      @NonNull View lineItemHurricane, @NonNull TextView tvHurricaneLocation,
      @NonNull TextView tvHurricaneLocationLabel, @NonNull TextView tvHurricaneName,
      @NonNull TextView tvHurricaneSpeed, @NonNull TextView tvHurricaneSpeedLabel,
      @NonNull TextView tvHurricaneType) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivHurricaneLocation = ivHurricaneLocation;
    this.ivHurricaneName = ivHurricaneName;
    this.ivHurricaneSpeed = ivHurricaneSpeed;
    this.lineItemHurricane = lineItemHurricane;
    this.tvHurricaneLocation = tvHurricaneLocation;
    this.tvHurricaneLocationLabel = tvHurricaneLocationLabel;
    this.tvHurricaneName = tvHurricaneName;
    this.tvHurricaneSpeed = tvHurricaneSpeed;
    this.tvHurricaneSpeedLabel = tvHurricaneSpeedLabel;
    this.tvHurricaneType = tvHurricaneType;
  }

  /**
   * getRoot narrows ViewBinding's View return to ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemHurricaneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemHurricaneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type, but
    // attachment is left to the addView call below. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.core_item_hurricane_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemHurricaneInfoBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each id assignment comes before its lookup, so a break always leaves id at the failing view.
    // For example, if only tv_hurricane_speed is absent, the first eight lookups succeed, id stays
    // at R.id.tv_hurricane_speed, and the exception names that resource. Views are checked in the
    // order listed, so if two are missing, only the earlier one is reported.
    missingId: {
      id = R.id.guide_line;
      // The result type is inferred from the variable. If this ID belongs to a view of another
      // class, the cast throws ClassCastException instead of returning null.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_hurricane_location;
      AppCompatImageView ivHurricaneLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivHurricaneLocation == null) {
        break missingId;
      }

      id = R.id.iv_hurricane_name;
      AppCompatImageView ivHurricaneName = ViewBindings.findChildViewById(rootView, id);
      if (ivHurricaneName == null) {
        break missingId;
      }

      id = R.id.iv_hurricane_speed;
      AppCompatImageView ivHurricaneSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivHurricaneSpeed == null) {
        break missingId;
      }

      id = R.id.line_item_hurricane;
      // Any view class satisfies this lookup, since the variable is typed as View.
      View lineItemHurricane = ViewBindings.findChildViewById(rootView, id);
      if (lineItemHurricane == null) {
        break missingId;
      }

      id = R.id.tv_hurricane_location;
      TextView tvHurricaneLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHurricaneLocation == null) {
        break missingId;
      }

      id = R.id.tv_hurricane_location_label;
      TextView tvHurricaneLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHurricaneLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_hurricane_name;
      TextView tvHurricaneName = ViewBindings.findChildViewById(rootView, id);
      if (tvHurricaneName == null) {
        break missingId;
      }

      id = R.id.tv_hurricane_speed;
      TextView tvHurricaneSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvHurricaneSpeed == null) {
        break missingId;
      }

      id = R.id.tv_hurricane_speed_label;
      TextView tvHurricaneSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHurricaneSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tv_hurricane_type;
      TextView tvHurricaneType = ViewBindings.findChildViewById(rootView, id);
      if (tvHurricaneType == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new CoreItemHurricaneInfoBinding((ConstraintLayout) rootView, guideLine,
          ivHurricaneLocation, ivHurricaneName, ivHurricaneSpeed, lineItemHurricane,
          tvHurricaneLocation, tvHurricaneLocationLabel, tvHurricaneName, tvHurricaneSpeed,
          tvHurricaneSpeedLabel, tvHurricaneType);
    }
    // getResourceName converts the integer ID into package:type/entry form for the message. An ID
    // that resources cannot resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
