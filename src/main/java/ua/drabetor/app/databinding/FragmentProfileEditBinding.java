/*
 * Binds the fragment_profile_edit layout, a ScrollView root, to its text input fields,
 * RadioButtons, a PowerSpinnerView and three MaterialButtons. bind looks up eighteen ids,
 * including two SegmentedGroup containers and three title texts, and builds the instance only when
 * every one is found. inflate inflates the layout and hands the root to bind. The first absent id
 * is named in the NullPointerException thrown after the labeled block.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

import info.hoang8f.android.segmented.SegmentedGroup;

import ua.drabetor.app.R;
import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Fields are final, so the binding always refers to the views of the tree it was built from.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton changePassword;

  @NonNull
  public final MaterialButton deleteAccount;

  /**
   * editProfileDark and editProfileLight are RadioButtons; bind also requires the SegmentedGroup
   * under R.id.theme_group.
   */
  @NonNull
  public final RadioButton editProfileDark;

  @NonNull
  public final TextInputLayoutWithTitle editProfileEmail;

  /**
   * editProfileFemale and editProfileMale are RadioButtons; bind also requires the SegmentedGroup
   * under R.id.gender_group.
   */
  @NonNull
  public final RadioButton editProfileFemale;

  /**
   * Typed PowerSpinnerView from the powerspinner library; the view under R.id.edit_profile_lang
   * must be that class.
   */
  @NonNull
  public final PowerSpinnerView editProfileLang;

  @NonNull
  public final TextInputLayoutWithTitle editProfileLastName;

  @NonNull
  public final RadioButton editProfileLight;

  @NonNull
  public final RadioButton editProfileMale;

  /**
   * One of five TextInputLayoutWithTitle fields; email, last name, name and phone share this type,
   * so their order in bind's return call matters.
   */
  @NonNull
  public final TextInputLayoutWithTitle editProfileName;

  @NonNull
  public final TextInputLayoutWithTitle editProfilePhone;

  @NonNull
  public final MaterialButton editProfileSave;

  /**
   * Parameter order follows bind's lookups, not field order; langTitle sits between
   * editProfileLang and editProfileLastName, and the group and title parameters come last.
   */
  public FragmentProfileEditBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton changePassword, @NonNull MaterialButton deleteAccount,
      @NonNull RadioButton editProfileDark, @NonNull TextInputLayoutWithTitle editProfileEmail,
      @NonNull RadioButton editProfileFemale, @NonNull PowerSpinnerView editProfileLang,
      @NonNull MaterialTextView langTitle,
      @NonNull TextInputLayoutWithTitle editProfileLastName,
      @NonNull RadioButton editProfileLight, @NonNull RadioButton editProfileMale,
      @NonNull TextInputLayoutWithTitle editProfileName,
      @NonNull TextInputLayoutWithTitle editProfilePhone, @NonNull MaterialButton editProfileSave,
      @NonNull SegmentedGroup themeGroup, @NonNull MaterialTextView themeTitle,
      @NonNull SegmentedGroup genderGroup, @NonNull MaterialTextView genderTitle) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.deleteAccount = deleteAccount;
    this.editProfileDark = editProfileDark;
    this.editProfileEmail = editProfileEmail;
    this.editProfileFemale = editProfileFemale;
    this.editProfileLang = editProfileLang;
    this.editProfileLastName = editProfileLastName;
    this.editProfileLight = editProfileLight;
    this.editProfileMale = editProfileMale;
    this.editProfileName = editProfileName;
    this.editProfilePhone = editProfilePhone;
    this.editProfileSave = editProfileSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the view that was not found.
    missingId: {
      id = R.id.change_password;
      MaterialButton changePassword = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.delete_account;
      MaterialButton deleteAccount = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.edit_profile_dark;
      RadioButton editProfileDark = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (editProfileDark == null) {
        break missingId;
      }

      id = R.id.edit_profile_email;
      TextInputLayoutWithTitle editProfileEmail = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (editProfileEmail == null) {
        break missingId;
      }

      id = R.id.edit_profile_female;
      RadioButton editProfileFemale = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (editProfileFemale == null) {
        break missingId;
      }

      id = R.id.edit_profile_lang;
      PowerSpinnerView editProfileLang = (PowerSpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (editProfileLang == null) {
        break missingId;
      }

      id = R.id.lang_title;
      MaterialTextView langTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (langTitle == null) {
        break missingId;
      }

      id = R.id.edit_profile_last_name;
      TextInputLayoutWithTitle editProfileLastName = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (editProfileLastName == null) {
        break missingId;
      }

      id = R.id.edit_profile_light;
      RadioButton editProfileLight = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (editProfileLight == null) {
        break missingId;
      }

      id = R.id.edit_profile_male;
      RadioButton editProfileMale = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (editProfileMale == null) {
        break missingId;
      }

      id = R.id.edit_profile_name;
      TextInputLayoutWithTitle editProfileName = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (editProfileName == null) {
        break missingId;
      }

      id = R.id.edit_profile_phone;
      TextInputLayoutWithTitle editProfilePhone = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhone == null) {
        break missingId;
      }

      id = R.id.edit_profile_save;
      MaterialButton editProfileSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editProfileSave == null) {
        break missingId;
      }

      id = R.id.theme_group;
      // SegmentedGroup from the segmented library; bind requires it but stores it in no field.
      SegmentedGroup themeGroup = (SegmentedGroup) ViewBindings.findChildViewById(rootView, id);
      if (themeGroup == null) {
        break missingId;
      }

      id = R.id.theme_title;
      MaterialTextView themeTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.gender_group;
      SegmentedGroup genderGroup = (SegmentedGroup) ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.gender_title;
      MaterialTextView genderTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      // The ScrollView cast happens here, after all eighteen lookups have passed.
      return new FragmentProfileEditBinding((ScrollView) rootView, changePassword, deleteAccount,
          editProfileDark, editProfileEmail, editProfileFemale, editProfileLang, langTitle,
          editProfileLastName, editProfileLight, editProfileMale, editProfileName, editProfilePhone,
          editProfileSave, themeGroup, themeTitle, genderGroup, genderTitle);
    }
    // Reached only through a break, so id is the first missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
