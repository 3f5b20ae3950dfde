package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ua.drabetor.app.ui.views.TextViewMore;

/**
 * The constructor takes layout and layout1 but stores neither, so those views cannot be reached
 * from this binding.
 */
public final class ViewCouponCompanyDetailsBinding implements ViewBinding {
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

  /**
   * Despite the rc prefix, this is a ViewPager2 and not a RecyclerView.
   */
  public final ViewPager2 rcContact;

  public final LinearLayout reservationContainer;

  public final View reservationDivider;

  public final RecyclerView reservationPhonesList;

  public final TextView subTitle;

  public final TextView title;

  public final TextViewMore txtDescription;

  public final TextView txtRating;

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
}
