/*
 * Gives typed access to the views of the module_push_include_lock layout. Inflate builds the
 * hierarchy and bind requires exactly two children, cl_lock and iv_lock_lock, below the root. If
 * either is absent, bind throws with that id's resource name. Unlike the other bindings here, the
 * inner ConstraintLayout is found by id rather than taken from the root, so clLock and getRoot()
 * are different views.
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

import xya.hfakgbOmyzr.R;

/**
 * View Binding for {@code module_push_include_lock.xml} layout.
 */
public final class ModulePushIncludeLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a descendant of the root, so it is a separate layout from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final AppCompatImageView ivLockLock;

  private ModulePushIncludeLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLock, @NonNull AppCompatImageView ivLockLock) {
    this.rootView = rootView;
    this.clLock = clLock;
    this.ivLockLock = ivLockLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePushIncludeLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushIncludeLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachToParent true requires a non-null
    // parent because addView follows.
    View root = inflater.inflate(R.layout.module_push_include_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePushIncludeLockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Searched among the root's descendants; if cl_lock is absent, iv_lock_lock is never looked
      // up.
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

      // The root cast to ConstraintLayout happens only after both lookups succeed, so a wrong root
      // type surfaces here as ClassCastException.
      return new ModulePushIncludeLockBinding((ConstraintLayout) rootView, clLock, ivLockLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
