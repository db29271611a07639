/*
 * Wraps the core_item_guide_search_address layout, exposing its two text views and a divider view
 * as non-null fields. inflate expands the layout and delegates to bind, which finds each child
 * under the ConstraintLayout root. An instance exists only when all three are present. Otherwise
 * bind throws with the missing resource's name.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreItemGuideSearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final View viewLine;

  private CoreItemGuideSearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCityName, @NonNull AppCompatTextView tvLocation,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.tvLocation = tvLocation;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemGuideSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-specific LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemGuideSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting LayoutParams. Attachment happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.core_item_guide_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemGuideSearchAddressBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id before searching, so after a break, id names the failing view. For
    // example, a missing tv_location leaves id at R.id.tv_location.
    missingId: {
      id = R.id.tv_city_name;
      // A view with this ID but of a different class fails the implicit cast with
      // ClassCastException instead of returning null.
      AppCompatTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new CoreItemGuideSearchAddressBinding((ConstraintLayout) rootView, tvCityName,
          tvLocation, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
