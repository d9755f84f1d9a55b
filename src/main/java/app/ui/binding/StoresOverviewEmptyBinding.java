/*
 * Binds the empty-state layout of a stores overview, exposing two margin guidelines, a bubble
 * image with its text, an icon and two text lines. The class has no inflate method, so a view from
 * that layout has to be obtained elsewhere and passed to bind. bind checks seven ids in order and
 * throws naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class StoresOverviewEmptyBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Looked up by the id marginLeft, which the store header layout uses too; findChildViewById
     * searches only below the given root, so the two layouts do not clash.
     */
    public final Guideline leftGuideline;

    public final Guideline rightGuideline;

    public final ImageView emptyBubble;

    public final TextView bubbleText;

    public final ImageView emptyIcon;

    public final TextView emptyTitle;

    public final TextView emptySubtitle;

    private StoresOverviewEmptyBinding(ConstraintLayout root, Guideline leftGuideline,
            Guideline rightGuideline, ImageView emptyBubble, TextView bubbleText,
            ImageView emptyIcon, TextView emptyTitle, TextView emptySubtitle) {
        this.root = root;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.emptyBubble = emptyBubble;
        this.bubbleText = bubbleText;
        this.emptyIcon = emptyIcon;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Takes a view already inflated from the matching layout; nothing here checks where it came
     * from beyond the seven ids being present and the root type.
     */
    @NonNull
    public static StoresOverviewEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block means the view with the current id is missing.
        missingId: {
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

            id = R.id.storesOverviewEmptyBubble;
            ImageView emptyBubble = ViewBindings.findChildViewById(rootView, id);
            if (emptyBubble == null) {
                break missingId;
            }

            id = R.id.storesOverviewEmptyBubbleText;
            TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
            if (bubbleText == null) {
                break missingId;
            }

            // The icon field comes from the id storesOverviewEmptyMan, and the two texts from
            // storesOverviewEmptyText1 and storesOverviewEmptyText2.
            id = R.id.storesOverviewEmptyMan;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.storesOverviewEmptyText1;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.id.storesOverviewEmptyText2;
            TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (emptySubtitle == null) {
                break missingId;
            }

            // Reached only when all seven views exist; the root cast to ConstraintLayout follows
            // the lookups.
            return new StoresOverviewEmptyBinding((ConstraintLayout) rootView, leftGuideline,
                rightGuideline, emptyBubble, bubbleText, emptyIcon, emptyTitle, emptySubtitle);
        }
        // Example: if only storesOverviewEmptyText2 is absent, the first six lookups pass, id is
        // left at that value and its name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
