package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import net.lucode.hackware.magicindicator.MagicIndicator;
import org.libpag.PAGView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

/**
 * Binding for layout activity_alarm_guide: the alarm guide's pager and its indicator, the
 * continue button, the back button and the guide's animation.
 */
public final class ActivityAlarmGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvDotAllow;

  private ActivityAlarmGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvContinue, @NonNull PAGView pagView, @NonNull ViewPager2 viewPage, @NonNull MagicIndicator magicIndicator, @NonNull TextView tvDotAllow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvContinue = tvContinue;
    this.pagView = pagView;
    this.viewPage = viewPage;
    this.magicIndicator = magicIndicator;
    this.tvDotAllow = tvDotAllow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_dot_allow;
      TextView tvDotAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvDotAllow == null) {
        break missingId;
      }

      return new ActivityAlarmGuideBinding((ConstraintLayout) rootView, ivBack, tvContinue, pagView, viewPage, magicIndicator, tvDotAllow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
