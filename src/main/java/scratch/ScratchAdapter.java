/*
 * setItems replaces the cells and resets a parallel list of overlays to nulls. onBindViewHolder
 * creates a cell's ScratchOverlay the first time its position is bound and reuses it afterwards,
 * so scratch progress stays with the position when holders are recycled. Touches on the cover go
 * to that overlay, which calls onScratched with the cell's data.
 */
package scratch;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dk.cytato.amscratchgame.custom.scratchoff.views.ScratchableLinearLayout;
import dk.daldevia.normal.R;
import gamedata.GameData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import scratchoverlay.ScratchOverlay;

/**
 * The cells of a ScratchGame: each shows its GameData image under a cover of cellColor that is
 * scratched away; onScratched gets each cell's data once, when its cover is gone. ratio is the part
 * of a cover to scratch before it goes, extraCell the width of the finger's stroke in dp. The
 * colours are colour resources.
 */
public final class ScratchAdapter extends RecyclerView.Adapter<ScratchAdapter.CellHolder> {
    /**
     * Handed to each ScratchOverlay, which reveals once the touched squares of its 10 by 10 grid
     * reach ratio times 100; a ratio of 0.6 needs 60 squares.
     */
    private final double ratio;
    /**
     * Converted to pixels at bind time: 20 at a density of 2.0 gives a 40 px stroke.
     */
    private final int extraCell;
    private final int cellColor;
    private final int backgroundColor;
    private final Function1 onScratched;
    private final List<GameData> items = new ArrayList<>();
    /**
     * Uses the same indices as items; a null entry means that position has not been bound since
     * the last setItems.
     */
    private final List<ScratchOverlay> overlays = new ArrayList<>();

    public ScratchAdapter(double ratio, int extraCell, int cellColor, int backgroundColor, Function1 onScratched) {
        this.ratio = ratio;
        this.extraCell = extraCell;
        this.cellColor = cellColor;
        this.backgroundColor = backgroundColor;
        this.onScratched = onScratched;
    }

    public int getCellCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<GameData> data) {
        items.clear();
        items.addAll(data);
        // Old overlays are dropped along with their progress. The list is refilled with one null
        // per item so that overlays.get in onBindViewHolder stays in range.
        overlays.clear();
        for (int i = 0; i < items.size(); i++) {
            overlays.add(null);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_scratch_cell, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        GameData data = items.get(position);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), backgroundColor));
        Object image = data.getImage();
        // An Integer image is a resource id; any other value except the empty string goes to
        // Glide.
        if (image instanceof Integer) {
            holder.image.setImageResource((Integer) image);
        } else if (!"".equals(image)) {
            Glide.with(holder.image).load(image).into(holder.image);
        }
        ScratchOverlay overlay = overlays.get(position);
        if (overlay == null) {
            float brush = extraCell * holder.itemView.getResources().getDisplayMetrics().density;
            overlay = new ScratchOverlay(holder.cover, ContextCompat.getColor(holder.itemView.getContext(), cellColor),
                    brush, ratio, () -> onScratched.invoke(data));
            overlays.set(position, overlay);
        }
        ScratchOverlay cellOverlay = overlay;
        holder.cover.setOverlay(cellOverlay);
        // Once the overlay is revealed or the cover has no size, onTouch returns false and the
        // cover stops taking touches.
        holder.cover.setOnTouchListener((view, event) -> cellOverlay.onTouch(event));
        holder.cover.invalidate();
    }

    static final class CellHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ScratchableLinearLayout cover;

        CellHolder(View view) {
            super(view);
            image = view.findViewById(R.id.scratchCellImage);
            cover = view.findViewById(R.id.scratchCellCover);
        }
    }
}
