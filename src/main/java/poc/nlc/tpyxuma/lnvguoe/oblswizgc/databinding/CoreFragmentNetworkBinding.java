/*
 * Binds a ConstraintLayout-rooted layout to three typed children: an image view, a SuperTextView
 * from an external library and a TextView. Both inflate overloads lead to bind, which finds the
 * children in order, casts the root and calls the private constructor.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreFragmentNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNet;

  /**
   * The lookup in bind is generic, so if the view at this id is not a SuperTextView or a subclass,
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final SuperTextView stvReload;

  @NonNull
  public final TextView tvTip;

  private CoreFragmentNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNet, @NonNull SuperTextView stvReload,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivNet = ivNet;
    this.stvReload = stvReload;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching happens separately, so the binding wraps the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.G, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentNetworkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the missing view.
      id = R.id.n2;
      AppCompatImageView ivNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.v4;
      SuperTextView stvReload = ViewBindings.findChildViewById(rootView, id);
      if (stvReload == null) {
        break missingId;
      }

      id = R.id.v8;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast fails if the root is not a
      // ConstraintLayout.
      return new CoreFragmentNetworkBinding((ConstraintLayout) rootView, ivNet, stvReload, tvTip);
    }
    // Example: if ivNet and stvReload are found but tvTip is not, id still holds the third id, and
    // that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
