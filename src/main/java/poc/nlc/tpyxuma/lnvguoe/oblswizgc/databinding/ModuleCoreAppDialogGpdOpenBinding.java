/*
 * Inflates a layout rooted in a LinearLayoutCompat and resolves six required children, five
 * AppCompatTextView and one ImageView, into final fields. Both inflate overloads end in bind,
 * which looks the children up by id in declaration order. bind constructs the binding only when
 * all six are present, and otherwise throws an exception naming the first missing id. The
 * constructor is private, so bind is the only way to get an instance.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class ModuleCoreAppDialogGpdOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnIgnore;

  @NonNull
  public final AppCompatTextView btnSet;

  @NonNull
  public final ImageView imgTopBg;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvMsg2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public static ModuleCoreAppDialogGpdOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreAppDialogGpdOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. It must be non-null when attachToParent is true,
    // since the add below uses it.
    View root = inflater.inflate(R.layout.D0, parent, false);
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

  private ModuleCoreAppDialogGpdOpenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnIgnore, @NonNull AppCompatTextView btnSet,
      @NonNull ImageView imgTopBg, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvMsg2, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnIgnore = btnIgnore;
    this.btnSet = btnSet;
    this.imgTopBg = imgTopBg;
    this.tvMsg = tvMsg;
    this.tvMsg2 = tvMsg2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleCoreAppDialogGpdOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks to the throw below with id holding the id just tried. For example,
    // with btnIgnore, btnSet and imgTopBg found but tvMsg missing, id is R.id.c7, and tvMsg2 and
    // tvTitle are never looked up.
    missingId: {
      id = R.id.K;
      AppCompatTextView btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.O;
      AppCompatTextView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.P0;
      ImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.c7;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.d7;
      AppCompatTextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      // R.id.y8 is also the id that ModuleCoreAppDialogLaunchInstructionsBinding binds as its
      // tvTitle, so both layouts use this id.
      id = R.id.y8;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleCoreAppDialogGpdOpenBinding((LinearLayoutCompat) rootView, btnIgnore, btnSet,
          imgTopBg, tvMsg, tvMsg2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
