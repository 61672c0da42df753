/*
 * Stand-in for the SwipeToLoadLayout library's refresh callback (not served by a registry).
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
