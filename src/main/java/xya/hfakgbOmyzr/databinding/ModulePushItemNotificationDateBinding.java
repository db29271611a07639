/*
 * Gives typed access to the date and time text views of the module_push_item_notification_date
 * layout. Inflate builds the hierarchy and passes its root to bind, which looks up tv_date and
 * then tv_time among its descendants. bind throws with the resource name of the first one absent;
 * otherwise it wraps both with the root cast to LinearLayoutCompat.
 */
package xya.hfakgbOmyzr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xya.hfakgbOmyzr.R;

/**
 * View Binding for {@code module_push_item_notification_date.xml} layout.
 */
public final class ModulePushItemNotificationDateBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is LinearLayoutCompat, so bind rejects a root of any other
   * class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTime;

  private ModulePushItemNotificationDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, giving a detached root with no parent layout params.
   */
  @NonNull
  public static ModulePushItemNotificationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePushItemNotificationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_push_item_notification_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePushItemNotificationDateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // tv_date is checked first; if it is absent, the error names it and tv_time is not searched.
      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type fails here with
      // ClassCastException.
      return new ModulePushItemNotificationDateBinding((LinearLayoutCompat) rootView, tvDate,
          tvTime);
    }
    // getResourceName converts the failing id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
