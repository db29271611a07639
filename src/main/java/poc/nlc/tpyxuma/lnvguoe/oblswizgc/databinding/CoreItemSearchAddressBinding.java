/*
 * Turns the R.layout.b0 item layout, a ConstraintLayout with two AppCompatTextView children and a
 * View, into a holder with typed fields. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id and either builds the holder or throws, naming the
 * missing id.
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

public final class CoreItemSearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final View viewLine;

  private CoreItemSearchAddressBinding(@NonNull ConstraintLayout rootView,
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
  public static CoreItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own top view, not the parent.
    // A given parent only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.b0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemSearchAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw with id still holding the id just tried, so
    // the first absent child is reported: if R.id.s5 is found but R.id.K6 is not, the message
    // names the resource for R.id.K6.
    missingId: {
      id = R.id.s5;
      AppCompatTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.K6;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.j9;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CoreItemSearchAddressBinding((ConstraintLayout) rootView, tvCityName, tvLocation,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
