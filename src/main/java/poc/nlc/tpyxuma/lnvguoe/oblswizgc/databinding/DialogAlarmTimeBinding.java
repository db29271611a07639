/*
 * Inflates R.layout.g0, a ConstraintLayout with three WheelView widgets, a SuperTextView, a
 * TextView and seven plain Views, and exposes each as a typed public field. Inflation goes through
 * bind, which resolves the twelve ids one after another. bind builds the holder only when every
 * one is found. The holder keeps no state besides these final references, so callers configure the
 * wheels and listeners through the fields after binding.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class DialogAlarmTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vChooseAmPm;

  @NonNull
  public final View vLineMiddle1;

  @NonNull
  public final View vLineMiddle2;

  @NonNull
  public final View vMaskMiddle;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewChooseHour;

  @NonNull
  public final View viewChooseMinute;

  @NonNull
  public final WheelView wheelViewAmPm;

  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMinute;

  /**
   * Private and fed only by bind, so the non-null fields rely on bind's checks. The argument order
   * matches the order in which bind looks the views up.
   */
  private DialogAlarmTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tvSave, @NonNull TextView tvTitle, @NonNull View vChooseAmPm,
      @NonNull View vLineMiddle1, @NonNull View vLineMiddle2, @NonNull View vMaskMiddle,
      @NonNull View view2, @NonNull View viewChooseHour, @NonNull View viewChooseMinute,
      @NonNull WheelView wheelViewAmPm, @NonNull WheelView wheelViewHour,
      @NonNull WheelView wheelViewMinute) {
    this.rootView = rootView;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vChooseAmPm = vChooseAmPm;
    this.vLineMiddle1 = vLineMiddle1;
    this.vLineMiddle2 = vLineMiddle2;
    this.vMaskMiddle = vMaskMiddle;
    this.view2 = view2;
    this.viewChooseHour = viewChooseHour;
    this.viewChooseMinute = viewChooseMinute;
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
  public static DialogAlarmTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view the layout's own
    // ConstraintLayout, which bind casts. Attachment, if requested, happens through addView.
    View root = inflater.inflate(R.layout.g0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmTimeBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups share one exit, and a break leaves id at the id just tried. With R.id.T7,
    // R.id.y8 and R.id.T8 found and R.id.U8 absent, the exception names the resource for R.id.U8
    // and the eight lookups after it are skipped. Only one missing view is reported per call.
    missingId: {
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

      id = R.id.T8;
      View vChooseAmPm = ViewBindings.findChildViewById(rootView, id);
      if (vChooseAmPm == null) {
        break missingId;
      }

      id = R.id.U8;
      View vLineMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (vLineMiddle1 == null) {
        break missingId;
      }

      id = R.id.V8;
      View vLineMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (vLineMiddle2 == null) {
        break missingId;
      }

      id = R.id.W8;
      View vMaskMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vMaskMiddle == null) {
        break missingId;
      }

      id = R.id.X8;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.e9;
      View viewChooseHour = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseHour == null) {
        break missingId;
      }

      id = R.id.f9;
      View viewChooseMinute = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseMinute == null) {
        break missingId;
      }

      id = R.id.u9;
      // The three WheelView lookups come last, so a layout missing a wheel is reported only after
      // all nine earlier views have been found.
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

      // The holder is returned from inside the block, so the throw below is reached only after a
      // break.
      return new DialogAlarmTimeBinding((ConstraintLayout) rootView, tvSave, tvTitle, vChooseAmPm,
          vLineMiddle1, vLineMiddle2, vMaskMiddle, view2, viewChooseHour, viewChooseMinute,
          wheelViewAmPm, wheelViewHour, wheelViewMinute);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
