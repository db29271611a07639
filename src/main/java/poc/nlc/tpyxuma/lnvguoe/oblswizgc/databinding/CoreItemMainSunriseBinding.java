/*
 * Inflates or wraps R.layout.X and resolves its nine child views into final fields. The inflate
 * overloads build the view tree, add it to a parent only when asked, and hand the root to bind.
 * bind looks up each id in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

/**
 * Binds layout R.layout.X. lineItemIndex and spaceHour use the same ids as in
 * CoreItemMainIndexBinding. Lookups search only under the root passed to bind, so the shared ids
 * do not clash between the two layouts.
 */
public final class CoreItemMainSunriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBgSunrise;

  @NonNull
  public final AppCompatImageView ivSunrise;

  @NonNull
  public final AppCompatImageView ivSunset;

  /**
   * Declared as plain View, so any view class under R.id.i3 is accepted here.
   */
  @NonNull
  public final View lineItemIndex;

  @NonNull
  public final Space spaceHour;

  @NonNull
  public final SuperTextView tvBgSunrise;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunriseTitle;

  @NonNull
  public final TextView tvSunset;

  private CoreItemMainSunriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBgSunrise, @NonNull AppCompatImageView ivSunrise,
      @NonNull AppCompatImageView ivSunset, @NonNull View lineItemIndex, @NonNull Space spaceHour,
      @NonNull SuperTextView tvBgSunrise, @NonNull TextView tvSunrise,
      @NonNull TextView tvSunriseTitle, @NonNull TextView tvSunset) {
    this.rootView = rootView;
    this.ivBgSunrise = ivBgSunrise;
    this.ivSunrise = ivSunrise;
    this.ivSunset = ivSunset;
    this.lineItemIndex = lineItemIndex;
    this.spaceHour = spaceHour;
    this.tvBgSunrise = tvBgSunrise;
    this.tvSunrise = tvSunrise;
    this.tvSunriseTitle = tvSunriseTitle;
    this.tvSunset = tvSunset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemMainSunriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemMainSunriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; passing parent only lets the inflater build matching layout
    // params.
    View root = inflater.inflate(R.layout.X, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemMainSunriseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup breaks out, id holds the missing view's id.
    // For example, if R.id.L2 is absent, the message names R.id.L2 and the lookups after it never
    // run.
    missingId: {
      id = R.id.r1;
      AppCompatImageView ivBgSunrise = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSunrise == null) {
        break missingId;
      }

      id = R.id.L2;
      AppCompatImageView ivSunrise = ViewBindings.findChildViewById(rootView, id);
      if (ivSunrise == null) {
        break missingId;
      }

      id = R.id.M2;
      AppCompatImageView ivSunset = ViewBindings.findChildViewById(rootView, id);
      if (ivSunset == null) {
        break missingId;
      }

      // R.id.i3 and R.id.f4 also appear in CoreItemMainIndexBinding; each binding finds them only
      // beneath its own root, so a row from one layout never supplies views to the other.
      id = R.id.i3;
      View lineItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (lineItemIndex == null) {
        break missingId;
      }

      id = R.id.f4;
      Space spaceHour = ViewBindings.findChildViewById(rootView, id);
      if (spaceHour == null) {
        break missingId;
      }

      id = R.id.f5;
      SuperTextView tvBgSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvBgSunrise == null) {
        break missingId;
      }

      id = R.id.f8;
      TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.g8;
      TextView tvSunriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseTitle == null) {
        break missingId;
      }

      id = R.id.h8;
      TextView tvSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvSunset == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the ConstraintLayout cast of the root is the
      // final check.
      return new CoreItemMainSunriseBinding((ConstraintLayout) rootView, ivBgSunrise, ivSunrise,
          ivSunset, lineItemIndex, spaceHour, tvBgSunrise, tvSunrise, tvSunriseTitle, tvSunset);
    }
    // The error path runs only through a break above, so id is always the failed lookup's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
