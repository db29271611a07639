/*
 * Exposes two ImageViews and two TextViews from a ConstraintLayout-rooted layout as final fields.
 * The inflate overloads build the tree without letting the inflater attach it, add it to parent if
 * asked, and hand the root to bind. bind finds the four children in declaration order, then either
 * constructs the binding or throws, naming the first missing id.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.health.tracker.alarm.main.R;

public final class ItemTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvJump;

  private ItemTrackerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBannerBg,
      @NonNull ImageView ivJump, @NonNull TextView tvBannerTitle, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.ivBannerBg = ivBannerBg;
    this.ivJump = ivJump;
    this.tvBannerTitle = tvBannerTitle;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view remains this layout's root. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.v0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.h1;
      // Each lookup assigns to a concrete type. A view of another class under the id therefore
      // throws ClassCastException instead of taking the missing-view path.
      ImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.W1;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.b5;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.A6;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs last, after all four children have been found.
      return new ItemTrackerBinding((ConstraintLayout) rootView, ivBannerBg, ivJump, tvBannerTitle,
          tvJump);
    }
    // If both R.id.b5 and R.id.A6 are absent, the break at R.id.b5 happens first, so only its name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
