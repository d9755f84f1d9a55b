/*
 * Wraps an inflated search header layout and keeps direct references to its eight required child
 * views, so callers can reach them without repeated lookups. inflate builds the view tree from
 * R.layout.view_custom_animated_store_header and hands it to bind. bind looks up each child by id
 * in a fixed order and either returns a fully filled binding or throws naming the first id it
 * could not find. Every field is final and set once in the private constructor, which only bind
 * calls, and only after all null checks pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class CustomAnimatedStoreHeaderBinding implements ViewBinding {
    /**
     * The layout's root view, kept private and exposed through getRoot as ViewBinding requires; it
     * is the same object passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final ImageView clearIcon;

    public final TextView emptyTitle;

    public final Guideline leftGuideline;

    public final Guideline rightGuideline;

    public final View searchHeaderContainer;

    public final View searchHeaderContainerBig;

    public final ImageView searchIcon;

    public final EditText storeSearchInput;

    private CustomAnimatedStoreHeaderBinding(ConstraintLayout root, ImageView clearIcon,
            TextView emptyTitle, Guideline leftGuideline, Guideline rightGuideline,
            View searchHeaderContainer, View searchHeaderContainerBig, ImageView searchIcon,
            EditText searchInput) {
        this.root = root;
        this.clearIcon = clearIcon;
        this.emptyTitle = emptyTitle;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.searchHeaderContainer = searchHeaderContainer;
        this.searchHeaderContainerBig = searchHeaderContainerBig;
        this.searchIcon = searchIcon;
        this.storeSearchInput = searchInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomAnimatedStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so it returns the inflated layout root
        // itself rather than the parent, while parent still supplies layout parameters; attaching
        // is done by hand below.
        View view = inflater.inflate(R.layout.view_custom_animated_store_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CustomAnimatedStoreHeaderBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error path after the labeled block can report which
        // view was missing.
        int id;
        // Breaking out of this block means the view with the current id is missing.
        missingId: {
            id = R.id.favoriteStoreClearIcon;
            // findChildViewById searches below rootView and yields null when nothing matches; each
            // lookup assigns id first, so a break leaves id naming this view.
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.favoriteStoreEmptyTitle;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.id.marginLeft;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.marginRight;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.searchHeaderContainer;
            View searchHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchHeaderContainer == null) {
                break missingId;
            }

            id = R.id.searchHeaderContainerBig;
            View searchHeaderContainerBig = ViewBindings.findChildViewById(rootView, id);
            if (searchHeaderContainerBig == null) {
                break missingId;
            }

            id = R.id.storeSearchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.storeSearchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // Only reached when all eight lookups succeeded; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout, and that check comes after the child lookups,
            // not before.
            return new CustomAnimatedStoreHeaderBinding((ConstraintLayout) rootView, clearIcon,
                emptyTitle, leftGuideline, rightGuideline, searchHeaderContainer,
                searchHeaderContainerBig, searchIcon, searchInput);
        }
        // Example: if every view exists except storeSearchInput, id still holds
        // R.id.storeSearchInput here, so the exception message ends with that resource's full
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
