package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * One class serves two different layouts, so fields shared by both are typed Object and must be
 * cast to the type of the layout chosen by bindingKind.
 */
public final class ItemCommentBinding implements ViewBinding {
    // Tells which of the two layouts this binding was built for.
    public final int bindingKind;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgAnswerDislike;
    @NonNull
    public final ImageView imgAnswerLike;
    @NonNull
    public final Object imgDislike;
    @NonNull
    public final Object imgLike;
    @NonNull
    public final LinearLayout lnrAnswer;
    @NonNull
    public final Object photoContainer;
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
    @NonNull
    public final Object txtDislike;
    @NonNull
    public final Object txtLike;
    @NonNull
    public final Object txtReview;

    /**
     * Kind 0: the root is the LinearLayout, and imgDislike, imgLike, photoContainer, rating,
     * txtDislike, txtLike and txtReview hold image views, a GridLayout, a RatingBar and text
     * views.
     */
    public ItemCommentBinding(LinearLayout rootView, ImageView imgAnswerDislike, ImageView imgAnswerLike,
            ImageView imgDislike, ImageView imgLike, LinearLayout lnrAnswer, GridLayout photoContainer,
            RatingBar rating, View view, TextView txtAnswer, TextView txtAnswerAuthor, TextView txtAnswerDislike,
            TextView txtAnswerLike, TextView txtDateAndName, TextView txtDislike, TextView txtLike, TextView txtReview) {
        // Set before any field so getRoot can tell the layouts apart; it is never changed
        // afterwards.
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
        switch (bindingKind) {
            case 0:
                return rootView;
            default:
                // In kind 1 the outer CardView is stored in imgDislike, not in rootView, so it is
                // returned from there.
                return (CardView) imgDislike;
        }
    }

    /**
     * Kind 1: the same field names hold other types, such as CardViews, RelativeLayouts and a
     * Switch, so casting by kind 0 types would throw ClassCastException.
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

}
