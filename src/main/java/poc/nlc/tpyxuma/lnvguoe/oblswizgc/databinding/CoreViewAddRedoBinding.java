/*
 * Binds R.layout.e0, whose LinearLayoutCompat root holds an AppCompatImageView under R.id.N and an
 * AppCompatTextView under R.id.O. The inflate overloads feed the inflated root to bind, which
 * checks both children. bind then returns the holder or throws for the first missing id.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreViewAddRedoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnRedo;

  @NonNull
  public final AppCompatTextView btnSet;

  private CoreViewAddRedoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnRedo, @NonNull AppCompatTextView btnSet) {
    this.rootView = rootView;
    this.btnRedo = btnRedo;
    this.btnSet = btnSet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreViewAddRedoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreViewAddRedoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreViewAddRedoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.N;
      AppCompatImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.O;
      AppCompatTextView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      // The root cast requires R.layout.e0 to have a LinearLayoutCompat at its top; any other root
      // type fails here with ClassCastException.
      return new CoreViewAddRedoBinding((LinearLayoutCompat) rootView, btnRedo, btnSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
