/*
 * Binds the main activity layout. bind looks up the one required container under the given root
 * and wraps both. Each inflate variant parses the layout and then passes the result to bind, so a
 * missing container fails the same way whichever entry point is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

import dk.daldevia.normal.R;

public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ChangeHandlerFrameLayout container;
    
    private ActivityMainBinding(final LinearLayout rootView, final ChangeHandlerFrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }
    
    public static ActivityMainBinding bind(final View view) {
        // Kept separately so the error message can name the missing ID.
        final int n = R.id.container;
        final ChangeHandlerFrameLayout changeHandlerFrameLayout = ViewBindings.findChildViewById(view, R.id.container);
        if (changeHandlerFrameLayout != null) {
            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ActivityMainBinding((LinearLayout)view, changeHandlerFrameLayout);
        }
        final String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static ActivityMainBinding inflate(final LayoutInflater layoutInflater) {
        // With no parent, the inflater has no parent layout params to apply to the root element.
        return inflate(layoutInflater, null, false);
    }
    
    public static ActivityMainBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Passing the parent without attaching lets the inflater apply its layout params; adding
        // the view to the parent happens by hand only when b is set.
        final View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
