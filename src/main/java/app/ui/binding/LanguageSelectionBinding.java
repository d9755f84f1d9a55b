/*
 * Binds the language selection layout to its icon and its list. inflate builds the tree from
 * R.layout.view_language_selection and hands it to bind, which looks up two ids in order and
 * throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class LanguageSelectionBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView manIcon;

    /**
     * The list view itself; this class sets no adapter or layout manager on it, so the caller has
     * to before it can show items.
     */
    public final RecyclerView recyclerView;

    private LanguageSelectionBinding(ConstraintLayout root, ImageView manIcon,
            RecyclerView recyclerView) {
        this.root = root;
        this.manIcon = manIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root, which bind then requires to be a
        // ConstraintLayout.
        View view = inflater.inflate(R.layout.view_language_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LanguageSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block means the view with the current id is missing.
        missingId: {
            id = R.id.languageSelectorMan;
            ImageView manIcon = ViewBindings.findChildViewById(rootView, id);
            if (manIcon == null) {
                break missingId;
            }

            id = R.id.languageSelectorRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed.
            return new LanguageSelectionBinding((ConstraintLayout) rootView, manIcon, recyclerView);
        }
        // If only languageSelectorRecyclerView is absent, id holds that value here, so the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
