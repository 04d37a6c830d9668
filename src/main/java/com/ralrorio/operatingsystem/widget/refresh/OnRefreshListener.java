/*
 * Callbacks for the start of a pull refresh and of a load-more.
 */
package com.ralrorio.operatingsystem.widget.refresh;

public interface OnRefreshListener {
    void onRefreshBegin();

    void onLoadMoreBegin();
}
