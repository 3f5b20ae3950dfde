/*
 * Gives typed access to the views of the view_base_drop_down layout: the title row's container,
 * its text and arrow, the content block and the separator. inflate always builds the layout
 * detached and may then add it to a parent. Either path goes through bind, which resolves every
 * child before building the binding. A layout that lacks any of the five IDs yields no binding at
 * all, only an exception naming the first ID it could not find.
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

/**
 * Binding for a drop-down block: a clickable title row with an arrow, the content that opens
 * below it and a separator.
 */
public final class ViewBaseDropDownBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to LinearLayout; every other field is a descendant found under
     * it by ID.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgDropDown;

    @NonNull
    public final LinearLayout lnrDropDownContent;

    @NonNull
    public final RelativeLayout rlDropDownContainer;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView txtDropDownTitle;

    public ViewBaseDropDownBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView imgDropDown,
        @NonNull final LinearLayout lnrDropDownContent,
        @NonNull final RelativeLayout rlDropDownContainer,
        @NonNull final View separator,
        @NonNull final TextView txtDropDownTitle
    ) {
        this.rootView = rootView;
        this.imgDropDown = imgDropDown;
        this.lnrDropDownContent = lnrDropDownContent;
        this.rlDropDownContainer = rlDropDownContainer;
        this.separator = separator;
        this.txtDropDownTitle = txtDropDownTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBaseDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unparented view; the caller must add getRoot() to a container for it to
        // show.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBaseDropDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, even when attachToParent is true, so the parent only
        // provides layout params here and the explicit addView below does the attaching. Passing
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_base_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBaseDropDownBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field-name order (img, lnr, rl, separator, txt). When several IDs are
        // missing, the message names whichever comes first in that order, not in the XML. For
        // example, with both separator and txt_drop_down_title absent, id stops at R.id.separator.
        missingId: {
            id = R.id.img_drop_down;
            ImageView imgDropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDropDown == null) {
                break missingId;
            }

            id = R.id.lnr_drop_down_content;
            // The cast assumes the layout declares this ID on a LinearLayout; a different view
            // type here throws ClassCastException instead of the missing-view error.
            LinearLayout lnrDropDownContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrDropDownContent == null) {
                break missingId;
            }

            id = R.id.rl_drop_down_container;
            RelativeLayout rlDropDownContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDropDownContainer == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = (View) ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.txt_drop_down_title;
            TextView txtDropDownTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDropDownTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, which makes the @NonNull
            // fields hold.
            return new ViewBaseDropDownBinding((LinearLayout) rootView, imgDropDown,
                    lnrDropDownContent, rlDropDownContainer, separator, txtDropDownTitle);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        // The ID always comes from R, so it resolves.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
