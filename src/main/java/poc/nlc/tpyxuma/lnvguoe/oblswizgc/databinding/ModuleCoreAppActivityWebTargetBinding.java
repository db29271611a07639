/*
 * Inflates a layout rooted in a ConstraintLayout and resolves two required children, btnBack and
 * flWebContainer, into final fields. inflate always finishes in bind, which looks both up by id in
 * that order. bind either returns a binding with both fields set or throws an exception naming the
 * missing id.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class ModuleCoreAppActivityWebTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public static ModuleCoreAppActivityWebTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreAppActivityWebTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.B0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ModuleCoreAppActivityWebTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull FrameLayout flWebContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flWebContainer = flWebContainer;
  }

  @NonNull
  public static ModuleCoreAppActivityWebTargetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out of this block and skips the constructor, and id keeps the id last
    // tried. If btnBack resolves but flWebContainer does not, id is R.id.y0 when the message is
    // built.
    missingId: {
      id = R.id.H;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.y0;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      return new ModuleCoreAppActivityWebTargetBinding((ConstraintLayout) rootView, btnBack,
          flWebContainer);
    }
    // getResourceName turns the numeric id into its resource name for the message. The exception
    // type is NullPointerException even though the cause is a layout lacking a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
