package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the profile menu layout. It keeps only the views callers use.
 */
public final class ViewProfileMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutApp;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout buttonOpenCoupons;

  @NonNull
  public final RelativeLayout call;

  @NonNull
  public final RelativeLayout chat;

  @NonNull
  public final LinearLayout city;

  @NonNull
  public final View couponSeparator;

  @NonNull
  public final LinearLayout favorites;

  @NonNull
  public final TextView favoritesCount;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final LinearLayout howToDelete;

  @NonNull
  public final View howToDeleteSeparator;

  @NonNull
  public final ImageView imgSignInOut;

  @NonNull
  public final View inviteSeparator;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final LinearLayout notifications;

  @NonNull
  public final LinearLayout placeDeal;

  @NonNull
  public final LinearLayout pushNotificationSettings;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final View settingsSeparator;

  @NonNull
  public final TextView signInOut;

  @NonNull
  public final LinearLayout signOut;

  @NonNull
  public final TextView textCouponsCount;

  @NonNull
  public final TextView titleCity;

  /**
   * The imageView1 to imageView5, notificationImage, textView1 and textView2 parameters are
   * accepted but not stored, so they are not reachable through this binding. Argument order must
   * match the field assignments exactly, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  public ViewProfileMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutApp,
      @NonNull TextView appVersion, @NonNull LinearLayout buttonOpenCoupons,
      @NonNull RelativeLayout call, @NonNull RelativeLayout chat, @NonNull LinearLayout city,
      @NonNull View couponSeparator, @NonNull LinearLayout favorites,
      @NonNull TextView favoritesCount, @NonNull RelativeLayout feedback,
      @NonNull LinearLayout howToDelete, @NonNull View howToDeleteSeparator,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imgSignInOut, @NonNull View inviteSeparator,
      @NonNull TextView notificationCount, @NonNull ImageView notificationImage,
      @NonNull LinearLayout notifications, @NonNull LinearLayout placeDeal,
      @NonNull LinearLayout pushNotificationSettings, @NonNull LinearLayout settings,
      @NonNull View settingsSeparator, @NonNull TextView signInOut, @NonNull LinearLayout signOut,
      @NonNull TextView textCouponsCount, @NonNull TextView titleCity, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.appVersion = appVersion;
    this.buttonOpenCoupons = buttonOpenCoupons;
    this.call = call;
    this.chat = chat;
    this.city = city;
    this.couponSeparator = couponSeparator;
    this.favorites = favorites;
    this.favoritesCount = favoritesCount;
    this.feedback = feedback;
    this.howToDelete = howToDelete;
    this.howToDeleteSeparator = howToDeleteSeparator;
    this.imgSignInOut = imgSignInOut;
    this.inviteSeparator = inviteSeparator;
    this.notificationCount = notificationCount;
    this.notifications = notifications;
    this.placeDeal = placeDeal;
    this.pushNotificationSettings = pushNotificationSettings;
    this.settings = settings;
    this.settingsSeparator = settingsSeparator;
    this.signInOut = signInOut;
    this.signOut = signOut;
    this.textCouponsCount = textCouponsCount;
    this.titleCity = titleCity;
  }

  /**
   * The root is held with its concrete LinearLayout type, so no cast is needed here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
