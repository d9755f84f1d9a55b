/*
 * Holds the views of the under-18 delete dialog layout. bind checks seven required children one by
 * one, recording each ID before its lookup. It then either builds the binding or throws, naming
 * the first ID that was missing. inflate parses the layout, attaches it to the parent if asked,
 * and ends in bind. The root ConstraintLayout is stored twice: once as the ViewBinding root and
 * once as the public root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class DeleteUnder18DialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, because bind passes it twice; it is public, while rootView is
     * reached only through getRoot.
     */
    public final ConstraintLayout root;
    public final TextView dialogDescription;
    public final TextView dialogLeftButton;
    public final TextView dialogRightButton;
    public final TextView dialogTitle;
    /**
     * Bound from the guideline3 ID, not an ID matching the field name.
     */
    public final Guideline guideline;
    public final LinearLayout linearLayout;
    /**
     * Bound from the view3 ID; any View type is accepted for it.
     */
    public final View divider;
    
    private DeleteUnder18DialogBinding(final ConstraintLayout rootView, final ConstraintLayout root, final TextView dialogDescription, final TextView dialogLeftButton, final TextView dialogRightButton, final TextView dialogTitle, final Guideline guideline, final LinearLayout linearLayout, final View divider) {
        this.rootView = rootView;
        this.root = root;
        this.dialogDescription = dialogDescription;
        this.dialogLeftButton = dialogLeftButton;
        this.dialogRightButton = dialogRightButton;
        this.dialogTitle = dialogTitle;
        this.guideline = guideline;
        this.linearLayout = linearLayout;
        this.divider = divider;
    }
    
    public static DeleteUnder18DialogBinding bind(final View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view error.
        final ConstraintLayout root = (ConstraintLayout)rootView;
        // n always holds the ID currently being looked up, so when a lookup returns null the code
        // below reports that exact ID; for example, if dialogTitle is absent, n is
        // R.id.dialogTitle.
        int n = R.id.dialogDescription;
        final TextView textView = ViewBindings.findChildViewById(rootView, R.id.dialogDescription);
        if (textView != null) {
            n = R.id.dialogLeftButton;
            final TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.dialogLeftButton);
            if (textView2 != null) {
                n = R.id.dialogRightButton;
                final TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.dialogRightButton);
                if (textView3 != null) {
                    n = R.id.dialogTitle;
                    final TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.dialogTitle);
                    if (textView4 != null) {
                        // The field and the ID differ here, so a search for guideline3 lands on
                        // this assignment.
                        n = R.id.guideline3;
                        final Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline3);
                        if (guideline != null) {
                            n = R.id.linearLayout;
                            final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                            if (linearLayout != null) {
                                n = R.id.view3;
                                final View viewById = ViewBindings.findChildViewById(rootView, R.id.view3);
                                if (viewById != null) {
                                    // Reached only when all seven lookups succeed; any null skips
                                    // straight to the throw below.
                                    return new DeleteUnder18DialogBinding(root, root, textView, textView2, textView3, textView4, guideline, linearLayout, viewById);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the message shows the ID's name
        // instead of a number.
        final String resourceName = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static DeleteUnder18DialogBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The parent is passed only to supply layout params, because attachToRoot is false.
        final View inflate = layoutInflater.inflate(R.layout.view_dialog_under_18_delete, viewGroup, false);
        // Attaching is done here only when b is true; bind then runs on the view either way.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
