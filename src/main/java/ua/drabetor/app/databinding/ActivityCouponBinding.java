package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.ui.views.CouponCompanyDetails;

/**
 * Binding for the coupon screen. rootView and root are separate fields, and both are
 * ConstraintLayout, so a layout change can give them different targets.
 */
public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activeTime;

  @NonNull
  public final ImageView buttonPdf;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final CouponCompanyDetails companyDetails;

  /**
   * contact is a nested binding. Its child views are reached through it, not through this class.
   */
  @NonNull
  public final ViewPokuponContactBinding contact;

  @NonNull
  public final TextView createdAt;

  /**
   * errorGroup is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references, not only errorText.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final RecyclerView messengerList;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subName;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final LinearLayout timeFrameContainer;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final RelativeLayout topButtonContainer;

  /**
   * The constructor takes loader, name and toolbarShadow but stores none of them. A field for any
   * of them means adding both a field and an assignment here.
   */
  public ActivityCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activeTime,
      @NonNull ImageView buttonPdf, @NonNull ImageView buttonShare, @NonNull TextView codeTitle,
      @NonNull CouponCompanyDetails companyDetails, @NonNull ViewPokuponContactBinding contact,
      @NonNull TextView createdAt, @NonNull LottieAnimationView loader,
      @NonNull Group errorGroup, @NonNull TextView errorText, @NonNull ImageView imgBarcode,
      @NonNull ImageView imgQrCode, @NonNull TextView name, @NonNull RecyclerView messengerList,
      @NonNull ConstraintLayout root, @NonNull ScrollView scrollView, @NonNull TextView subName,
      @NonNull TextView textCode, @NonNull TextView textName,
      @NonNull LinearLayout timeFrameContainer, @NonNull Toolbar toolbarActionbar,
      @NonNull View toolbarShadow, @NonNull RelativeLayout topButtonContainer) {
    // Each stored argument is assigned once to a final field, so references never change for the
    // life of the binding.
    this.rootView = rootView;
    this.activeTime = activeTime;
    this.buttonPdf = buttonPdf;
    this.buttonShare = buttonShare;
    this.codeTitle = codeTitle;
    this.companyDetails = companyDetails;
    this.contact = contact;
    this.createdAt = createdAt;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
    this.imgBarcode = imgBarcode;
    this.imgQrCode = imgQrCode;
    this.messengerList = messengerList;
    this.root = root;
    this.scrollView = scrollView;
    this.subName = subName;
    this.textCode = textCode;
    this.textName = textName;
    this.timeFrameContainer = timeFrameContainer;
    this.toolbarActionbar = toolbarActionbar;
    this.topButtonContainer = topButtonContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
