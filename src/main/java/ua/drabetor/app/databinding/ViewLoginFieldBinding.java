/*
 * Five layouts share this binding type, told apart by $r8$classId, and each constructor writes its
 * views into the same seven fields. Most fields are typed Object because their view classes differ
 * by id. bind builds id 0 for view_login_field, bind$3 builds id 3 for view_turn_on_location and
 * bind$4 builds id 4 for view_turn_on_notification. Each of these looks up six required ids in its
 * own order and throws a NullPointerException naming the first one missing. The layout root is not
 * always in rootView: id 1 keeps it in buttonContainer and id 3 in fieldContainer, and getRoot
 * picks the right field by id.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;

public final class ViewLoginFieldBinding implements ViewBinding {
  // Selects which layout this shared binding class represents.
  public final int $r8$classId;

  public final Object buttonContainer;

  public final Object clearIcon;

  public final Object fieldContainer;

  public final Object visibilityIcon;

  /**
   * Typed RelativeLayout for every id, but for ids 1 and 3 it is not the view getRoot returns.
   */
  public final RelativeLayout rootView;

  public final Object input;

  /**
   * error holds a TextView for every id.
   */
  public final TextView error;

  /**
   * For id 1, the LinearLayout passed as buttonContainer is what getRoot returns, and input
   * accepts any View.
   */
  public ViewLoginFieldBinding(LinearLayout buttonContainer, ImageView clearIcon,
      LinearLayout fieldContainer, LinearLayout visibilityIcon, RelativeLayout rootView,
      View input, TextView error) {
    $r8$classId = 1;
    this.buttonContainer = buttonContainer;
    this.clearIcon = clearIcon;
    this.fieldContainer = fieldContainer;
    this.visibilityIcon = visibilityIcon;
    this.rootView = rootView;
    this.input = input;
    this.error = error;
  }

  @Override
  public View getRoot() {
    // Ids 0, 2 and 4 (the last via default) return rootView through getRoot_2. Id 1 returns
    // buttonContainer and id 3 returns fieldContainer, each cast to its root type.
    switch ($r8$classId) {
      case 0:
        return getRoot_2();
      case 1:
        return (LinearLayout) buttonContainer;
      case 2:
        return getRoot_2();
      case 3:
        return (ConstraintLayout) fieldContainer;
      default:
        return getRoot_2();
    }
  }

  /**
   * Every branch returns rootView, so this is the typed layout root only for ids 0, 2 and 4.
   */
  public RelativeLayout getRoot_2() {
    switch ($r8$classId) {
      case 0:
        return rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * For id 2, fieldContainer holds a Button and visibilityIcon a RecyclerView.
   */
  public ViewLoginFieldBinding(RelativeLayout rootView, Button fieldContainer,
      LinearLayout buttonContainer, LinearLayout clearIcon, RecyclerView visibilityIcon,
      TextView error, TextView input) {
    $r8$classId = 2;
    this.rootView = rootView;
    this.fieldContainer = fieldContainer;
    this.buttonContainer = buttonContainer;
    this.clearIcon = clearIcon;
    this.visibilityIcon = visibilityIcon;
    this.error = error;
    this.input = input;
  }

  /**
   * input is an EditText only for id 0; ids 2, 3 and 4 store a TextView and id 1 any View.
   */
  public ViewLoginFieldBinding(RelativeLayout rootView, LinearLayout buttonContainer,
      ImageView clearIcon, TextView error, RelativeLayout fieldContainer, EditText input,
      ImageView visibilityIcon) {
    $r8$classId = 0;
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.clearIcon = clearIcon;
    this.error = error;
    this.fieldContainer = fieldContainer;
    this.input = input;
    this.visibilityIcon = visibilityIcon;
  }

  /**
   * The first parameter is the layout root and is stored in fieldContainer, while rootView
   * receives the root_view child found by bind$3.
   */
  public ViewLoginFieldBinding(ConstraintLayout fieldContainer,
      AppCompatImageView buttonContainer, Button clearIcon, RelativeLayout rootView,
      ConstraintLayout visibilityIcon, TextView error, TextView input) {
    $r8$classId = 3;
    this.fieldContainer = fieldContainer;
    this.buttonContainer = buttonContainer;
    this.clearIcon = clearIcon;
    this.rootView = rootView;
    this.visibilityIcon = visibilityIcon;
    this.error = error;
    this.input = input;
  }

  /**
   * For id 4, visibilityIcon is a LottieAnimationView and buttonContainer a Button.
   */
  public ViewLoginFieldBinding(RelativeLayout rootView, ImageView clearIcon,
      Button buttonContainer, LottieAnimationView visibilityIcon, RelativeLayout fieldContainer,
      TextView error, TextView input) {
    $r8$classId = 4;
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.buttonContainer = buttonContainer;
    this.visibilityIcon = visibilityIcon;
    this.fieldContainer = fieldContainer;
    this.error = error;
    this.input = input;
  }

  /**
   * Inflates and binds view_login_field, giving id 0.
   */
  @NonNull
  public static ViewLoginFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only after inflation, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_login_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds view_login_field: id 0.
   */
  @NonNull
  public static ViewLoginFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When several ids are missing, button_container is reported first, then clear_icon, and so
      // on down this list.
      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.field_container;
      RelativeLayout fieldContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldContainer == null) {
        break missingId;
      }

      id = R.id.input;
      // A view with id input that is not an EditText makes this cast throw ClassCastException.
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.visibility_icon;
      ImageView visibilityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      return new ViewLoginFieldBinding((RelativeLayout) rootView, buttonContainer, clearIcon, error,
          fieldContainer, input, visibilityIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds view_turn_on_location: id 3, whose root is fieldContainer.
   */
  @NonNull
  public static ViewLoginFieldBinding bind$3(@NonNull View rootView) {
    int id;
    missingId: {
      // Same ids as bind but different view classes: button_container must be an
      // AppCompatImageView and clear_icon a Button in this layout.
      id = R.id.button_container;
      AppCompatImageView buttonContainer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      Button clearIcon = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // root_view is looked up as a child under the view passed in. The outer view itself becomes
      // fieldContainer.
      id = R.id.root_view;
      RelativeLayout rootViewChild = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootViewChild == null) {
        break missingId;
      }

      id = R.id.visibility_icon;
      ConstraintLayout visibilityIcon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The outer view is cast to ConstraintLayout, matching getRoot's id 3 branch.
      return new ViewLoginFieldBinding((ConstraintLayout) rootView, buttonContainer, clearIcon,
          rootViewChild, visibilityIcon, error, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds view_turn_on_notification: id 4.
   */
  @NonNull
  public static ViewLoginFieldBinding bind$4(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks clear_icon before button_container, so a missing clear_icon is reported even if
      // button_container is also absent.
      id = R.id.clear_icon;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.button_container;
      Button buttonContainer = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.visibility_icon;
      // visibility_icon must be a LottieAnimationView in this layout.
      LottieAnimationView visibilityIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      id = R.id.field_container;
      RelativeLayout fieldContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldContainer == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and stored in rootView, which getRoot reaches through
      // its default branch because id 4 has no case of its own.
      return new ViewLoginFieldBinding((RelativeLayout) rootView, clearIcon, buttonContainer,
          visibilityIcon, fieldContainer, error, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
