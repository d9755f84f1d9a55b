/*
 * Binds the delete-user confirmation layout, giving typed access to its body text view, OK button,
 * title and icon. inflate creates the tree from R.layout.view_delete_user_confirmation and
 * delegates to bind, which resolves the four children in order and throws on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;
import dk.daldevia.normal.customviews.WebViewText;

public final class DeleteUserConfirmationBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * WebViewText is the program's own view type, so the view declared under R.id.body must be of
     * that class, or the assignment from the generic lookup fails with ClassCastException.
     */
    public final WebViewText body;

    public final TextView okButton;

    public final TextView title;

    public final ImageView manIcon;

    private DeleteUserConfirmationBinding(ConstraintLayout root, WebViewText body,
            TextView okButton, TextView title, ImageView manIcon) {
        this.root = root;
        this.body = body;
        this.okButton = okButton;
        this.title = title;
        this.manIcon = manIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeleteUserConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's own root, which bind
        // expects.
        View view = inflater.inflate(R.layout.view_delete_user_confirmation, parent, false);
        // Attaching by hand after inflation gives the same view tree as letting the inflater
        // attach, while still returning this layout's root.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DeleteUserConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block means the view with the current id is missing.
        missingId: {
            id = R.id.body;
            WebViewText body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.okButton;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.uniqueMan;
            ImageView manIcon = ViewBindings.findChildViewById(rootView, id);
            if (manIcon == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups pass.
            return new DeleteUserConfirmationBinding((ConstraintLayout) rootView, body, okButton,
                title, manIcon);
        }
        // For example, if only uniqueMan is absent, id holds R.id.uniqueMan when the block is
        // left, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
