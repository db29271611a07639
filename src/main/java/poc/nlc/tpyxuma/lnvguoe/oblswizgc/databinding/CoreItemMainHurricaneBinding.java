/*
 * Binds a ConstraintLayout-rooted layout holding a RecyclerView, a Space, a SuperTextView and a
 * TextView. inflate creates the tree and passes its root to bind. bind finds all four children by
 * id in order, then wraps them with the root in an immutable binding. If a child is missing it
 * stops at the first absent id and throws.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreItemMainHurricaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this list; adapter and layout manager must be supplied by the caller before it
   * shows any rows.
   */
  @NonNull
  public final RecyclerView rvHurricane;

  @NonNull
  public final Space spaceHour;

  @NonNull
  public final SuperTextView tvBgHurricaneTracking;

  @NonNull
  public final TextView tvHurricaneComingTitle;

  private CoreItemMainHurricaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHurricane, @NonNull Space spaceHour,
      @NonNull SuperTextView tvBgHurricaneTracking, @NonNull TextView tvHurricaneComingTitle) {
    this.rootView = rootView;
    this.rvHurricane = rvHurricane;
    this.spaceHour = spaceHour;
    this.tvBgHurricaneTracking = tvBgHurricaneTracking;
    this.tvHurricaneComingTitle = tvHurricaneComingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemMainHurricaneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemMainHurricaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.T, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemMainHurricaneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.S3;
      RecyclerView rvHurricane = ViewBindings.findChildViewById(rootView, id);
      if (rvHurricane == null) {
        break missingId;
      }

      // Same id as spaceHour in CoreItemMainHourBinding; each lookup is scoped to its own
      // rootView, so the two layouts can reuse it.
      id = R.id.f4;
      Space spaceHour = ViewBindings.findChildViewById(rootView, id);
      if (spaceHour == null) {
        break missingId;
      }

      id = R.id.d5;
      SuperTextView tvBgHurricaneTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvBgHurricaneTracking == null) {
        break missingId;
      }

      id = R.id.o6;
      TextView tvHurricaneComingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHurricaneComingTitle == null) {
        break missingId;
      }

      // The root's ConstraintLayout cast runs only here, after all four children were found.
      return new CoreItemMainHurricaneBinding((ConstraintLayout) rootView, rvHurricane, spaceHour,
          tvBgHurricaneTracking, tvHurricaneComingTitle);
    }
    // If both R.id.d5 and R.id.o6 were absent, the message names R.id.d5 because its check runs
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
