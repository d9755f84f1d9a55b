/*
 * Holds the views of the email entry screen layout. bind looks up nine required children in a
 * fixed order, remembering each ID before its lookup so that a failure reports the first missing
 * one. It then casts the root to ConstraintLayout and builds the binding. inflate parses the
 * layout, attaches it to the parent if asked, and passes the result to bind. Every field is set
 * once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class EmailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView backButton;
    public final ImageView emailBubble;
    public final TextView emailBubbleText;
    /**
     * The only EditText in the binding; every other text child is typed as a plain TextView.
     */
    public final EditText emailInput;
    public final TextView emailInputButton;
    public final ImageView emailMan;
    public final TextView skipButton;
    /**
     * Named directly after their layout IDs, as are all the fields in this class.
     */
    public final TextView textView13;
    public final TextView textView14;
    
    private EmailBinding(final ConstraintLayout rootView, final TextView backButton, final ImageView emailBubble, final TextView emailBubbleText, final EditText emailInput, final TextView emailInputButton, final ImageView emailMan, final TextView skipButton, final TextView textView13, final TextView textView14) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emailBubble = emailBubble;
        this.emailBubbleText = emailBubbleText;
        this.emailInput = emailInput;
        this.emailInputButton = emailInputButton;
        this.emailMan = emailMan;
        this.skipButton = skipButton;
        this.textView13 = textView13;
        this.textView14 = textView14;
    }
    
    public static EmailBinding bind(final View view) {
        // n is updated before each lookup, so at the throw below it names the child whose lookup
        // returned null; for example, if emailMan is missing, the message names R.id.emailMan.
        int n = R.id.backButton;
        final TextView textView = ViewBindings.findChildViewById(view, R.id.backButton);
        if (textView != null) {
            n = R.id.emailBubble;
            final ImageView imageView = ViewBindings.findChildViewById(view, R.id.emailBubble);
            if (imageView != null) {
                n = R.id.emailBubbleText;
                final TextView textView2 = ViewBindings.findChildViewById(view, R.id.emailBubbleText);
                if (textView2 != null) {
                    n = R.id.emailInput;
                    // The lookup result is cast to EditText on assignment, so a child of another
                    // type with this ID throws ClassCastException instead of the missing-view
                    // error.
                    final EditText editText = ViewBindings.findChildViewById(view, R.id.emailInput);
                    if (editText != null) {
                        n = R.id.emailInputButton;
                        final TextView textView3 = ViewBindings.findChildViewById(view, R.id.emailInputButton);
                        if (textView3 != null) {
                            n = R.id.emailMan;
                            final ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.emailMan);
                            if (imageView2 != null) {
                                n = R.id.skipButton;
                                final TextView textView4 = ViewBindings.findChildViewById(view, R.id.skipButton);
                                if (textView4 != null) {
                                    n = R.id.textView13;
                                    final TextView textView5 = ViewBindings.findChildViewById(view, R.id.textView13);
                                    if (textView5 != null) {
                                        n = R.id.textView14;
                                        final TextView textView6 = ViewBindings.findChildViewById(view, R.id.textView14);
                                        if (textView6 != null) {
                                            // The root is cast only after every child is found, so
                                            // a missing child is reported even when the root has
                                            // the wrong type.
                                            return new EmailBinding((ConstraintLayout)view, textView, imageView, textView2, editText, textView3, imageView2, textView4, textView5, textView6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; n still holds that lookup's ID.
        final String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static EmailBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Passing viewGroup with attachToRoot false lets the inflater apply the parent's layout
        // params without adding the view to it.
        final View inflate = layoutInflater.inflate(R.layout.view_email, viewGroup, false);
        // The view is added to the parent only when asked; bind runs on the inflated view whether
        // or not it was added.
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
