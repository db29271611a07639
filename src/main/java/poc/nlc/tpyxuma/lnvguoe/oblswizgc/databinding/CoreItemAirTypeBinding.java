/*
 * Binds the single tv_type SuperTextView of the core_item_air_type layout. inflate builds the
 * layout and calls bind, which finds the view or throws a NullPointerException naming the missing
 * id, then wraps the root ConstraintLayout together with it.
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

import app.R;

public final class CoreItemAirTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tvType;

  private CoreItemAirTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemAirTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemAirTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent by hand, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.core_item_air_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemAirTypeBinding bind(@NonNull View rootView) {
    // With only one view to find there is no labeled block; the failure branch is written inline
    // and uses id directly for the message.
    int id = R.id.tv_type;
    SuperTextView tvType = ViewBindings.findChildViewById(rootView, id);
    if (tvType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new CoreItemAirTypeBinding((ConstraintLayout) rootView, tvType);
  }
}
