package scratchoverlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

/**
 * A cover of one colour over a view that the user's finger scratches away. Once the scratched part
 * reaches ratio of the cover, the whole cover is gone and onRevealed runs, once.
 */
public final class ScratchOverlay {
    // The cover is measured in a GRID x GRID raster of touched squares.
    private static final int GRID = 10;

    private final View view;
    private final Paint coverPaint = new Paint();
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final boolean[] touched = new boolean[GRID * GRID];
    private final double ratio;
    private final Runnable onRevealed;
    private boolean revealed;

    public ScratchOverlay(View view, int color, float brushWidth, double ratio, Runnable onRevealed) {
        this.view = view;
        this.ratio = ratio;
        this.onRevealed = onRevealed;
        coverPaint.setColor(color);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
        brush.setStrokeWidth(brushWidth);
        brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public boolean isRevealed() {
        return revealed;
    }

    public void draw(Canvas canvas) {
        if (revealed) {
            return;
        }
        int layer = canvas.saveLayer(0, 0, view.getWidth(), view.getHeight(), null);
        canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), coverPaint);
        canvas.drawPath(path, brush);
        canvas.restoreToCount(layer);
    }

    /** Scratches along the finger; true while the cover still takes touches. */
    public boolean onTouch(MotionEvent event) {
        if (revealed || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
        int column = (int) (x * GRID / view.getWidth());
        int row = (int) (y * GRID / view.getHeight());
        if (column >= 0 && column < GRID && row >= 0 && row < GRID) {
            touched[row * GRID + column] = true;
        }
        int count = 0;
        for (boolean square : touched) {
            if (square) {
                count++;
            }
        }
        if (count >= ratio * touched.length) {
            revealed = true;
            onRevealed.run();
        }
        view.invalidate();
        return true;
    }
}
