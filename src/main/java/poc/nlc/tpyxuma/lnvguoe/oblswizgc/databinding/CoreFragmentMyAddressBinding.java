/*
 * Binds a ConstraintLayout-rooted layout to eighteen typed child fields. They include a Barrier, a
 * Group, a NestedScrollView, a RecyclerView and several image and text views. Either inflate
 * overload inflates the layout and calls bind. bind checks the eighteen children in a fixed order,
 * casts the root and passes everything to the private constructor, and it also works on a root
 * inflated elsewhere. After construction nothing changes: every field is final, and getRoot
 * returns the stored root.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreFragmentMyAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper whose position follows the views it references. It is looked up like
   * any child, so a layout without it cannot be bound.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed only as View, so it offers no subtype methods without a cast.
   */
  @NonNull
  public final View bgCurLocation;

  @NonNull
  public final AppCompatImageView bgEmptyAdd;

  /**
   * A ConstraintLayout Group, which applies visibility changes to all the views it references, so
   * one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupRecent;

  @NonNull
  public final AppCompatImageView ivAddAddress;

  @NonNull
  public final AppCompatImageView ivCurTitle;

  @NonNull
  public final AppCompatImageView ivRecentImg;

  @NonNull
  public final AppCompatImageView ivRefreshLocation;

  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final RecyclerView rvMyAddress;

  @NonNull
  public final AppCompatTextView tvAddedTitle;

  @NonNull
  public final AppCompatTextView tvCurLocation;

  @NonNull
  public final AppCompatTextView tvCurTitle;

  @NonNull
  public final AppCompatTextView tvEmptyAdd;

  @NonNull
  public final AppCompatTextView tvRecentCity;

  @NonNull
  public final AppCompatTextView tvRecentLocation;

  @NonNull
  public final AppCompatTextView tvRecentTitle;

  /**
   * Found with the same id constant that the more-address binding uses for its viewLine.
   */
  @NonNull
  public final View viewLine;

  /**
   * Takes nineteen parameters in the same order as the fields. Swapping two of the same type, such
   * as two of the seven AppCompatTextViews, would still compile but would bind the wrong views.
   */
  private CoreFragmentMyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View bgCurLocation, @NonNull AppCompatImageView bgEmptyAdd,
      @NonNull Group groupRecent, @NonNull AppCompatImageView ivAddAddress,
      @NonNull AppCompatImageView ivCurTitle, @NonNull AppCompatImageView ivRecentImg,
      @NonNull AppCompatImageView ivRefreshLocation, @NonNull NestedScrollView nsContainer,
      @NonNull RecyclerView rvMyAddress, @NonNull AppCompatTextView tvAddedTitle,
      @NonNull AppCompatTextView tvCurLocation, @NonNull AppCompatTextView tvCurTitle,
      @NonNull AppCompatTextView tvEmptyAdd, @NonNull AppCompatTextView tvRecentCity,
      @NonNull AppCompatTextView tvRecentLocation, @NonNull AppCompatTextView tvRecentTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgCurLocation = bgCurLocation;
    this.bgEmptyAdd = bgEmptyAdd;
    this.groupRecent = groupRecent;
    this.ivAddAddress = ivAddAddress;
    this.ivCurTitle = ivCurTitle;
    this.ivRecentImg = ivRecentImg;
    this.ivRefreshLocation = ivRefreshLocation;
    this.nsContainer = nsContainer;
    this.rvMyAddress = rvMyAddress;
    this.tvAddedTitle = tvAddedTitle;
    this.tvCurLocation = tvCurLocation;
    this.tvCurTitle = tvCurTitle;
    this.tvEmptyAdd = tvEmptyAdd;
    this.tvRecentCity = tvRecentCity;
    this.tvRecentLocation = tvRecentLocation;
    this.tvRecentTitle = tvRecentTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the result is always the layout's own root and
    // the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.F, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentMyAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is written before each of the eighteen lookups, so after a break it names the view that
      // was missing.
      id = R.id.f;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.i;
      View bgCurLocation = ViewBindings.findChildViewById(rootView, id);
      if (bgCurLocation == null) {
        break missingId;
      }

      id = R.id.m;
      AppCompatImageView bgEmptyAdd = ViewBindings.findChildViewById(rootView, id);
      if (bgEmptyAdd == null) {
        break missingId;
      }

      // Group and Barrier are found by id just like ordinary children, so both must exist in the
      // layout for bind to succeed.
      id = R.id.E0;
      Group groupRecent = ViewBindings.findChildViewById(rootView, id);
      if (groupRecent == null) {
        break missingId;
      }

      id = R.id.X0;
      AppCompatImageView ivAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAddress == null) {
        break missingId;
      }

      id = R.id.C1;
      AppCompatImageView ivCurTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCurTitle == null) {
        break missingId;
      }

      id = R.id.D2;
      AppCompatImageView ivRecentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentImg == null) {
        break missingId;
      }

      id = R.id.F2;
      AppCompatImageView ivRefreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshLocation == null) {
        break missingId;
      }

      id = R.id.A3;
      NestedScrollView nsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsContainer == null) {
        break missingId;
      }

      id = R.id.W3;
      RecyclerView rvMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAddress == null) {
        break missingId;
      }

      id = R.id.L4;
      AppCompatTextView tvAddedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedTitle == null) {
        break missingId;
      }

      id = R.id.E5;
      AppCompatTextView tvCurLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurLocation == null) {
        break missingId;
      }

      id = R.id.H5;
      AppCompatTextView tvCurTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTitle == null) {
        break missingId;
      }

      id = R.id.X5;
      AppCompatTextView tvEmptyAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAdd == null) {
        break missingId;
      }

      id = R.id.E7;
      AppCompatTextView tvRecentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentCity == null) {
        break missingId;
      }

      id = R.id.F7;
      AppCompatTextView tvRecentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentLocation == null) {
        break missingId;
      }

      id = R.id.G7;
      AppCompatTextView tvRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTitle == null) {
        break missingId;
      }

      // The last lookup, tried only after the seventeen before it have succeeded.
      id = R.id.j9;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only if all eighteen views were found; the cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new CoreFragmentMyAddressBinding((ConstraintLayout) rootView, barrier, bgCurLocation,
          bgEmptyAdd, groupRecent, ivAddAddress, ivCurTitle, ivRecentImg, ivRefreshLocation,
          nsContainer, rvMyAddress, tvAddedTitle, tvCurLocation, tvCurTitle, tvEmptyAdd,
          tvRecentCity, tvRecentLocation, tvRecentTitle, viewLine);
    }
    // Example: if the first nine views are found and rvMyAddress is not, id holds the tenth id,
    // the remaining eight lookups never run, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
