/*
 * Gives typed references to a layout that holds a bar chart, three AppCompat images, four
 * SuperTextView views, one AppCompatTextView and two Space views. inflate builds the tree and
 * passes it to bind, which looks up every child by id in field order. The private constructor runs
 * only when all eleven lookups succeed. The first view not found ends bind with a
 * NullPointerException naming its resource id.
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
import com.github.mikephil.charting.charts.BarChart;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreActivityRainfallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  /**
   * A Space draws nothing, yet it is still a required child. Removing it from the layout makes
   * bind fail even though nothing visible is lost.
   */
  @NonNull
  public final Space bottomRain;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBgRainfallRadar;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final SuperTextView stvBgRain;

  @NonNull
  public final SuperTextView stvBgTips;

  @NonNull
  public final SuperTextView stvRadar;

  @NonNull
  public final SuperTextView stvViewDetail;

  @NonNull
  public final AppCompatTextView tvTipContent;

  @NonNull
  public final Space viewContentBottom;

  /**
   * Private, so bind is the only source of instances, and every field it sets has already been
   * checked for null.
   */
  private CoreActivityRainfallBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull Space bottomRain, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBgRainfallRadar, @NonNull AppCompatImageView ivTip,
      @NonNull SuperTextView stvBgRain, @NonNull SuperTextView stvBgTips,
      @NonNull SuperTextView stvRadar, @NonNull SuperTextView stvViewDetail,
      @NonNull AppCompatTextView tvTipContent, @NonNull Space viewContentBottom) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.bottomRain = bottomRain;
    this.ivBack = ivBack;
    this.ivBgRainfallRadar = ivBgRainfallRadar;
    this.ivTip = ivTip;
    this.stvBgRain = stvBgRain;
    this.stvBgTips = stvBgTips;
    this.stvRadar = stvRadar;
    this.stvViewDetail = stvViewDetail;
    this.tvTipContent = tvTipContent;
    this.viewContentBottom = viewContentBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityRainfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityRainfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself, which is the view bind
    // must search and cast.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityRainfallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each lookup first stores its id, so a break leaves id holding the first failure. For
    // example, if both Space views are absent, bind reports the id of the first one and never
    // reaches the second.
    missingId: {
      // This id also names the bar chart in the measure result binding. Each binding searches only
      // its own root, so the shared id does not clash.
      id = R.id.e;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.F;
      // The result type comes from the variable. A view under this id that is not a Space fails
      // with ClassCastException rather than as a missing view.
      Space bottomRain = ViewBindings.findChildViewById(rootView, id);
      if (bottomRain == null) {
        break missingId;
      }

      id = R.id.g1;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.p1;
      AppCompatImageView ivBgRainfallRadar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRainfallRadar == null) {
        break missingId;
      }

      id = R.id.N2;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.n4;
      SuperTextView stvBgRain = ViewBindings.findChildViewById(rootView, id);
      if (stvBgRain == null) {
        break missingId;
      }

      id = R.id.o4;
      SuperTextView stvBgTips = ViewBindings.findChildViewById(rootView, id);
      if (stvBgTips == null) {
        break missingId;
      }

      id = R.id.u4;
      SuperTextView stvRadar = ViewBindings.findChildViewById(rootView, id);
      if (stvRadar == null) {
        break missingId;
      }

      id = R.id.E4;
      SuperTextView stvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (stvViewDetail == null) {
        break missingId;
      }

      id = R.id.w8;
      AppCompatTextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.g9;
      Space viewContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBottom == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The root is cast to ConstraintLayout
      // here, after the children were checked.
      return new CoreActivityRainfallBinding((ConstraintLayout) rootView, barChart, bottomRain,
          ivBack, ivBgRainfallRadar, ivTip, stvBgRain, stvBgTips, stvRadar, stvViewDetail,
          tvTipContent, viewContentBottom);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name, and
    // it throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported as a NullPointerException, so a binding is never returned
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
