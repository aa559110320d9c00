/*
 * Abstract base for a view that shows one month as a grid of day cells, seven per row.
 * setYearAndMonth and relayout rebuild the day list through CalendarUtil, choose the highlighted
 * cell and the row count, and then compute the height that onMeasure enforces. getIndex maps a
 * touch to a cell by row and column arithmetic, and touches in the left or right padding go to the
 * padding click listener instead. The delegate, items, cell sizes and touch coordinates are
 * inherited from BaseView.
 */
package com.ys7.enterprise.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

public abstract class BaseMonthView extends BaseView {

    MonthViewPager viewPager;
    protected int year;
    protected int month;
    /**
     * Stays zero until the first layout, which lets onMeasure keep the parent's height spec until
     * then.
     */
    protected int weekRowCount;
    protected int measuredHeight;
    protected int firstDayOffset;

    public BaseMonthView(Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    private void initLayout() {
        this.firstDayOffset = CalendarUtil.getFirstDayOffset(this.year, this.month, this.delegate.getWeekStart());
        final int lastDayOffset = CalendarUtil.getLastDayOffset(this.year, this.month, this.delegate.getWeekStart());
        final int monthDayCount = CalendarUtil.getMonthDaysCount(this.year, this.month);
        this.items = CalendarUtil.buildMonthCalendars(this.year, this.month, this.delegate.getCurrentDay(),
                this.delegate.getWeekStart());

        // Today wins the highlight when it falls in this month; otherwise the selected calendar
        // does, and indexOf gives -1 if neither is present.
        if (this.items.contains(this.delegate.getCurrentDay())) {
            this.currentItem = this.items.indexOf(this.delegate.getCurrentDay());
        } else {
            this.currentItem = this.items.indexOf(this.delegate.selectedCalendar);
        }

        // If the intercept listener rejects the selected calendar, the highlight is cleared to -1.
        if (this.currentItem >= 0 && this.delegate.calendarInterceptListener != null && this.delegate.calendarInterceptListener
                .onCalendarIntercept(this.delegate.selectedCalendar)) {
            this.currentItem = -1;
        }

        // Mode 0 always uses six rows; other modes count only the cells the month needs, e.g. 3
        // leading, 31 days and 1 trailing cell make 35 cells, or 5 rows.
        if (this.delegate.getMonthViewShowMode() == 0) {
            this.weekRowCount = 6;
        } else {
            this.weekRowCount = (firstDayOffset + monthDayCount + lastDayOffset) / 7;
        }
        onItemsUpdated();
        invalidate();
    }

    /**
     * Reports a touch outside the calendar columns to the padding click listener.
     */
    private void dispatchPaddingClick() {
        if (this.delegate.clickCalendarPaddingListener == null) {
            return;
        }
        // A touch in the right padding is clamped to column 6, and a small negative offset in the
        // left padding truncates to column 0.
        int column = ((int) (this.touchX - this.delegate.getCalendarPaddingLeft())) / this.itemWidth;
        if (column >= 7) {
            column = 6;
        }
        // Row times seven plus column indexes the flat item list, e.g. touchY 130 with itemHeight
        // 60 is row 2, and with column 3 the index is 17.
        int index = ((int) this.touchY / this.itemHeight) * 7 + column;
        Calendar calendar = null;
        if (index >= 0 && index < this.items.size()) {
            calendar = this.items.get(index);
        }
        if (calendar == null) {
            return;
        }
        // Passes the subclass's buildPaddingData payload along with the touch position and the
        // nearest cell.
        this.delegate.clickCalendarPaddingListener.onClickCalendarPadding(this.touchX, this.touchY, true, calendar,
                this.buildPaddingData(this.touchX, this.touchY, calendar));
    }

    /**
     * initLayout runs first so items and row count match the new month before the height is
     * computed from the current itemHeight.
     */
    final void setYearAndMonth(final int year, final int month) {
        this.year = year;
        this.month = month;
        initLayout();
        this.measuredHeight = CalendarUtil.getMonthViewHeight(year, month, this.itemHeight,
                this.delegate.getWeekStart(), this.delegate.getMonthViewShowMode());
    }

    protected final int getCalendarIndex(final Calendar calendar) {
        return this.items.indexOf(calendar);
    }

    @Override
    void refreshSelection() {
        if (this.items == null) {
            return;
        }
        // Current-day flags are reset only when today is in this month; otherwise they are left
        // alone, and the view is redrawn either way.
        if (this.items.contains(this.delegate.getCurrentDay())) {
            for (final Calendar calendar : this.items) {
                calendar.setCurrentDay(false);
            }
            final int index = this.items.indexOf(this.delegate.getCurrentDay());
            (this.items.get(index)).setCurrentDay(true);
        }
        invalidate();
    }

    protected Calendar getIndex() {
        // Returns null until cell sizes are known, which avoids dividing by zero.
        if (this.itemWidth != 0 && this.itemHeight != 0) {
            // The bounds are strict, so a touch exactly on a padding edge counts as padding.
            if (this.touchX > this.delegate.getCalendarPaddingLeft()
                    && this.touchX < this.getWidth() - this.delegate.getCalendarPaddingRight()) {
                int column = ((int) (this.touchX - this.delegate.getCalendarPaddingLeft())) / this.itemWidth;
                if (column >= 7) {
                    column = 6;
                }
                int index = ((int) this.touchY / this.itemHeight) * 7 + column;
                Calendar calendar = null;
                if (index >= 0 && index < this.items.size()) {
                    calendar = this.items.get(index);
                }
                return calendar;
            }
            // Padding touches notify the padding listener and still return null.
            this.dispatchPaddingClick();
        }
        return null;
    }

    @Override
    void refreshLayout() {
        super.refreshLayout();
        // Height is recomputed after the superclass refresh, so it uses the itemHeight that
        // refresh leaves.
        this.measuredHeight = CalendarUtil.getMonthViewHeight(this.year, this.month, this.itemHeight,
                this.delegate.getWeekStart(), this.delegate.getMonthViewShowMode());
    }

    /**
     * Unlike relayout, this leaves items and the highlighted cell untouched and updates only row
     * count and height.
     */
    final void recalcRows() {
        this.weekRowCount = CalendarUtil.getMonthViewLineCount(this.year, this.month, this.delegate.getWeekStart(),
                this.delegate.getMonthViewShowMode());
        this.measuredHeight = CalendarUtil.getMonthViewHeight(this.year, this.month, this.itemHeight,
                this.delegate.getWeekStart(), this.delegate.getMonthViewShowMode());
        invalidate();
    }

    final void relayout() {
        initLayout();
        this.measuredHeight = CalendarUtil.getMonthViewHeight(this.year, this.month, this.itemHeight,
                this.delegate.getWeekStart(), this.delegate.getMonthViewShowMode());
    }

    @Override
    protected void onPrepareDraw() {
    }


    @Override
    protected void onReleaseResources() {
    }

    /**
     * Subclass hook; the default sends null as the padding click payload.
     */
    protected Object buildPaddingData(final float x, final float y, final Calendar calendar) {
        return null;
    }

    protected void onLayoutChanged(final int x, final int y) {
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // Before the first layout the parent's spec is kept; after it, the height is forced to
        // exactly measuredHeight.
        if (this.weekRowCount != 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.measuredHeight, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    final void setSelectedCalendar(final Calendar calendar) {
        // A calendar outside this month gives -1, which clears the highlight; items must already
        // be built by a layout.
        this.currentItem = this.items.indexOf(calendar);
    }
}
