/*
 * Draws LETTERS stacked evenly in the padded height and maps the finger's Y to one of them. onDraw
 * and onTouchEvent both split that height into LETTERS.length equal cells, so the cell under the
 * finger is the one drawn there. touchedIndex is shared state: the touch handler sets it and calls
 * invalidate, and onDraw colours and bolds that cell. Lifting or cancelling resets it to -1, hides
 * the dialog and clears the pressed background.
 */
package com.torvetec.visitors.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A–Z (and #) index. Touching or sliding over it reports each newly touched letter and
 * its index, and shows the letter in the text dialog while the finger is down.
 */
public class SideIndexBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_TOUCHED = 0xFF2F6FE4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Letter under the finger, or -1 when not touched. */
    private int touchedIndex = -1;
    private TextView textDialog;
    private OnLetterChangedListener onLetterChangedListener;

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp converted to pixels for the current screen density, so the letters follow the
        // user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * The view that shows the touched letter; it is made visible while touching and gone after.
     */
    public void setTextDialog(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        float cellHeight = height / (float) LETTERS.length;
        // Horizontal centre of the padded area; drawText centres each letter on it because of the
        // CENTER alignment set in the constructor.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so this baseline offset puts the middle of
        // the glyph box at the middle of the cell.
        float baselineShift = (cellHeight - fm.bottom - fm.top) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? COLOR_TOUCHED : COLOR_NORMAL);
            paint.setFakeBoldText(i == touchedIndex);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + cellHeight * i + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With paddingTop 0 and a height of 540, y = 100 gives 100 / 540 * 27 = 5, which is "F".
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        // A finger above the bar clamps to 0 ("A") and one below clamps to 26 ("#"). The -1 given
        // for a zero height also becomes 0.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x22000000);
                // Sliding within the same cell fires nothing, so the listener runs once per letter
                // reached.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[index]);
                        textDialog.setVisibility(VISIBLE);
                    }
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onChanged(LETTERS[index], index);
                    }
                    invalidate();
                }
                // Consuming ACTION_DOWN is what lets this view receive the MOVE and UP events that
                // follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                touchedIndex = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(GONE);
                }
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a real lift counts as a click; a cancel does not.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnLetterChangedListener {
        /**
         * @param letter   the touched letter
         * @param position its index in LETTERS
         */
        void onChanged(String letter, int position);
    }
}
