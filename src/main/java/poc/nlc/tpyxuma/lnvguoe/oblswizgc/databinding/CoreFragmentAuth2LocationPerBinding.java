/*
 * Wraps the layout R.layout.A, with a ConstraintLayout root and fifteen children: a text button, a
 * Lottie animation view, two CheckBoxes, two images, three SuperTextViews and six
 * AppCompatTextViews. The two inflate overloads produce the tree, attach it to a parent only when
 * asked, and then pass it to bind. bind checks the children one at a time in a fixed order and
 * builds the binding only when all fifteen are present. If any is missing, it throws with the
 * resource name of the first one not found. Many of the ids, such as I, L, I1, J1, h4, N5, O5, y8
 * and z8, are the same constants used by CoreFragmentAuthLocationPerBinding.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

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

public final class CoreFragmentAuth2LocationPerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnContinue;

    /**
     * LottieAnimationView comes from the Lottie library and plays animations inside the layout.
     */
    @NonNull
    public final LottieAnimationView btnLv;

    /**
     * The checkboxes use the platform android.widget.CheckBox, not an AppCompat variant, so the id
     * lookup must find that class or a subclass of it.
     */
    @NonNull
    public final CheckBox checkBox1;

    @NonNull
    public final CheckBox checkBox2;

    @NonNull
    public final AppCompatImageView ivDesc1;

    @NonNull
    public final AppCompatImageView ivDesc2;

    @NonNull
    public final SuperTextView stvBg;

    @NonNull
    public final SuperTextView stvBg1;

    @NonNull
    public final SuperTextView stvBg2;

    @NonNull
    public final AppCompatTextView tvContent1;

    @NonNull
    public final AppCompatTextView tvContent2;

    @NonNull
    public final AppCompatTextView tvDesc1;

    @NonNull
    public final AppCompatTextView tvDesc2;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleDesc;

    @NonNull
    public static CoreFragmentAuth2LocationPerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Returns a binding whose root has no parent and no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CoreFragmentAuth2LocationPerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params. Attaching is a
        // separate step below and needs a non-null parent whenever attachToParent is true.
        android.view.View root = layoutInflater.inflate(R.layout.A, parent, false);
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

    private CoreFragmentAuth2LocationPerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnContinue, @NonNull LottieAnimationView btnLv,
            @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2,
            @NonNull AppCompatImageView ivDesc1, @NonNull AppCompatImageView ivDesc2,
            @NonNull SuperTextView stvBg, @NonNull SuperTextView stvBg1,
            @NonNull SuperTextView stvBg2, @NonNull AppCompatTextView tvContent1,
            @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvDesc1,
            @NonNull AppCompatTextView tvDesc2, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitleDesc) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnLv = btnLv;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.ivDesc1 = ivDesc1;
        this.ivDesc2 = ivDesc2;
        this.stvBg = stvBg;
        this.stvBg1 = stvBg1;
        this.stvBg2 = stvBg2;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
    }

    public static CoreFragmentAuth2LocationPerBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds that child's id for the error message.
        int id;
        // Leaving this labeled block early skips the constructor and goes to the throw. Completing
        // the block returns from the method, so the code after the block runs only on a failure.
        missingId: {
            // The lookups run in declaration order. If stvBg (h4) is missing, the first six
            // lookups have already succeeded, id stays h4 when the block breaks, and the eight
            // lookups after it never run.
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

            id = R.id.Z;
            // findChildViewById returns the view cast to the declared type. A view of another
            // class under this id raises ClassCastException, not the missing-view error.
            CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }

            id = R.id.a0;
            CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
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

            id = R.id.i4;
            SuperTextView stvBg1 = ViewBindings.findChildViewById(rootView, id);
            if (stvBg1 == null) {
                break missingId;
            }

            id = R.id.j4;
            SuperTextView stvBg2 = ViewBindings.findChildViewById(rootView, id);
            if (stvBg2 == null) {
                break missingId;
            }

            id = R.id.y5;
            AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.z5;
            AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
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

            // All fifteen children are known to be non-null at this point. The remaining risk is
            // the cast, which throws when the root is not a ConstraintLayout.
            return new CoreFragmentAuth2LocationPerBinding((ConstraintLayout) rootView, btnContinue, btnLv,
                    checkBox1, checkBox2, ivDesc1, ivDesc2, stvBg, stvBg1, stvBg2, tvContent1, tvContent2,
                    tvDesc1, tvDesc2, tvTitle, tvTitleDesc);
        }
        // The int id is turned into a resource name so that the message identifies the layout
        // child. getResourceName itself throws if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
