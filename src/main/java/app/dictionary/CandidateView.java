/*
 * Draws a sideways strip of up to 32 suggestion strings, lets the user drag it horizontally, and
 * passes the touched entry to the keyboard service. drawCandidates both paints and lays out. It
 * records each item's offset and width, sets hoverIndex to the item under touchX (adjusted for
 * scroll), and stores the total content width that scrolling is clamped to. onTouchEvent first
 * feeds the gesture detector, whose onScroll sets scrolled and moves the view. Otherwise it
 * updates touchX, and on release it calls pickCandidate with hoverIndex unless a drag happened.
 * suggestions and setService must be supplied before touches can pick anything.
 */
package app.dictionary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ws.korean.keyboard.myapplication.KoreanKeyboard;
import com.ws.korean.keyboard.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public final class CandidateView extends View {

    public Paint paint;
    public ArrayList<String> suggestions;
    public KoreanKeyboard keyboard;
    public boolean scrolled;
    public int pendingIndex = -1;
    public int lastIndex = -1;
    public Rect backgroundPadding;
    /**
     * Per-item widths and offsets hold at most 32 items, which is why drawCandidates caps its loop
     * at 32.
     */
    public int[] itemWidths = new int[32];
    public int[] itemOffsets = new int[32];

    public boolean hasRecommended;
    public int recommendedColor;
    public int otherColor;
    public int verticalPadding;
    public Drawable selector;
    public int touchX;
    public int normalColor;
    public int contentWidth;
    public GestureDetector gestureDetector;
    /**
     * drawCandidates eases the scroll position toward this value by 20 pixels per frame until the
     * two match.
     */
    public int scrollTarget;

    public CandidateView(Context context) {
        super(context);

        selector = context.getResources().getDrawable(android.R.drawable.list_selector_background);

        // The state is fixed as pressed and focused, so the selector always draws in its
        // highlighted look behind the touched item.
        selector.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused,
                android.R.attr.state_window_focused, android.R.attr.state_pressed});

        Resources res = context.getResources();
        // -1 means no finger is down, and drawCandidates then skips the highlight test.
        touchX = -1;
        setBackgroundColor(res.getColor(R.color.candidate_background));

        normalColor = res.getColor(R.color.candidate_normal);
        recommendedColor = res.getColor(R.color.candidate_recommended);
        res.getColor(R.color.candidate_secondary_recommended);
        otherColor = res.getColor(R.color.candidate_other);
        verticalPadding = res.getDimensionPixelSize(R.dimen.candidate_vertical_padding);

        paint = new Paint();
        paint.setColor(normalColor);
        paint.setAntiAlias(true);
        paint.setTextSize(res.getDimensionPixelSize(R.dimen.candidate_font_height));
        paint.setStrokeWidth(0);

        gestureDetector = new GestureDetector(null, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                    float distanceX, float distanceY) {
                // Marking the gesture as a drag stops ACTION_UP from picking a candidate.
                scrolled = true;
                // Keep the scroll position between 0 and the end of the content
                int sx = (int) Math.max(0.0f, Math.min((float) contentWidth - getWidth(), getScrollX() + distanceX));
                // Setting scrollTarget to the new position stops drawCandidates from easing the
                // strip back. For example, content 600, width 400, scrollX 150 and distanceX 80
                // give min(200, 230) = 200.
                scrollTarget = sx;
                scrollTo(sx, getScrollY());
                invalidate();
                return true;
            }

        });
        setHorizontalFadingEdgeEnabled(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    public void setService(KoreanKeyboard listener) {
        keyboard = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // When the detector consumes the event as a scroll, touchX is not updated for that event.
        if (gestureDetector.onTouchEvent(me)) {
            return true;
        }

        int action = me.getAction();
        int x = (int) me.getX();
        int y = (int) me.getY();
        // The touch position is stored for drawCandidates, which sets hoverIndex from it on the
        // next draw.
        touchX = x;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scrolled = false;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move at or above the top edge picks the hovered item immediately and clears
                // hoverIndex.
                if (y <= 0) {
                    // Fling up!?
                    if (hoverIndex >= 0) {
                        keyboard.pickCandidate(hoverIndex);
                        hoverIndex = -1;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Only a touch that was not dragged picks; a release after a drag just clears the
                // state.
                if (!scrolled) {
                    if (hoverIndex >= 0) {
                        keyboard.pickCandidate(hoverIndex);
                    }
                }
                // Clearing both values means the next draw shows no highlight.
                hoverIndex = -1;
                touchX = -1;
                invalidate();
                requestLayout();
                break;

        }
        return true;
    }

    public final void drawCandidates(Canvas canvas) {
        // contentWidth is reset first, so the early return for null suggestions leaves it at 0,
        // which computeHorizontalScrollRange then reports.
        contentWidth = 0;
        if (suggestions == null) {
            return;
        }
        // The background padding is read once and cached; only its top is used, as the top of the
        // selector and the divider lines.
        if (backgroundPadding == null) {
            backgroundPadding = new Rect(0, 0, 0, 0);
            if (getBackground() != null) {
                getBackground().getPadding(backgroundPadding);
            }
        }

        List<String> list = suggestions;
        int x = 0;
        int count = list.size();
        // The cap keeps the loop inside the 32-slot itemWidths and itemOffsets arrays.
        int maxSuggestions = count > 32 ? 32 : count;

        final int height = getHeight();
        final Rect bgPadding = backgroundPadding;
        final Paint paint = this.paint;
        final int touchX = this.touchX;
        final int scrollX = getScrollX();
        final boolean scrolled = this.scrolled;
        final boolean typedAvailable = hasRecommended;
        // The text block is centred vertically, and the ascent (negative) is subtracted to reach
        // the baseline. For example, height 120, text size 40 and ascent -37 give 40 + 37 = 77.
        final int y = (int) (((height - paint.getTextSize()) / 2) - paint.ascent());
        for (int i = 0; i < maxSuggestions; i++) {
            String suggestion = list.get(i);
            float textWidth = paint.measureText(suggestion);
            // Each item is its text width plus 140 pixels, and the text is drawn 20 pixels in. For
            // example, a text width of 60.7 gives an item 200 wide.
            final int wordWidth = (int) textWidth + 140;

            final int itemEnd = x + wordWidth;
            itemOffsets[i] = x;
            itemWidths[i] = wordWidth;
            paint.setColor(normalColor);
            // touchX is in view coordinates while offsets are in content coordinates, so scrollX
            // is added. For example, touchX 50 with scrollX 300 gives 350, which hits an item
            // spanning 200 to 400.
            if (touchX != -1 && touchX + scrollX >= x && touchX + scrollX < itemEnd && !scrolled) {
                // With a null canvas the loop still computes offsets, widths, hoverIndex and
                // contentWidth without drawing.
                if (canvas != null) {
                    canvas.translate(x, 0);
                    selector.setBounds(0, bgPadding.top, wordWidth, height);
                    selector.draw(canvas);
                    canvas.translate(-x, 0);
                }
                hoverIndex = i;
            }
            if (canvas != null) {
                // The recommended item is index 0 when hasRecommended is set and index 1
                // otherwise; it is bold in recommendedColor. Index 0 otherwise stays normalColor,
                // and the rest use otherColor.
                if ((i == 1 && !typedAvailable) || (i == 0 && typedAvailable)) {
                    paint.setFakeBoldText(true);
                    paint.setColor(recommendedColor);
                } else if (i != 0) {
                    paint.setColor(otherColor);
                }
                canvas.drawText(suggestion, x + 20, y, paint);
                paint.setColor(otherColor);
                // The divider sits on the item's right edge, offset half a pixel.
                canvas.drawLine(x + wordWidth + 0.5f, bgPadding.top, x + wordWidth + 0.5f, height + 1, paint);
                paint.setFakeBoldText(false);
            }
            x += wordWidth;
        }
        contentWidth = x;
        // The scroll moves 20 pixels toward scrollTarget per draw, and invalidate schedules the
        // next step. For example, 0 toward 50 goes 20, 40, then 60 is clamped to 50, which
        // triggers requestLayout.
        if (scrollTarget != getScrollX()) {
            int sx = getScrollX();
            if (scrollTarget > sx) {
                sx += 20;
                if (sx >= scrollTarget) {
                    sx = scrollTarget;
                    requestLayout();
                }
            } else {
                sx -= 20;
                if (sx <= scrollTarget) {
                    sx = scrollTarget;
                    requestLayout();
                }
            }
            scrollTo(sx, getScrollY());
            invalidate();
        }
    }

    @Override
    public int computeHorizontalScrollRange() {
        // The scroll range is the content width measured during the last draw.
        return contentWidth;
    }

    public List<String> getSuggestions() {
        return suggestions;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw runs only with a real canvas, since drawCandidates handles a null canvas
        // itself.
        if (canvas != null) {
            super.onDraw(canvas);
        }
        drawCandidates(canvas);
    }

    /**
     * drawCandidates sets this to the item under the touch, and onTouchEvent reads and resets it;
     * -1 means none.
     */
    public int hoverIndex = -1;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is 50 when the parent leaves it open; otherwise it is the parent's exact size
        // or a smaller limit.
        int measuredWidth = resolveSize(50, widthMeasureSpec);

        Rect padding = new Rect();
        selector.getPadding(padding);
        // The height is the text size plus verticalPadding and the selector's top and bottom
        // padding. For example, 40 + 10 + 4 + 4 = 58.
        int desiredHeight = ((int) paint.getTextSize()) + verticalPadding
                + padding.top + padding.bottom;

        // Maximum possible width and desired height
        setMeasuredDimension(measuredWidth, resolveSize(desiredHeight, heightMeasureSpec));
    }

    public static final ArrayList cache = new ArrayList();
}
