/*
 * Binds the children of the view_profile_menu layout, whose root must be a LinearLayout, to typed
 * final fields. inflate builds that hierarchy and hands it to bind. bind looks up 32 children by
 * id in a fixed order. It stops at the first absent child and throws a NullPointerException naming
 * it; otherwise it passes the root and all 32 views to the constructor. The constructor stores 24
 * of them in fields, and getRoot returns the root unchanged.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ViewProfileMenuBinding implements ViewBinding {
  /**
   * The view handed to bind or created by inflate, not one of the looked-up children; getRoot
   * returns it.
   */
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

  /**
   * Typed as plain View, so any view class carrying the coupon_separator id satisfies bind; the
   * same holds for howToDeleteSeparator, inviteSeparator and settingsSeparator.
   */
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
   * Parameters run in the exact order bind passes them; imageView1 to imageView5,
   * notificationImage, textView1 and textView2 have no matching field, yet bind still requires
   * each of them to be present in the layout.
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
   * Returns the stored root directly; no cast is needed because rootView is already typed
   * LinearLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout parameters from a container, and nothing
   * is attached.
   */
  @NonNull
  public static ViewProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent, if present, only provides layout
    // parameters; the addView below does the attach, so attachToParent true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.view_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh hierarchy, so an inflated layout lacking any required id throws before
    // the caller ever receives a binding.
    return bind(root);
  }

  @NonNull
  public static ViewProfileMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the block it identifies the
    // missing view for the message.
    int id;
    // Lookups run in source order and the first missing one ends the block; for example, if both
    // call and chat are absent, the message names call because call is checked first.
    missingId: {
      id = R.id.about_app;
      // ViewBindings.findChildViewById searches below rootView, and the cast assumes the found
      // view is a LinearLayout; a view of another class with this id throws ClassCastException
      // instead of the missing-view error.
      LinearLayout aboutApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.button_open_coupons;
      LinearLayout buttonOpenCoupons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenCoupons == null) {
        break missingId;
      }

      id = R.id.call;
      RelativeLayout call = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.chat;
      RelativeLayout chat = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.city;
      LinearLayout city = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.coupon_separator;
      View couponSeparator = (View) ViewBindings.findChildViewById(rootView, id);
      if (couponSeparator == null) {
        break missingId;
      }

      id = R.id.favorites;
      LinearLayout favorites = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.favorites_count;
      TextView favoritesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favoritesCount == null) {
        break missingId;
      }

      id = R.id.feedback;
      RelativeLayout feedback = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.how_to_delete;
      LinearLayout howToDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (howToDelete == null) {
        break missingId;
      }

      id = R.id.how_to_delete_separator;
      View howToDeleteSeparator = (View) ViewBindings.findChildViewById(rootView, id);
      if (howToDeleteSeparator == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img_sign_in_out;
      ImageView imgSignInOut = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSignInOut == null) {
        break missingId;
      }

      id = R.id.invite_separator;
      View inviteSeparator = (View) ViewBindings.findChildViewById(rootView, id);
      if (inviteSeparator == null) {
        break missingId;
      }

      id = R.id.notification_count;
      TextView notificationCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notifications;
      LinearLayout notifications = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.place_deal;
      LinearLayout placeDeal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (placeDeal == null) {
        break missingId;
      }

      id = R.id.push_notification_settings;
      LinearLayout pushNotificationSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettings == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_separator;
      View settingsSeparator = (View) ViewBindings.findChildViewById(rootView, id);
      if (settingsSeparator == null) {
        break missingId;
      }

      id = R.id.sign_in_out;
      TextView signInOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signInOut == null) {
        break missingId;
      }

      id = R.id.sign_out;
      LinearLayout signOut = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.text_coupons_count;
      TextView textCouponsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCouponsCount == null) {
        break missingId;
      }

      id = R.id.title_city;
      TextView titleCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCity == null) {
        break missingId;
      }

      // textView1 and textView2 are the last two checks, so a missing one is reported only when
      // every earlier id in the sequence was found.
      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout only now, after all lookups, so a root of another
      // class throws ClassCastException rather than the missing-view message.
      return new ViewProfileMenuBinding((LinearLayout) rootView, aboutApp, appVersion,
          buttonOpenCoupons, call, chat, city, couponSeparator, favorites, favoritesCount, feedback,
          howToDelete, howToDeleteSeparator, imageView1, imageView2, imageView3, imageView4,
          imageView5, imgSignInOut, inviteSeparator, notificationCount, notificationImage,
          notifications, placeDeal, pushNotificationSettings, settings, settingsSeparator,
          signInOut, signOut, textCouponsCount, titleCity, textView1, textView2);
    }
    // Reached only through a break; getResourceName expands the numeric id still held in id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate need no throws clause
    // and a layout mismatch surfaces only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
