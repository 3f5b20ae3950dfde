/*
 * Binds the fragment_reservation layout, a ScrollView root, to its adult, child and room counters
 * with their plus and minus images, the check-in, check-out and comment inputs, three profile
 * inputs, a book button and a progress animation. bind looks up twenty-six ids, including titles,
 * a hint, a Group and two Guidelines, and calls the constructor only when every one is found.
 * inflate inflates the layout and hands its root to bind. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;
import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * All fields are final and assigned once, so an instance is fixed to the view tree it was bound
 * from.
 */
public final class FragmentReservationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * adultCount, childCount and roomCount are MaterialTextView, each paired with an
   * AppCompatImageView minus and plus; all nine share two types, so their positions in bind's
   * return call must line up exactly.
   */
  @NonNull
  public final MaterialTextView adultCount;

  @NonNull
  public final AppCompatImageView adultCountMinus;

  @NonNull
  public final AppCompatImageView adultCountPlus;

  @NonNull
  public final MaterialButton book;

  /**
   * checkin, checkout and comment are plain Material TextInputLayout; the profile inputs below use
   * TextInputLayoutWithTitle instead.
   */
  @NonNull
  public final TextInputLayout checkin;

  @NonNull
  public final TextInputLayout checkout;

  /**
   * A LinearLayout found under R.id.child, separate from the childCount text and its buttons.
   */
  @NonNull
  public final LinearLayout child;

  @NonNull
  public final MaterialTextView childCount;

  @NonNull
  public final AppCompatImageView childCountMinus;

  @NonNull
  public final AppCompatImageView childCountPlus;

  @NonNull
  public final MaterialTextView childTitle;

  @NonNull
  public final TextInputLayout comment;

  /**
   * profileEmail, profileName and profilePhone share one type, so a swap in bind's return call
   * would compile.
   */
  @NonNull
  public final TextInputLayoutWithTitle profileEmail;

  @NonNull
  public final TextInputLayoutWithTitle profileName;

  @NonNull
  public final TextInputLayoutWithTitle profilePhone;

  /**
   * Lottie view found under R.id.progress_bar, not R.id.progress as in other layouts.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final MaterialTextView roomCount;

  @NonNull
  public final AppCompatImageView roomCountMinus;

  @NonNull
  public final AppCompatImageView roomCountPlus;

  /**
   * Parameters follow bind's lookup order, including adultTitle, childHint, childInfoGroup, the
   * two Guidelines and roomTitle, which the constructor does not assign to fields.
   */
  public FragmentReservationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView adultCount, @NonNull AppCompatImageView adultCountMinus,
      @NonNull AppCompatImageView adultCountPlus, @NonNull MaterialTextView adultTitle,
      @NonNull MaterialButton book, @NonNull TextInputLayout checkin,
      @NonNull TextInputLayout checkout, @NonNull LinearLayout child,
      @NonNull MaterialTextView childCount, @NonNull AppCompatImageView childCountMinus,
      @NonNull AppCompatImageView childCountPlus, @NonNull MaterialTextView childHint,
      @NonNull Group childInfoGroup, @NonNull MaterialTextView childTitle,
      @NonNull TextInputLayout comment, @NonNull Guideline messageEnd,
      @NonNull Guideline messageStart, @NonNull TextInputLayoutWithTitle profileEmail,
      @NonNull TextInputLayoutWithTitle profileName, @NonNull TextInputLayoutWithTitle profilePhone,
      @NonNull LottieAnimationView progressBar, @NonNull MaterialTextView roomCount,
      @NonNull AppCompatImageView roomCountMinus, @NonNull AppCompatImageView roomCountPlus,
      @NonNull MaterialTextView roomTitle) {
    this.rootView = rootView;
    this.adultCount = adultCount;
    this.adultCountMinus = adultCountMinus;
    this.adultCountPlus = adultCountPlus;
    this.book = book;
    this.checkin = checkin;
    this.checkout = checkout;
    this.child = child;
    this.childCount = childCount;
    this.childCountMinus = childCountMinus;
    this.childCountPlus = childCountPlus;
    this.childTitle = childTitle;
    this.comment = comment;
    this.profileEmail = profileEmail;
    this.profileName = profileName;
    this.profilePhone = profilePhone;
    this.progressBar = progressBar;
    this.roomCount = roomCount;
    this.roomCountMinus = roomCountMinus;
    this.roomCountPlus = roomCountPlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reservation, parent, false);
    // Adding the root here keeps it the return value's root; attachToRoot true would return parent
    // and break the ScrollView cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup anywhere breaks to this label, skipping the return.
    missingId: {
      id = R.id.adult_count;
      MaterialTextView adultCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (adultCount == null) {
        break missingId;
      }

      id = R.id.adult_count_minus;
      AppCompatImageView adultCountMinus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adultCountMinus == null) {
        break missingId;
      }

      id = R.id.adult_count_plus;
      AppCompatImageView adultCountPlus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adultCountPlus == null) {
        break missingId;
      }

      id = R.id.adult_title;
      MaterialTextView adultTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (adultTitle == null) {
        break missingId;
      }

      id = R.id.book;
      MaterialButton book = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.checkin;
      TextInputLayout checkin = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkin == null) {
        break missingId;
      }

      id = R.id.checkout;
      TextInputLayout checkout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.child;
      LinearLayout child = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.child_count;
      MaterialTextView childCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (childCount == null) {
        break missingId;
      }

      id = R.id.child_count_minus;
      AppCompatImageView childCountMinus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (childCountMinus == null) {
        break missingId;
      }

      id = R.id.child_count_plus;
      AppCompatImageView childCountPlus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (childCountPlus == null) {
        break missingId;
      }

      id = R.id.child_hint;
      MaterialTextView childHint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (childHint == null) {
        break missingId;
      }

      id = R.id.child_info_group;
      // A ConstraintLayout Group is checked like any other view, so the layout must still define
      // child_info_group.
      Group childInfoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (childInfoGroup == null) {
        break missingId;
      }

      id = R.id.child_title;
      MaterialTextView childTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputLayout comment = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.message_end;
      // messageEnd and messageStart are Guidelines; a layout that drops either one fails here.
      Guideline messageEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (messageEnd == null) {
        break missingId;
      }

      id = R.id.message_start;
      Guideline messageStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (messageStart == null) {
        break missingId;
      }

      id = R.id.profile_email;
      TextInputLayoutWithTitle profileEmail = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextInputLayoutWithTitle profileName = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_phone;
      TextInputLayoutWithTitle profilePhone = (TextInputLayoutWithTitle) ViewBindings.findChildViewById(rootView, id);
      if (profilePhone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.room_count;
      MaterialTextView roomCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (roomCount == null) {
        break missingId;
      }

      id = R.id.room_count_minus;
      AppCompatImageView roomCountMinus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomCountMinus == null) {
        break missingId;
      }

      id = R.id.room_count_plus;
      AppCompatImageView roomCountPlus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomCountPlus == null) {
        break missingId;
      }

      id = R.id.room_title;
      MaterialTextView roomTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      // The ScrollView cast on the root runs only after all twenty-six lookups succeed.
      return new FragmentReservationBinding((ScrollView) rootView, adultCount, adultCountMinus,
          adultCountPlus, adultTitle, book, checkin, checkout, child, childCount, childCountMinus,
          childCountPlus, childHint, childInfoGroup, childTitle, comment, messageEnd, messageStart,
          profileEmail, profileName, profilePhone, progressBar, roomCount, roomCountMinus,
          roomCountPlus, roomTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
