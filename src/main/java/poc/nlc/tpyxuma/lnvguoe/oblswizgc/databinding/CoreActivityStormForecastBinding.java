/*
 * Wraps one layout's view tree in an object whose final fields point at its image views, fragment
 * container, list, info panel and text views. inflate builds the tree and passes the root to bind.
 * bind looks up each ID in declaration order, stops at the first it cannot find and reports it
 * through a NullPointerException, and otherwise hands every view to the private constructor. The
 * root of the tree must be a ConstraintLayout, because bind casts it to that type.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreActivityStormForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgZoom;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * A FragmentContainerView only holds the slot for a fragment; binding it gives the container
   * view, not the fragment, which must still be fetched through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView googleMap;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivShowHide;

  @NonNull
  public final AppCompatImageView ivStorm;

  @NonNull
  public final AppCompatImageView ivZoomIn;

  @NonNull
  public final AppCompatImageView ivZoomOut;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager are left to the
   * layout or the caller.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final TextView tvEmptyStorm;

  @NonNull
  public final TextView tvStormDesc;

  @NonNull
  public final TextView tvStormName;

  /**
   * Private and called only from bind after every lookup succeeded, so no field of a constructed
   * instance is null.
   */
  private CoreActivityStormForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgZoom, @NonNull ConstraintLayout clInfo,
      @NonNull FragmentContainerView googleMap, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLocation, @NonNull AppCompatImageView ivShowHide,
      @NonNull AppCompatImageView ivStorm, @NonNull AppCompatImageView ivZoomIn,
      @NonNull AppCompatImageView ivZoomOut, @NonNull RecyclerView rvInfo,
      @NonNull SuperTextView stvTitle, @NonNull TextView tvEmptyStorm, @NonNull TextView tvStormDesc,
      @NonNull TextView tvStormName) {
    this.rootView = rootView;
    this.bgZoom = bgZoom;
    this.clInfo = clInfo;
    this.googleMap = googleMap;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivShowHide = ivShowHide;
    this.ivStorm = ivStorm;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.rvInfo = rvInfo;
    this.stvTitle = stvTitle;
    this.tvEmptyStorm = tvEmptyStorm;
    this.tvStormDesc = tvStormDesc;
    this.tvStormName = tvStormName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityStormForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container layout params
    // and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityStormForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent only supplies layout params, and adding the
    // root is left to the addView that follows.
    View root = inflater.inflate(R.layout.t, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityStormForecastBinding bind(@NonNull View rootView) {
    // Rewritten before every lookup, so after a break it identifies exactly the view that came
    // back null.
    int id;
    // Success returns from inside this labeled block; every null lookup breaks out to the throw
    // below it.
    missingId: {
      id = R.id.A;
      AppCompatImageView bgZoom = ViewBindings.findChildViewById(rootView, id);
      if (bgZoom == null) {
        break missingId;
      }

      id = R.id.d0;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.z0;
      // If a view of another class sits at this ID, the assignment cast fails with
      // ClassCastException before the null check is reached.
      FragmentContainerView googleMap = ViewBindings.findChildViewById(rootView, id);
      if (googleMap == null) {
        break missingId;
      }

      // Same ID constant as the back image in the save-record binding; the search is limited to
      // this rootView, so sharing it across layouts causes no clash.
      id = R.id.g1;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.e2;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.H2;
      AppCompatImageView ivShowHide = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHide == null) {
        break missingId;
      }

      id = R.id.J2;
      AppCompatImageView ivStorm = ViewBindings.findChildViewById(rootView, id);
      if (ivStorm == null) {
        break missingId;
      }

      id = R.id.W2;
      AppCompatImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.X2;
      AppCompatImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.T3;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.B4;
      SuperTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.Y5;
      TextView tvEmptyStorm = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStorm == null) {
        break missingId;
      }

      id = R.id.d8;
      TextView tvStormDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStormDesc == null) {
        break missingId;
      }

      id = R.id.e8;
      TextView tvStormName = ViewBindings.findChildViewById(rootView, id);
      if (tvStormName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class throws ClassCastException only
      // now, after all fourteen child lookups succeeded.
      return new CoreActivityStormForecastBinding((ConstraintLayout) rootView, bgZoom, clInfo,
          googleMap, ivBack, ivLocation, ivShowHide, ivStorm, ivZoomIn, ivZoomOut, rvInfo, stvTitle,
          tvEmptyStorm, tvStormDesc, tvStormName);
    }
    // getResourceName gives the package:type/entry name of the ID that broke out of the block, so
    // the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
