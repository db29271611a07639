/*
 * Inflates or wraps R.layout.W and checks that its four child views exist before it exposes them
 * as final fields. inflate builds the view tree, optionally adds it to a parent, and passes the
 * root to bind, which looks up each id in turn and throws on the first one that is absent.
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

/**
 * Binds layout R.layout.W: one SuperTextView, two image views and one text view, all required. Its
 * construction, like the others, goes only through bind.
 */
public final class CoreItemMainRainfallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView bgRainFall;

  @NonNull
  public final AppCompatImageView ivRainingAccess;

  @NonNull
  public final AppCompatImageView ivRainingTip;

  @NonNull
  public final TextView tvRainingContent;

  private CoreItemMainRainfallBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView bgRainFall, @NonNull AppCompatImageView ivRainingAccess,
      @NonNull AppCompatImageView ivRainingTip, @NonNull TextView tvRainingContent) {
    this.rootView = rootView;
    this.bgRainFall = bgRainFall;
    this.ivRainingAccess = ivRainingAccess;
    this.ivRainingTip = ivRainingTip;
    this.tvRainingContent = tvRainingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemMainRainfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemMainRainfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the view is added separately below.
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemMainRainfallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id left on the id it searched for. For example, if R.id.t
    // and R.id.B2 are both missing, only R.id.t is named, because its check runs first.
    missingId: {
      id = R.id.t;
      SuperTextView bgRainFall = ViewBindings.findChildViewById(rootView, id);
      if (bgRainFall == null) {
        break missingId;
      }

      id = R.id.B2;
      AppCompatImageView ivRainingAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivRainingAccess == null) {
        break missingId;
      }

      id = R.id.C2;
      AppCompatImageView ivRainingTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRainingTip == null) {
        break missingId;
      }

      id = R.id.D7;
      TextView tvRainingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRainingContent == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root is then cast to ConstraintLayout, so a
      // root of another class throws ClassCastException.
      return new CoreItemMainRainfallBinding((ConstraintLayout) rootView, bgRainFall,
          ivRainingAccess, ivRainingTip, tvRainingContent);
    }
    // The message carries the resource name of the first missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
