/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes eight of its children as
 * final typed fields. Either inflate overload ends in bind. bind finds each child by id, casts the
 * root and hands everything to the private constructor, and it can also be called directly on a
 * view inflated elsewhere. Once built, the object holds no mutable state, and getRoot returns the
 * same root every time.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;
import app.ui.widget.LoadingView;

public final class CoreFragmentHeartBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardNative;

  @NonNull
  public final LoadingView flNative;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView rvHealthAnalysis;

  @NonNull
  public final RecyclerView rvTracker;

  @NonNull
  public final TextView tvHealthTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns references; it neither searches nor validates, and relies on bind having checked
   * every view.
   */
  private CoreFragmentHeartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardNative, @NonNull LoadingView flNative,
      @NonNull AppCompatImageView ivMenuMore, @NonNull NestedScrollView nestScrollView,
      @NonNull RecyclerView rvHealthAnalysis, @NonNull RecyclerView rvTracker,
      @NonNull TextView tvHealthTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardNative = cardNative;
    this.flNative = flNative;
    this.ivMenuMore = ivMenuMore;
    this.nestScrollView = nestScrollView;
    this.rvHealthAnalysis = rvHealthAnalysis;
    this.rvTracker = rvTracker;
    this.tvHealthTitle = tvHealthTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater uses parent only to build the root's layout params. Attaching
    // happens below, so the binding wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.C, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentHeartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.R;
      CardView cardNative = ViewBindings.findChildViewById(rootView, id);
      if (cardNative == null) {
        break missingId;
      }

      id = R.id.v0;
      LoadingView flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.l2;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.z3;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.R3;
      RecyclerView rvHealthAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthAnalysis == null) {
        break missingId;
      }

      id = R.id.a4;
      RecyclerView rvTracker = ViewBindings.findChildViewById(rootView, id);
      if (rvTracker == null) {
        break missingId;
      }

      id = R.id.g6;
      TextView tvHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTitle == null) {
        break missingId;
      }

      id = R.id.y8;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CoreFragmentHeartBinding((ConstraintLayout) rootView, cardNative, flNative,
          ivMenuMore, nestScrollView, rvHealthAnalysis, rvTracker, tvHealthTitle, tvTitle);
    }
    // For example, if the first two lookups succeed and the third returns null, id holds that
    // third id and the other five lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
