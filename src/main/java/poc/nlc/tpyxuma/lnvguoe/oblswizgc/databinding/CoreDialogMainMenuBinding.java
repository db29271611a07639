/*
 * Gives typed access to a layout's arrow image view and six SuperTextView entries under a
 * ConstraintLayout root. The inflate overloads produce the tree and pass its root to bind. bind
 * looks up each ID in order, returns a fully populated object when all are found, and otherwise
 * throws a NullPointerException naming the first ID it could not resolve.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreDialogMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Each of the six entries is declared as SuperTextView, so the matching layout elements must be
   * that library class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SuperTextView tvAlarm;

  @NonNull
  public final SuperTextView tvHeart;

  @NonNull
  public final SuperTextView tvHurricane;

  @NonNull
  public final SuperTextView tvRadar;

  @NonNull
  public final SuperTextView tvSetting;

  @NonNull
  public final SuperTextView tvWeather;

  /**
   * Reached only from bind once all seven lookups succeeded, so each field is non-null for the
   * life of the object.
   */
  private CoreDialogMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull SuperTextView tvAlarm,
      @NonNull SuperTextView tvHeart, @NonNull SuperTextView tvHurricane,
      @NonNull SuperTextView tvRadar, @NonNull SuperTextView tvSetting,
      @NonNull SuperTextView tvWeather) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAlarm = tvAlarm;
    this.tvHeart = tvHeart;
    this.tvHurricane = tvHurricane;
    this.tvRadar = tvRadar;
    this.tvSetting = tvSetting;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the optional addView below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.v, parent, false);
    // Needs parent to be non-null when attachToParent is true; otherwise addView throws on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogMainMenuBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can report which ID failed.
    int id;
    missingId: {
      id = R.id.f1;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Example of ordering: if the arrow is found but this entry is missing, id holds this ID at
      // the break, and later entries are never searched.
      id = R.id.P4;
      SuperTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.h6;
      SuperTextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.n6;
      SuperTextView tvHurricane = ViewBindings.findChildViewById(rootView, id);
      if (tvHurricane == null) {
        break missingId;
      }

      id = R.id.v7;
      SuperTextView tvRadar = ViewBindings.findChildViewById(rootView, id);
      if (tvRadar == null) {
        break missingId;
      }

      id = R.id.U7;
      SuperTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.O8;
      SuperTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root class throws
      // ClassCastException here.
      return new CoreDialogMainMenuBinding((ConstraintLayout) rootView, ivArrow, tvAlarm, tvHeart,
          tvHurricane, tvRadar, tvSetting, tvWeather);
    }
    // Converts the failed ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
