package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

/**
 * Binding for layout activity_alarm_type: the three alarm types to choose and the back button.
 */
public final class ActivityAlarmTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvAir;

  @NonNull
  public final SuperTextView stvEvening;

  @NonNull
  public final SuperTextView stvMorning;

  @NonNull
  public final ImageView ivBack;

  private ActivityAlarmTypeBinding(@NonNull ConstraintLayout rootView, @NonNull SuperTextView stvAir, @NonNull SuperTextView stvEvening, @NonNull SuperTextView stvMorning, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.stvAir = stvAir;
    this.stvEvening = stvEvening;
    this.stvMorning = stvMorning;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stv_air;
      SuperTextView stvAir = ViewBindings.findChildViewById(rootView, id);
      if (stvAir == null) {
        break missingId;
      }

      id = R.id.stv_evening;
      SuperTextView stvEvening = ViewBindings.findChildViewById(rootView, id);
      if (stvEvening == null) {
        break missingId;
      }

      id = R.id.stv_morning;
      SuperTextView stvMorning = ViewBindings.findChildViewById(rootView, id);
      if (stvMorning == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityAlarmTypeBinding((ConstraintLayout) rootView, stvAir, stvEvening, stvMorning, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
