package com.lf.tempcore.tempModule.TempMVPCommImpl;

import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import rx.Observable;

/**
 * Pages a list: requestRefresh asks createObservable for page 1 and hands the result to onRefresh;
 * requestLoadmore asks for the page after the last one delivered and hands it to onLoadmore.
 */
public abstract class TempPullablePresenterImpl<T> {
    public static final int PAGE_SIZE = 10;
    private final TempPullableViewI<T> mView;
    private int mCurrentPage = 0;

    public TempPullablePresenterImpl(TempPullableViewI<T> view) {
        mView = view;
    }

    /**
     * @param queryPage   the page asked for, from 1
     * @param querysize   rows a page
     * @param currentPage the last page delivered, 0 before the first
     */
    public abstract Observable<T> createObservable(int queryPage, int querysize, int currentPage);

    public void requestRefresh() {
        request(1, true);
    }

    public void requestLoadmore() {
        request(mCurrentPage + 1, false);
    }

    private void request(final int page, final boolean refresh) {
        mView.showPro();
        TempRemoteApiFactory.executeMethod(createObservable(page, PAGE_SIZE, mCurrentPage), new TempRemoteApiFactory.OnCallBack<T>() {
            @Override
            public void onSucceed(T data) {
                mCurrentPage = page;
                if (refresh) {
                    mView.onRefresh(data);
                    mView.refreshStatus(true);
                } else {
                    mView.onLoadmore(data);
                    mView.loadMoreStatus(true);
                }
            }

            @Override
            public void onCompleted() {
                mView.dismissPro();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissPro();
                mView.showConntectError();
                if (refresh) {
                    mView.refreshStatus(false);
                } else {
                    mView.loadMoreStatus(false);
                }
            }
        });
    }
}
