/*
 * Binds the lock include layout, a ConstraintLayout root holding a nested ConstraintLayout, an
 * AppCompatImageView and a StrokeTextView. inflate produces the root and passes it to bind, which
 * finds the three children by id in order. If any of them is absent, bind throws with the name of
 * the first missing id.
 */
package xya.hfakgbOmyzr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.view.stroke.StrokeTextView;

import app.push.R;

public final class PushIncludeLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so unlike the root it is a separate
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final AppCompatImageView ivLockLock;

  @NonNull
  public final StrokeTextView tvTip;

  private PushIncludeLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLock, @NonNull AppCompatImageView ivLockLock,
      @NonNull StrokeTextView tvTip) {
    this.rootView = rootView;
    this.clLock = clLock;
    this.ivLockLock = ivLockLock;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushIncludeLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushIncludeLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, comes back; it is added to parent,
    // which must then be non-null, only when attachToParent is true.
    View root = inflater.inflate(R.layout.push_include_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushIncludeLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null: if cl_lock is missing, iv_lock_lock and tv_tip are never
    // searched and the message names cl_lock.
    missingId: {
      id = R.id.cl_lock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.iv_lock_lock;
      AppCompatImageView ivLockLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLockLock == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      StrokeTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type fails
      // here with ClassCastException.
      return new PushIncludeLockBinding((ConstraintLayout) rootView, clLock, ivLockLock, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
