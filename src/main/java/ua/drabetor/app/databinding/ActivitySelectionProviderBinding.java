/*
 * Binds the selection_provider layout, rooted in a ConstraintLayout. The layout holds a heading
 * text, four MaterialButtons, a Lottie progress view, a nested ConstraintLayout with id
 * progress_group, a plain view with id only_provider and a text with id two_providers. Both
 * inflate overloads end in bind, which checks nine child ids in order and keeps the four buttons
 * and progress_group as fields. The heading text, the progress animation, only_provider and
 * two_providers must exist but are not stored. A missing id throws a NullPointerException naming
 * it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class ActivitySelectionProviderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton manualCitySelection;

  @NonNull
  public final MaterialButton nextStep;

  @NonNull
  public final MaterialButton pokupon;

  /**
   * progressGroup is a ConstraintLayout found among the root's descendants; since
   * findChildViewById never tests the root itself, the root can never match progress_group.
   */
  @NonNull
  public final ConstraintLayout progressGroup;

  @NonNull
  public final MaterialButton drabetor;

  /**
   * Ten references come in, the root and nine children, and six are stored; bind passes them in
   * this parameter order, so the two must change together.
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

  @NonNull
  public static ActivitySelectionProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectionProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView on parent, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selection_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectionProviderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; if progress is absent but text_view and the three
    // earlier buttons are present, the break leaves id at R.id.progress and the message names it,
    // even when later ids such as two_providers are also missing.
    missingId: {
      id = R.id.text_view;
      MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.manual_city_selection;
      MaterialButton manualCitySelection = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (manualCitySelection == null) {
        break missingId;
      }

      id = R.id.next_step;
      MaterialButton nextStep = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.pokupon;
      MaterialButton pokupon = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (pokupon == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.only_provider;
      // only_provider is held as a plain View, so its check accepts any widget type.
      View onlyProvider = ViewBindings.findChildViewById(rootView, id);
      if (onlyProvider == null) {
        break missingId;
      }

      id = R.id.progress_group;
      ConstraintLayout progressGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.drabetor;
      MaterialButton drabetor = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (drabetor == null) {
        break missingId;
      }

      id = R.id.two_providers;
      MaterialTextView twoProviders = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (twoProviders == null) {
        break missingId;
      }

      return new ActivitySelectionProviderBinding((ConstraintLayout) rootView, textView,
          manualCitySelection, nextStep, pokupon, progress, onlyProvider, progressGroup, drabetor,
          twoProviders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
