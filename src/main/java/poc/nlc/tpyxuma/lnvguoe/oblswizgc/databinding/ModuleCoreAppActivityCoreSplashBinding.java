/*
 * Inflates a layout whose root is one FrameLayout and wraps it. getRoot() and flFragmentContainer
 * return that root, so the two always name the same view. The one-argument inflate delegates to
 * the three-argument form. That form inflates the view detached, attaches it by hand if asked,
 * then hands it to bind.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class ModuleCoreAppActivityCoreSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public static ModuleCoreAppActivityCoreSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreAppActivityCoreSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ModuleCoreAppActivityCoreSplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static ModuleCoreAppActivityCoreSplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup happens here: the root itself is cast, so a root of another type fails with
    // ClassCastException rather than a missing-view error.
    FrameLayout flFragmentContainer = (FrameLayout) rootView;

    return new ModuleCoreAppActivityCoreSplashBinding((FrameLayout) rootView, flFragmentContainer);
  }
}
