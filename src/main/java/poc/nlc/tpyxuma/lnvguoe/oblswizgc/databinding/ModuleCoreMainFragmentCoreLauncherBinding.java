/*
 * Binds the module_core_main_fragment_core_launcher layout and exposes its icon, background image,
 * Lottie animation, PAG view, progress bar and tip text as typed fields. Inflation passes the new
 * root to bind, which uses the root ConstraintLayout itself as clWelRoot. It then resolves six
 * children by id in declaration order. The first missing child aborts bind with a
 * NullPointerException naming its id; otherwise the private constructor receives every view, so
 * each public field is non-null.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.coorchice.library.SuperTextView;

import org.libpag.PAGView;

import app.weather.core.module.main.R;

public final class ModuleCoreMainFragmentCoreLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind uses the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout clWelRoot;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivBgPic1;

  @NonNull
  public final LottieAnimationView lavAnim;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SuperTextView tvAdTip;

  @NonNull
  public static ModuleCoreMainFragmentCoreLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreMainFragmentCoreLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. A true attachToParent then needs that
    // parent to be non-null for addView.
    View root = inflater.inflate(R.layout.module_core_main_fragment_core_launcher, parent, false);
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

  private ModuleCoreMainFragmentCoreLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWelRoot, @NonNull AppCompatImageView ivAppIcon,
      @NonNull AppCompatImageView ivBgPic1, @NonNull LottieAnimationView lavAnim,
      @NonNull PAGView pagView, @NonNull ProgressBar progressBar, @NonNull SuperTextView tvAdTip) {
    this.rootView = rootView;
    this.clWelRoot = clWelRoot;
    this.ivAppIcon = ivAppIcon;
    this.ivBgPic1 = ivBgPic1;
    this.lavAnim = lavAnim;
    this.pagView = pagView;
    this.progressBar = progressBar;
    this.tvAdTip = tvAdTip;
  }

  @NonNull
  public static ModuleCoreMainFragmentCoreLauncherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error. id is first set by the next lookup.
      ConstraintLayout clWelRoot = (ConstraintLayout) rootView;

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg_pic1;
      AppCompatImageView ivBgPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgPic1 == null) {
        break missingId;
      }

      id = R.id.lav_anim;
      LottieAnimationView lavAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavAnim == null) {
        break missingId;
      }

      id = R.id.pag_view;
      // As with every step, a null here leaves id at R.id.pag_view, so the message names pag_view
      // even though the earlier views were found.
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_ad_tip;
      SuperTextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      return new ModuleCoreMainFragmentCoreLauncherBinding((ConstraintLayout) rootView, clWelRoot,
          ivAppIcon, ivBgPic1, lavAnim, pagView, progressBar, tvAdTip);
    }
    // Example: if only tv_ad_tip is absent, five lookups succeed and the sixth breaks with id
    // equal to R.id.tv_ad_tip. The exception text then ends in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
