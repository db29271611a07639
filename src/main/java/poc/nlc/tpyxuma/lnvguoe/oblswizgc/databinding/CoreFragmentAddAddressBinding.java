/*
 * Wraps the layout R.layout.z, which has a ConstraintLayout root, and exposes a Group, an image, a
 * text view and two RecyclerViews. inflate creates the tree, attaches it to a parent if the caller
 * asks, and then calls bind. bind resolves the five children in declaration order and returns a
 * binding only when every one of them is present. Otherwise it throws an error naming the first
 * missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreFragmentAddAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is a helper that changes the visibility of the views it references
     * all at once. Showing or hiding this one toggles those views together.
     */
    @NonNull
    public final Group groupEmpty;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final RecyclerView rvLocation;

    @NonNull
    public final RecyclerView rvRecentlyLocation;

    @NonNull
    public final AppCompatTextView tvEmpty;

    @NonNull
    public static CoreFragmentAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Gives a detached root that a caller can attach itself later.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CoreFragmentAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params here without the root being attached. attachToParent true
        // requires a non-null parent.
        android.view.View root = layoutInflater.inflate(R.layout.z, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The constructor is private and reachable only from bind, so each field is set exactly once,
     * to a view that has been checked.
     */
    private CoreFragmentAddAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupEmpty, @NonNull AppCompatImageView ivEmpty,
            @NonNull RecyclerView rvLocation, @NonNull RecyclerView rvRecentlyLocation,
            @NonNull AppCompatTextView tvEmpty) {
        this.rootView = rootView;
        this.groupEmpty = groupEmpty;
        this.ivEmpty = ivEmpty;
        this.rvLocation = rvLocation;
        this.rvRecentlyLocation = rvRecentlyLocation;
        this.tvEmpty = tvEmpty;
    }

    public static CoreFragmentAddAddressBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds that child's id for the error message.
        int id;
        // Each lookup first sets id, then searches rootView's descendants. A null result breaks
        // out with that id kept for the message.
        missingId: {
            id = R.id.C0;
            Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
            if (groupEmpty == null) {
                break missingId;
            }

            // K1 and W5 match the ids that CoreEmptyAlertBinding uses for its ivEmpty and tvEmpty
            // views.
            id = R.id.K1;
            AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.U3;
            RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
            if (rvLocation == null) {
                break missingId;
            }

            id = R.id.Y3;
            RecyclerView rvRecentlyLocation = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentlyLocation == null) {
                break missingId;
            }

            id = R.id.W5;
            AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException, even
            // after all the children have been found.
            return new CoreFragmentAddAddressBinding((ConstraintLayout) rootView, groupEmpty, ivEmpty,
                    rvLocation, rvRecentlyLocation, tvEmpty);
        }
        // The thrown message contains the resource name of the first child that was not found, for
        // example the one for U3 when rvLocation is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
