/*
 * Binds the eight child views of the core_item_air_detail layout to typed fields. inflate creates
 * the layout and defers to bind. bind finds each id in turn and throws a NullPointerException
 * naming the first one that is missing; only when all are found does it build the instance through
 * the private constructor, so no field is ever null.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import app.R;

public final class CoreItemAirDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivLevelBg;

  /**
   * Typed as a plain View, so whatever view class the layout has under line_view is accepted
   * without a cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvDate;

  /**
   * Declared as SuperTextView rather than TextView, so the view under tv_level in the layout must
   * be of that class.
   */
  @NonNull
  public final SuperTextView tvLevel;

  @NonNull
  public final TextView tvValueMax;

  @NonNull
  public final TextView tvValueMin;

  @NonNull
  public final TextView tvWeek;

  private CoreItemAirDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLevel, @NonNull AppCompatImageView ivLevelBg,
      @NonNull View lineView, @NonNull TextView tvDate, @NonNull SuperTextView tvLevel,
      @NonNull TextView tvValueMax, @NonNull TextView tvValueMin, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivLevelBg = ivLevelBg;
    this.lineView = lineView;
    this.tvDate = tvDate;
    this.tvLevel = tvLevel;
    this.tvValueMax = tvValueMax;
    this.tvValueMin = tvValueMin;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemAirDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemAirDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the item root itself. A given
    // parent still supplies its LayoutParams, and attachToParent set to true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.core_item_air_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemAirDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below with id set to that view's id. For example, a
    // missing tv_value_min stops the search after six successful lookups, and tv_week is never
    // searched.
    missingId: {
      id = R.id.iv_level;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_level_bg;
      AppCompatImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_level;
      SuperTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_value_max;
      TextView tvValueMax = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMax == null) {
        break missingId;
      }

      id = R.id.tv_value_min;
      TextView tvValueMin = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMin == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CoreItemAirDetailBinding((ConstraintLayout) rootView, ivLevel, ivLevelBg, lineView,
          tvDate, tvLevel, tvValueMax, tvValueMin, tvWeek);
    }
    // id holds the first id that was not found; the message shows its resource name rather than
    // the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
