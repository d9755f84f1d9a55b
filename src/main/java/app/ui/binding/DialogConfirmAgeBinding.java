/*
 * Binds the age-confirmation dialog layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, and exposes its birthday field, checkbox with label, two buttons, body text
 * and title. inflate builds the tree from R.layout.view_dialog_confirm_age and passes it to bind,
 * which checks seven ids in order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;
import dk.daldevia.normal.customviews.NormalCheckbox;
import dk.daldevia.normal.customviews.WebViewText;

public final class DialogConfirmAgeBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so getRoot returns FrameLayout and bind casts the root to that class.
     */
    private final FrameLayout root;

    public final TextView birthdayInput;

    /**
     * NormalCheckbox and WebViewText are the program's own view types; the views under
     * R.id.checkbox, checkboxLabel and text must be of those classes for the generic lookups to
     * assign.
     */
    public final NormalCheckbox checkbox;

    public final WebViewText checkboxLabel;

    public final TextView not18Button;

    public final TextView saveButton;

    public final WebViewText text;

    public final TextView title;

    private DialogConfirmAgeBinding(FrameLayout root, TextView birthdayInput,
            NormalCheckbox checkbox, WebViewText checkboxLabel, TextView not18Button,
            TextView saveButton, WebViewText text, TextView title) {
        this.root = root;
        this.birthdayInput = birthdayInput;
        this.checkbox = checkbox;
        this.checkboxLabel = checkboxLabel;
        this.not18Button = not18Button;
        this.saveButton = saveButton;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogConfirmAgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's root, not parent, which bind needs so it can cast it
        // to FrameLayout.
        View view = inflater.inflate(R.layout.view_dialog_confirm_age, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogConfirmAgeBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block means the view with the current id is missing.
        missingId: {
            // The lookup order decides which id is reported when several are missing:
            // birthdayInput is checked first and title last.
            id = R.id.birthdayInput;
            TextView birthdayInput = ViewBindings.findChildViewById(rootView, id);
            if (birthdayInput == null) {
                break missingId;
            }

            id = R.id.checkbox;
            NormalCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.checkboxLabel;
            WebViewText checkboxLabel = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLabel == null) {
                break missingId;
            }

            id = R.id.not18Button;
            TextView not18Button = ViewBindings.findChildViewById(rootView, id);
            if (not18Button == null) {
                break missingId;
            }

            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.text;
            WebViewText text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all seven children were found; a root that is not a FrameLayout
            // throws ClassCastException here.
            return new DialogConfirmAgeBinding((FrameLayout) rootView, birthdayInput, checkbox,
                checkboxLabel, not18Button, saveButton, text, title);
        }
        // getResourceName turns the numeric id into its package-qualified name, for example one
        // ending in id/not18Button when that button is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
