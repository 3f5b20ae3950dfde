/*
 * Binds the fragment_phone_confirmation layout, rooted in a ScrollView, to its buttons, its two
 * Groups, a TextInputLayoutWithTitle and a title text. bind looks up fourteen ids, including three
 * ConstraintLayout Guidelines and three hint texts, then passes all of them to the constructor,
 * which keeps eight as fields. inflate is a thin wrapper that inflates the layout and calls bind.
 * Any absent id stops bind and raises a NullPointerException carrying that id's resource name.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;
import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Fields are assigned once in the constructor and never change.
 */
public final class FragmentPhoneConfirmationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton accept;

  /**
   * callGroup and smsGroup are ConstraintLayout Groups, so toggling either one's visibility
   * applies to all of its member views together.
   */
  @NonNull
  public final Group callGroup;

  @NonNull
  public final MaterialButton changeNumber;

  /**
   * Held as TextInputLayoutWithTitle; bind casts the view under R.id.input_code to that class, so
   * the layout must use it there.
   */
  @NonNull
  public final TextInputLayoutWithTitle inputCode;

  @NonNull
  public final MaterialTextView phoneNumberTitle;

  @NonNull
  public final MaterialButton sendSms;

  @NonNull
  public final Group smsGroup;

  /**
   * Argument order matches bind's return call; several parameters are MaterialTextView or
   * Guideline, so a swap would compile and wire the wrong view.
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

  @NonNull
  public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root comes back from bind, not from the inflater, because inflate passes attachToRoot
   * false; passing true would return parent and break the ScrollView cast.
   */
  @NonNull
  public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks to this label; the normal path leaves by returning inside the block.
    missingId: {
      id = R.id.accept;
      MaterialButton accept = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.call_group;
      Group callGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (callGroup == null) {
        break missingId;
      }

      id = R.id.change_number;
      MaterialButton changeNumber = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.call_hint;
      MaterialTextView callHint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (callHint == null) {
        break missingId;
      }

      id = R.id.guideline3;
      // Guidelines are checked like any other view, so a layout that drops one fails here even
      // though no field holds it.
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.input_code;
      TextInputLayoutWithTitle inputCode = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.code_hint;
      MaterialTextView codeHint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (codeHint == null) {
        break missingId;
      }

      id = R.id.phone_number_title;
      MaterialTextView phoneNumberTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.send_sms;
      MaterialButton sendSms = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.sms_group;
      Group smsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (smsGroup == null) {
        break missingId;
      }

      id = R.id.sms_hint;
      MaterialTextView smsHint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsHint == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, after every lookup has succeeded.
      return new FragmentPhoneConfirmationBinding((ScrollView) rootView, accept, callGroup,
          changeNumber, callHint, guideline3, guideline4, guideline8, inputCode, codeHint,
          phoneNumberTitle, sendSms, smsGroup, smsHint);
    }
    // Reached solely via a break; id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
