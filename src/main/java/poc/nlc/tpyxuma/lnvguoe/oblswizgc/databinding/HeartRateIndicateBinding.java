/*
 * Wraps a layout whose root is itself an ArrowIndicatorLayout holding a Guideline, an
 * AppCompatImageView and four RView items, and exposes each as a final field. The inflate
 * overloads build the tree and hand its root to bind. bind casts the root, looks up the six
 * children by id, and either builds the binding or throws with the name of the first missing id.
 * The root object is stored twice: as the private rootView returned by getRoot, and as the public
 * heartRateIndicateView field.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RView;

import app.health.tracker.alarm.main.R;
import app.ui.widget.ArrowIndicatorLayout;

public final class HeartRateIndicateBinding implements ViewBinding {
  @NonNull
  private final ArrowIndicatorLayout rootView;

  @NonNull
  public final ArrowIndicatorLayout heartRateIndicateView;

  @NonNull
  public final Guideline horizontalLine;

  @NonNull
  public final AppCompatImageView imgIndicateOne;

  @NonNull
  public final RView itemFour;

  @NonNull
  public final RView itemOne;

  @NonNull
  public final RView itemThree;

  @NonNull
  public final RView itemTwo;

  private HeartRateIndicateBinding(@NonNull ArrowIndicatorLayout rootView,
      @NonNull ArrowIndicatorLayout heartRateIndicateView, @NonNull Guideline horizontalLine,
      @NonNull AppCompatImageView imgIndicateOne, @NonNull RView itemFour, @NonNull RView itemOne,
      @NonNull RView itemThree, @NonNull RView itemTwo) {
    this.rootView = rootView;
    this.heartRateIndicateView = heartRateIndicateView;
    this.horizontalLine = horizontalLine;
    this.imgIndicateOne = imgIndicateOne;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
  }

  @Override
  @NonNull
  public ArrowIndicatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateIndicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The returned root is detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateIndicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's root, not parent. Passing true
    // for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.s0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be an ArrowIndicatorLayout. It is cast before any lookup, so a wrong root
   * type throws ClassCastException before any child is searched, while a missing child ends in the
   * NullPointerException below.
   */
  @NonNull
  public static HeartRateIndicateBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    ArrowIndicatorLayout heartRateIndicateView = (ArrowIndicatorLayout) rootView;

    int id;
    missingId: {
      id = R.id.H0;
      Guideline horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      // The view under R.id.iv_arrow is stored in imgIndicateOne, and the inserted cast requires
      // it to be an AppCompatImageView.
      id = R.id.iv_arrow;
      AppCompatImageView imgIndicateOne = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicateOne == null) {
        break missingId;
      }

      // Lookups follow field-declaration order, not the numeric suffix: rv_level_4 is checked
      // before rv_level_1, rv_level_3 and rv_level_2. So if several levels are missing, the error
      // names rv_level_4 first.
      id = R.id.rv_level_4;
      RView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.rv_level_1;
      RView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.rv_level_3;
      RView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.rv_level_2;
      RView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      // rootView is cast again here, so both of the first two arguments refer to the same view
      // object.
      return new HeartRateIndicateBinding((ArrowIndicatorLayout) rootView, heartRateIndicateView,
          horizontalLine, imgIndicateOne, itemFour, itemOne, itemThree, itemTwo);
    }
    // Example: if only rv_level_1 is absent, H0, iv_arrow and rv_level_4 are found, the break
    // leaves id at R.id.rv_level_1, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
