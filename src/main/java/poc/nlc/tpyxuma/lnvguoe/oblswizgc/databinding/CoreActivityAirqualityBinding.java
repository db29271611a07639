/*
 * Wraps the view tree of R.layout.core_activity_airquality, resolving thirty-six child views once
 * and keeping them in final typed fields. Both inflate overloads produce the tree and pass its
 * root to bind. bind looks up each id in a fixed sequence, stops at the first id that yields null
 * and throws a NullPointerException carrying that id's resource name. Only when every lookup
 * succeeds is the root cast to ConstraintLayout and handed, with all thirty-six views, to the
 * private constructor. An instance is therefore either complete or never created.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import common.ui.widget.view.ChartRecyclerView;

import app.weather.forecast.health.main.R;

public final class CoreActivityAirqualityBinding implements ViewBinding {
    /**
     * The ConstraintLayout root, reachable only through getRoot; it is the same object bind
     * received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bgRvType, stvBgCur and stvBgForecast share the SuperTextView type, so each of those ids must
     * map to that class or a subclass. A plain TextView under one of them fails the assignment in
     * bind with a ClassCastException.
     */
    @NonNull
    public final SuperTextView bgRvType;

    /**
     * bottomCur and bottomForecast are Space views that draw nothing, yet bind treats their
     * absence as fatal exactly as it does for visible widgets.
     */
    @NonNull
    public final Space bottomCur;

    @NonNull
    public final Space bottomForecast;

    /**
     * Required like any other child; if the layout drops it, bind throws at this id and never
     * reaches the image lookups that follow.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final AppCompatImageView ivAirQuaBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCo;

    /**
     * ivLevel1, ivLevel2 and ivLevel3 are separate required ids checked in numeric order, so when
     * several are absent the message names the lowest-numbered one.
     */
    @NonNull
    public final AppCompatImageView ivLevel1;

    @NonNull
    public final AppCompatImageView ivLevel2;

    @NonNull
    public final AppCompatImageView ivLevel3;

    @NonNull
    public final AppCompatImageView ivNo2;

    @NonNull
    public final AppCompatImageView ivO3;

    @NonNull
    public final AppCompatImageView ivPm10;

    @NonNull
    public final AppCompatImageView ivPm25;

    @NonNull
    public final AppCompatImageView ivSo2;

    /**
     * Declared as plain View, so any widget class under R.id.line satisfies the assignment in
     * bind.
     */
    @NonNull
    public final View line;

    /**
     * Only a RecyclerView is needed here, whereas rvChar below must be a ChartRecyclerView; a
     * plain RecyclerView under R.id.rvChar would fail in bind with a ClassCastException.
     */
    @NonNull
    public final RecyclerView rvAirType;

    @NonNull
    public final ChartRecyclerView rvChar;

    @NonNull
    public final SuperTextView stvBgCur;

    @NonNull
    public final SuperTextView stvBgForecast;

    /**
     * Each value field such as tvCo has a matching Label field; the two are looked up separately
     * and both are required.
     */
    @NonNull
    public final AppCompatTextView tvCo;

    @NonNull
    public final AppCompatTextView tvCoLabel;

    @NonNull
    public final AppCompatTextView tvDesc;

    /**
     * tvDesc1 and tvDesc2 are typed as plain TextView, unlike tvDesc, so the layout may use a
     * TextView or any subclass under those two ids.
     */
    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final AppCompatTextView tvForecastTitle;

    @NonNull
    public final AppCompatTextView tvNo2;

    @NonNull
    public final AppCompatTextView tvNo2Label;

    @NonNull
    public final AppCompatTextView tvO3;

    @NonNull
    public final AppCompatTextView tvO3Label;

    @NonNull
    public final AppCompatTextView tvPm10;

    @NonNull
    public final AppCompatTextView tvPm10Label;

    @NonNull
    public final AppCompatTextView tvPm25;

    @NonNull
    public final AppCompatTextView tvPm25Label;

    @NonNull
    public final AppCompatTextView tvSo2;

    @NonNull
    public final AppCompatTextView tvSo2Label;

    /**
     * Private and called only from bind after every lookup returned non-null, so all thirty-seven
     * reference fields, root included, are set for any instance.
     */
    private CoreActivityAirqualityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SuperTextView bgRvType,
            @NonNull Space bottomCur,
            @NonNull Space bottomForecast,
            @NonNull Guideline guideLine,
            @NonNull AppCompatImageView ivAirQuaBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCo,
            @NonNull AppCompatImageView ivLevel1,
            @NonNull AppCompatImageView ivLevel2,
            @NonNull AppCompatImageView ivLevel3,
            @NonNull AppCompatImageView ivNo2,
            @NonNull AppCompatImageView ivO3,
            @NonNull AppCompatImageView ivPm10,
            @NonNull AppCompatImageView ivPm25,
            @NonNull AppCompatImageView ivSo2,
            @NonNull View line,
            @NonNull RecyclerView rvAirType,
            @NonNull ChartRecyclerView rvChar,
            @NonNull SuperTextView stvBgCur,
            @NonNull SuperTextView stvBgForecast,
            @NonNull AppCompatTextView tvCo,
            @NonNull AppCompatTextView tvCoLabel,
            @NonNull AppCompatTextView tvDesc,
            @NonNull TextView tvDesc1,
            @NonNull TextView tvDesc2,
            @NonNull AppCompatTextView tvForecastTitle,
            @NonNull AppCompatTextView tvNo2,
            @NonNull AppCompatTextView tvNo2Label,
            @NonNull AppCompatTextView tvO3,
            @NonNull AppCompatTextView tvO3Label,
            @NonNull AppCompatTextView tvPm10,
            @NonNull AppCompatTextView tvPm10Label,
            @NonNull AppCompatTextView tvPm25,
            @NonNull AppCompatTextView tvPm25Label,
            @NonNull AppCompatTextView tvSo2,
            @NonNull AppCompatTextView tvSo2Label
    ) {
        this.rootView = rootView;
        this.bgRvType = bgRvType;
        this.bottomCur = bottomCur;
        this.bottomForecast = bottomForecast;
        this.guideLine = guideLine;
        this.ivAirQuaBar = ivAirQuaBar;
        this.ivBack = ivBack;
        this.ivCo = ivCo;
        this.ivLevel1 = ivLevel1;
        this.ivLevel2 = ivLevel2;
        this.ivLevel3 = ivLevel3;
        this.ivNo2 = ivNo2;
        this.ivO3 = ivO3;
        this.ivPm10 = ivPm10;
        this.ivPm25 = ivPm25;
        this.ivSo2 = ivSo2;
        this.line = line;
        this.rvAirType = rvAirType;
        this.rvChar = rvChar;
        this.stvBgCur = stvBgCur;
        this.stvBgForecast = stvBgForecast;
        this.tvCo = tvCo;
        this.tvCoLabel = tvCoLabel;
        this.tvDesc = tvDesc;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvForecastTitle = tvForecastTitle;
        this.tvNo2 = tvNo2;
        this.tvNo2Label = tvNo2Label;
        this.tvO3 = tvO3;
        this.tvO3Label = tvO3Label;
        this.tvPm10 = tvPm10;
        this.tvPm10Label = tvPm10Label;
        this.tvPm25 = tvPm25;
        this.tvPm25Label = tvPm25Label;
        this.tvSo2 = tvSo2;
        this.tvSo2Label = tvSo2Label;
    }

    /**
     * Narrows the View return type declared by ViewBinding to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Builds a detached tree: with a null parent, no LayoutParams are generated for the root, and
     * nothing is attached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static CoreActivityAirqualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoreActivityAirqualityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so inflate returns the new root rather than parent; parent, if
        // non-null, still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.core_activity_airquality, parent, false);
        // A true attachToParent needs a non-null parent, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout missing a required id throws with the root
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static CoreActivityAirqualityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // A failing lookup breaks to the throw below with id still holding the id just tried,
        // because each id is assigned before its lookup; reaching the return means all thirty-six
        // were found.
        missingId: {
            // Worked case: if bgRvType, bottomCur and bottomForecast are present but guideLine is
            // missing, the first three lookups pass. id then becomes R.id.guideLine, the lookup
            // yields null, and the exception names guideLine; none of the later ids is checked.
            id = R.id.bgRvType;
            SuperTextView bgRvType = ViewBindings.findChildViewById(rootView, id);
            if (bgRvType == null) {
                break missingId;
            }

            id = R.id.bottomCur;
            Space bottomCur = ViewBindings.findChildViewById(rootView, id);
            if (bottomCur == null) {
                break missingId;
            }

            id = R.id.bottomForecast;
            Space bottomForecast = ViewBindings.findChildViewById(rootView, id);
            if (bottomForecast == null) {
                break missingId;
            }

            id = R.id.guideLine;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            // The image lookups run in a fixed sequence from ivAirQuaBar to ivSo2; that sequence,
            // not position in the layout, decides which missing id is reported.
            id = R.id.ivAirQuaBar;
            AppCompatImageView ivAirQuaBar = ViewBindings.findChildViewById(rootView, id);
            if (ivAirQuaBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCo;
            AppCompatImageView ivCo = ViewBindings.findChildViewById(rootView, id);
            if (ivCo == null) {
                break missingId;
            }

            id = R.id.ivLevel1;
            AppCompatImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel1 == null) {
                break missingId;
            }

            id = R.id.ivLevel2;
            AppCompatImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel2 == null) {
                break missingId;
            }

            id = R.id.ivLevel3;
            AppCompatImageView ivLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel3 == null) {
                break missingId;
            }

            id = R.id.ivNo2;
            AppCompatImageView ivNo2 = ViewBindings.findChildViewById(rootView, id);
            if (ivNo2 == null) {
                break missingId;
            }

            id = R.id.ivO3;
            AppCompatImageView ivO3 = ViewBindings.findChildViewById(rootView, id);
            if (ivO3 == null) {
                break missingId;
            }

            id = R.id.ivPm10;
            AppCompatImageView ivPm10 = ViewBindings.findChildViewById(rootView, id);
            if (ivPm10 == null) {
                break missingId;
            }

            id = R.id.ivPm25;
            AppCompatImageView ivPm25 = ViewBindings.findChildViewById(rootView, id);
            if (ivPm25 == null) {
                break missingId;
            }

            id = R.id.ivSo2;
            AppCompatImageView ivSo2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSo2 == null) {
                break missingId;
            }

            // Fetched as a plain View, so only the presence of R.id.line is checked, not its
            // class.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rvAirType;
            RecyclerView rvAirType = ViewBindings.findChildViewById(rootView, id);
            if (rvAirType == null) {
                break missingId;
            }

            // Assigning the result to ChartRecyclerView inserts a cast, so an id that resolves to
            // another class throws ClassCastException here instead of breaking to the missing-view
            // message.
            id = R.id.rvChar;
            ChartRecyclerView rvChar = ViewBindings.findChildViewById(rootView, id);
            if (rvChar == null) {
                break missingId;
            }

            id = R.id.stvBgCur;
            SuperTextView stvBgCur = ViewBindings.findChildViewById(rootView, id);
            if (stvBgCur == null) {
                break missingId;
            }

            id = R.id.stvBgForecast;
            SuperTextView stvBgForecast = ViewBindings.findChildViewById(rootView, id);
            if (stvBgForecast == null) {
                break missingId;
            }

            // From here the text views are resolved, each value id just before its Label partner,
            // ending with tvSo2Label.
            id = R.id.tvCo;
            AppCompatTextView tvCo = ViewBindings.findChildViewById(rootView, id);
            if (tvCo == null) {
                break missingId;
            }

            id = R.id.tvCoLabel;
            AppCompatTextView tvCoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCoLabel == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvDesc1;
            TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tvDesc2;
            TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.tvForecastTitle;
            AppCompatTextView tvForecastTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvForecastTitle == null) {
                break missingId;
            }

            id = R.id.tvNo2;
            AppCompatTextView tvNo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNo2 == null) {
                break missingId;
            }

            id = R.id.tvNo2Label;
            AppCompatTextView tvNo2Label = ViewBindings.findChildViewById(rootView, id);
            if (tvNo2Label == null) {
                break missingId;
            }

            id = R.id.tvO3;
            AppCompatTextView tvO3 = ViewBindings.findChildViewById(rootView, id);
            if (tvO3 == null) {
                break missingId;
            }

            id = R.id.tvO3Label;
            AppCompatTextView tvO3Label = ViewBindings.findChildViewById(rootView, id);
            if (tvO3Label == null) {
                break missingId;
            }

            id = R.id.tvPm10;
            AppCompatTextView tvPm10 = ViewBindings.findChildViewById(rootView, id);
            if (tvPm10 == null) {
                break missingId;
            }

            id = R.id.tvPm10Label;
            AppCompatTextView tvPm10Label = ViewBindings.findChildViewById(rootView, id);
            if (tvPm10Label == null) {
                break missingId;
            }

            id = R.id.tvPm25;
            AppCompatTextView tvPm25 = ViewBindings.findChildViewById(rootView, id);
            if (tvPm25 == null) {
                break missingId;
            }

            id = R.id.tvPm25Label;
            AppCompatTextView tvPm25Label = ViewBindings.findChildViewById(rootView, id);
            if (tvPm25Label == null) {
                break missingId;
            }

            id = R.id.tvSo2;
            AppCompatTextView tvSo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSo2 == null) {
                break missingId;
            }

            // This is the last required lookup; passing it means every constructor argument has a
            // non-null view.
            id = R.id.tvSo2Label;
            AppCompatTextView tvSo2Label = ViewBindings.findChildViewById(rootView, id);
            if (tvSo2Label == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only here, after all lookups, so a root of another
            // class throws ClassCastException even when every child is present.
            return new CoreActivityAirqualityBinding((ConstraintLayout) rootView, bgRvType, bottomCur,
                    bottomForecast, guideLine, ivAirQuaBar, ivBack, ivCo, ivLevel1, ivLevel2, ivLevel3,
                    ivNo2, ivO3, ivPm10, ivPm25, ivSo2, line, rvAirType, rvChar, stvBgCur, stvBgForecast,
                    tvCo, tvCoLabel, tvDesc, tvDesc1, tvDesc2, tvForecastTitle, tvNo2, tvNo2Label, tvO3,
                    tvO3Label, tvPm10, tvPm10Label, tvPm25, tvPm25Label, tvSo2, tvSo2Label);
        }
        // Reached only through a break. getResourceName converts id to package:type/entry form;
        // for example, the message shows R.id.tvPm25's name when that view was the first one
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
