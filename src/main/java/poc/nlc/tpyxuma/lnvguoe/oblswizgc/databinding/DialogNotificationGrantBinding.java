/*
 * Binds R.layout.i0, a ConstraintLayout with three SuperTextView children, an AppCompatImageView
 * and a TextView, into a holder with typed fields. The inflate overloads pass the new root to
 * bind, which resolves five ids in a fixed order. bind either returns the holder or throws a
 * NullPointerException for the first absent id. Reading the fields is left to the caller; nothing
 * here sets text or listeners.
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

public final class DialogNotificationGrantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView bgStv;

  @NonNull
  public final AppCompatImageView ivBgFailed;

  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final SuperTextView tvContinue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder exists only after bind has found all five views and cast the root.
   */
  private DialogNotificationGrantBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView bgStv, @NonNull AppCompatImageView ivBgFailed,
      @NonNull SuperTextView tvCancel, @NonNull SuperTextView tvContinue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgStv = bgStv;
    this.ivBgFailed = ivBgFailed;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationGrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationGrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's top view. Passing that view to bind
    // as-is lets the ConstraintLayout cast succeed, and addView does any attaching.
    View root = inflater.inflate(R.layout.i0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationGrantBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, with R.id.x and R.id.k1 present and R.id.r5
    // missing, the break leaves id at R.id.r5 and the later R.id.B5 and R.id.y8 lookups do not
    // run.
    missingId: {
      id = R.id.x;
      SuperTextView bgStv = ViewBindings.findChildViewById(rootView, id);
      if (bgStv == null) {
        break missingId;
      }

      id = R.id.k1;
      AppCompatImageView ivBgFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFailed == null) {
        break missingId;
      }

      id = R.id.r5;
      SuperTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.B5;
      SuperTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.y8;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNotificationGrantBinding((ConstraintLayout) rootView, bgStv, ivBgFailed,
          tvCancel, tvContinue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
