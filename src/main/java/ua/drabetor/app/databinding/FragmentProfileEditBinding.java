package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

import info.hoang8f.android.segmented.SegmentedGroup;

import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Binding for profile editing. Theme and gender choices are individual RadioButtons exposed
 * directly, while their SegmentedGroup containers and titles are accepted but not stored, so
 * reading a selection means checking each button.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton changePassword;

  @NonNull
  public final MaterialButton deleteAccount;

  @NonNull
  public final RadioButton editProfileDark;

  @NonNull
  public final TextInputLayoutWithTitle editProfileEmail;

  @NonNull
  public final RadioButton editProfileFemale;

  /**
   * editProfileLang is a PowerSpinnerView from the powerspinner library; its selection API is that
   * library's, not a standard Spinner's.
   */
  @NonNull
  public final PowerSpinnerView editProfileLang;

  @NonNull
  public final TextInputLayoutWithTitle editProfileLastName;

  @NonNull
  public final RadioButton editProfileLight;

  @NonNull
  public final RadioButton editProfileMale;

  @NonNull
  public final TextInputLayoutWithTitle editProfileName;

  @NonNull
  public final TextInputLayoutWithTitle editProfilePhone;

  @NonNull
  public final MaterialButton editProfileSave;

  /**
   * langTitle sits between editProfileLang and editProfileLastName in the parameter list, so
   * positional argument order here differs from field order.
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
}
