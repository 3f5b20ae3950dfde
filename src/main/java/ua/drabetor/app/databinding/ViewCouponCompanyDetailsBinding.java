/*
 * Binds the view_coupon_company_details layout. inflate creates the view tree and hands its root
 * to bind, which looks up nineteen required child views by id and passes them, with the
 * LinearLayout root, to the constructor. The lookup stops at the first absent id and raises a
 * NullPointerException naming it. A child found with the wrong class fails its cast with a
 * ClassCastException instead. The resulting object exposes the found views as typed final fields.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.TextViewMore;

public final class ViewCouponCompanyDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned unchanged by getRoot.
   */
  public final LinearLayout rootView;

  public final Button btnAllAddresses;

  public final AppCompatImageView btnPhone;

  public final AppCompatImageView btnWebsite;

  public final TextView contains;

  public final TextView containsTitle;

  public final TextView description;

  public final TextView descriptionTitle;

  public final FrameLayout mapContainer;

  public final AppCompatRatingBar rbRating;

  public final ViewPager2 rcContact;

  public final LinearLayout reservationContainer;

  public final View reservationDivider;

  public final RecyclerView reservationPhonesList;

  public final TextView subTitle;

  public final TextView title;

  /**
   * TextViewMore is the app's own view class; bind casts the txt_description child to it, so the
   * layout must declare that class for the id.
   */
  public final TextViewMore txtDescription;

  public final TextView txtRating;

  /**
   * Argument order follows the order of lookups in bind, so a new child view must be added at the
   * same position in both places.
   */
  public ViewCouponCompanyDetailsBinding(LinearLayout rootView,
      Button btnAllAddresses, AppCompatImageView btnPhone,
      AppCompatImageView btnWebsite, ConstraintLayout layout,
      TextView contains, TextView containsTitle, TextView description,
      TextView descriptionTitle, FrameLayout mapContainer,
      AppCompatRatingBar rbRating, ViewPager2 rcContact,
      LinearLayout reservationContainer, View reservationDivider,
      RecyclerView reservationPhonesList, TextView subTitle,
      TextView title, TextViewMore txtDescription, TextView txtRating,
      LinearLayout layout1) {
    this.rootView = rootView;
    this.btnAllAddresses = btnAllAddresses;
    this.btnPhone = btnPhone;
    this.btnWebsite = btnWebsite;
    this.contains = contains;
    this.containsTitle = containsTitle;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.mapContainer = mapContainer;
    this.rbRating = rbRating;
    this.rcContact = rcContact;
    this.reservationContainer = reservationContainer;
    this.reservationDivider = reservationDivider;
    this.reservationPhonesList = reservationPhonesList;
    this.subTitle = subTitle;
    this.title = title;
    this.txtDescription = txtDescription;
    this.txtRating = txtRating;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means bind receives the inflated root,
    // not the parent. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_coupon_company_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponCompanyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either keeps its view or breaks out with id left at the failing resource, so the
    // first missing id in this order is the one reported.
    missingId: {
      id = R.id.btn_all_addresses;
      Button btnAllAddresses = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAllAddresses == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      AppCompatImageView btnPhone = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_website;
      AppCompatImageView btnWebsite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.contains;
      TextView contains = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contains == null) {
        break missingId;
      }

      id = R.id.contains_title;
      TextView containsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (containsTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      AppCompatRatingBar rbRating = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.rc_contact;
      ViewPager2 rcContact = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (rcContact == null) {
        break missingId;
      }

      id = R.id.reservation_container;
      LinearLayout reservationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reservationContainer == null) {
        break missingId;
      }

      id = R.id.reservation_divider;
      // Any view class carrying reservation_divider is accepted, since the result is only typed as
      // View.
      View reservationDivider = (View) ViewBindings.findChildViewById(rootView, id);
      if (reservationDivider == null) {
        break missingId;
      }

      id = R.id.reservation_phones_list;
      RecyclerView reservationPhonesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reservationPhonesList == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_description;
      // A txt_description view that is not a TextViewMore throws ClassCastException here, not the
      // NullPointerException used for missing ids.
      TextViewMore txtDescription = (TextViewMore) ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextView txtRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ViewCouponCompanyDetailsBinding((LinearLayout) rootView, btnAllAddresses, btnPhone,
          btnWebsite, layout, contains, containsTitle, description, descriptionTitle, mapContainer,
          rbRating, rcContact, reservationContainer, reservationDivider, reservationPhonesList,
          subTitle, title, txtDescription, txtRating, layout1);
    }
    // If rb_rating is absent but every earlier id exists, id still equals R.id.rb_rating here, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
