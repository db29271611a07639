/*
 * Holds typed references to the views of the core_activity_measure_explain layout: two images, a
 * SuperTextView, four text views and the ConstraintLayout root. The inflate overloads build the
 * tree from that layout and hand it to bind. bind looks up the seven child ids in order and throws
 * on the first one absent, otherwise passing them all to the private constructor.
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

import com.coorchice.library.SuperTextView;

import poc.nlc.heart.rate.monitor.R;

/**
 * Created only through bind; each field keeps the view found under its id for as long as the
 * instance lives.
 */
public final class CoreActivityMeasureExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMeasureExample;

  @NonNull
  public final SuperTextView tvMeasureTo;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTitle;

  private CoreActivityMeasureExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMeasureExample,
      @NonNull SuperTextView tvMeasureTo, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMeasureExample = ivMeasureExample;
    this.tvMeasureTo = tvMeasureTo;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityMeasureExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityMeasureExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so the root can take layout params from it, but attaching is left to the
    // check below so it happens at most once; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.core_activity_measure_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CoreActivityMeasureExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set just before each lookup, a break leaves it naming the failed view; if
    // iv_back and iv_measure_example exist but tv_measure_to does not, the message names
    // tv_measure_to.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_measure_example;
      ImageView ivMeasureExample = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureExample == null) {
        break missingId;
      }

      id = R.id.tv_measure_to;
      SuperTextView tvMeasureTo = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTo == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the layout's top view
      // to be a ConstraintLayout.
      return new CoreActivityMeasureExplainBinding((ConstraintLayout) rootView, ivBack,
          ivMeasureExample, tvMeasureTo, tvText1, tvText2, tvText3, tvTitle);
    }
    // The numeric id is turned into its resource name so the exception says which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
