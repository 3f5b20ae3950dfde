package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.design.TextInputLayoutWithTitle;

/**
 * Binding for the reservation form. Adult, child and room counters each pair a text with minus and
 * plus image views, and every adjustment of a count happens in the owner, not here.
 */
public final class FragmentReservationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialTextView adultCount;

  @NonNull
  public final AppCompatImageView adultCountMinus;

  @NonNull
  public final AppCompatImageView adultCountPlus;

  @NonNull
  public final MaterialButton book;

  @NonNull
  public final TextInputLayout checkin;

  @NonNull
  public final TextInputLayout checkout;

  /**
   * child is a LinearLayout container for the child section, separate from the counter views next
   * to it.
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

  @NonNull
  public final TextInputLayoutWithTitle profileEmail;

  @NonNull
  public final TextInputLayoutWithTitle profileName;

  @NonNull
  public final TextInputLayoutWithTitle profilePhone;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final MaterialTextView roomCount;

  @NonNull
  public final AppCompatImageView roomCountMinus;

  @NonNull
  public final AppCompatImageView roomCountPlus;

  /**
   * adultTitle, childHint, childInfoGroup, the messageStart and messageEnd guidelines and
   * roomTitle are accepted but not stored, so childInfoGroup visibility cannot be changed through
   * this binding.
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
}
