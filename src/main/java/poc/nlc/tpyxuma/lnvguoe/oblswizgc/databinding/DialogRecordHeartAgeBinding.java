/*
 * Inflates R.layout.j0, a ConstraintLayout with an ImageView, a SuperTextView, a TextView and a
 * WheelPicker, and exposes them as typed fields. bind resolves R.id.y1, R.id.T7, R.id.y8 and
 * R.id.t9 in that order. It builds the holder only if all four are present and otherwise throws
 * for the first absent id.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class DialogRecordHeartAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SuperTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelPicker wheelView;

  private DialogRecordHeartAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull SuperTextView tvSave, @NonNull TextView tvTitle,
      @NonNull WheelPicker wheelView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordHeartAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordHeartAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's ConstraintLayout comes back rather than the
    // parent. When attachToParent is true, addView then attaches that view.
    View root = inflater.inflate(R.layout.j0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordHeartAgeBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the last assigned id to the throw: if only R.id.t9 is absent, the three
    // earlier lookups succeed and the message names R.id.t9.
    missingId: {
      id = R.id.y1;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.t9;
      // The WheelPicker is resolved last, and the result of findChildViewById is cast to
      // WheelPicker on assignment. A view of another class under R.id.t9 therefore throws
      // ClassCastException instead of the missing-id exception.
      WheelPicker wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new DialogRecordHeartAgeBinding((ConstraintLayout) rootView, ivClose, tvSave, tvTitle,
          wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
