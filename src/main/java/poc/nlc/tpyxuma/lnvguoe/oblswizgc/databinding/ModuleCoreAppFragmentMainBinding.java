/*
 * Binds the module_core_app_fragment_main layout, whose LinearLayoutCompat root holds a single
 * ViewPager2 that callers reach through vpFragmentContainer. Inflation always goes through bind,
 * which looks up that one child and then either builds the binding or throws with the id's
 * resource name.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.weather.core.module.main.R;

public final class ModuleCoreAppFragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 vpFragmentContainer;

  @NonNull
  public static ModuleCoreAppFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreAppFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_core_app_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  private ModuleCoreAppFragmentMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 vpFragmentContainer) {
    this.rootView = rootView;
    this.vpFragmentContainer = vpFragmentContainer;
  }

  @NonNull
  public static ModuleCoreAppFragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vp_fragment_container;
      // findChildViewById searches below the root, so the root itself is not matched by this id. A
      // null result means the tree has no pager under that id and leaves the block.
      ViewPager2 vpFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentContainer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayoutCompat.
      return new ModuleCoreAppFragmentMainBinding((LinearLayoutCompat) rootView,
          vpFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
