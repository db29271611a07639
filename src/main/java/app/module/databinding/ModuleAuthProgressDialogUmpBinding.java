/*
 * Binds the R$layout.moduleUmpDialog tree. bind finds the FontTextView acceptFtv, the
 * LinearLayoutCompat contentLy and the FontTextView tvMsg, and wraps them with the root
 * ConstraintLayout. Both inflate overloads funnel into bind, which either returns a complete
 * binding or throws a NullPointerException naming the first absent id.
 */
package app.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core.ui.widget.view.FontTextView;

import fsh.iscjlhWtzyvEqoeraxdf.R$id;
import fsh.iscjlhWtzyvEqoeraxdf.R$layout;

public final class ModuleAuthProgressDialogUmpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup casts to FontTextView; if the view with this id is another class, bind throws
   * ClassCastException instead of NullPointerException.
   */
  @NonNull
  public final FontTextView acceptFtv;

  @NonNull
  public final LinearLayoutCompat contentLy;

  @NonNull
  public final FontTextView tvMsg;

  private ModuleAuthProgressDialogUmpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView acceptFtv, @NonNull LinearLayoutCompat contentLy,
      @NonNull FontTextView tvMsg) {
    this.rootView = rootView;
    this.acceptFtv = acceptFtv;
    this.contentLy = contentLy;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAuthProgressDialogUmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAuthProgressDialogUmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; addView below does the attaching, so bind receives the
    // inflated root.
    View root = inflater.inflate(R$layout.moduleUmpDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAuthProgressDialogUmpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is acceptFtv, contentLy, tvMsg; the value left in id when breaking out names the
      // first missing one.
      id = R$id.acceptFtvId;
      FontTextView acceptFtv = ViewBindings.findChildViewById(rootView, id);
      if (acceptFtv == null) {
        break missingId;
      }

      id = R$id.contentLyId;
      LinearLayoutCompat contentLy = ViewBindings.findChildViewById(rootView, id);
      if (contentLy == null) {
        break missingId;
      }

      id = R$id.tvMsgId;
      FontTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout succeeds only when the layout's root is one.
      return new ModuleAuthProgressDialogUmpBinding((ConstraintLayout) rootView, acceptFtv,
          contentLy, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
