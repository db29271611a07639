/*
 * Binds a layout whose root is a LinearLayoutCompat to an object holding one image view and four
 * text views. inflate creates the tree and delegates to bind. bind looks up each ID in turn and
 * throws a NullPointerException naming the first one that is absent, so only a complete set
 * reaches the private constructor.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreDialogFullIntentInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Declared as plain TextView, so any TextView subclass at this ID passes the cast in bind.
   */
  @NonNull
  public final TextView stvCancel;

  @NonNull
  public final TextView stvSet;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvTitle;

  private CoreDialogFullIntentInstructionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBg, @NonNull TextView stvCancel, @NonNull TextView stvSet,
      @NonNull TextView tvInstructions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.stvCancel = stvCancel;
    this.stvSet = stvSet;
    this.tvInstructions = tvInstructions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogFullIntentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogFullIntentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.u, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogFullIntentInstructionsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.i1;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.p4;
      TextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.w4;
      TextView stvSet = ViewBindings.findChildViewById(rootView, id);
      if (stvSet == null) {
        break missingId;
      }

      id = R.id.z6;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      // Same ID constant as the title in other bindings; lookups stay inside this root, so there
      // is no conflict.
      id = R.id.y8;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new CoreDialogFullIntentInstructionsBinding((LinearLayoutCompat) rootView, ivBg,
          stvCancel, stvSet, tvInstructions, tvTitle);
    }
    // Only reached after a failed lookup; the resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
