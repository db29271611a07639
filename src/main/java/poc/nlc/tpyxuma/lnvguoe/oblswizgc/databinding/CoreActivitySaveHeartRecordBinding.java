/*
 * Turns one layout into an object whose final fields point straight at its record, disclaimer,
 * title and button views, so callers skip repeated lookups. Either inflate method builds the view
 * tree and hands its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves
 * each ID in a fixed order and calls the private constructor only when every lookup succeeded. At
 * the first lookup that returns null, no object is built and a NullPointerException naming that ID
 * is thrown. Because the fields are final, an instance keeps pointing at the same views for its
 * whole life.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreActivitySaveHeartRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same object bind received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecordContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecord;

  /**
   * Typed as the library's SuperTextView, so the element at this ID must be that class or a
   * subclass, otherwise the assignment in bind throws ClassCastException instead of reaching its
   * null check.
   */
  @NonNull
  public final SuperTextView superTextView;

  @NonNull
  public final AppCompatTextView tvDisclaimersMsg;

  @NonNull
  public final AppCompatTextView tvDisclaimersTitle;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordAge;

  @NonNull
  public final TextView tvRecordAgeTitle;

  @NonNull
  public final TextView tvRecordBpm;

  @NonNull
  public final TextView tvRecordGender;

  @NonNull
  public final TextView tvRecordGenderTitle;

  @NonNull
  public final SuperTextView tvRecordSave;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvRecordStatusTitle;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTitle;

  private CoreActivitySaveHeartRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecordContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivRecord, @NonNull SuperTextView superTextView,
      @NonNull AppCompatTextView tvDisclaimersMsg, @NonNull AppCompatTextView tvDisclaimersTitle,
      @NonNull TextView tvRecord, @NonNull TextView tvRecordAge, @NonNull TextView tvRecordAgeTitle,
      @NonNull TextView tvRecordBpm, @NonNull TextView tvRecordGender,
      @NonNull TextView tvRecordGenderTitle, @NonNull SuperTextView tvRecordSave,
      @NonNull TextView tvRecordStatus, @NonNull TextView tvRecordStatusTitle,
      @NonNull TextView tvRecordTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRecordContainer = clRecordContainer;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.superTextView = superTextView;
    this.tvDisclaimersMsg = tvDisclaimersMsg;
    this.tvDisclaimersTitle = tvDisclaimersTitle;
    this.tvRecord = tvRecord;
    this.tvRecordAge = tvRecordAge;
    this.tvRecordAgeTitle = tvRecordAgeTitle;
    this.tvRecordBpm = tvRecordBpm;
    this.tvRecordGender = tvRecordGender;
    this.tvRecordGenderTitle = tvRecordGenderTitle;
    this.tvRecordSave = tvRecordSave;
    this.tvRecordStatus = tvRecordStatus;
    this.tvRecordStatusTitle = tvRecordStatusTitle;
    this.tvRecordTime = tvRecordTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivitySaveHeartRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root gets no layout params from a container and is
    // not added anywhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivitySaveHeartRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true: parent is passed only so
    // the inflater can build layout params that fit it, and attaching happens in the explicit
    // addView below.
    View root = inflater.inflate(R.layout.s, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CoreActivitySaveHeartRecordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step writes it before searching, so when a
    // break leaves the block it still names the view that was not found.
    int id;
    // Labeled block used as one failure exit: any null result breaks to the code after the block,
    // while success returns from inside it, so the throw is reached only when some view is
    // missing.
    missingId: {
      id = R.id.g0;
      // findChildViewById searches the children of rootView and returns null when nothing matches;
      // its generic result is cast to the variable's type here, so a view of another class fails
      // with ClassCastException.
      ConstraintLayout clRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRecordContainer == null) {
        break missingId;
      }

      id = R.id.g1;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.E2;
      // Order decides the error: if the first two lookups succeed and this one fails, id still
      // holds this third ID and the message names it, even if later views are missing too.
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.F4;
      SuperTextView superTextView = ViewBindings.findChildViewById(rootView, id);
      if (superTextView == null) {
        break missingId;
      }

      id = R.id.T5;
      AppCompatTextView tvDisclaimersMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimersMsg == null) {
        break missingId;
      }

      id = R.id.U5;
      AppCompatTextView tvDisclaimersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimersTitle == null) {
        break missingId;
      }

      id = R.id.H7;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.I7;
      TextView tvRecordAge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAge == null) {
        break missingId;
      }

      id = R.id.J7;
      TextView tvRecordAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAgeTitle == null) {
        break missingId;
      }

      id = R.id.K7;
      TextView tvRecordBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBpm == null) {
        break missingId;
      }

      id = R.id.L7;
      TextView tvRecordGender = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordGender == null) {
        break missingId;
      }

      id = R.id.M7;
      TextView tvRecordGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordGenderTitle == null) {
        break missingId;
      }

      id = R.id.N7;
      SuperTextView tvRecordSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSave == null) {
        break missingId;
      }

      id = R.id.O7;
      TextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = R.id.P7;
      TextView tvRecordStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatusTitle == null) {
        break missingId;
      }

      id = R.id.Q7;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.y8;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the root itself is a ConstraintLayout; a root of another class throws
      // ClassCastException here, after all child lookups have passed.
      return new CoreActivitySaveHeartRecordBinding((ConstraintLayout) rootView, clRecordContainer,
          ivBack, ivRecord, superTextView, tvDisclaimersMsg, tvDisclaimersTitle, tvRecord,
          tvRecordAge, tvRecordAgeTitle, tvRecordBpm, tvRecordGender, tvRecordGenderTitle,
          tvRecordSave, tvRecordStatus, tvRecordStatusTitle, tvRecordTime, tvTitle);
    }
    // Reached only after a break, so id is always the failed one; getResourceName turns the number
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
