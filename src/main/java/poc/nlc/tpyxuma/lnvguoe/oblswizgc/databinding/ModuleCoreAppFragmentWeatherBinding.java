/*
 * Binds the module_core_app_fragment_weather layout and exposes its loading group, images,
 * animation, progress bar, list, texts and refresh container as typed fields. The inflate
 * overloads create the tree and pass its SwipeRefreshLayout root to bind. bind resolves thirteen
 * children by id in a fixed order and stops at the first missing one. swipeRefresh is not looked
 * up: it is the root itself, so it and the object getRoot returns are the same view. Only bind
 * calls the private constructor, after every lookup has succeeded.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import org.libpag.PAGView;

import app.weather.core.module.main.R;

public final class ModuleCoreAppFragmentWeatherBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as swipeRefresh because bind passes the root for
   * both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clRootParent;

  @NonNull
  public final Group groupLoadingData;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  @NonNull
  public final AppCompatImageView ivMoreLocation;

  @NonNull
  public final AppCompatImageView ivPosition;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ProgressBar progressWeatherData;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final SuperTextView stvLoading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvLoadData;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public static ModuleCoreAppFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreAppFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the root is added to the parent
    // by hand below. A true flag with a null parent fails on that addView call.
    View root = inflater.inflate(R.layout.module_core_app_fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ModuleCoreAppFragmentWeatherBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clRootParent, @NonNull Group groupLoadingData,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivMenuMore,
      @NonNull AppCompatImageView ivMoreLocation, @NonNull AppCompatImageView ivPosition,
      @NonNull AppCompatImageView ivSetting, @NonNull PAGView pagView,
      @NonNull ProgressBar progressWeatherData, @NonNull RecyclerView rvMain,
      @NonNull SuperTextView stvLoading, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvLoadData, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.clRootParent = clRootParent;
    this.groupLoadingData = groupLoadingData;
    this.ivBg = ivBg;
    this.ivMenuMore = ivMenuMore;
    this.ivMoreLocation = ivMoreLocation;
    this.ivPosition = ivPosition;
    this.ivSetting = ivSetting;
    this.pagView = pagView;
    this.progressWeatherData = progressWeatherData;
    this.rvMain = rvMain;
    this.stvLoading = stvLoading;
    this.swipeRefresh = swipeRefresh;
    this.tvLoadData = tvLoadData;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public static ModuleCoreAppFragmentWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_root_parent;
      // Each lookup stores its id in id before searching. When a result is null, the labelled
      // break leaves id naming that view for the message below. A view that is found but has the
      // wrong class fails here with ClassCastException instead.
      ConstraintLayout clRootParent = ViewBindings.findChildViewById(rootView, id);
      if (clRootParent == null) {
        break missingId;
      }

      id = R.id.group_loading_data;
      Group groupLoadingData = ViewBindings.findChildViewById(rootView, id);
      if (groupLoadingData == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.iv_more_location;
      AppCompatImageView ivMoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreLocation == null) {
        break missingId;
      }

      id = R.id.iv_position;
      AppCompatImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.progress_weather_data;
      ProgressBar progressWeatherData = ViewBindings.findChildViewById(rootView, id);
      if (progressWeatherData == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.stv_loading;
      SuperTextView stvLoading = ViewBindings.findChildViewById(rootView, id);
      if (stvLoading == null) {
        break missingId;
      }

      // No id is set for this step because the refresh container is the root, not a child. The
      // cast cannot report a missing id; it only throws ClassCastException if the root has another
      // class.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_load_data;
      TextView tvLoadData = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadData == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root is passed twice, once
      // as rootView and once as swipeRefresh.
      return new ModuleCoreAppFragmentWeatherBinding((SwipeRefreshLayout) rootView, clRootParent,
          groupLoadingData, ivBg, ivMenuMore, ivMoreLocation, ivPosition, ivSetting, pagView,
          progressWeatherData, rvMain, stvLoading, swipeRefresh, tvLoadData, tvLocation);
    }
    // Worked example: the layout has cl_root_parent and group_loading_data but no iv_bg. The third
    // lookup breaks with id equal to R.id.iv_bg, and the message names that id in its
    // package:id/iv_bg form. Views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
