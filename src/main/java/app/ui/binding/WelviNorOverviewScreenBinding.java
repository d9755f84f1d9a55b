/*
 * Binds the layout R.layout.view_tap_game_overview, exposing a back icon, a background image and a
 * RecyclerView list. inflate builds the tree and passes it to bind, which resolves three ids in
 * order and throws naming the first one missing.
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

public final class WelviNorOverviewScreenBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView backIcon;

    public final ImageView backgroundImage;

    /**
     * Bound as a plain RecyclerView; this class attaches no adapter or layout manager.
     */
    public final RecyclerView list;

    private WelviNorOverviewScreenBinding(ConstraintLayout root, ImageView backIcon,
            ImageView backgroundImage, RecyclerView list) {
        this.root = root;
        this.backIcon = backIcon;
        this.backgroundImage = backgroundImage;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WelviNorOverviewScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the overview layout's root, so bind can cast it to
        // ConstraintLayout.
        View view = inflater.inflate(R.layout.view_tap_game_overview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WelviNorOverviewScreenBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block means the view with the current id is missing.
        missingId: {
            // The lookup order is back icon, background, then list; when several are missing, the
            // earliest in that order is the one reported.
            id = R.id.welviNorOverviewBack;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.welviNorOverviewBackground;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.welviNorOverviewList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Only reached after all three lookups succeed; the root cast comes last.
            return new WelviNorOverviewScreenBinding((ConstraintLayout) rootView, backIcon,
                backgroundImage, list);
        }
        // Example: a layout that lacks welviNorOverviewList but has the other two leaves id at
        // that value, so the message names the list id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
