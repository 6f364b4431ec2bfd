// Stand-in for WheelView's com.wx.wheelview.widget.WheelView: a list of wheelSize rows whose middle
// row is the selection. The row scrolled to the middle, or tapped, becomes the selection and is
// reported to the OnWheelItemSelectedListener; so is the one given to setSelection, once shown.
package com.wx.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView extends ListView {

    /**
     * Holo: a line above and below the middle row.
     */
    public enum Skin {
        Holo
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    private final Paint linePaint = new Paint();
    private final Rows rows = new Rows();
    private BaseWheelAdapter wheelAdapter;
    private OnWheelItemSelectedListener listener;
    private Skin skin;
    private int wheelSize = 3;
    private int itemHeight;
    private int current;
    private int reported = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        linePaint.setColor(Color.parseColor("#83CDE6"));
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position - wheelSize / 2);
                report();
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        wheelAdapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                itemHeight = 0;
                rows.notifyDataSetChanged();
            }
        });
        setAdapter(rows);
    }

    /**
     * The number of rows shown; odd, so that one is in the middle.
     */
    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        rows.notifyDataSetChanged();
        requestLayout();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List data) {
        wheelAdapter.setData(data);
    }

    /**
     * Moves the row to the middle; once the wheel is shown, it is moved there again (a list not yet
     * laid out drops the move) and reported to the listener.
     */
    @Override
    public void setSelection(int position) {
        select(position);
        post(new Runnable() {
            @Override
            public void run() {
                select(current);
                report();
            }
        });
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return wheelAdapter == null ? 0 : wheelAdapter.getCount();
    }

    private void select(int position) {
        if (count() == 0) {
            return;
        }
        current = Math.max(0, Math.min(position, count() - 1));
        // Row current has wheelSize / 2 blank rows before it, so at the top it shows row current in
        // the middle.
        setSelectionFromTop(current, 0);
    }

    private void report() {
        if (listener != null && current < count() && current != reported) {
            reported = current;
            listener.onItemSelected(current, wheelAdapter.getItem(current));
        }
    }

    /**
     * After a scroll, the row nearest the middle snaps into it and becomes the selection.
     */
    private void settle() {
        View top = getChildAt(0);
        if (top == null || itemHeight == 0) {
            return;
        }
        int position = getFirstVisiblePosition();
        if (-top.getTop() > itemHeight / 2) {
            position++;
        }
        select(position);
        report();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight == 0) {
            if (count() > 0) {
                View row = wheelAdapter.getView(0, null, this);
                row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = row.getMeasuredHeight();
            }
            if (itemHeight == 0) {
                itemHeight = (int) (48 * getResources().getDisplayMetrics().density);
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == Skin.Holo && itemHeight > 0) {
            int top = itemHeight * (wheelSize / 2);
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }

    /**
     * The adapter's rows, all itemHeight tall, with wheelSize / 2 blank rows before and after, so
     * the first and last rows can reach the middle.
     */
    private class Rows extends BaseAdapter {

        @Override
        public int getCount() {
            return count() == 0 ? 0 : count() + wheelSize / 2 * 2;
        }

        private boolean isBlank(int position) {
            return position < wheelSize / 2 || position >= wheelSize / 2 + count();
        }

        @Override
        public Object getItem(int position) {
            return isBlank(position) ? null : wheelAdapter.getItem(position - wheelSize / 2);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return isBlank(position) ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            return !isBlank(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = isBlank(position)
                    ? (convertView != null ? convertView : new View(getContext()))
                    : wheelAdapter.getView(position - wheelSize / 2, convertView, parent);
            ViewGroup.LayoutParams params = row.getLayoutParams();
            if (params == null) {
                row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
            } else {
                params.height = itemHeight;
            }
            return row;
        }
    }
}
