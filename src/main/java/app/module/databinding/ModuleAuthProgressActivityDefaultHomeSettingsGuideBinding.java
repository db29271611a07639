/*
 * Binds the R$layout.moduleDefaultHomeSettingsGuide tree. bind takes the root ConstraintLayout,
 * then finds the background image ivBg and the PAG animation view pagHand by id. Both inflate
 * overloads end in bind, and any missing child stops it with a NullPointerException carrying that
 * child's resource name.
 */
package app.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fsh.iscjlhWtzyvEqoeraxdf.R$id;
import fsh.iscjlhWtzyvEqoeraxdf.R$layout;

import org.libpag.PAGView;

public final class ModuleAuthProgressActivityDefaultHomeSettingsGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under the name clRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final PAGView pagHand;

  private ModuleAuthProgressActivityDefaultHomeSettingsGuideBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView ivBg, @NonNull PAGView pagHand) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBg = ivBg;
    this.pagHand = pagHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAuthProgressActivityDefaultHomeSettingsGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAuthProgressActivityDefaultHomeSettingsGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R$layout.moduleDefaultHomeSettingsGuide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAuthProgressActivityDefaultHomeSettingsGuideBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as clRoot rather than being searched for, so a root that is not a
      // ConstraintLayout throws ClassCastException before any id lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // ivBg is resolved before pagHand, so when both are missing the message names ivBg's id.
      id = R$id.ivBgId;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R$id.pagHandId;
      PAGView pagHand = ViewBindings.findChildViewById(rootView, id);
      if (pagHand == null) {
        break missingId;
      }

      return new ModuleAuthProgressActivityDefaultHomeSettingsGuideBinding((ConstraintLayout) rootView,
          clRoot, ivBg, pagHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
