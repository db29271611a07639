/*
 * Binds a layout with a ConstraintLayout root to three typed child fields: a plain View, a
 * RecyclerView and a ViewPager2. Both inflate overloads end in bind, which looks up the children
 * in order, casts the root and calls the private constructor. bind also accepts a root inflated
 * elsewhere.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreFragmentHomeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so it offers no subtype methods without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView rvNavigate;

  @NonNull
  public final ViewPager2 vpContainer;

  private CoreFragmentHomeMainBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull RecyclerView rvNavigate, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.rvNavigate = rvNavigate;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, so the binding
    // always wraps the inflated root.
    View root = inflater.inflate(R.layout.D, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentHomeMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, leaving id set to the missing
      // view's id.
      id = R.id.j3;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.X3;
      RecyclerView rvNavigate = ViewBindings.findChildViewById(rootView, id);
      if (rvNavigate == null) {
        break missingId;
      }

      id = R.id.r9;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ConstraintLayout.
      return new CoreFragmentHomeMainBinding((ConstraintLayout) rootView, lineView, rvNavigate,
          vpContainer);
    }
    // Example: if lineView is found but rvNavigate is not, id is still the second id, vpContainer
    // is never searched, and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
