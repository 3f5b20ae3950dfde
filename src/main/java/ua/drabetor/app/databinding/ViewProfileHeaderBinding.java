/*
 * Keeps direct references to the child views of a profile header so callers can reach them without
 * repeated id lookups. Every view field is typed Object, and classId records which of three
 * constructors filled them: classId 0 and classId 2 take a RelativeLayout root and classId 1 takes
 * a CardView root, each with differently typed children. inflate builds the view_profile_header
 * hierarchy and passes it to bind. bind finds each required child by id, throws if one is absent,
 * and builds through the classId 0 constructor. getRoot picks its cast from classId.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.ProfileDetailsView;

/**
 * Because the fields are Object, a caller has to cast each one to the class its constructor
 * received, which depends on classId; for example rlPkContainer is a RelativeLayout, an ImageView
 * or a Button under classIds 0, 1 and 2.
 */
public final class ViewProfileHeaderBinding implements ViewBinding {
  public final Object rootView;

  public final Object imgLogoPk;

  public final Object imgLogoSd;

  public final Object rlPkContainer;

  public final Object rlSdContainer;

  public final Object profileDetailViewPk;

  public final Object progressPk;

  public final Object profileDetailViewSd;

  public final Object progressSd;

  public final Object txtGoToPk;

  public final Object txtGoToSd;

  /**
   * Set once by whichever constructor ran, to 0, 1 or 2, and never changed afterwards; getRoot
   * reads it to choose the cast for rootView.
   */
  public final int classId;

  /**
   * Parameter order differs from field order: the two progress views come before the two
   * containers, which is the order bind passes them in.
   */
  public ViewProfileHeaderBinding(RelativeLayout rootView, ImageView imgLogoPk,
      ImageView imgLogoSd, ProfileDetailsView profileDetailViewPk,
      ProfileDetailsView profileDetailViewSd, LottieAnimationView progressPk,
      LottieAnimationView progressSd, RelativeLayout rlPkContainer, RelativeLayout rlSdContainer,
      TextView txtGoToPk, TextView txtGoToSd) {
    this.classId = 0;
    this.rootView = rootView;
    this.imgLogoPk = imgLogoPk;
    this.imgLogoSd = imgLogoSd;
    this.profileDetailViewPk = profileDetailViewPk;
    this.profileDetailViewSd = profileDetailViewSd;
    this.progressPk = progressPk;
    this.progressSd = progressSd;
    this.rlPkContainer = rlPkContainer;
    this.rlSdContainer = rlSdContainer;
    this.txtGoToPk = txtGoToPk;
    this.txtGoToSd = txtGoToSd;
  }

  /**
   * The same field names receive differently shaped views here; for example imgLogoPk gets a
   * ConstraintLayout and imgLogoSd a plain View, so casts written for classId 0 fail on these
   * fields.
   */
  public ViewProfileHeaderBinding(RelativeLayout rootView, Button rlPkContainer,
      ConstraintLayout rlSdContainer, ConstraintLayout imgLogoPk, View imgLogoSd,
      Button profileDetailViewPk, MaterialTextView profileDetailViewSd, MaterialTextView progressPk,
      MaterialTextView progressSd, MaterialTextView txtGoToPk, MaterialTextView txtGoToSd) {
    this.classId = 2;
    this.rootView = rootView;
    this.rlPkContainer = rlPkContainer;
    this.rlSdContainer = rlSdContainer;
    this.imgLogoPk = imgLogoPk;
    this.imgLogoSd = imgLogoSd;
    this.profileDetailViewPk = profileDetailViewPk;
    this.profileDetailViewSd = profileDetailViewSd;
    this.progressPk = progressPk;
    this.progressSd = progressSd;
    this.txtGoToPk = txtGoToPk;
    this.txtGoToSd = txtGoToSd;
  }

  /**
   * After the four ImageView arguments and the plain View profileDetailViewPk, the two txtGoTo
   * views come before profileDetailViewSd, progressPk and progressSd, all five of them TextView.
   */
  public ViewProfileHeaderBinding(CardView rootView, ImageView imgLogoPk, ImageView imgLogoSd,
      ImageView rlPkContainer, ImageView rlSdContainer, View profileDetailViewPk,
      TextView txtGoToPk, TextView txtGoToSd, TextView profileDetailViewSd, TextView progressPk,
      TextView progressSd) {
    this.classId = 1;
    this.rootView = rootView;
    this.imgLogoPk = imgLogoPk;
    this.imgLogoSd = imgLogoSd;
    this.rlPkContainer = rlPkContainer;
    this.rlSdContainer = rlSdContainer;
    this.profileDetailViewPk = profileDetailViewPk;
    this.txtGoToPk = txtGoToPk;
    this.txtGoToSd = txtGoToSd;
    this.profileDetailViewSd = profileDetailViewSd;
    this.progressPk = progressPk;
    this.progressSd = progressSd;
  }

  @Override
  @NonNull
  public View getRoot() {
    // classId 0 and classId 2, the latter through default, cast to RelativeLayout and classId 1
    // casts to CardView, which matches the root type each constructor accepts.
    switch (classId) {
      case 0:
      return (RelativeLayout) rootView;
      case 1:
      return (CardView) rootView;
      default:
      return (RelativeLayout) rootView;
    }
  }

  /**
   * Inflates and binds view_profile_header, giving classId 0.
   */
  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout parameters; the addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds view_profile_header: classId 0.
   */
  @NonNull
  public static ViewProfileHeaderBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; the return inside is
    // reached only when all ten children are found.
    missingId: {
      id = R.id.img_logo_pk;
      ImageView imgLogoPk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogoPk == null) {
        break missingId;
      }

      id = R.id.img_logo_sd;
      ImageView imgLogoSd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSd == null) {
        break missingId;
      }

      id = R.id.profile_detail_view_pk;
      ProfileDetailsView profileDetailViewPk = (ProfileDetailsView) ViewBindings.findChildViewById(rootView, id);
      if (profileDetailViewPk == null) {
        break missingId;
      }

      id = R.id.profile_detail_view_sd;
      ProfileDetailsView profileDetailViewSd = (ProfileDetailsView) ViewBindings.findChildViewById(rootView, id);
      if (profileDetailViewSd == null) {
        break missingId;
      }

      id = R.id.progress_pk;
      LottieAnimationView progressPk = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressPk == null) {
        break missingId;
      }

      id = R.id.progress_sd;
      LottieAnimationView progressSd = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressSd == null) {
        break missingId;
      }

      id = R.id.rl_pk_container;
      RelativeLayout rlPkContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPkContainer == null) {
        break missingId;
      }

      id = R.id.rl_sd_container;
      RelativeLayout rlSdContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSdContainer == null) {
        break missingId;
      }

      id = R.id.txt_go_to_pk;
      TextView txtGoToPk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGoToPk == null) {
        break missingId;
      }

      id = R.id.txt_go_to_sd;
      TextView txtGoToSd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGoToSd == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup succeeds, so a root of
      // another class fails here with ClassCastException rather than with the missing-view
      // message.
      return new ViewProfileHeaderBinding((RelativeLayout) rootView, imgLogoPk, imgLogoSd,
          profileDetailViewPk, profileDetailViewSd, progressPk, progressSd, rlPkContainer,
          rlSdContainer, txtGoToPk, txtGoToSd);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
