/*
 * Inflates or wraps R.layout.Y, whose root is an ItemRootLayout, and resolves five child views,
 * among them a ConstraintLayout nested below that root. inflate passes the inflated root to bind,
 * which looks up each id in order and throws, naming the first id it cannot find.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;
import app.ui.widget.ItemRootLayout;

public final class CoreItemMyAddressBinding implements ViewBinding {
  /**
   * Typed as ItemRootLayout rather than ConstraintLayout, so getRoot returns that type and bind
   * casts the root to it.
   */
  @NonNull
  private final ItemRootLayout rootView;

  /**
   * A ConstraintLayout under the root, looked up by R.id.i0 like any other child rather than being
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final AppCompatTextView tvLocation;

  private CoreItemMyAddressBinding(@NonNull ItemRootLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivImg, @NonNull AppCompatTextView tvCityName,
      @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.tvCityName = tvCityName;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ItemRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes the root's layout params; adding the view
    // is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.Y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemMyAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups start at R.id.i0; if it is missing, that id is reported and the other four are
      // never searched.
      id = R.id.i0;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.H1;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.V1;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.s5;
      AppCompatTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.K6;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // A root whose class is not ItemRootLayout throws ClassCastException here, after all five
      // children were found.
      return new CoreItemMyAddressBinding((ItemRootLayout) rootView, clRoot, ivDelete, ivImg,
          tvCityName, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
