/*
 * Binds the phone-login layout, giving typed access to its back button, help text, country code,
 * phone input, phone button, subtitle and footer text. inflate builds the tree from
 * R.layout.view_login and passes it to bind, which checks seven ids in a fixed order and throws
 * naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class LoginBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView backButton;

    public final TextView helpText;

    public final TextView countryCode;

    /**
     * The only editable field; every other child, including the back and phone buttons, is bound
     * as a TextView.
     */
    public final EditText phoneInput;

    public final TextView phoneButton;

    public final TextView subtitle;

    public final TextView footerText;

    private LoginBinding(ConstraintLayout root, TextView backButton, TextView helpText,
            TextView countryCode, EditText phoneInput, TextView phoneButton, TextView subtitle,
            TextView footerText) {
        this.root = root;
        this.backButton = backButton;
        this.helpText = helpText;
        this.countryCode = countryCode;
        this.phoneInput = phoneInput;
        this.phoneButton = phoneButton;
        this.subtitle = subtitle;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the login layout's root, so bind receives that view rather
        // than parent.
        View view = inflater.inflate(R.layout.view_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block means the view with the current id is missing.
        missingId: {
            // backButton is checked first, so when several ids are missing the message names the
            // earliest one in this order.
            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.loginHelp;
            TextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.loginPhoneCountryCode;
            TextView countryCode = ViewBindings.findChildViewById(rootView, id);
            if (countryCode == null) {
                break missingId;
            }

            id = R.id.loginPhoneInput;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.loginPhoneInputButton;
            TextView phoneButton = ViewBindings.findChildViewById(rootView, id);
            if (phoneButton == null) {
                break missingId;
            }

            id = R.id.loginSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The footer field maps to the layout id textView6, the only name the layout gives
            // this view.
            id = R.id.textView6;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // All seven lookups passed; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new LoginBinding((ConstraintLayout) rootView, backButton, helpText, countryCode,
                phoneInput, phoneButton, subtitle, footerText);
        }
        // Example: if loginSubtitle and textView6 are both gone, the block exits at loginSubtitle,
        // and only that name reaches the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
