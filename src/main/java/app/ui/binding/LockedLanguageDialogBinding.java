/*
 * Binds the locked-language dialog layout, exposing its body text, a LinearLayout and the OK
 * button. inflate creates the tree from R.layout.view_locked_language_dialog and passes it to
 * bind, which checks three ids in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class LockedLanguageDialogBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView body;

    public final LinearLayout layout;

    public final TextView okButton;

    private LockedLanguageDialogBinding(ConstraintLayout root, TextView body, LinearLayout layout,
            TextView okButton) {
        this.root = root;
        this.body = body;
        this.layout = layout;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LockedLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return this layout's root; attaching
        // is handled by the check below.
        View view = inflater.inflate(R.layout.view_locked_language_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LockedLanguageDialogBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block means the view with the current id is missing.
        missingId: {
            // The layout's ids carry the lockedCountryDialog prefix, so search for that name
            // rather than the class name.
            id = R.id.lockedCountryDialogBody;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.lockedCountryDialogLinearLayout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.lockedCountryDialogOkButton;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only when all three views were found.
            return new LockedLanguageDialogBinding((ConstraintLayout) rootView, body, layout, okButton);
        }
        // For example, a missing lockedCountryDialogOkButton leaves id set to it, so that name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
