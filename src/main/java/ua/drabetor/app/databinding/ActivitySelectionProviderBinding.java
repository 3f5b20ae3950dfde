package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the provider selection screen, exposing the two provider buttons, navigation buttons
 * and the progress group.
 */
public final class ActivitySelectionProviderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton manualCitySelection;

  @NonNull
  public final MaterialButton nextStep;

  @NonNull
  public final MaterialButton pokupon;

  @NonNull
  public final ConstraintLayout progressGroup;

  @NonNull
  public final MaterialButton drabetor;

  /**
   * The title text, progress animation, onlyProvider view and twoProviders text are accepted but
   * not kept.
   */
  public ActivitySelectionProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textView, @NonNull MaterialButton manualCitySelection,
      @NonNull MaterialButton nextStep, @NonNull MaterialButton pokupon,
      @NonNull LottieAnimationView progress, @NonNull View onlyProvider,
      @NonNull ConstraintLayout progressGroup, @NonNull MaterialButton drabetor,
      @NonNull MaterialTextView twoProviders) {
    this.rootView = rootView;
    this.manualCitySelection = manualCitySelection;
    this.nextStep = nextStep;
    this.pokupon = pokupon;
    this.progressGroup = progressGroup;
    this.drabetor = drabetor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
