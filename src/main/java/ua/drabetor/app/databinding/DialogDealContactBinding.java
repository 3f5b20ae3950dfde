/*
 * View binding for dialog_deal_contact. bind checks the four required children one by one and
 * constructs the binding only when all are present. The single-argument inflate builds the layout
 * with no parent and no attaching, and getRoot returns the LinearLayout root.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

/**
 * Binding for the contact dialog of a deal: a title shown as text or as an image, a description
 * and a close icon.
 */
public final class DialogDealContactBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgCloseDialog;

    @NonNull
    public final ImageView imgTitleDialog;

    @NonNull
    public final TextView textDescriptionDialog;

    @NonNull
    public final TextView textTitleDialog;

    public DialogDealContactBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView imgCloseDialog,
        @NonNull final ImageView imgTitleDialog,
        @NonNull final TextView textDescriptionDialog,
        @NonNull final TextView textTitleDialog
    ) {
        this.rootView = rootView;
        this.imgCloseDialog = imgCloseDialog;
        this.imgTitleDialog = imgTitleDialog;
        this.textDescriptionDialog = textDescriptionDialog;
        this.textTitleDialog = textTitleDialog;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDealContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDealContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view afterwards keeps the returned view the layout
        // root rather than the parent; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_deal_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDealContactBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in id-name order and the first missing view ends the search, so the
        // exception names only that view even when later ones are absent too.
        missingId: {
            id = R.id.img_close_dialog;
            ImageView imgCloseDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCloseDialog == null) {
                break missingId;
            }

            id = R.id.img_title_dialog;
            ImageView imgTitleDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTitleDialog == null) {
                break missingId;
            }

            id = R.id.text_description_dialog;
            TextView textDescriptionDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDescriptionDialog == null) {
                break missingId;
            }

            id = R.id.text_title_dialog;
            TextView textTitleDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitleDialog == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after all children were found, so a layout
            // with another root type throws ClassCastException at this point.
            return new DialogDealContactBinding((LinearLayout) rootView, imgCloseDialog, imgTitleDialog,
                    textDescriptionDialog, textTitleDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
