/*
 * Wraps the layout R.layout.B, whose root is a ConstraintLayout, and exposes eleven children:
 * three AppCompatTextView buttons or labels counted with btnContinue, a Lottie view, three images,
 * a SuperTextView and four more text views. inflate builds the tree, attaches it when asked, and
 * then defers to bind. bind looks up the children in declaration order and stops at the first
 * absent one, throwing with that child's resource name. Compared with
 * CoreFragmentAuth2LocationPerBinding it has btnNotNow and ivBg, and has no checkboxes, no content
 * texts and no extra SuperTextViews, while sharing ids such as I, L, I1, J1, h4, N5, O5, y8 and
 * z8.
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

import com.airbnb.lottie.LottieAnimationView;
import com.coorchice.library.SuperTextView;

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public final class CoreFragmentAuthLocationPerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnContinue;

    @NonNull
    public final LottieAnimationView btnLv;

    @NonNull
    public final AppCompatTextView btnNotNow;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivDesc1;

    @NonNull
    public final AppCompatImageView ivDesc2;

    @NonNull
    public final SuperTextView stvBg;

    @NonNull
    public final AppCompatTextView tvDesc1;

    @NonNull
    public final AppCompatTextView tvDesc2;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleDesc;

    @NonNull
    public static CoreFragmentAuthLocationPerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Builds a root with no parent and no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CoreFragmentAuthLocationPerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives the root the parent's layout params without
        // attaching it. The attachment happens below only when attachToParent is true, and then
        // parent must not be null.
        android.view.View root = layoutInflater.inflate(R.layout.B, parent, false);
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
     * Only bind calls this private constructor, after all eleven views have been found, so none of
     * the public fields can be null.
     */
    private CoreFragmentAuthLocationPerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnContinue, @NonNull LottieAnimationView btnLv,
            @NonNull AppCompatTextView btnNotNow, @NonNull AppCompatImageView ivBg,
            @NonNull AppCompatImageView ivDesc1, @NonNull AppCompatImageView ivDesc2,
            @NonNull SuperTextView stvBg, @NonNull AppCompatTextView tvDesc1,
            @NonNull AppCompatTextView tvDesc2, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitleDesc) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnLv = btnLv;
        this.btnNotNow = btnNotNow;
        this.ivBg = ivBg;
        this.ivDesc1 = ivDesc1;
        this.ivDesc2 = ivDesc2;
        this.stvBg = stvBg;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
    }

    public static CoreFragmentAuthLocationPerBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds that child's id for the error message.
        int id;
        // The labeled block gives each null result a single exit to the throw, keeping in id the
        // child that failed.
        missingId: {
            id = R.id.I;
            AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.L;
            LottieAnimationView btnLv = ViewBindings.findChildViewById(rootView, id);
            if (btnLv == null) {
                break missingId;
            }

            // btnNotNow is checked third, after btnLv, because the lookup order follows the
            // declaration order of the fields.
            id = R.id.G;
            AppCompatTextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
            if (btnNotNow == null) {
                break missingId;
            }

            // If ivBg (i1) is missing, the block exits with id set to i1, and ivDesc1 and the
            // later views are never looked up.
            id = R.id.i1;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.I1;
            AppCompatImageView ivDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDesc1 == null) {
                break missingId;
            }

            id = R.id.J1;
            AppCompatImageView ivDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDesc2 == null) {
                break missingId;
            }

            id = R.id.h4;
            SuperTextView stvBg = ViewBindings.findChildViewById(rootView, id);
            if (stvBg == null) {
                break missingId;
            }

            id = R.id.N5;
            AppCompatTextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.O5;
            AppCompatTextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.y8;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.z8;
            AppCompatTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child has been found. A root
            // of another type throws ClassCastException here.
            return new CoreFragmentAuthLocationPerBinding((ConstraintLayout) rootView, btnContinue, btnLv,
                    btnNotNow, ivBg, ivDesc1, ivDesc2, stvBg, tvDesc1, tvDesc2, tvTitle, tvTitleDesc);
        }
        // Reached only by a break. The message carries the resource name of the first missing
        // child, and the error is thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
