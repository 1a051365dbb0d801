/*
 * The screen side of paging: the presenter toggles progress, passes each page to onRefresh or
 * onLoadmore, and reports success or failure.
 */
package com.lf.tempcore.tempModule.tempMVPCommI;

/**
 * A paged list screen as TempPullablePresenterImpl drives it.
 */
public interface TempPullableViewI<T> {
    void onInit(T t);

    void onRefresh(T t);

    void onLoadmore(T t);

    void refreshStatus(boolean succeed);

    void loadMoreStatus(boolean succeed);

    void setTitle(String title);

    void showPro();

    void dismissPro();

    void toast(String message);

    void showConntectError();
}
