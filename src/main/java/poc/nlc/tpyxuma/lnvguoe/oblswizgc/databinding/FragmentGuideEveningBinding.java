/*
 * Binds a time-entry step with a title, a description and three wheel views for hour, minute and
 * an AM/PM choice. inflate creates the tree and calls bind, which finds each of the five children
 * by id. The binding is returned only if all five exist; otherwise a NullPointerException names
 * the first missing id. Filling the wheels and reading the chosen values happen in the code that
 * holds the binding.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class FragmentGuideEveningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, while the description is AppCompatTextView, so only the description lookup
   * requires that subclass.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDesc;

  @NonNull
  public final WheelView wheelViewAmPm;

  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMinute;

  private FragmentGuideEveningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTitleDesc,
      @NonNull WheelView wheelViewAmPm, @NonNull WheelView wheelViewHour,
      @NonNull WheelView wheelViewMinute) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.wheelViewAmPm = wheelViewAmPm;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideEveningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideEveningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the optional addView below attaches at most
    // once.
    View root = inflater.inflate(R.layout.q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideEveningBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title, description, AM/PM, hour, minute. Each failure breaks to the same throw,
    // and id still names the view whose lookup failed.
    missingId: {
      id = R.id.y8;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.z8;
      AppCompatTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.u9;
      WheelView wheelViewAmPm = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewAmPm == null) {
        break missingId;
      }

      id = R.id.x9;
      WheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.y9;
      WheelView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root is cast to ConstraintLayout, and any other root
      // class makes this throw.
      return new FragmentGuideEveningBinding((ConstraintLayout) rootView, tvTitle, tvTitleDesc,
          wheelViewAmPm, wheelViewHour, wheelViewMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
