/*
 * Wraps the module_core_app_fragment_feedback layout so callers get its button, loading view and
 * title text as typed fields instead of repeated id lookups. Both inflate overloads produce the
 * view tree and hand its root to bind. bind resolves each child by id and stops at the first one
 * that is missing. Only after every lookup succeeds does it call the private constructor, so a
 * returned object holds only non-null views.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.weather.core.module.main.R;
import app.ui.widget.LoadingView;

public final class ModuleCoreAppFragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDetail;

  @NonNull
  public final LoadingView flNative;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public static ModuleCoreAppFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout params. It
   * then adds the root itself when asked, and either way the tree goes through bind.
   */
  @NonNull
  public static ModuleCoreAppFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_core_app_fragment_feedback, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ModuleCoreAppFragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDetail, @NonNull LoadingView flNative,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.flNative = flNative;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleCoreAppFragmentFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_detail;
      AppCompatButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.fl_native;
      LoadingView flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleCoreAppFragmentFeedbackBinding((ConstraintLayout) rootView, btnDetail,
          flNative, tvTitle);
    }
    // Turns the saved id into its full resource name for the message. For example, if fl_native is
    // absent, btn_detail has already been found, id holds R.id.fl_native, and the text ends in
    // that entry's package:id/fl_native name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
