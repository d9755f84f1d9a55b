/*
 * Binds the brown dialog layout, exposing its description, two buttons, title, guideline, button
 * row, icon and divider view. inflate builds the tree from R.layout.view_dialog_brown and passes
 * it to bind. bind casts the root first, then checks eight child ids in a fixed order and throws
 * naming the first one absent. The root is stored twice, as root and as content, and both come
 * from the same rootView object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class DialogBrownBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Holds the same instance as root, because bind casts rootView for both fields.
     */
    public final ConstraintLayout content;

    public final TextView description;

    public final TextView leftButton;

    public final TextView rightButton;

    public final TextView title;

    public final Guideline guideline;

    public final LinearLayout buttonLayout;

    public final ImageView manIcon;

    public final View divider;

    private DialogBrownBinding(ConstraintLayout root, ConstraintLayout content, TextView description,
            TextView leftButton, TextView rightButton, TextView title, Guideline guideline,
            LinearLayout buttonLayout, ImageView manIcon, View divider) {
        this.root = root;
        this.content = content;
        this.description = description;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.title = title;
        this.guideline = guideline;
        this.buttonLayout = buttonLayout;
        this.manIcon = manIcon;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBrownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so the returned view is the dialog's own root rather than parent.
        View view = inflater.inflate(R.layout.view_dialog_brown, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogBrownBinding bind(@NonNull View rootView) {
        int id;
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before the missing-id check can run.
        ConstraintLayout content = (ConstraintLayout) rootView;
        // Breaking out of this block means the view with the current id is missing.
        missingId: {
            id = R.id.dialogDescription;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.dialogLeftButton;
            TextView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.dialogRightButton;
            TextView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.dialogTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Ids such as guideline3, linearLayout and view3 are the layout's own names and differ
            // from the field names, so search the layout by these ids rather than by field names.
            id = R.id.guideline3;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.pushDialogMan;
            ImageView manIcon = ViewBindings.findChildViewById(rootView, id);
            if (manIcon == null) {
                break missingId;
            }

            id = R.id.view3;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Only reached when all eight lookups returned non-null views.
            return new DialogBrownBinding((ConstraintLayout) rootView, content, description,
                leftButton, rightButton, title, guideline, buttonLayout, manIcon, divider);
        }
        // Example: with dialogRightButton and view3 both missing, the block is left at
        // dialogRightButton, so only that id appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
