/*
 * Holds final references to nineteen child views of a ConstraintLayout-rooted layout. They are two
 * plain Views, an image view, an AppCompatButton, an EditText, a SwitchCompat, a SuperTextView,
 * two nested ConstraintLayouts and ten text views. Either inflate overload builds the tree and
 * passes its root to bind. bind looks the children up one by one and returns a binding only when
 * all nineteen are present; otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;

import app.health.tracker.alarm.main.R;

public final class ModuleCoreAppActiivtySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so a view of any class under R.id.y satisfies the lookup. The same
   * holds for bgUnit under R.id.z.
   */
  @NonNull
  public final View bgThumbUnit;

  @NonNull
  public final View bgUnit;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * btnPrivacy and btnTermsService are typed AppCompatTextView, and the lookups in bind cast them
   * to that type.
   */
  @NonNull
  public final AppCompatTextView btnPrivacy;

  @NonNull
  public final AppCompatTextView btnTermsService;

  @NonNull
  public final AppCompatButton btnTest;

  /**
   * clTestParent and clTitleBar are nested ConstraintLayouts found by id, so they are distinct
   * objects from the root.
   */
  @NonNull
  public final ConstraintLayout clTestParent;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final EditText etTest;

  @NonNull
  public final SwitchCompat sbTestPush;

  @NonNull
  public final SuperTextView stvSign;

  @NonNull
  public final AppCompatTextView tvFaq;

  @NonNull
  public final AppCompatTextView tvManagerCity;

  @NonNull
  public final AppCompatTextView tvSettingLaunch;

  @NonNull
  public final TextView tvTemperatureSet;

  @NonNull
  public final TextView tvTestPush;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUnitCe;

  @NonNull
  public final TextView tvUnitFa;

  private ModuleCoreAppActiivtySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgThumbUnit, @NonNull View bgUnit, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatTextView btnPrivacy, @NonNull AppCompatTextView btnTermsService,
      @NonNull AppCompatButton btnTest, @NonNull ConstraintLayout clTestParent,
      @NonNull ConstraintLayout clTitleBar, @NonNull EditText etTest,
      @NonNull SwitchCompat sbTestPush, @NonNull SuperTextView stvSign,
      @NonNull AppCompatTextView tvFaq, @NonNull AppCompatTextView tvManagerCity,
      @NonNull AppCompatTextView tvSettingLaunch, @NonNull TextView tvTemperatureSet,
      @NonNull TextView tvTestPush, @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUnitCe,
      @NonNull TextView tvUnitFa) {
    this.rootView = rootView;
    this.bgThumbUnit = bgThumbUnit;
    this.bgUnit = bgUnit;
    this.btnBack = btnBack;
    this.btnPrivacy = btnPrivacy;
    this.btnTermsService = btnTermsService;
    this.btnTest = btnTest;
    this.clTestParent = clTestParent;
    this.clTitleBar = clTitleBar;
    this.etTest = etTest;
    this.sbTestPush = sbTestPush;
    this.stvSign = stvSign;
    this.tvFaq = tvFaq;
    this.tvManagerCity = tvManagerCity;
    this.tvSettingLaunch = tvSettingLaunch;
    this.tvTemperatureSet = tvTemperatureSet;
    this.tvTestPush = tvTestPush;
    this.tvTitle = tvTitle;
    this.tvUnitCe = tvUnitCe;
    this.tvUnitFa = tvUnitFa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCoreAppActiivtySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, because nothing adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCoreAppActiivtySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the layout's own root; a true attach would make inflate return parent
    // instead. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.w0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already-inflated view whose descendants carry all nineteen ids. The root's own
   * class is checked only by the ConstraintLayout cast at the end.
   */
  @NonNull
  public static ModuleCoreAppActiivtySettingsBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these checks fixes which id is reported. With R.id.y and R.id.H both absent,
      // the break on R.id.y fires first and the rest are never searched.
      id = R.id.y;
      View bgThumbUnit = ViewBindings.findChildViewById(rootView, id);
      if (bgThumbUnit == null) {
        break missingId;
      }

      id = R.id.z;
      View bgUnit = ViewBindings.findChildViewById(rootView, id);
      if (bgUnit == null) {
        break missingId;
      }

      id = R.id.H;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.M;
      AppCompatTextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.P;
      AppCompatTextView btnTermsService = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsService == null) {
        break missingId;
      }

      id = R.id.Q;
      AppCompatButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.m0;
      ConstraintLayout clTestParent = ViewBindings.findChildViewById(rootView, id);
      if (clTestParent == null) {
        break missingId;
      }

      id = R.id.o0;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      // The lookups for R.id.t0 and R.id.b4 cast to EditText and SwitchCompat. A view of another
      // class under either id throws ClassCastException rather than reaching the missing-id
      // message.
      id = R.id.t0;
      EditText etTest = ViewBindings.findChildViewById(rootView, id);
      if (etTest == null) {
        break missingId;
      }

      id = R.id.b4;
      SwitchCompat sbTestPush = ViewBindings.findChildViewById(rootView, id);
      if (sbTestPush == null) {
        break missingId;
      }

      id = R.id.x4;
      SuperTextView stvSign = ViewBindings.findChildViewById(rootView, id);
      if (stvSign == null) {
        break missingId;
      }

      id = R.id.Z5;
      AppCompatTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.P6;
      AppCompatTextView tvManagerCity = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCity == null) {
        break missingId;
      }

      id = R.id.V7;
      AppCompatTextView tvSettingLaunch = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLaunch == null) {
        break missingId;
      }

      id = R.id.o8;
      TextView tvTemperatureSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureSet == null) {
        break missingId;
      }

      id = R.id.p8;
      TextView tvTestPush = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPush == null) {
        break missingId;
      }

      // R.id.y8 is also looked up by FragmentGuideMorningBinding, where the view is taken as a
      // TextView. Here the view found under it must be an AppCompatTextView.
      id = R.id.y8;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.G8;
      TextView tvUnitCe = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCe == null) {
        break missingId;
      }

      id = R.id.I8;
      TextView tvUnitFa = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitFa == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root cast to ConstraintLayout is the
      // last check that can fail.
      return new ModuleCoreAppActiivtySettingsBinding((ConstraintLayout) rootView, bgThumbUnit,
          bgUnit, btnBack, btnPrivacy, btnTermsService, btnTest, clTestParent, clTitleBar, etTest,
          sbTestPush, stvSign, tvFaq, tvManagerCity, tvSettingLaunch, tvTemperatureSet, tvTestPush,
          tvTitle, tvUnitCe, tvUnitFa);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break, so the
    // message names the child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
