// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshLayout: what the
// screens ask of a refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Ends a refresh started by a pull down.
     */
    void finishRefresh();

    /**
     * Ends a load started by a pull up.
     */
    void finishLoadMore();

    /**
     * While disabled (it starts enabled), a pull up at the end of the list loads nothing.
     */
    void setEnableLoadMore(boolean enabled);
}
