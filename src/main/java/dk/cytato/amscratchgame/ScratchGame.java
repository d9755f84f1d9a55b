/*
 * Hosts a scratch-card grid. configure styles the texts and background, builds a ScratchAdapter
 * wired to handleScratch, fills the grid and then stores the completion callback. Each scratch
 * reaches handleScratch, which counts taps and matching values. It invokes the callback with true
 * once matches reach the strike count, or with false once every cell has been tapped without a
 * win. configure must finish before any cell is scratched, since handleScratch throws while
 * adapter or completedCallback is unset.
 */
package dk.cytato.amscratchgame;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import dk.cytato.amscratchgame.custom.CustomRecyclerView;

import extensions.LayoutHelper;

import kotlin.jvm.functions.Function1;

import gamedata.GameData;
import gamedata.GameResult;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scratch.ScratchAdapter;
import dk.daldevia.normal.R;

public final class ScratchGame extends LinearLayout {
    private ScratchAdapter adapter;
    /**
     * Receives Boolean.TRUE on a win and Boolean.FALSE on a loss; set as configure's last step.
     */
    private Function1 completedCallback;
    /**
     * Number of scored taps whose cell value equals the SameValue winning value.
     */
    private int correctCount;
    /**
     * Number of scored taps, compared with the adapter's cell count to detect a loss.
     */
    private int tapCount;
    private HashMap viewCache;

    public ScratchGame(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutHelper.inflate(this, R.layout.view_scratch_game_grid, true);
    }

    private final void handleScratch(GameResult result, GameData data) {
        // Only SameValue results are scored; any other GameResult leaves both counters unchanged
        // and never calls completedCallback.
        if (result instanceof GameResult.SameValue) {
            this.tapCount++;
            int value = data.getValue();
            GameResult.SameValue sameValue = (GameResult.SameValue) result;
            // A tap counts as correct when the cell shows the winning value; getStrikes() such
            // taps win.
            if (value == sameValue.getValue()) {
                this.correctCount++;
            }
            // Equality, not at-least: the win fires on the tap that brings matches to exactly
            // getStrikes(). With 3 strikes, the third match invokes true and returns, skipping the
            // loss check.
            if (this.correctCount == sameValue.getStrikes()) {
                Function1 completed = this.completedCallback;
                if (completed == null) {
                    // Throws when configure has not yet stored the callback; the adapter check
                    // below behaves the same way.
                    Intrinsics.throwUninitializedPropertyAccessException("completedCallback");
                }
                completed.invoke(Boolean.TRUE);
                return;
            }
            int taps = this.tapCount;
            ScratchAdapter scratchAdapter = this.adapter;
            if (scratchAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            // Checked after the win test, so a last tap that also completes the strikes reports
            // true. Example: 9 cells, 3 strikes, only 2 matches after the ninth tap gives false.
            if (taps == scratchAdapter.getCellCount()) {
                Function1 completed = this.completedCallback;
                if (completed == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("completedCallback");
                }
                completed.invoke(Boolean.FALSE);
            }
        }
    }

    /**
     * columns sets the GridLayoutManager span; ratio, extraCell, cellColor and backgroundColor go
     * only to the ScratchAdapter, and gameType is captured for scoring each scratch.
     */
    private final void setupRecycler(int columns, int backgroundColor, double ratio, int extraCell, GameResult gameType, List data, int cellColor) {
        // Forwards each scratched cell to handleScratch
        final class CellCallback extends Lambda implements Function1 {
            CellCallback() {
                super(1);
            }

            public final void onScratched(GameData it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                handleScratch(gameType, it);
            }

            @Override
            public Object invoke(Object value) {
                onScratched((GameData) value);
                return Unit.INSTANCE;
            }
        }
        this.adapter = new ScratchAdapter(ratio, extraCell, cellColor, backgroundColor, new CellCallback());
        int recyclerId = R.id.scratchRecyclerView;
        // The grid view is a CustomRecyclerView, which declines every touch, so gestures are left
        // to the cells rather than scrolling the grid.
        RecyclerView recyclerView = (CustomRecyclerView) findCachedView(recyclerId);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "scratchRecyclerView");
        ScratchAdapter scratchAdapter = this.adapter;
        if (scratchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView.setAdapter(scratchAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columns));
        ScratchAdapter itemsAdapter = this.adapter;
        if (itemsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        itemsAdapter.setItems(data);
    }

    /**
     * The color and font arguments are resource ids resolved here. Text sizes are in dp
     * (TypedValue.COMPLEX_UNIT_DIP) and do not follow the user's font
     * scale.
     */
    private final void applyStyles(int backgroundColor, String headerText, float headerSize, int headerFont, int headerColor, String descriptionText, float descriptionSize, int descriptionFont, int descriptionColor) {
        // getRootView returns the topmost view this layout sits under, so the color lands on that
        // view, not only on this layout.
        getRootView().setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
        int headerId = R.id.scratchHeader;
        TextView header = (TextView) findCachedView(headerId);
        Intrinsics.checkExpressionValueIsNotNull(header, "scratchHeader");
        header.setText(headerText);
        header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, headerSize);
        header.setTypeface(ResourcesCompat.getFont(getContext(), headerFont));
        header.setTextColor(ResourcesCompat.getColor(getResources(), headerColor, null));
        int descriptionId = R.id.scratchDescription;
        TextView description = (TextView) findCachedView(descriptionId);
        Intrinsics.checkExpressionValueIsNotNull(description, "scratchDescription");
        description.setText(descriptionText);
        description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, descriptionSize);
        description.setTypeface(ResourcesCompat.getFont(getContext(), descriptionFont));
        description.setTextColor(ResourcesCompat.getColor(getResources(), descriptionColor, null));
    }

    /**
     * Looks the id up in the map first and falls back to findViewById, storing the result.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // A null entry reads the same as a missing one, so an id with no view is searched again on
        // every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Applies styles, builds the grid and stores completed last. gameType, data, headerText,
     * descriptionText and completed must be non-null; the checks below throw otherwise.
     */
    public final void configure(GameResult gameType, List data, int columns, int cellColor, int backgroundColor, String headerText, float headerSize, int headerFont, int headerColor, String descriptionText, float descriptionSize, int descriptionFont, int descriptionColor, double ratio, int extraCell, Function1 completed) {
        Intrinsics.checkParameterIsNotNull(gameType, "gameType");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(headerText, "headerText");
        Intrinsics.checkParameterIsNotNull(descriptionText, "descriptionText");
        Intrinsics.checkParameterIsNotNull(completed, "completed");
        applyStyles(backgroundColor, headerText, headerSize, headerFont, headerColor, descriptionText, descriptionSize, descriptionFont, descriptionColor);
        setupRecycler(columns, backgroundColor, ratio, extraCell, gameType, data, cellColor);
        this.completedCallback = completed;
    }

    // Uses the default value for every argument whose bit is set in mask
    public static void configure$default(ScratchGame scratchGame, GameResult gameType, List data, int columns, int cellColor, int backgroundColor, String headerText, float headerSize, int headerFont, int headerColor, String descriptionText, float descriptionSize, int descriptionFont, int descriptionColor, double ratio, int extraCell, Function1 completed, int mask, Object marker) {
        // Only data, columns, backgroundColor, headerSize, headerColor, descriptionSize,
        // descriptionColor, ratio and extraCell have defaults; every other argument passes on as
        // given, whatever the mask.
        List list2 = (mask & 2) != 0 ? CollectionsKt.emptyList() : data;
        int columns2 = (mask & 4) != 0 ? 3 : columns;
        int backgroundColor2 = (mask & 16) != 0 ? R.color.scratch_game_background : backgroundColor;
        float headerSize2 = (mask & 64) != 0 ? 20.0f : headerSize;
        int headerColor2 = (mask & 256) != 0 ? R.color.scratch_game_text : headerColor;
        float descriptionSize2 = (mask & 1024) != 0 ? 15.0f : descriptionSize;
        int descriptionColor2 = (mask & 4096) != 0 ? R.color.scratch_game_text : descriptionColor;
        // E.g. mask 68 (4 | 64) gives 3 columns and a header size of 20; mask 0 passes every
        // argument through unchanged.
        scratchGame.configure(gameType, list2, columns2, cellColor, backgroundColor2, headerText, headerSize2, headerFont, headerColor2, descriptionText, descriptionSize2, descriptionFont, descriptionColor2, (mask & 8192) != 0 ? 0.5d : ratio, (mask & 16384) != 0 ? 15 : extraCell, completed);
    }
}
