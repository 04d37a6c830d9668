/*
 * Grid manager that copies another grid's span count, orientation and reverse setting, gives the
 * header and footer rows the full width, and delegates other rows to the given grid's span lookup.
 */
package com.ralrorio.operatingsystem.widget.refresh;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 头部和尾部占满整行的 GridLayoutManager
 */
public class HeaderFooterGridLayoutManager extends GridLayoutManager {
    final GridLayoutManager gridLayoutManager;

    public HeaderFooterGridLayoutManager(Context context, GridLayoutManager gridLayoutManager) {
        super(context, gridLayoutManager.getSpanCount(), gridLayoutManager.getOrientation(), gridLayoutManager.getReverseLayout());
        this.gridLayoutManager = gridLayoutManager;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    // getSpanCount and getItemCount resolve to this manager; e.g. with 3 spans and
                    // 5 rows, rows 0 and 4 get 3 and row 2 asks the given lookup about position 1.
                    return getSpanCount();
                }
                if (position == getItemCount() - 1) {
                    return getSpanCount();
                }
                // The content lookup receives the content position, without the header row.
                return gridLayoutManager.getSpanSizeLookup().getSpanSize(position - 1);
            }
        });
    }
}
