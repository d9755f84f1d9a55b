package gamedetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GameLostDialogBinding;

import dk.daldevia.normal.R;

import extensions.ImageLoader;

/**
 * The dialog of a lost game, laid over the game's screen: its title, text and the game's lost
 * image. A tap anywhere runs close.
 */
public final class GameLostDialog {
    private GameLostDialog() {
    }

    public static GameLostDialogBinding show(ViewGroup screen, String lostImage, Runnable close) {
        GameLostDialogBinding binding = GameLostDialogBinding.inflate(LayoutInflater.from(screen.getContext()), screen, true);
        binding.gameDialogLostTitle.setText(R.string.game_lost_title);
        binding.gameDialogLostText.setText(R.string.game_lost_text);
        if (lostImage != null) {
            ImageLoader.loadImage(binding.gameDialogLostImageView, lostImage, false, null, null, 14, null);
        }
        binding.dialog.setClickable(true);
        binding.dialog.setOnClickListener(v -> close.run());
        return binding;
    }
}
