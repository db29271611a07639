/*
 * Binds a sign-in screen: a back arrow, an app icon and name inside a container, a login image and
 * a sign-in text button. Both inflate overloads produce the tree and defer to bind. bind requires
 * all six children and throws, naming the missing id, when any is absent. Click handling and text
 * are set by the code that uses the binding, not here.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class FragmentGoogleLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLogin;

  /**
   * Bound as a required child even though only the container is needed; its icon and name children
   * are also bound on their own through ivAppIcon and tvAppName.
   */
  @NonNull
  public final LinearLayoutCompat llIconInfo;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvSignInBtn;

  private FragmentGoogleLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLogin, @NonNull LinearLayoutCompat llIconInfo,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvSignInBtn) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivBack = ivBack;
    this.ivLogin = ivLogin;
    this.llIconInfo = llIconInfo;
    this.tvAppName = tvAppName;
    this.tvSignInBtn = tvSignInBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attaching off, so layout params come from it while the root stays
    // detached; only an explicit attachToParent of true adds it, once.
    View root = inflater.inflate(R.layout.p0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: icon, back, login, container, name, button. id keeps the current
    // lookup's id, so a break reports exactly that view.
    missingId: {
      id = R.id.e1;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.g1;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.g2;
      AppCompatImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.n3;
      LinearLayoutCompat llIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIconInfo == null) {
        break missingId;
      }

      id = R.id.W4;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.W7;
      AppCompatTextView tvSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the six children are already known non-null.
      return new FragmentGoogleLoginBinding((ConstraintLayout) rootView, ivAppIcon, ivBack, ivLogin,
          llIconInfo, tvAppName, tvSignInBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
