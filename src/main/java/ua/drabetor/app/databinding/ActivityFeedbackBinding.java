/*
 * Binds the feedback form R.layout.activity_feedback. bind requires a category selection button, a
 * LinearLayout holding the inputs, four TextInputLayout fields for category, email, name and text,
 * a Lottie progress view, an included toolbar and a toolbar shadow. All of these except the shadow
 * are kept as fields, and the toolbar is exposed as a ToolbarDefaultBinding. A missing id stops
 * the lookup chain at that point, and bind throws with the resource name.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import ua.drabetor.app.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonCategorySelection;

  @NonNull
  public final LinearLayout containerEdit;

  /**
   * Stores the TextInputLayout wrapper, not the edit field inside it. The inner EditText is
   * reached through TextInputLayout.getEditText.
   */
  @NonNull
  public final TextInputLayout editCategory;

  @NonNull
  public final TextInputLayout editEmail;

  @NonNull
  public final TextInputLayout editName;

  @NonNull
  public final TextInputLayout editText;

  /**
   * Lottie animation view, kept so the form can show progress. The binding itself never starts or
   * stops it.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  /**
   * Four parameters share the TextInputLayout type. bind's call order (category, email, name,
   * text) is what ties each field to its id, and a swap would compile and attach views to the
   * wrong fields.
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

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. Attaching happens below, when attachToParent
    // is true and parent is non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the block early reports the first missing view in the
    // order written.
    missingId: {
      id = R.id.button_category_selection;
      Button buttonCategorySelection = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonCategorySelection == null) {
        break missingId;
      }

      id = R.id.container_edit;
      LinearLayout containerEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerEdit == null) {
        break missingId;
      }

      // The cast requires the id to sit on the TextInputLayout wrapper itself, not on the EditText
      // inside it. Otherwise the cast throws ClassCastException.
      id = R.id.edit_category;
      TextInputLayout editCategory = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editCategory == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputLayout editEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextInputLayout editName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputLayout editText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The toolbar is wrapped right after its null check and before the shadow lookup.
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      id = R.id.toolbarShadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, buttonCategorySelection,
          containerEdit, editCategory, editEmail, editName, editText, progress,
          binding_toolbarActionbar, toolbarShadow);
    }
    // Example: if edit_email is missing, the three earlier lookups pass and the message names
    // edit_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
