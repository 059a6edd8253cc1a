/*
 * Runs string requests off the main thread and reports each stage back on it. add first posts
 * onStart to the main looper, and only from there hands the work to a pool of daemon threads, so
 * onStart always comes before the network call. On the worker, the provider set by init edits the
 * headers and parameters, and the request runs synchronously. A non-null body then passes through
 * provider.handleResponse, and a fresh Response is posted back for onSucceed or onFailed, followed
 * by onFinish. init must run before the first add, since every request reads the provider.
 */
package com.u2tzjtne.lib_base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.u2tzjtne.lib_base.http.provider.IRequestProvider;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求入口：请求在后台线程执行，回调都在主线程。
 */
public class HttpHelper {

    private static final HttpHelper INSTANCE = new HttpHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The cached pool creates threads as needed and reuses idle ones; the daemon flag keeps idle
     * workers from holding the process open.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "HttpHelper");
        thread.setDaemon(true);
        return thread;
    });
    private IRequestProvider provider;

    public static HttpHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IRequestProvider provider) {
        this.provider = provider;
        provider.init(context);
    }

    /**
     * 先在主线程回调 onStart，再到后台执行：请求头、参数和响应体都经过 provider，
     * 结果回到主线程，依次回调 onSucceed 或 onFailed，以及 onFinish。调用方不区分请求，what 为 0。
     */
    public void add(Request<String> request, OnResponseListener<String> listener) {
        int what = 0;
        mainHandler.post(() -> {
            listener.onStart(what);
            executor.execute(() -> {
                provider.handleHeader(request.getHeaders());
                provider.handleParam(request.getParamKeyValues());
                Response<String> raw = NoHttp.startRequestSync(request);
                // A null body skips the provider. The raw response's exception is carried into the
                // rebuilt response, and it alone picks the branch below.
                String body = raw.get() == null ? null : provider.handleResponse(raw.get());
                Response<String> response = new Response<>(body, raw.getException());
                mainHandler.post(() -> {
                    // Success means only that there is no exception, so a reply whose body holds
                    // an error code still reaches onSucceed.
                    if (response.getException() == null) {
                        listener.onSucceed(what, response);
                    } else {
                        listener.onFailed(what, response);
                    }
                    listener.onFinish(what);
                });
            });
        });
    }
}
