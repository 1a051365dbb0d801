package com.lf.tempcore.tempModule.tempRemotComm;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Makes the Retrofit services (Gson, RxJava over OkHttp) and runs their calls off the main thread,
 * reporting back on it.
 * <p>
 * The app's server is addressed as {@link #SERVER} in the code. The system property
 * {@link #SERVER_SETTING} ("host:port") sends those requests to another host instead; unset, they
 * go where the code says.
 */
public class TempRemoteApiFactory {
    public static final String SERVER = "203.0.113.10:8083";
    public static final String SERVER_SETTING = "povertyrelief.server";
    private static Retrofit mRetrofit;

    public static synchronized <T> T createRemoteApi(Class<T> api) {
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(15, TimeUnit.SECONDS);
            client.setReadTimeout(30, TimeUnit.SECONDS);
            client.interceptors().add(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String url = resolveUrl(request.urlString());
                    if (!url.equals(request.urlString())) {
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            });
            mRetrofit = new Retrofit.Builder()
                    .baseUrl("http://" + SERVER + "/againstpoor/app/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit.create(api);
    }

    /**
     * The one place the server setting is read: a URL on the app's server is turned into the same
     * URL on the host the setting names.
     */
    public static String resolveUrl(String url) {
        String host = System.getProperty(SERVER_SETTING);
        if (url == null || host == null || host.isEmpty()) {
            return url;
        }
        return url.replace("://" + SERVER + "/", "://" + host + "/");
    }

    public static <T> void executeMethod(Observable<T> observable, final OnCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onSucceed(t);
                    }
                });
    }

    public interface OnCallBack<T> {
        void onSucceed(T data);

        void onCompleted();

        void onError(Throwable e);
    }
}
