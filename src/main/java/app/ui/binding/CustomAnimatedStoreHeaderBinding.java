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

import app.ui.binding.base.BindingContract;
import app.ui.binding.base.ViewFinder;

import dk.daldevia.normal.R;

/**
 * Holds typed references to the views of the animated store header layout. Only bind calls the
 * constructor, and only after every lookup returned non-null, so every field is non-null.
 */
public final class CustomAnimatedStoreHeaderBinding implements BindingContract {
    private final ConstraintLayout root;

    public final ImageView clearIcon;

    public final TextView emptyTitle;

    public final Guideline leftGuideline;

    public final Guideline rightGuideline;

    public final View searchHeaderContainer;

    public final View searchHeaderContainerBig;

    public final ImageView searchIcon;

    public final EditText searchInput;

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
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static CustomAnimatedStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout's own root rather than parent, which bind
        // needs. Passing parent still lets the inflater build layout params from it.
        View view = inflater.inflate(R.layout.view_custom_animated_store_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks eight ids in the order below and stops at the first lookup that returns null.
     * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static CustomAnimatedStoreHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block means the view with the current id is missing.
        missingId: {
            id = R.ResourceIds.favoriteStoreClearIcon;
            // A view found under this id but of another type throws ClassCastException, not the
            // missing-view exception.
            ImageView clearIcon = (ImageView) ViewFinder.find(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.ResourceIds.favoriteStoreEmptyTitle;
            TextView emptyTitle = (TextView) ViewFinder.find(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.ResourceIds.marginLeft;
            Guideline leftGuideline = (Guideline) ViewFinder.find(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.ResourceIds.marginRight;
            Guideline rightGuideline = (Guideline) ViewFinder.find(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.ResourceIds.searchHeaderContainer;
            View searchHeaderContainer = ViewFinder.find(rootView, id);
            if (searchHeaderContainer == null) {
                break missingId;
            }

            id = R.ResourceIds.searchHeaderContainerBig;
            View searchHeaderContainerBig = ViewFinder.find(rootView, id);
            if (searchHeaderContainerBig == null) {
                break missingId;
            }

            id = R.ResourceIds.storeSearchIcon;
            ImageView searchIcon = (ImageView) ViewFinder.find(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.ResourceIds.storeSearchInput;
            EditText searchInput = (EditText) ViewFinder.find(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            return new CustomAnimatedStoreHeaderBinding((ConstraintLayout) rootView, clearIcon,
                emptyTitle, leftGuideline, rightGuideline, searchHeaderContainer,
                searchHeaderContainerBig, searchIcon, searchInput);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
