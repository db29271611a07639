/*
 * Binds a date-and-time chooser dialog: six wheel views, a linear container, close, save, title
 * and a plain view, all under an RConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind. bind checks all eleven children by id before building the binding, so no field
 * can be null. The wheels are only held here; their items and listeners are set by whatever code
 * uses the binding.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.coorchice.library.SuperTextView;
import com.ruffian.library.widget.RConstraintLayout;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class DialogTimeChooseBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * The container is typed as LinearLayout; the wheels may sit inside it, but bind searches from
   * the root, so the lookups do not depend on that nesting.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final SuperTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so a child of any class with this id satisfies the lookup and no cast
   * can fail.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final WheelView year;

  private DialogTimeChooseBinding(@NonNull RConstraintLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull ImageView ivClose, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull SuperTextView tvSave, @NonNull TextView tvTitle, @NonNull View view2,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.ivClose = ivClose;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.year = year;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    // The return type is narrowed to RConstraintLayout, so callers can use its own methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static DialogTimeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // One-argument callers get a detached root with no parent, so the layout params declared on
    // the root are not applied until the view is placed somewhere.
    View root = inflater.inflate(R.layout.m0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeChooseBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups share one exit: any null breaks out of the block, and id still holds the
    // failed lookup's id for the error message. The order is day, hour, close, minute, month,
    // second, container, save, title, view, year, so if both the day and year wheels are missing,
    // the message names the day wheel.
    missingId: {
      id = R.id.q0;
      // findChildViewById is generic, so the cast to WheelView happens on assignment; a view of
      // another class with this id throws ClassCastException here instead of reaching the null
      // check.
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.I0;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.y1;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.w3;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.y3;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.c4;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.H4;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.T7;
      SuperTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.y8;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.X8;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.A9;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root must be an RConstraintLayout; any other root class fails this cast.
      return new DialogTimeChooseBinding((RConstraintLayout) rootView, day, hour, ivClose, min,
          month, second, timepicker, tvSave, tvTitle, view2, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
