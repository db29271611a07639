/*
 * Binds the small notification news layout, a RelativeLayout whose root also serves as rlInfo.
 * inflate creates the tree and passes it to bind; bind can equally wrap a tree built elsewhere.
 * bind looks up the picture, content text, more text and tvTextMask in that order, stopping at the
 * first one missing.
 */
package xya.hfakgbOmyzr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xya.news.R;

public final class ModuleCoreNotificationNewsSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Holds the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  /**
   * Declared as an ImageView, as the lookup in bind requires.
   */
  @NonNull
  public final ImageView tvTextMask;

  private ModuleCoreNotificationNewsSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPic, @NonNull RelativeLayout rlInfo, @NonNull TextView tvContent,
      @NonNull TextView tvMore, @NonNull ImageView tvTextMask) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.rlInfo = rlInfo;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvTextMask = tvTextMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCoreNotificationNewsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and returns it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreNotificationNewsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout params be built, while false defers attaching to the step
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.module_core_notification_news_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCoreNotificationNewsSmallBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the labelled break leaves the failing id in place for the
    // message.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, since findChildViewById skips the root.
      // Another root type throws ClassCastException.
      RelativeLayout rlInfo = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_text_mask;
      ImageView tvTextMask = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMask == null) {
        break missingId;
      }

      return new ModuleCoreNotificationNewsSmallBinding((RelativeLayout) rootView, ivPic, rlInfo,
          tvContent, tvMore, tvTextMask);
    }
    // Reached only when a lookup returned null; it reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
