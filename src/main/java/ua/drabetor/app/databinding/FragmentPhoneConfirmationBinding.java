package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Binding for phone confirmation. callGroup and smsGroup each gather the views of one confirmation
 * route, letting a caller toggle a whole route with a single visibility change.
 */
public final class FragmentPhoneConfirmationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final Group callGroup;

  @NonNull
  public final MaterialButton changeNumber;

  @NonNull
  public final TextInputLayoutWithTitle inputCode;

  @NonNull
  public final MaterialTextView phoneNumberTitle;

  @NonNull
  public final MaterialButton sendSms;

  @NonNull
  public final Group smsGroup;

  /**
   * The hint texts and the three Guideline arguments are dropped after construction; only layout
   * uses the guidelines.
   */
  public FragmentPhoneConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton accept, @NonNull Group callGroup,
      @NonNull MaterialButton changeNumber, @NonNull MaterialTextView callHint,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline8,
      @NonNull TextInputLayoutWithTitle inputCode, @NonNull MaterialTextView codeHint,
      @NonNull MaterialTextView phoneNumberTitle, @NonNull MaterialButton sendSms,
      @NonNull Group smsGroup, @NonNull MaterialTextView smsHint) {
    this.rootView = rootView;
    this.accept = accept;
    this.callGroup = callGroup;
    this.changeNumber = changeNumber;
    this.inputCode = inputCode;
    this.phoneNumberTitle = phoneNumberTitle;
    this.sendSms = sendSms;
    this.smsGroup = smsGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
