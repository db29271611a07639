/*
 * Binds the larger notification news layout, whose root is a RelativeLayout. It uses plain
 * platform widgets rather than the AppCompat ones. inflate creates the tree and passes it to bind,
 * and bind may also be used on an existing tree. bind requires all five children and throws on the
 * first one absent. There is no separate field for the root here; it is reached only through
 * getRoot.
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

public final class ModuleCoreNotificationNewsBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSection;

  private ModuleCoreNotificationNewsBigBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCheck, @NonNull ImageView btnClose, @NonNull ImageView ivPic,
      @NonNull TextView tvContent, @NonNull TextView tvSection) {
    // Fields are assigned once; bind guarantees that none of them is null.
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCoreNotificationNewsBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreNotificationNewsBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true the parent is added to
    // below, so it must then be non-null.
    View root = inflater.inflate(R.layout.module_core_notification_news_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCoreNotificationNewsBigBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break, id identifies the missing view for the
    // message below.
    missingId: {
      id = R.id.btn_check;
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ModuleCoreNotificationNewsBigBinding((RelativeLayout) rootView, btnCheck, btnClose,
          ivPic, tvContent, tvSection);
    }
    // The break path resolves the resource name of the failed id and reports it in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
