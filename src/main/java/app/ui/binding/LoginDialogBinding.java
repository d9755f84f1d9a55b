/*
 * Holds the views of the login prompt dialog layout. bind casts the root to ConstraintLayout
 * first, then looks up seven required children in order, recording each ID so that a failed lookup
 * is reported by name. inflate parses the layout, attaches it to the parent if asked, and ends in
 * bind. Several fields take names that differ from their layout IDs, so a search by ID must go
 * through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class LoginDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, because bind passes the root twice.
     */
    public final ConstraintLayout root;
    /**
     * Bound from dialogClose; createUserButton, descriptionText and loginButton likewise come from
     * dialogCreateUser, dialogDescription and dialogLogin.
     */
    public final ImageView closeButton;
    public final TextView createUserButton;
    public final TextView descriptionText;
    public final TextView loginButton;
    public final Guideline guideline;
    public final LinearLayout linearLayout;
    /**
     * Bound from the loginDialogMan ID.
     */
    public final ImageView loginMan;
    
    private LoginDialogBinding(final ConstraintLayout rootView, final ConstraintLayout root, final ImageView closeButton, final TextView createUserButton, final TextView descriptionText, final TextView loginButton, final Guideline guideline, final LinearLayout linearLayout, final ImageView loginMan) {
        this.rootView = rootView;
        this.root = root;
        this.closeButton = closeButton;
        this.createUserButton = createUserButton;
        this.descriptionText = descriptionText;
        this.loginButton = loginButton;
        this.guideline = guideline;
        this.linearLayout = linearLayout;
        this.loginMan = loginMan;
    }
    
    public static LoginDialogBinding bind(final View rootView) {
        // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
        // before a missing child can be reported.
        final ConstraintLayout root = (ConstraintLayout)rootView;
        // n tracks the ID of the current lookup; if dialogLogin returns null, for example, the
        // exception names R.id.dialogLogin.
        int n = R.id.dialogClose;
        final ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.dialogClose);
        if (imageView != null) {
            n = R.id.dialogCreateUser;
            final TextView textView = ViewBindings.findChildViewById(rootView, R.id.dialogCreateUser);
            if (textView != null) {
                n = R.id.dialogDescription;
                final TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.dialogDescription);
                if (textView2 != null) {
                    n = R.id.dialogLogin;
                    final TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.dialogLogin);
                    if (textView3 != null) {
                        n = R.id.guideline3;
                        final Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline3);
                        if (guideline != null) {
                            n = R.id.linearLayout;
                            final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                            if (linearLayout != null) {
                                n = R.id.loginDialogMan;
                                final ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.loginDialogMan);
                                if (imageView2 != null) {
                                    // Reached only when all seven children are present; otherwise
                                    // control falls through to the throw.
                                    return new LoginDialogBinding(root, root, imageView, textView, textView2, textView3, guideline, linearLayout, imageView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only missing children end up here; a child of the wrong type fails earlier, at its
        // assignment.
        final String resourceName = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static LoginDialogBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // attachToRoot is false, so the parent only supplies layout params unless b triggers
        // addView below.
        final View inflate = layoutInflater.inflate(R.layout.view_login_dialog, viewGroup, false);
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
