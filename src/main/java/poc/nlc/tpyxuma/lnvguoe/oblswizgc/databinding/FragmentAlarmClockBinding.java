/*
 * Binds a screen layout with an add button, a more-menu icon, a notification tip made of an image
 * and text, a top image, a list and a title. The inflate overloads create the tree and call bind.
 * bind checks the seven children in field order and throws on the first one missing, so a returned
 * binding has every field filled. It reuses the same title id constant as the dialog bindings,
 * typed here as AppCompatTextView.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class FragmentAlarmClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  @NonNull
  public final AppCompatImageView ivNotificationTip;

  @NonNull
  public final AppCompatImageView ivTopImg;

  /**
   * Only the list view is held; its adapter and layout manager come from the code that owns the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvNotificationTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentAlarmClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivMenuMore,
      @NonNull AppCompatImageView ivNotificationTip, @NonNull AppCompatImageView ivTopImg,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvNotificationTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivMenuMore = ivMenuMore;
    this.ivNotificationTip = ivNotificationTip;
    this.ivTopImg = ivTopImg;
    this.recyclerView = recyclerView;
    this.tvNotificationTip = tvNotificationTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent sizes the root but does not receive it here; with attachToParent true, the root is
    // added in the next step, and parent must then be non-null.
    View root = inflater.inflate(R.layout.o0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmClockBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the shared throw. id is reassigned just before each lookup, so,
    // for example, if only the list is missing, the message names the list's id and not the top
    // image checked before it.
    missingId: {
      id = R.id.W0;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.l2;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.q2;
      AppCompatImageView ivNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationTip == null) {
        break missingId;
      }

      id = R.id.R2;
      AppCompatImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.L3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.h7;
      AppCompatTextView tvNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTip == null) {
        break missingId;
      }

      id = R.id.y8;
      // The generic lookup casts to AppCompatTextView on assignment, so a plain TextView with this
      // id throws ClassCastException, not the missing-view error.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups have passed here; the root is cast to ConstraintLayout, which getRoot
      // returns.
      return new FragmentAlarmClockBinding((ConstraintLayout) rootView, ivAdd, ivMenuMore,
          ivNotificationTip, ivTopImg, recyclerView, tvNotificationTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
