/*
 * Inflates a layout whose root is a single FrameLayout and binds it, with getRoot() and
 * flContainer returning the same view object. The one-argument inflate passes a null parent and no
 * attach, so the caller places the view itself. The three-argument form inflates detached, adds
 * the view to parent when attachToParent is true, then calls bind.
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

public final class ModuleCoreAppActivityLocationAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public static ModuleCoreAppActivityLocationAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreAppActivityLocationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z0, parent, false);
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

  private ModuleCoreAppActivityLocationAuthBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @NonNull
  public static ModuleCoreAppActivityLocationAuthBinding bind(@NonNull View rootView) {
    // An explicit check turns a null argument into a NullPointerException naming rootView, before
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ModuleCoreAppActivityLocationAuthBinding((FrameLayout) rootView, flContainer);
  }
}
