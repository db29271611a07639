/*
 * Binds R.layout.f0, a LinearLayoutCompat root with a SuperTextView under R.id.N and an
 * AppCompatTextView under R.id.O, into a holder with typed fields. Calls go through inflate, then
 * bind. bind resolves R.id.N before R.id.O and stops at the first one that is absent.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreViewDeleteRedoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SuperTextView btnRedo;

  @NonNull
  public final AppCompatTextView btnSet;

  private CoreViewDeleteRedoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SuperTextView btnRedo, @NonNull AppCompatTextView btnSet) {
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
  public static CoreViewDeleteRedoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreViewDeleteRedoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreViewDeleteRedoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.N;
      // The generic result of findChildViewById is cast to SuperTextView on assignment. If the
      // view under R.id.N is of another class, as in R.layout.e0 where that id is an
      // AppCompatImageView, this line throws ClassCastException instead of taking the missing-id
      // path.
      SuperTextView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.O;
      AppCompatTextView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      return new CoreViewDeleteRedoBinding((LinearLayoutCompat) rootView, btnRedo, btnSet);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
