/*
 * Wraps the layout R.layout.y and keeps its ConstraintLayout root plus eight children as public
 * final fields: three AppCompatImageView, two SuperTextView and three AppCompatTextView. Both
 * inflate overloads create the view tree and hand it to bind. bind looks the children up in a
 * fixed order (ivDaily, ivEmpty, ivToday, stvDaily, stvToday, tvDaily, tvEmpty, tvToday) and stops
 * at the first one that is absent. It then throws an error naming that child, so the constructor
 * never receives a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreEmptyAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDaily;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final AppCompatImageView ivToday;

    @NonNull
    public final SuperTextView stvDaily;

    @NonNull
    public final SuperTextView stvToday;

    @NonNull
    public final AppCompatTextView tvDaily;

    @NonNull
    public final AppCompatTextView tvEmpty;

    @NonNull
    public final AppCompatTextView tvToday;

    /**
     * Convenience form for a detached root: it does the same as calling the three-argument form
     * with a null parent and false.
     */
    @NonNull
    public static CoreEmptyAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CoreEmptyAlertBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to work out the root's layout params. Attaching happens below,
        // and only when requested, in which case parent must not be null.
        android.view.View root = layoutInflater.inflate(R.layout.y, parent, false);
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
     * The constructor is private, so bind is the sole way to create an instance, and each field it
     * stores has already passed a null check.
     */
    private CoreEmptyAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivDaily, @NonNull AppCompatImageView ivEmpty,
            @NonNull AppCompatImageView ivToday, @NonNull SuperTextView stvDaily,
            @NonNull SuperTextView stvToday, @NonNull AppCompatTextView tvDaily,
            @NonNull AppCompatTextView tvEmpty, @NonNull AppCompatTextView tvToday) {
        this.rootView = rootView;
        this.ivDaily = ivDaily;
        this.ivEmpty = ivEmpty;
        this.ivToday = ivToday;
        this.stvDaily = stvDaily;
        this.stvToday = stvToday;
        this.tvDaily = tvDaily;
        this.tvEmpty = tvEmpty;
        this.tvToday = tvToday;
    }

    public static CoreEmptyAlertBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds that child's id for the error message.
        int id;
        // The order of the lookups inside this block decides which id is reported when several
        // views are missing. For example, if both ivToday and tvEmpty are absent, id is P2 when
        // the block exits and the lookups after it never run.
        missingId: {
            id = R.id.E1;
            AppCompatImageView ivDaily = ViewBindings.findChildViewById(rootView, id);
            if (ivDaily == null) {
                break missingId;
            }

            // K1 and W5 are the same id constants that CoreFragmentAddAddressBinding uses for its
            // ivEmpty and tvEmpty views.
            id = R.id.K1;
            AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.P2;
            AppCompatImageView ivToday = ViewBindings.findChildViewById(rootView, id);
            if (ivToday == null) {
                break missingId;
            }

            id = R.id.q4;
            // The assignment casts the found view to SuperTextView. If the view with this id is of
            // a different class, the result is a ClassCastException, not a null.
            SuperTextView stvDaily = ViewBindings.findChildViewById(rootView, id);
            if (stvDaily == null) {
                break missingId;
            }

            id = R.id.D4;
            SuperTextView stvToday = ViewBindings.findChildViewById(rootView, id);
            if (stvToday == null) {
                break missingId;
            }

            id = R.id.I5;
            AppCompatTextView tvDaily = ViewBindings.findChildViewById(rootView, id);
            if (tvDaily == null) {
                break missingId;
            }

            id = R.id.W5;
            AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.B8;
            AppCompatTextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is made only after all eight children have been found,
            // and it throws if the root is of another type.
            return new CoreEmptyAlertBinding((ConstraintLayout) rootView, ivDaily, ivEmpty, ivToday,
                    stvDaily, stvToday, tvDaily, tvEmpty, tvToday);
        }
        // Reached only through a break. Converting the failing id to its resource name gives a
        // readable message, and the error is then raised as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
