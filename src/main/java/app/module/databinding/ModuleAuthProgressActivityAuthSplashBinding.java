/*
 * Gives typed access to the R$layout.moduleAuthSplash tree. inflate creates it, and bind resolves
 * the two FrameLayout children flContainer and flContainer1 and returns them with the FrameLayout
 * root. Lookups happen once at bind time, and the final fields keep those views for the binding's
 * lifetime.
 */
package app.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fsh.iscjlhWtzyvEqoeraxdf.R$id;
import fsh.iscjlhWtzyvEqoeraxdf.R$layout;

public final class ModuleAuthProgressActivityAuthSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContainer1;

  private ModuleAuthProgressActivityAuthSplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flContainer1) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flContainer1 = flContainer1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAuthProgressActivityAuthSplashBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAuthProgressActivityAuthSplashBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent generate LayoutParams for the root,
    // while attaching stays under this method's control.
    View root = inflater.inflate(R$layout.moduleAuthSplash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAuthProgressActivityAuthSplashBinding bind(@NonNull View rootView) {
    int id;
    // flContainer is checked before flContainer1, so if both are absent the error names
    // flContainer.
    missingId: {
      id = R$id.flContainerId;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R$id.flContainer1Id;
      FrameLayout flContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (flContainer1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ModuleAuthProgressActivityAuthSplashBinding((FrameLayout) rootView, flContainer,
          flContainer1);
    }
    // getResourceName gives the full package:type/entry name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
