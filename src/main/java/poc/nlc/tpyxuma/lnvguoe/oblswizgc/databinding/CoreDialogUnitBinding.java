/*
 * Wraps the layout R.layout.x, whose root must be a ConstraintLayout, and holds the root together
 * with its two TextView children, tvUnitC and tvUnitF. The inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id and either returns a filled binding or
 * throws an error that names the first child it could not find. Code that already has the inflated
 * tree can call bind directly.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreDialogUnitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvUnitC;

    @NonNull
    public final TextView tvUnitF;

    @NonNull
    public static CoreDialogUnitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root takes no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CoreDialogUnitBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root the parent's layout params
        // while leaving the attaching to the next step. A true attachToParent needs a non-null
        // parent.
        android.view.View root = layoutInflater.inflate(R.layout.x, parent, false);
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

    private CoreDialogUnitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvUnitC,
            @NonNull TextView tvUnitF) {
        this.rootView = rootView;
        this.tvUnitC = tvUnitC;
        this.tvUnitF = tvUnitF;
    }

    public static CoreDialogUnitBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds that child's id for the error message.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the throw
        // below, with id still holding that child's id.
        missingId: {
            id = R.id.F8;
            TextView tvUnitC = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitC == null) {
                break missingId;
            }

            id = R.id.H8;
            TextView tvUnitF = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitF == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout.
            return new CoreDialogUnitBinding((ConstraintLayout) rootView, tvUnitC, tvUnitF);
        }
        // getResourceName turns the int id into its resource name in package:type/entry form, so
        // the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
