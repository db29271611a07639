/*
 * Inflates R.layout.blood_pressure_indicate straight into a caller-supplied parent and exposes
 * eight of its views as typed final fields. Unlike a standalone layout, the parent itself becomes
 * the binding's root, so getRoot hands back the caller's own ViewGroup. bind resolves the eight
 * ids in a fixed order and throws a NullPointerException naming the first one absent.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RView;

import app.weather.forecast.health.main.R;

public final class BloodPressureIndicateBinding implements ViewBinding {
    /**
     * Held as a plain View because bind performs no cast on it; when built through inflate, it is
     * the parent that was passed in.
     */
    @NonNull
    private final View rootView;

    /**
     * The Guideline is required like the visible items, so the layout must keep it under
     * R.id.horizontalLine or every bind call throws.
     */
    @NonNull
    public final Guideline horizontalLine;

    @NonNull
    public final AppCompatImageView imgIndicate;

    @NonNull
    public final RView itemFive;

    @NonNull
    public final RView itemFour;

    @NonNull
    public final RView itemOne;

    @NonNull
    public final RView itemSix;

    @NonNull
    public final RView itemThree;

    @NonNull
    public final RView itemTwo;

    private BloodPressureIndicateBinding(
            @NonNull View rootView,
            @NonNull Guideline horizontalLine,
            @NonNull AppCompatImageView imgIndicate,
            @NonNull RView itemFive,
            @NonNull RView itemFour,
            @NonNull RView itemOne,
            @NonNull RView itemSix,
            @NonNull RView itemThree,
            @NonNull RView itemTwo
    ) {
        this.rootView = rootView;
        this.horizontalLine = horizontalLine;
        this.imgIndicate = imgIndicate;
        this.itemFive = itemFive;
        this.itemFour = itemFour;
        this.itemOne = itemOne;
        this.itemSix = itemSix;
        this.itemThree = itemThree;
        this.itemTwo = itemTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BloodPressureIndicateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This runtime check backs the @NonNull annotation for callers that ignore it, failing
        // with the message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches the new views to parent and returns
        // parent. The result is therefore unused, and bind searches parent, where the new children
        // now live.
        inflater.inflate(R.layout.blood_pressure_indicate, parent);
        return bind(parent);
    }

    @NonNull
    public static BloodPressureIndicateBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // A null lookup breaks out with id already holding the view that was missing. For example,
        // if item_five is found but item_four is not, the message names R.id.item_four and the
        // remaining ids are not checked.
        missingId: {
            id = R.id.horizontalLine;
            Guideline horizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.imgIndicate;
            AppCompatImageView imgIndicate = ViewBindings.findChildViewById(rootView, id);
            if (imgIndicate == null) {
                break missingId;
            }

            id = R.id.item_five;
            RView itemFive = ViewBindings.findChildViewById(rootView, id);
            if (itemFive == null) {
                break missingId;
            }

            id = R.id.item_four;
            RView itemFour = ViewBindings.findChildViewById(rootView, id);
            if (itemFour == null) {
                break missingId;
            }

            id = R.id.item_one;
            RView itemOne = ViewBindings.findChildViewById(rootView, id);
            if (itemOne == null) {
                break missingId;
            }

            id = R.id.item_six;
            RView itemSix = ViewBindings.findChildViewById(rootView, id);
            if (itemSix == null) {
                break missingId;
            }

            id = R.id.item_three;
            RView itemThree = ViewBindings.findChildViewById(rootView, id);
            if (itemThree == null) {
                break missingId;
            }

            id = R.id.item_two;
            RView itemTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemTwo == null) {
                break missingId;
            }

            // rootView is passed in uncast, so any View with these eight descendants is accepted.
            return new BloodPressureIndicateBinding(rootView, horizontalLine, imgIndicate, itemFive,
                    itemFour, itemOne, itemSix, itemThree, itemTwo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
