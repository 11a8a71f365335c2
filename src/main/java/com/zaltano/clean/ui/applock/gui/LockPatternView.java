package com.zaltano.clean.ui.applock.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A 3x3 pattern pad: the user joins cells by dragging; the drawn cells are handed to the listener. */
public class LockPatternView extends View {

    public enum DisplayMode { Correct, Animate, Wrong }

    public interface OnPatternListener {
        void onPatternStart();
        void onPatternCleared();
        void onPatternCellAdded(List<PatternCell> pattern);
        void onPatternDetected(List<PatternCell> pattern);
    }

    public static final class PatternCell {
        private static final PatternCell[][] CELLS = new PatternCell[3][3];
        static {
            for (int r = 0; r < 3; r++) for (int c = 0; c < 3; c++) CELLS[r][c] = new PatternCell(r, c);
        }
        private final int row, column;

        private PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() { return row; }

        public int getColumn() { return column; }

        public static PatternCell of(int row, int column) {
            if (row < 0 || row > 2 || column < 0 || column > 2) throw new IllegalArgumentException("row " + row + " column " + column);
            return CELLS[row][column];
        }

        @Override
        public String toString() { return "(" + row + "," + column + ")"; }
    }

    private final ArrayList<PatternCell> pattern = new ArrayList<>(9);
    private final boolean[][] drawn = new boolean[3][3];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inProgress;
    private boolean tactileFeedback;
    private float touchX = -1, touchY = -1;
    private int lineColorRight = 0x80FFFFFF, lineColorWrong = 0x80FF4040;
    private Bitmap itemInside, itemInsideWrong, selected, selectedWrong;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        setClickable(true);
    }

    private Bitmap load(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    public void setGesturePatternItemInside(int resId) { itemInside = load(resId); invalidate(); }

    public void setResGesturePatternIteInsideWrong(int resId) { itemInsideWrong = load(resId); invalidate(); }

    public void setGesturePatternSelected(int resId) { selected = load(resId); invalidate(); }

    public void setGesturePatternSelectedWrong(int resId) { selectedWrong = load(resId); invalidate(); }

    public void setLineColorRight(int color) { lineColorRight = color; invalidate(); }

    public void setTactileFeedbackEnabled(boolean enabled) { tactileFeedback = enabled; }

    public void setOnPatternListener(OnPatternListener listener) { this.listener = listener; }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public DisplayMode getDisplayMode() { return displayMode; }

    public List<PatternCell> getPattern() { return new ArrayList<>(pattern); }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : drawn) java.util.Arrays.fill(row, false);
        displayMode = DisplayMode.Correct;
        inProgress = false;
        invalidate();
    }

    private float cellWidth() { return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f; }

    private float cellHeight() { return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f; }

    private float centerX(int column) { return getPaddingLeft() + cellWidth() * (column + 0.5f); }

    private float centerY(int row) { return getPaddingTop() + cellHeight() * (row + 0.5f); }

    /** The cell whose inner circle (70% of the cell) holds the point, or null. */
    private PatternCell hitCell(float x, float y) {
        float w = cellWidth(), h = cellHeight();
        if (w <= 0 || h <= 0) return null;
        int column = (int) ((x - getPaddingLeft()) / w), row = (int) ((y - getPaddingTop()) / h);
        if (row < 0 || row > 2 || column < 0 || column > 2) return null;
        float r = Math.min(w, h) * 0.35f, dx = x - centerX(column), dy = y - centerY(row);
        return dx * dx + dy * dy <= r * r ? PatternCell.of(row, column) : null;
    }

    private void addCell(PatternCell cell) {
        if (!pattern.isEmpty()) {
            // a straight line over a middle cell takes that cell too
            PatternCell last = pattern.get(pattern.size() - 1);
            int dr = cell.getRow() - last.getRow(), dc = cell.getColumn() - last.getColumn();
            if (Math.abs(dr) != 1 && Math.abs(dc) != 1) {
                int mr = last.getRow() + Integer.signum(dr) * (Math.abs(dr) == 2 ? 1 : 0);
                int mc = last.getColumn() + Integer.signum(dc) * (Math.abs(dc) == 2 ? 1 : 0);
                if (!drawn[mr][mc]) addOne(PatternCell.of(mr, mc));
            }
        }
        addOne(cell);
        if (tactileFeedback) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    private void addOne(PatternCell cell) {
        drawn[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
        if (listener != null) listener.onPatternCellAdded(new ArrayList<>(pattern));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (listener != null) listener.onPatternCleared();
                inProgress = true;
                if (listener != null) listener.onPatternStart();
                // fall through: the first touch may already be on a cell
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) touchCell(event.getHistoricalX(i), event.getHistoricalY(i));
                touchCell(x, y);
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touchCell(x, y);
                inProgress = false;
                touchX = touchY = -1;
                if (!pattern.isEmpty() && listener != null) listener.onPatternDetected(new ArrayList<>(pattern));
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) listener.onPatternCleared();
                return true;
        }
        return false;
    }

    private void touchCell(float x, float y) {
        PatternCell cell = hitCell(x, y);
        if (cell != null && !drawn[cell.getRow()][cell.getColumn()]) addCell(cell);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean wrong = displayMode == DisplayMode.Wrong;
        float size = Math.min(cellWidth(), cellHeight()) * 0.7f;
        linePaint.setStrokeWidth(size / 8f);
        linePaint.setColor(wrong ? lineColorWrong : lineColorRight);
        for (int i = 1; i < pattern.size(); i++) {
            PatternCell a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), centerX(b.getColumn()), centerY(b.getRow()), linePaint);
        }
        if (inProgress && !pattern.isEmpty() && touchX >= 0) {
            PatternCell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), touchX, touchY, linePaint);
        }
        Rect dst = new Rect();
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                Bitmap b = drawn[r][c] ? (wrong ? selectedWrong : selected) : (wrong && !pattern.isEmpty() ? itemInsideWrong : itemInside);
                if (b == null) b = itemInside;
                if (b == null) continue;
                dst.set((int) (centerX(c) - size / 2), (int) (centerY(r) - size / 2), (int) (centerX(c) + size / 2), (int) (centerY(r) + size / 2));
                canvas.drawBitmap(b, null, dst, bitmapPaint);
            }
        }
    }
}
