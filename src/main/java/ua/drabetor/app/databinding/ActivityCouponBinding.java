/*
 * Binds the coupon screen R.layout.activity_coupon. inflate builds the tree, and bind looks up
 * each required descendant by id in a fixed order, wraps the contact block with
 * ViewPokuponContactBinding.bind and returns an object exposing the code images, texts, error
 * group, messenger list, scroll view, toolbar and company details. Three views, loader, name and
 * toolbarShadow, must be present for bind to succeed but are not kept as fields. The root
 * ConstraintLayout is stored twice, as rootView and as root, and both refer to the same object.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.CouponCompanyDetails;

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

  /**
   * Custom view type. bind casts the view under company_details to it, so the layout must declare
   * this class or a subclass.
   */
  @NonNull
  public final CouponCompanyDetails companyDetails;

  /**
   * Nested binding made by ViewPokuponContactBinding.bind from the view found under contact,
   * rather than the raw view.
   */
  @NonNull
  public final ViewPokuponContactBinding contact;

  @NonNull
  public final TextView createdAt;

  /**
   * ConstraintLayout Group, found by id like any drawn view. bind requires it even though a Group
   * is a helper and not visible content.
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

  /**
   * Same object as rootView. bind takes it by casting the layout root instead of searching for an
   * id, so this field can never cause a missing-view error.
   */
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

  /**
   * A plain AppCompat Toolbar, not a nested binding as in the screens that wrap toolbar_actionbar
   * with ToolbarDefaultBinding. The view under that id must be a Toolbar.
   */
  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final RelativeLayout topButtonContainer;

  /**
   * loader, name and toolbarShadow are taken and dropped. Many parameters share the types TextView
   * and ImageView, so a reordering here must be matched in bind's call. A swap would still compile
   * and attach views to the wrong fields.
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

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout parameters. Adding to it waits for attachToParent, and
    // a null parent then throws.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null ends the block. If several ids are missing,
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.active_time;
      TextView activeTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activeTime == null) {
        break missingId;
      }

      id = R.id.button_pdf;
      ImageView buttonPdf = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPdf == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.company_details;
      CouponCompanyDetails companyDetails = (CouponCompanyDetails) ViewBindings.findChildViewById(rootView, id);
      if (companyDetails == null) {
        break missingId;
      }

      id = R.id.contact;
      View contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }
      // The contact wrapper is built immediately after its null check, before the later lookups
      // run. Its own failures come ahead of any later missing id.
      ViewPokuponContactBinding binding_contact = ViewPokuponContactBinding.bind(contact);

      id = R.id.created_at;
      TextView createdAt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      // The loader must exist, but the constructor discards it.
      id = R.id.loader;
      LottieAnimationView loader = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      ImageView imgBarcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      // name is looked up and checked here, but the constructor does not store it.
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.messenger_list;
      RecyclerView messengerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messengerList == null) {
        break missingId;
      }

      // There is no lookup and no id update here. The root itself becomes the root field, so a
      // non-ConstraintLayout root fails with ClassCastException at this point, before scroll_view
      // is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_name;
      TextView subName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subName == null) {
        break missingId;
      }

      id = R.id.textCode;
      TextView textCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.time_frame_container;
      LinearLayout timeFrameContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeFrameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // toolbarShadow is required but dropped once the constructor runs.
      id = R.id.toolbarShadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.top_button_container;
      RelativeLayout topButtonContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topButtonContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the root parameter and once more through the local
      // root. The two resulting fields are identical.
      return new ActivityCouponBinding((ConstraintLayout) rootView, activeTime, buttonPdf,
          buttonShare, codeTitle, companyDetails, binding_contact, createdAt, loader, errorGroup,
          errorText, imgBarcode, imgQrCode, name, messengerList, root, scrollView, subName,
          textCode, textName, timeFrameContainer, toolbarActionbar, toolbarShadow,
          topButtonContainer);
    }
    // Example: if a layout lacks only top_button_container, every earlier check passes, id ends as
    // R.id.top_button_container, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
