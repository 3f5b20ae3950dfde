/*
 * Binds the layout_coupon layout in one of two view shapes, with classId recording which. 0 is a
 * CardView root built by the second constructor, which bind uses. 1 is a ConstraintLayout root
 * built by the first constructor. Fields whose view class differs between the shapes are declared
 * as Object, so readers cast them according to classId, and getRoot performs that cast for the
 * root. bind requires eighteen children in a fixed order and throws naming the first one it cannot
 * find. Both constructors also accept views they do not store.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class LayoutCouponBinding implements ViewBinding {
  /**
   * 0 means a CardView root (set by the constructor bind uses) and 1 means a ConstraintLayout
   * root. getRoot branches on this value.
   */
  public final int classId;

  public final Object rootView;

  /**
   * An ImageButton when classId is 0 and a LinearLayout when it is 1.
   */
  public final Object btnShowPopup;

  /**
   * A CardView when classId is 0 and a MaterialTextView when it is 1. Casting without checking
   * classId can throw ClassCastException.
   */
  public final Object container;

  /**
   * A RelativeLayout when classId is 0 and a LinearLayout when it is 1.
   */
  public final Object containerInfo;

  /**
   * A RelativeLayout when classId is 0 and a TextView when it is 1. containerPercent below follows
   * the same split.
   */
  public final Object containerLoaded;

  public final Object containerPercent;

  public final ImageView imageProduct;

  /**
   * A Switch when classId is 0 and a TextView when it is 1, so reading checked state is only
   * possible in the first case.
   */
  public final Object switchUsed;

  /**
   * The TextView-typed fields hold text views in both shapes, so they need no cast.
   */
  public final TextView textCode;

  public final TextView textCodeLabel;

  public final TextView textEndDate;

  public final TextView textName;

  public final TextView textPercent;

  /**
   * Builds the classId 1 shape. firstLayout, secondLayout, firstView, secondView and thirdLayout
   * are accepted but not stored.
   */
  public LayoutCouponBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull MaterialTextView container,
      @NonNull View firstView, @NonNull View secondView, @NonNull ImageView imageProduct,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout btnShowPopup,
      @NonNull LinearLayout containerInfo, @NonNull TextView textCode,
      @NonNull TextView textCodeLabel, @NonNull TextView textEndDate, @NonNull TextView textName,
      @NonNull TextView textPercent, @NonNull TextView containerLoaded,
      @NonNull TextView containerPercent, @NonNull TextView switchUsed) {
    this.classId = 1;
    this.rootView = rootView;
    this.container = container;
    this.imageProduct = imageProduct;
    this.btnShowPopup = btnShowPopup;
    this.containerInfo = containerInfo;
    this.textCode = textCode;
    this.textCodeLabel = textCodeLabel;
    this.textEndDate = textEndDate;
    this.textName = textName;
    this.textPercent = textPercent;
    this.containerLoaded = containerLoaded;
    this.containerPercent = containerPercent;
    this.switchUsed = switchUsed;
  }

  /**
   * Builds the classId 0 shape, the one bind returns. containerMain, containerTitle,
   * containerBottom, view and view2 are accepted but not kept in fields.
   */
  public LayoutCouponBinding(@NonNull CardView rootView, @NonNull ImageButton btnShowPopup,
      @NonNull CardView container, @NonNull LinearLayout containerMain,
      @NonNull LinearLayout containerTitle, @NonNull RelativeLayout containerInfo,
      @NonNull RelativeLayout containerLoaded, @NonNull RelativeLayout containerPercent,
      @NonNull LinearLayout containerBottom, @NonNull ImageView imageProduct,
      @NonNull Switch switchUsed, @NonNull TextView textCode, @NonNull TextView textCodeLabel,
      @NonNull TextView textEndDate, @NonNull TextView textName, @NonNull TextView textPercent,
      @NonNull View view, @NonNull View view2) {
    this.classId = 0;
    this.rootView = rootView;
    this.btnShowPopup = btnShowPopup;
    this.container = container;
    this.containerInfo = containerInfo;
    this.containerLoaded = containerLoaded;
    this.containerPercent = containerPercent;
    this.imageProduct = imageProduct;
    this.switchUsed = switchUsed;
    this.textCode = textCode;
    this.textCodeLabel = textCodeLabel;
    this.textEndDate = textEndDate;
    this.textName = textName;
    this.textPercent = textPercent;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding from bind, classId is 0 and the result is the CardView. The ConstraintLayout
    // branch is taken for the other constructor.
    switch (this.classId) {
      case 0:
        return (CardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Inflates and binds layout_coupon, giving classId 0.
   */
  @NonNull
  public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. Adding to the parent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds layout_coupon: classId 0.
   */
  @NonNull
  public static LayoutCouponBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so the error path reports exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.btnShowPopup;
      ImageButton btnShowPopup = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShowPopup == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // containerMain must exist even though no field stores it. containerTitle, containerBottom,
      // view and view2 are also checked without being kept.
      id = R.id.containerMain;
      LinearLayout containerMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      LinearLayout containerTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.containerInfo;
      RelativeLayout containerInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.containerLoaded;
      RelativeLayout containerLoaded = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLoaded == null) {
        break missingId;
      }

      id = R.id.containerPercent;
      RelativeLayout containerPercent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPercent == null) {
        break missingId;
      }

      id = R.id.containerBottom;
      LinearLayout containerBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      // The widget is android.widget.Switch. A layout using another switch class at this ID would
      // throw ClassCastException here.
      id = R.id.switchUsed;
      Switch switchUsed = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchUsed == null) {
        break missingId;
      }

      id = R.id.textCode;
      TextView textCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.textCodeLabel;
      TextView textCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCodeLabel == null) {
        break missingId;
      }

      id = R.id.textEndDate;
      TextView textEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPercent;
      TextView textPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPercent == null) {
        break missingId;
      }

      // The plain View children view and view2 are the last checks. A layout missing only view
      // fails here and names it.
      id = R.id.view;
      View view = (View) ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = (View) ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a CardView. The arguments follow the second constructor's order exactly,
      // which is what selects classId 0.
      return new LayoutCouponBinding((CardView) rootView, btnShowPopup, container, containerMain,
          containerTitle, containerInfo, containerLoaded, containerPercent, containerBottom,
          imageProduct, switchUsed, textCode, textCodeLabel, textEndDate, textName, textPercent,
          view, view2);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
