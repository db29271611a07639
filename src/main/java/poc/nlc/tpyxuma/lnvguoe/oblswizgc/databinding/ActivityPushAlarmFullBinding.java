/*
 * Binds the views of R.layout.activity_push_alarm_full to typed final fields, so callers reach
 * them without repeated id lookups. Both inflate overloads create the view tree and hand its root
 * to bind. bind resolves twelve child ids one after another and builds the instance only when
 * every one is found. Callers holding a tree inflated elsewhere can call bind directly, provided
 * its root is a ConstraintLayout. A missing child ends binding with a NullPointerException naming
 * the first absent id, so a partly filled instance is never returned.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import org.libpag.PAGView;

import app.weather.forecast.health.main.R;

public final class ActivityPushAlarmFullBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SuperTextView bgStv;

    @NonNull
    public final AppCompatImageView ivAddress;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivBtnLockAlarm;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivTitle;

    @NonNull
    public final View lineView;

    @NonNull
    public final LinearLayoutCompat llTitle;

    /**
     * Declared as PAGView, so the view under R.id.pagViewLockAlarm must be that class or a
     * subclass; any other widget fails the assignment in bind with a ClassCastException.
     */
    @NonNull
    public final PAGView pagViewLockAlarm;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and reached only from bind after every lookup has succeeded, so each field holds a
     * non-null view.
     */
    private ActivityPushAlarmFullBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SuperTextView bgStv,
            @NonNull AppCompatImageView ivAddress,
            @NonNull AppCompatImageView ivBg,
            @NonNull AppCompatImageView ivBtnLockAlarm,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivTitle,
            @NonNull View lineView,
            @NonNull LinearLayoutCompat llTitle,
            @NonNull PAGView pagViewLockAlarm,
            @NonNull TextView tvAddress,
            @NonNull TextView tvContent,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.bgStv = bgStv;
        this.ivAddress = ivAddress;
        this.ivBg = ivBg;
        this.ivBtnLockAlarm = ivBtnLockAlarm;
        this.ivClose = ivClose;
        this.ivTitle = ivTitle;
        this.lineView = lineView;
        this.llTitle = llTitle;
        this.pagViewLockAlarm = pagViewLockAlarm;
        this.tvAddress = tvAddress;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no generated LayoutParams and stays detached until the caller
     * adds it to a hierarchy.
     */
    @NonNull
    public static ActivityPushAlarmFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPushAlarmFullBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so this call returns the new root rather than parent; parent,
        // when given, still supplies the root's LayoutParams, and attaching happens by hand just
        // below.
        View root = inflater.inflate(R.layout.activity_push_alarm_full, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPushAlarmFullBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // id is set before each lookup, so when a null result breaks out of this block, id still
        // names the view that failed. For example, with bg_stv present and ivAddress absent, the
        // break leaves id at R.id.ivAddress and the later lookups never run.
        missingId: {
            id = R.id.bg_stv;
            SuperTextView bgStv = ViewBindings.findChildViewById(rootView, id);
            if (bgStv == null) {
                break missingId;
            }

            id = R.id.ivAddress;
            AppCompatImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivAddress == null) {
                break missingId;
            }

            id = R.id.ivBg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_btn_lock_alarm;
            AppCompatImageView ivBtnLockAlarm = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnLockAlarm == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_title;
            AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.pagViewLockAlarm;
            PAGView pagViewLockAlarm = ViewBindings.findChildViewById(rootView, id);
            if (pagViewLockAlarm == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs only after all twelve children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view message.
            return new ActivityPushAlarmFullBinding((ConstraintLayout) rootView, bgStv, ivAddress, ivBg,
                    ivBtnLockAlarm, ivClose, ivTitle, lineView, llTitle, pagViewLockAlarm, tvAddress, tvContent,
                    tvTitle);
        }
        // getResourceName renders id in package:type/entry form, so the message names the view
        // instead of giving a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
