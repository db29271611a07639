/*
 * Binds the module_core_main_fragment_health_launcher layout, exposing its three images and PAG
 * view plus the root under a second name. Both inflate overloads funnel into bind, which casts the
 * root to ConstraintLayout for clWelRoot. It then finds four children by id in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import app.weather.core.module.main.R;

public final class ModuleCoreMainFragmentHealthLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, because bind assigns the root here; changes made through either field
   * act on one object.
   */
  @NonNull
  public final ConstraintLayout clWelRoot;

  @NonNull
  public final ImageView ivBgIcon;

  @NonNull
  public final ImageView ivBgSplash;

  @NonNull
  public final ImageView ivTopBgIcon;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public static ModuleCoreMainFragmentHealthLauncherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreMainFragmentHealthLauncherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.module_core_main_fragment_health_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ModuleCoreMainFragmentHealthLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWelRoot, @NonNull ImageView ivBgIcon,
      @NonNull ImageView ivBgSplash, @NonNull ImageView ivTopBgIcon, @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.clWelRoot = clWelRoot;
    this.ivBgIcon = ivBgIcon;
    this.ivBgSplash = ivBgSplash;
    this.ivTopBgIcon = ivTopBgIcon;
    this.pagView = pagView;
  }

  @NonNull
  public static ModuleCoreMainFragmentHealthLauncherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast comes before the first id assignment, so a root of the wrong class throws
      // ClassCastException rather than reaching the missing-view path.
      ConstraintLayout clWelRoot = (ConstraintLayout) rootView;

      id = R.id.iv_bg_icon;
      // The lookup searches beneath the root, so a view with this id must be a descendant of the
      // root to be found.
      ImageView ivBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBgIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg_splash;
      ImageView ivBgSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSplash == null) {
        break missingId;
      }

      id = R.id.iv_top_bg_icon;
      ImageView ivTopBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgIcon == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      return new ModuleCoreMainFragmentHealthLauncherBinding((ConstraintLayout) rootView, clWelRoot,
          ivBgIcon, ivBgSplash, ivTopBgIcon, pagView);
    }
    // Example: with iv_bg_icon present but iv_bg_splash missing, id is R.id.iv_bg_splash when the
    // block is left. getResourceName then yields that entry's package:id/iv_bg_splash name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
