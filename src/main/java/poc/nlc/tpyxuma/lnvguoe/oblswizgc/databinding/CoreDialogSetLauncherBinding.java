/*
 * Binds a layout rooted in a LinearLayoutCompat to an object with two text views named as buttons,
 * a scroll container, a title and a plain divider-like view. inflate builds the tree and calls
 * bind. bind resolves each ID in order and throws a NullPointerException naming the first absent
 * one, so the private constructor only ever receives non-null views.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreDialogSetLauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnIgnore;

  @NonNull
  public final AppCompatTextView btnSet;

  /**
   * Typed as NestedScrollView, so the element at this ID must be that class or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final NestedScrollView llMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class at this ID is accepted; bind only checks that it is
   * present.
   */
  @NonNull
  public final View viewLine;

  private CoreDialogSetLauncherBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnIgnore, @NonNull AppCompatTextView btnSet,
      @NonNull NestedScrollView llMsg, @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnIgnore = btnIgnore;
    this.btnSet = btnSet;
    this.llMsg = llMsg;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogSetLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogSetLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only provides layout params, and the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.w, parent, false);
    // attachToParent true with a null parent throws here, before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogSetLauncherBinding bind(@NonNull View rootView) {
    // Written before each lookup so the failure path reports the right ID.
    int id;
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

      id = R.id.o3;
      NestedScrollView llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      // Same title ID constant as other bindings; it resolves within this root only.
      id = R.id.y8;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.j9;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; otherwise this cast throws
      // ClassCastException.
      return new CoreDialogSetLauncherBinding((LinearLayoutCompat) rootView, btnIgnore, btnSet,
          llMsg, tvTitle, viewLine);
    }
    // Reached only after a break, turning the missing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
