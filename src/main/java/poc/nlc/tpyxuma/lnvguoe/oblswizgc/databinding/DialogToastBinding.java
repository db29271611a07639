/*
 * Wraps a small layout whose FrameLayout root holds one SuperTextView. inflate creates the tree
 * and calls bind, which checks for that single child and throws if it is absent. Callers set the
 * text through stvText and show the root themselves.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView stvText;

  private DialogToastBinding(@NonNull FrameLayout rootView, @NonNull SuperTextView stvText) {
    this.rootView = rootView;
    this.stvText = stvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.n0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // With only one required child there is nothing to collect, so the error is raised inline and
    // no labeled block is used.
    int id = R.id.z4;
    SuperTextView stvText = ViewBindings.findChildViewById(rootView, id);
    if (stvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only once the text view has been found; the root must be a FrameLayout or this cast
    // throws.
    return new DialogToastBinding((FrameLayout) rootView, stvText);
  }
}
