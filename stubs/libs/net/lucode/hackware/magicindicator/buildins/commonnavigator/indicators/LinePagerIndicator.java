// Stand-in for MagicIndicator's LinePagerIndicator: a line along the bottom under the current title,
// as wide as the title (MODE_MATCH_EDGE) or as its text (MODE_WRAP_CONTENT).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode = MODE_MATCH_EDGE;
    private View current;
    private View next;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * The line takes the first colour given.
     */
    public void setColors(int... colors) {
        // The library's indicator instead picks a colour from the list by page and blends the
        // current and next colours as the pager scrolls.
        paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPageScrolled(View current, View next, float positionOffset) {
        this.current = current;
        this.next = next;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (current == null) {
            return;
        }
        float left = left(current);
        float right = right(current);
        if (next != null) {
            left += (left(next) - left) * positionOffset;
            right += (right(next) - right) * positionOffset;
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float left(View title) {
        return (title.getLeft() + title.getRight()) / 2f - width(title) / 2f;
    }

    private float right(View title) {
        return (title.getLeft() + title.getRight()) / 2f + width(title) / 2f;
    }

    private float width(View title) {
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView textView = (TextView) title;
            return Math.min(textView.getPaint().measureText(textView.getText().toString()), title.getWidth());
        }
        return title.getWidth();
    }
}
