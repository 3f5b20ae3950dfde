package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the feedback form. The form fields are TextInputLayout wrappers, so the text lives
 * in their child EditText views, and error hints are set on the wrapper.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonCategorySelection;

  @NonNull
  public final LinearLayout containerEdit;

  @NonNull
  public final TextInputLayout editCategory;

  @NonNull
  public final TextInputLayout editEmail;

  @NonNull
  public final TextInputLayout editName;

  @NonNull
  public final TextInputLayout editText;

  /**
   * progress is the Lottie view this screen shows while busy. The field name differs from
   * progressBar in ActivityNotificationBinding.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * Ten views arrive. All except toolbarShadow are stored.
   */
  public ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCategorySelection, @NonNull LinearLayout containerEdit,
      @NonNull TextInputLayout editCategory, @NonNull TextInputLayout editEmail,
      @NonNull TextInputLayout editName, @NonNull TextInputLayout editText,
      @NonNull LottieAnimationView progress, @NonNull ToolbarDefaultBinding toolbarActionbar,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.buttonCategorySelection = buttonCategorySelection;
    this.containerEdit = containerEdit;
    this.editCategory = editCategory;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editText = editText;
    this.progress = progress;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
