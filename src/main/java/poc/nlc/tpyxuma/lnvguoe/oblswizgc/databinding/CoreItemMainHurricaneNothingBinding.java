/*
 * Binds a small ConstraintLayout-rooted layout with one image view and three text views. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up the four children by
 * id in a fixed order. It builds the binding only when all four are present; otherwise it throws
 * naming the first id not found. The views are held as final fields for the lifetime of the
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreItemMainHurricaneNothingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBgNoHurricane;

  @NonNull
  public final SuperTextView tvHurricaneDetail;

  @NonNull
  public final TextView tvHurricaneMsg;

  @NonNull
  public final TextView tvHurricaneTitle;

  private CoreItemMainHurricaneNothingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBgNoHurricane, @NonNull SuperTextView tvHurricaneDetail,
      @NonNull TextView tvHurricaneMsg, @NonNull TextView tvHurricaneTitle) {
    this.rootView = rootView;
    this.ivBgNoHurricane = ivBgNoHurricane;
    this.tvHurricaneDetail = tvHurricaneDetail;
    this.tvHurricaneMsg = tvHurricaneMsg;
    this.tvHurricaneTitle = tvHurricaneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemMainHurricaneNothingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemMainHurricaneNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; not attaching keeps the return value the layout
    // root that bind inspects.
    View root = inflater.inflate(R.layout.U, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemMainHurricaneNothingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.m1;
      // The variable's type drives the generic lookup, so a child of another widget class under
      // this id throws ClassCastException here.
      AppCompatImageView ivBgNoHurricane = ViewBindings.findChildViewById(rootView, id);
      if (ivBgNoHurricane == null) {
        break missingId;
      }

      id = R.id.p6;
      SuperTextView tvHurricaneDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHurricaneDetail == null) {
        break missingId;
      }

      id = R.id.s6;
      TextView tvHurricaneMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHurricaneMsg == null) {
        break missingId;
      }

      id = R.id.w6;
      TextView tvHurricaneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHurricaneTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout still
      // throws ClassCastException at this cast.
      return new CoreItemMainHurricaneNothingBinding((ConstraintLayout) rootView, ivBgNoHurricane,
          tvHurricaneDetail, tvHurricaneMsg, tvHurricaneTitle);
    }
    // id holds the last value assigned before the break: with R.id.p6 and R.id.w6 both missing,
    // only R.id.p6 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
