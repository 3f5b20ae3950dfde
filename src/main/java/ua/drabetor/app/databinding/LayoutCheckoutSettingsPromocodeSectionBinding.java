package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Binding for the promocode section: an input with an apply button, a group that controls the
 * input's visibility, and a value with its title.
 */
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
   * The progress argument is not stored, so this binding has no progress field.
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
    return rootView;
  }

}
