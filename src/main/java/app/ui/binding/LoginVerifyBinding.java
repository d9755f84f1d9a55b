/*
 * Holds the views of the login verification screen layout. bind looks up six required children in
 * order and records each ID before its lookup, so a failure names the first one missing. On
 * success it casts the root to ConstraintLayout and builds the binding. inflate parses the layout,
 * attaches it to the parent if asked, and always returns the result of bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class LoginVerifyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView backButton;
    public final TextView cardsDescription;
    public final TextView creditCardSubtitle;
    public final EditText loginVerifyInput;
    public final TextView loginVerifyInputButton;
    /**
     * Bound from the loginVerifyTermsUnderline ID and typed as a plain View, so any view type with
     * that ID is accepted.
     */
    public final View termsUnderline;
    
    private LoginVerifyBinding(final ConstraintLayout rootView, final TextView backButton, final TextView cardsDescription, final TextView creditCardSubtitle, final EditText loginVerifyInput, final TextView loginVerifyInputButton, final View termsUnderline) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cardsDescription = cardsDescription;
        this.creditCardSubtitle = creditCardSubtitle;
        this.loginVerifyInput = loginVerifyInput;
        this.loginVerifyInputButton = loginVerifyInputButton;
        this.termsUnderline = termsUnderline;
    }
    
    public static LoginVerifyBinding bind(final View view) {
        // n starts at the first ID and moves forward with each lookup; for example, if
        // creditCardSubtitle is missing, n holds R.id.creditCardSubtitle when the loop of checks
        // falls through.
        int n = R.id.backButton;
        final TextView textView = ViewBindings.findChildViewById(view, R.id.backButton);
        if (textView != null) {
            n = R.id.cardsDescription;
            final TextView textView2 = ViewBindings.findChildViewById(view, R.id.cardsDescription);
            if (textView2 != null) {
                n = R.id.creditCardSubtitle;
                final TextView textView3 = ViewBindings.findChildViewById(view, R.id.creditCardSubtitle);
                if (textView3 != null) {
                    n = R.id.loginVerifyInput;
                    // The result is cast to EditText on assignment, so a child of another type
                    // with this ID throws ClassCastException here.
                    final EditText editText = ViewBindings.findChildViewById(view, R.id.loginVerifyInput);
                    if (editText != null) {
                        n = R.id.loginVerifyInputButton;
                        final TextView textView4 = ViewBindings.findChildViewById(view, R.id.loginVerifyInputButton);
                        if (textView4 != null) {
                            n = R.id.loginVerifyTermsUnderline;
                            final View viewById = ViewBindings.findChildViewById(view, R.id.loginVerifyTermsUnderline);
                            if (viewById != null) {
                                // Reached only when all six lookups return non-null; the root cast
                                // comes last.
                                return new LoginVerifyBinding((ConstraintLayout)view, textView, textView2, textView3, editText, textView4, viewById);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        final String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static LoginVerifyBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Passing the parent with attachToRoot false applies its layout params while leaving
        // attachment to the check below.
        final View inflate = layoutInflater.inflate(R.layout.view_login_verify, viewGroup, false);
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
