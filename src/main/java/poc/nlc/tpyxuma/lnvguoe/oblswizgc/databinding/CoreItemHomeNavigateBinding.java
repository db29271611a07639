/*
 * Binds the core_item_home_navigate layout: an icon, a SuperTextView count badge and a name label
 * inside a ConstraintLayout root. inflate expands the layout and passes the root to bind. bind
 * resolves the three children in a fixed order and constructs the binding only when every one
 * exists. The fields are final and assigned once, so an instance always refers to the views it was
 * bound to.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreItemHomeNavigateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final SuperTextView stvStormCount;

  @NonNull
  public final AppCompatTextView tvName;

  private CoreItemHomeNavigateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull SuperTextView stvStormCount,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.stvStormCount = stvStormCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemHomeNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-specific LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemHomeNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps attachment explicit. The
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.core_item_home_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemHomeNavigateBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of the labeled block skips construction and leaves id set to the lookup that
    // failed. For example, if only stv_storm_count is absent, ivIcon is found, id stays at
    // R.id.stv_storm_count, and the thrown message names that resource.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.stv_storm_count;
      // The generic return is cast to the variable's type, so a view with this ID of another class
      // throws ClassCastException.
      SuperTextView stvStormCount = ViewBindings.findChildViewById(rootView, id);
      if (stvStormCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This line is reached only when all three children were found. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new CoreItemHomeNavigateBinding((ConstraintLayout) rootView, ivIcon, stvStormCount,
          tvName);
    }
    // The resource name has the package:type/entry form, which makes the failing ID readable in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
