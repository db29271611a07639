/*
 * Holds typed references to the views of the core_activity_measure layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes it to bind, or a caller hands an already inflated tree straight to bind. bind looks up
 * each required child id in a fixed order and throws at the first one that is absent. Otherwise it
 * passes every found view to the private constructor, which stores them in final fields, so an
 * instance never changes which views it refers to.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.coorchice.library.SuperTextView;

import poc.nlc.heart.rate.monitor.R;
import app.ui.widget.ScrollableTextView;

/**
 * Instances come only from bind, since the constructor is private; each public field keeps the
 * view found under the matching id.
 */
public final class CoreActivityMeasureBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts the given tree root to
   * ConstraintLayout, so a layout topped by another view type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationEmpty;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final FrameLayout graphLayout;

  @NonNull
  public final SurfaceView idPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeartMeasure;

  @NonNull
  public final ImageView ivHowToMeasure;

  @NonNull
  public final ImageView ivMeasureHistory;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final ScrollableTextView tvDisclaimersMsg;

  @NonNull
  public final AppCompatTextView tvDisclaimersTitle;

  @NonNull
  public final TextView tvHeartRateValue;

  @NonNull
  public final SuperTextView tvHeartStart;

  @NonNull
  public final TextView tvMeasureHistory;

  @NonNull
  public final TextView tvMeasureProgress;

  @NonNull
  public final TextView tvMeasureStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after checking that every argument was found, which is what the
   * NonNull marks on the fields rely on.
   */
  private CoreActivityMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationEmpty, @NonNull LottieAnimationView animationLoading,
      @NonNull FrameLayout graphLayout, @NonNull SurfaceView idPreview,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeartMeasure,
      @NonNull ImageView ivHowToMeasure, @NonNull ImageView ivMeasureHistory,
      @NonNull TextView tvBpm, @NonNull ScrollableTextView tvDisclaimersMsg,
      @NonNull AppCompatTextView tvDisclaimersTitle, @NonNull TextView tvHeartRateValue,
      @NonNull SuperTextView tvHeartStart, @NonNull TextView tvMeasureHistory,
      @NonNull TextView tvMeasureProgress, @NonNull TextView tvMeasureStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationEmpty = animationEmpty;
    this.animationLoading = animationLoading;
    this.graphLayout = graphLayout;
    this.idPreview = idPreview;
    this.ivBack = ivBack;
    this.ivHeartMeasure = ivHeartMeasure;
    this.ivHowToMeasure = ivHowToMeasure;
    this.ivMeasureHistory = ivMeasureHistory;
    this.tvBpm = tvBpm;
    this.tvDisclaimersMsg = tvDisclaimersMsg;
    this.tvDisclaimersTitle = tvDisclaimersTitle;
    this.tvHeartRateValue = tvHeartRateValue;
    this.tvHeartStart = tvHeartStart;
    this.tvMeasureHistory = tvMeasureHistory;
    this.tvMeasureProgress = tvMeasureProgress;
    this.tvMeasureStatus = tvMeasureStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached; the caller must place getRoot in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for the root
    // from the parent without adding it, so attaching happens only in the branch below and at most
    // once.
    View root = inflater.inflate(R.layout.core_activity_measure, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static CoreActivityMeasureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed; for
    // example, if both animation views are found but graph_layout is not, id equals
    // R.id.graph_layout when control reaches the message below.
    missingId: {
      id = R.id.animation_empty;
      // findChildViewById searches the children of rootView, not rootView itself, so an id set on
      // the root view does not satisfy a lookup.
      LottieAnimationView animationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (animationEmpty == null) {
        break missingId;
      }

      id = R.id.animation_loading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.graph_layout;
      FrameLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphLayout == null) {
        break missingId;
      }

      id = R.id.id_preview;
      SurfaceView idPreview = ViewBindings.findChildViewById(rootView, id);
      if (idPreview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_heart_measure;
      ImageView ivHeartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartMeasure == null) {
        break missingId;
      }

      id = R.id.iv_how_to_measure;
      ImageView ivHowToMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToMeasure == null) {
        break missingId;
      }

      id = R.id.iv_measure_history;
      ImageView ivMeasureHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureHistory == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_disclaimers_msg;
      ScrollableTextView tvDisclaimersMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimersMsg == null) {
        break missingId;
      }

      id = R.id.tv_disclaimers_title;
      AppCompatTextView tvDisclaimersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimersTitle == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_value;
      TextView tvHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tv_heart_start;
      SuperTextView tvHeartStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartStart == null) {
        break missingId;
      }

      id = R.id.tv_measure_history;
      TextView tvMeasureHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureHistory == null) {
        break missingId;
      }

      id = R.id.tv_measure_progress;
      TextView tvMeasureProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureProgress == null) {
        break missingId;
      }

      id = R.id.tv_measure_status;
      TextView tvMeasureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new CoreActivityMeasureBinding((ConstraintLayout) rootView, animationEmpty,
          animationLoading, graphLayout, idPreview, ivBack, ivHeartMeasure, ivHowToMeasure,
          ivMeasureHistory, tvBpm, tvDisclaimersMsg, tvDisclaimersTitle, tvHeartRateValue,
          tvHeartStart, tvMeasureHistory, tvMeasureProgress, tvMeasureStatus, tvTitle);
    }
    // The numeric id is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends in a NullPointerException, so callers see the same exception type
    // whichever id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
