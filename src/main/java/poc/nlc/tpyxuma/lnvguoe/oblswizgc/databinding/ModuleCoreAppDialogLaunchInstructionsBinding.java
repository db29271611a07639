/*
 * Inflates a layout rooted in a LinearLayoutCompat and resolves seven required children: a
 * CheckBox, an ImageView, a SuperTextView from com.coorchice.library and four TextViews. Both
 * inflate overloads end in bind, which looks the children up by id in declaration order and
 * constructs the binding only once all seven are found. The constructor is private, so every
 * instance comes from bind and has every field set.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class ModuleCoreAppDialogLaunchInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkRefuse;

  @NonNull
  public final ImageView ivBg;

  /**
   * The result of findChildViewById is cast to SuperTextView on assignment, so a view of another
   * class under this id throws ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final SuperTextView stvSet;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ModuleCoreAppDialogLaunchInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreAppDialogLaunchInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true it is added to parent below, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.E0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  private ModuleCoreAppDialogLaunchInstructionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkRefuse, @NonNull ImageView ivBg, @NonNull SuperTextView stvSet,
      @NonNull TextView tvCancel, @NonNull TextView tvInstructions, @NonNull TextView tvRestore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkRefuse = checkRefuse;
    this.ivBg = ivBg;
    this.stvSet = stvSet;
    this.tvCancel = tvCancel;
    this.tvInstructions = tvInstructions;
    this.tvRestore = tvRestore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleCoreAppDialogLaunchInstructionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, with id holding the id last
    // tried. If checkRefuse, ivBg and stvSet resolve but tvCancel does not, the message names the
    // R.id.r5 resource and the last three lookups are skipped.
    missingId: {
      id = R.id.b0;
      CheckBox checkRefuse = ViewBindings.findChildViewById(rootView, id);
      if (checkRefuse == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.w4;
      SuperTextView stvSet = ViewBindings.findChildViewById(rootView, id);
      if (stvSet == null) {
        break missingId;
      }

      id = R.id.r5;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.z6;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.S7;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // The same id, R.id.y8, is bound as tvTitle in ModuleCoreAppDialogGpdOpenBinding, where it
      // is typed AppCompatTextView rather than TextView.
      id = R.id.y8;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleCoreAppDialogLaunchInstructionsBinding((LinearLayoutCompat) rootView,
          checkRefuse, ivBg, stvSet, tvCancel, tvInstructions, tvRestore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
