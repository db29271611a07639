/*
 * Exposes typed final references to the children of a ConstraintLayout-rooted layout: an
 * AppCompatImageView, two Space views, a plain View, a ToggleSwitchView and four
 * AppCompatTextViews. Either inflate overload builds the tree and passes its root to bind. bind
 * searches the children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root is reachable twice, through getRoot and through the public clRoot field,
 * and both hold the same object.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.toggle.button.view.ToggleSwitchView;

import app.health.tracker.alarm.main.R;

public final class ItemHomeAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgAlarm;

  /**
   * Not looked up by id. bind assigns the root view itself here, so clRoot and getRoot() return
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Space dividingLine;

  @NonNull
  public final Space lastBottom;

  /**
   * Typed as a plain View, so a view of any class under R.id.j3 satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ToggleSwitchView switchAlarm;

  @NonNull
  public final AppCompatTextView tvAlarmAddress;

  @NonNull
  public final AppCompatTextView tvAlarmDate;

  @NonNull
  public final AppCompatTextView tvAlarmDay;

  @NonNull
  public final AppCompatTextView tvAlarmType;

  private ItemHomeAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgAlarm, @NonNull ConstraintLayout clRoot,
      @NonNull Space dividingLine, @NonNull Space lastBottom, @NonNull View lineView,
      @NonNull ToggleSwitchView switchAlarm, @NonNull AppCompatTextView tvAlarmAddress,
      @NonNull AppCompatTextView tvAlarmDate, @NonNull AppCompatTextView tvAlarmDay,
      @NonNull AppCompatTextView tvAlarmType) {
    this.rootView = rootView;
    this.bgAlarm = bgAlarm;
    this.clRoot = clRoot;
    this.dividingLine = dividingLine;
    this.lastBottom = lastBottom;
    this.lineView = lineView;
    this.switchAlarm = switchAlarm;
    this.tvAlarmAddress = tvAlarmAddress;
    this.tvAlarmDate = tvAlarmDate;
    this.tvAlarmDay = tvAlarmDay;
    this.tvAlarmType = tvAlarmType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent. The caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than parent, which
    // bind requires; parent still supplies layout params. If attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.u0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAlarmBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.h;
      AppCompatImageView bgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (bgAlarm == null) {
        break missingId;
      }

      // This cast comes after the R.id.h lookup. So if R.id.h is missing, the NullPointerException
      // is thrown first, and a root that is not a ConstraintLayout is detected only once R.id.h
      // has been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.r0;
      // The cast inserted for the generic lookup means a view of another class under R.id.r0, or
      // later R.id.Y2, throws ClassCastException instead of reaching the missing-id message.
      Space dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.Y2;
      Space lastBottom = ViewBindings.findChildViewById(rootView, id);
      if (lastBottom == null) {
        break missingId;
      }

      id = R.id.j3;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.G4;
      ToggleSwitchView switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.Q4;
      AppCompatTextView tvAlarmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmAddress == null) {
        break missingId;
      }

      id = R.id.R4;
      AppCompatTextView tvAlarmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDate == null) {
        break missingId;
      }

      id = R.id.S4;
      AppCompatTextView tvAlarmDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDay == null) {
        break missingId;
      }

      id = R.id.U4;
      AppCompatTextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      return new ItemHomeAlarmBinding((ConstraintLayout) rootView, bgAlarm, clRoot, dividingLine,
          lastBottom, lineView, switchAlarm, tvAlarmAddress, tvAlarmDate, tvAlarmDay, tvAlarmType);
    }
    // Example: if R.id.G4 is missing, bgAlarm, dividingLine, lastBottom and lineView were found.
    // The four text views are never searched, and the message names only R.id.G4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
