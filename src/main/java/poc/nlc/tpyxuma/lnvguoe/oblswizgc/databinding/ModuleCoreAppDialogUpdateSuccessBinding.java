/*
 * Inflates a layout rooted in a ConstraintLayout and resolves its single required child, stvToast,
 * a SuperTextView. inflate always finishes in bind, which returns a binding only when that child
 * is present and otherwise throws an exception naming its id.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class ModuleCoreAppDialogUpdateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvToast;

  @NonNull
  public static ModuleCoreAppDialogUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreAppDialogUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers that pass true for attachToParent must also pass a non-null parent, which the add
    // below uses.
    View root = inflater.inflate(R.layout.F0, parent, false);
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

  private ModuleCoreAppDialogUpdateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvToast) {
    this.rootView = rootView;
    this.stvToast = stvToast;
  }

  @NonNull
  public static ModuleCoreAppDialogUpdateSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a break here always leaves id at R.id.C4 and the message names
    // that resource.
    missingId: {
      id = R.id.C4;
      SuperTextView stvToast = ViewBindings.findChildViewById(rootView, id);
      if (stvToast == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so any other root type throws
      // ClassCastException.
      return new ModuleCoreAppDialogUpdateSuccessBinding((ConstraintLayout) rootView, stvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
