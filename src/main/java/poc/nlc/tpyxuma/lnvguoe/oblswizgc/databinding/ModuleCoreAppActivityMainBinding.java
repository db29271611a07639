/*
 * Inflates a layout whose root is a FragmentContainerView and wraps it, with getRoot() and
 * fvFragmentContainer both returning that one root view. Both inflate overloads finish in bind,
 * which does no child lookup and only casts the root.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class ModuleCoreAppActivityMainBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fvFragmentContainer;

  @NonNull
  public static ModuleCoreAppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreAppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. With attach false the view is added
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  private ModuleCoreAppActivityMainBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fvFragmentContainer) {
    this.rootView = rootView;
    this.fvFragmentContainer = fvFragmentContainer;
  }

  @NonNull
  public static ModuleCoreAppActivityMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type makes this cast throw ClassCastException.
    FragmentContainerView fvFragmentContainer = (FragmentContainerView) rootView;

    return new ModuleCoreAppActivityMainBinding((FragmentContainerView) rootView,
        fvFragmentContainer);
  }
}
