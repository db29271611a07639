/*
 * Holds typed references to the child views of the core_item_alert layout, whose root is a
 * ConstraintLayout. Both inflate overloads expand the layout and hand the root to bind, which
 * looks up every child by ID and calls the private constructor only after all eight are found. As
 * a result, every public field of an existing instance is non-null. bind can also wrap a root that
 * was inflated elsewhere, as long as each child ID is present under it.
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

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreItemAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final Space lastBottomMargin;

  @NonNull
  public final SuperTextView stvBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Space viewBottom;

  @NonNull
  public final View viewLine;

  private CoreItemAlertBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivTip,
      @NonNull Space lastBottomMargin, @NonNull SuperTextView stvBg,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvTitle, @NonNull Space viewBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.lastBottomMargin = lastBottomMargin;
    this.stvBg = stvBg;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use it without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent-specific LayoutParams, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams for the parent's type
    // while leaving attachment to the explicit addView below. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.core_item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemAlertBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the ID whose lookup failed. For example, if stv_bg is absent,
    // ivTip and lastBottomMargin are found first, id stays at R.id.stv_bg, and the message names
    // that resource.
    missingId: {
      id = R.id.iv_tip;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // throws ClassCastException here instead of yielding null.
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.last_bottom_margin;
      Space lastBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (lastBottomMargin == null) {
        break missingId;
      }

      id = R.id.stv_bg;
      SuperTextView stvBg = ViewBindings.findChildViewById(rootView, id);
      if (stvBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      Space viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new CoreItemAlertBinding((ConstraintLayout) rootView, ivTip, lastBottomMargin, stvBg,
          tvContent, tvDate, tvTitle, viewBottom, viewLine);
    }
    // getResourceName returns the package:type/entry form of the ID. An unresolvable ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
