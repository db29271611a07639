/*
 * Holds typed references to a TextView, an AppCompatTextView and three WheelView widgets from an
 * inflated layout whose root is a ConstraintLayout. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each child by id in a fixed order, then either
 * returns an immutable binding or throws, naming the first id it could not find.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import app.health.tracker.alarm.main.R;

public final class FragmentGuideMorningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDesc;

  @NonNull
  public final WheelView wheelViewAmPm;

  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMinute;

  private FragmentGuideMorningBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTitleDesc, @NonNull WheelView wheelViewAmPm,
      @NonNull WheelView wheelViewHour, @NonNull WheelView wheelViewMinute) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.wheelViewAmPm = wheelViewAmPm;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideMorningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's own root rather than parent,
    // which bind needs. parent is still passed so the inflater can derive layout params from it.
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.r0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideMorningBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.y8;
      // findChildViewById is generic, so assigning its result to TextView inserts a cast. A view
      // of another class under this id therefore throws ClassCastException rather than taking the
      // missing-view path.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.z8;
      AppCompatTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.u9;
      WheelView wheelViewAmPm = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewAmPm == null) {
        break missingId;
      }

      id = R.id.x9;
      WheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.y9;
      WheelView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child has been found, so a root of the
      // wrong type is detected last.
      return new FragmentGuideMorningBinding((ConstraintLayout) rootView, tvTitle, tvTitleDesc,
          wheelViewAmPm, wheelViewHour, wheelViewMinute);
    }
    // Reached only by a break, with id still holding the last id assigned. For example, if R.id.z8
    // is absent, the three wheels are never searched and the message ends with R.id.z8's resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
