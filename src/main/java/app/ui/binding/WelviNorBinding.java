/*
 * Binds the layout R.layout.view_tap_game to its two text views. inflate builds the tree and
 * passes it to bind, which casts the root, looks up welviNorGameOver and welviNorIntro in that
 * order and throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.daldevia.normal.R;

public final class WelviNorBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Same object as root, because bind casts rootView and passes it for both fields.
     */
    public final ConstraintLayout content;

    public final TextView gameOverText;

    public final TextView introText;

    private WelviNorBinding(ConstraintLayout root, ConstraintLayout content, TextView gameOverText,
            TextView introText) {
        this.root = root;
        this.content = content;
        this.gameOverText = gameOverText;
        this.introText = introText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WelviNorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The class name and the layout name differ: this binding inflates view_tap_game, and
        // attach set to false returns that layout's own root.
        View view = inflater.inflate(R.layout.view_tap_game, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WelviNorBinding bind(@NonNull View rootView) {
        int id;
        // The cast comes before the lookups, so a wrong root type fails with ClassCastException
        // before either id is checked.
        ConstraintLayout content = (ConstraintLayout) rootView;
        // Breaking out of this block means the view with the current id is missing.
        missingId: {
            id = R.id.welviNorGameOver;
            TextView gameOverText = ViewBindings.findChildViewById(rootView, id);
            if (gameOverText == null) {
                break missingId;
            }

            id = R.id.welviNorIntro;
            TextView introText = ViewBindings.findChildViewById(rootView, id);
            if (introText == null) {
                break missingId;
            }

            // Reached only when both text views were found.
            return new WelviNorBinding((ConstraintLayout) rootView, content, gameOverText, introText);
        }
        // Names the first missing id: welviNorGameOver is checked before welviNorIntro.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
