/*
 * Binds one inflated layout whose root must be a ConstraintLayout, exposing seven of its children
 * as typed, non-null fields. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order. It then either builds the binding through the private constructor
 * or throws with the resource name of the first id it could not find. Fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreItemMainFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView bgFbHealth;

  @NonNull
  public final SuperTextView bgFbRadar;

  @NonNull
  public final SuperTextView bgFbStorm;

  @NonNull
  public final SuperTextView stvStormCount;

  @NonNull
  public final AppCompatTextView tvHealth;

  @NonNull
  public final AppCompatTextView tvRadar;

  @NonNull
  public final AppCompatTextView tvStorm;

  private CoreItemMainFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView bgFbHealth, @NonNull SuperTextView bgFbRadar,
      @NonNull SuperTextView bgFbStorm, @NonNull SuperTextView stvStormCount,
      @NonNull AppCompatTextView tvHealth, @NonNull AppCompatTextView tvRadar,
      @NonNull AppCompatTextView tvStorm) {
    this.rootView = rootView;
    this.bgFbHealth = bgFbHealth;
    this.bgFbRadar = bgFbRadar;
    this.bgFbStorm = bgFbStorm;
    this.stvStormCount = stvStormCount;
    this.tvHealth = tvHealth;
    this.tvRadar = tvRadar;
    this.tvStorm = tvStorm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemMainFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemMainFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that inflate always returns the layout root, which is
    // what bind must inspect; with attachToRoot true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.Q, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemMainFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.n;
      // findChildViewById takes its return type from this variable, so a view with this id but of
      // another class fails here with ClassCastException rather than returning null.
      SuperTextView bgFbHealth = ViewBindings.findChildViewById(rootView, id);
      if (bgFbHealth == null) {
        break missingId;
      }

      id = R.id.o;
      SuperTextView bgFbRadar = ViewBindings.findChildViewById(rootView, id);
      if (bgFbRadar == null) {
        break missingId;
      }

      id = R.id.p;
      SuperTextView bgFbStorm = ViewBindings.findChildViewById(rootView, id);
      if (bgFbStorm == null) {
        break missingId;
      }

      id = R.id.y4;
      SuperTextView stvStormCount = ViewBindings.findChildViewById(rootView, id);
      if (stvStormCount == null) {
        break missingId;
      }

      id = R.id.f6;
      AppCompatTextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.v7;
      AppCompatTextView tvRadar = ViewBindings.findChildViewById(rootView, id);
      if (tvRadar == null) {
        break missingId;
      }

      id = R.id.c8;
      AppCompatTextView tvStorm = ViewBindings.findChildViewById(rootView, id);
      if (tvStorm == null) {
        break missingId;
      }

      // The root's own type is checked only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all seven lookups have passed.
      return new CoreItemMainFeedbackBinding((ConstraintLayout) rootView, bgFbHealth, bgFbRadar,
          bgFbStorm, stvStormCount, tvHealth, tvRadar, tvStorm);
    }
    // id still holds the value assigned just before the failed check, so order decides the report:
    // with both R.id.y4 and R.id.c8 absent, only R.id.y4's name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
