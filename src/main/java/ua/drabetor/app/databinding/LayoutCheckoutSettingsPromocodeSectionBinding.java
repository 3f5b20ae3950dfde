/*
 * Binds the layout_checkout_settings_promocode_section layout: a ConstraintLayout root with an
 * apply button, a text input of the app's own TextInputLayoutWithTitle class, a ConstraintLayout
 * Group and several texts exposed as fields. bind looks up seven children in order and throws
 * naming the first one missing. The progress view is among the required children but is not
 * stored. inflate creates the tree detached, attaches it on request and then binds it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;
import ua.drabetor.app.design.TextInputLayoutWithTitle;

public final class LayoutCheckoutSettingsPromocodeSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final MaterialTextView hasPromocode;

  @NonNull
  public final TextInputLayoutWithTitle input;

  @NonNull
  public final Group inputGroup;

  @NonNull
  public final MaterialTextView value;

  @NonNull
  public final MaterialTextView valueTitle;

  /**
   * progress is the one argument not kept in a field, so the loading animation has to be found
   * through the root.
   */
  public LayoutCheckoutSettingsPromocodeSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton apply, @NonNull MaterialTextView hasPromocode,
      @NonNull TextInputLayoutWithTitle input, @NonNull Group inputGroup,
      @NonNull LottieAnimationView progress, @NonNull MaterialTextView value,
      @NonNull MaterialTextView valueTitle) {
    this.rootView = rootView;
    this.apply = apply;
    this.hasPromocode = hasPromocode;
    this.input = input;
    this.inputGroup = inputGroup;
    this.value = value;
    this.valueTitle = valueTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutSettingsPromocodeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutSettingsPromocodeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.layout_checkout_settings_promocode_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutSettingsPromocodeSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply;
      MaterialButton apply = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.has_promocode;
      MaterialTextView hasPromocode = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hasPromocode == null) {
        break missingId;
      }

      // The cast targets the app's TextInputLayoutWithTitle. A layout using a different class at
      // this ID throws ClassCastException here instead of returning null.
      id = R.id.input;
      TextInputLayoutWithTitle input = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // A ConstraintLayout Group sets visibility and elevation on the views it references, so
      // changing inputGroup's visibility also affects those views.
      id = R.id.input_group;
      Group inputGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      // progress is required here even though the constructor drops it.
      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.value;
      MaterialTextView value = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // value_title is checked last, so it is the name reported when only this view is absent.
      id = R.id.value_title;
      MaterialTextView valueTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with progress placed between inputGroup and value.
      return new LayoutCheckoutSettingsPromocodeSectionBinding((ConstraintLayout) rootView, apply,
          hasPromocode, input, inputGroup, progress, value, valueTitle);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
