/*
 * Holds the views of a comment item in two shapes, chosen by constructor and recorded in
 * bindingKind. Kind 0 comes from item_comment with a LinearLayout root. Kind 1 types several of
 * the same fields as cards, relative layouts and a switch, and returns a CardView as its root.
 * Fields whose type differs between the shapes are declared as Object, so callers must cast them
 * to the type of the kind in hand. inflate and bind build only kind 0: bind looks up sixteen
 * children by ID and throws a NullPointerException naming the first missing one.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ItemCommentBinding implements ViewBinding {
    // Tells which of the two layouts this binding was built for.
    public final int bindingKind;
    /**
     * A LinearLayout in both kinds, but only kind 0 returns it from getRoot.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgAnswerDislike;
    @NonNull
    public final ImageView imgAnswerLike;
    /**
     * Kind 0 stores an ImageView here; kind 1 stores a CardView, which getRoot returns as that
     * kind's root.
     */
    @NonNull
    public final Object imgDislike;
    /**
     * ImageView in kind 0, CardView in kind 1.
     */
    @NonNull
    public final Object imgLike;
    @NonNull
    public final LinearLayout lnrAnswer;
    /**
     * GridLayout in kind 0, RelativeLayout in kind 1; cast by kind before adding children.
     */
    @NonNull
    public final Object photoContainer;
    /**
     * RatingBar in kind 0, RelativeLayout in kind 1. A call like ((RatingBar)
     * rating).setRating(4f) works only on a kind 0 binding and throws ClassCastException on kind
     * 1.
     */
    @NonNull
    public final Object rating;
    @NonNull
    public final TextView txtAnswer;
    @NonNull
    public final TextView txtAnswerAuthor;
    @NonNull
    public final TextView txtAnswerDislike;
    @NonNull
    public final TextView txtAnswerLike;
    @NonNull
    public final TextView txtDateAndName;
    /**
     * TextView in kind 0, RelativeLayout in kind 1.
     */
    @NonNull
    public final Object txtDislike;
    /**
     * TextView in kind 0, Switch in kind 1.
     */
    @NonNull
    public final Object txtLike;
    /**
     * TextView in kind 0, plain View in kind 1.
     */
    @NonNull
    public final Object txtReview;

    /**
     * Parameters follow bind's lookup order. The GridLayout and RatingBar arguments pin down this
     * overload, and Java selects it because the first argument is a LinearLayout.
     */
    public ItemCommentBinding(LinearLayout rootView, ImageView imgAnswerDislike, ImageView imgAnswerLike,
            ImageView imgDislike, ImageView imgLike, LinearLayout lnrAnswer, GridLayout photoContainer,
            RatingBar rating, View view, TextView txtAnswer, TextView txtAnswerAuthor, TextView txtAnswerDislike,
            TextView txtAnswerLike, TextView txtDateAndName, TextView txtDislike, TextView txtLike, TextView txtReview) {
        bindingKind = 0;
        this.rootView = rootView;
        this.imgAnswerDislike = imgAnswerDislike;
        this.imgAnswerLike = imgAnswerLike;
        this.imgDislike = imgDislike;
        this.imgLike = imgLike;
        this.lnrAnswer = lnrAnswer;
        this.photoContainer = photoContainer;
        this.rating = rating;
        this.txtAnswer = txtAnswer;
        this.txtAnswerAuthor = txtAnswerAuthor;
        this.txtAnswerDislike = txtAnswerDislike;
        this.txtAnswerLike = txtAnswerLike;
        this.txtDateAndName = txtDateAndName;
        this.txtDislike = txtDislike;
        this.txtLike = txtLike;
        this.txtReview = txtReview;
    }

    @Override
    @NonNull
    public View getRoot() {
        // bindingKind is set only to 0 or 1 by the constructors here. Kind 0 returns the
        // LinearLayout and the default branch, reached by kind 1, returns the CardView kept in
        // imgDislike.
        switch (bindingKind) {
            case 0:
                return rootView;
            default:
                return (CardView) imgDislike;
        }
    }

    /**
     * Parameter order differs from kind 0: the two CardViews come first and the LinearLayout
     * third. Java chooses this overload when the first argument is a CardView.
     */
    public ItemCommentBinding(CardView imgDislike, CardView imgLike, LinearLayout rootView,
            RelativeLayout photoContainer, RelativeLayout rating, RelativeLayout txtDislike, LinearLayout lnrAnswer,
            ImageView imgAnswerDislike, ImageView imgAnswerLike, Switch txtLike, TextView txtAnswer,
            TextView txtAnswerAuthor, TextView txtAnswerDislike, TextView txtAnswerLike, TextView txtDateAndName,
            View view, View txtReview) {
        bindingKind = 1;
        this.imgDislike = imgDislike;
        this.imgLike = imgLike;
        this.rootView = rootView;
        this.photoContainer = photoContainer;
        this.rating = rating;
        this.txtDislike = txtDislike;
        this.lnrAnswer = lnrAnswer;
        this.imgAnswerDislike = imgAnswerDislike;
        this.imgAnswerLike = imgAnswerLike;
        this.txtLike = txtLike;
        this.txtAnswer = txtAnswer;
        this.txtAnswerAuthor = txtAnswerAuthor;
        this.txtAnswerDislike = txtAnswerDislike;
        this.txtAnswerLike = txtAnswerLike;
        this.txtDateAndName = txtDateAndName;
        this.txtReview = txtReview;
    }

    /**
     * Inflates and binds item_comment, giving kind 0.
     */
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the LinearLayout root rather than the parent.
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds item_comment: kind 0.
     */
    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so a break leaves it identifying the missing child.
        int id;
        missingId: {
            id = R.id.img_answer_dislike;
            ImageView imgAnswerDislike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAnswerDislike == null) {
                break missingId;
            }

            id = R.id.img_answer_like;
            ImageView imgAnswerLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAnswerLike == null) {
                break missingId;
            }

            id = R.id.img_dislike;
            ImageView imgDislike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDislike == null) {
                break missingId;
            }

            id = R.id.img_like;
            ImageView imgLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.lnr_answer;
            LinearLayout lnrAnswer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrAnswer == null) {
                break missingId;
            }

            id = R.id.photo_container;
            GridLayout photoContainer = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (photoContainer == null) {
                break missingId;
            }

            // rating must be a RatingBar here, matching kind 0's type for that field.
            id = R.id.rating;
            RatingBar rating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.view;
            View view = (View) ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.txt_answer;
            TextView txtAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAnswer == null) {
                break missingId;
            }

            id = R.id.txt_answer_author;
            TextView txtAnswerAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAnswerAuthor == null) {
                break missingId;
            }

            id = R.id.txt_answer_dislike;
            TextView txtAnswerDislike = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAnswerDislike == null) {
                break missingId;
            }

            id = R.id.txt_answer_like;
            TextView txtAnswerLike = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAnswerLike == null) {
                break missingId;
            }

            id = R.id.txt_date_and_name;
            TextView txtDateAndName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDateAndName == null) {
                break missingId;
            }

            id = R.id.txt_dislike;
            TextView txtDislike = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDislike == null) {
                break missingId;
            }

            id = R.id.txt_like;
            TextView txtLike = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLike == null) {
                break missingId;
            }

            id = R.id.txt_review;
            TextView txtReview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtReview == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Passing it first makes Java pick the kind 0
            // constructor, so bindingKind ends up 0.
            return new ItemCommentBinding((LinearLayout) rootView, imgAnswerDislike, imgAnswerLike,
                    imgDislike, imgLike, lnrAnswer, photoContainer, rating, view, txtAnswer,
                    txtAnswerAuthor, txtAnswerDislike, txtAnswerLike, txtDateAndName, txtDislike,
                    txtLike, txtReview);
        }
        // E.g. with only txt_review absent, fifteen lookups pass, id holds R.id.txt_review at the
        // break, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
