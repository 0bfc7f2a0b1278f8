package com.quavotia.galaxy.yimimobile.base;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.net.JsonPostRequest;
import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.YmApp;


/**
 * Base of the presenters: holds the attached view and the model, and posts JSON requests to the
 * server that the login screen selected (UrlConfig.requestUrl), with the session cookie.
 */
public abstract class BasePresenter<M> {

    /** Answer code of a request the server carried out. */
    public static final int CODE_SUCCESS = 200;

    public interface Callback<T> {
        void onSuccess(T response);

        void onFailure(String message);
    }

    private static RequestQueue requestQueue;

    protected M model;
    protected Object view;

    public void attachView(Object view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public M getModel() {
        return model;
    }

    /**
     * Posts {@code body} as JSON to {@code UrlConfig.requestUrl + path}; an answer whose code is not
     * CODE_SUCCESS, an unreadable answer and a network error reach onFailure with a message.
     */
    public <T extends ResModel> void post(String path, Object body, final Class<T> type, final Callback<T> callback) {
        request(path, body, type, new Callback<T>() {
            @Override
            public void onSuccess(T result) {
                if (result.getCode() == null || result.getCode() != CODE_SUCCESS) {
                    callback.onFailure(result.getMessage());
                } else {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    /**
     * Posts {@code body} as JSON and hands on the answer read as {@code type}, for answers that carry
     * their outcome in fields of their own (e.g. success/symbol); an unreadable answer and a network error
     * reach onFailure.
     */
    public <T> void request(String path, Object body, final Class<T> type, final Callback<T> callback) {
        JsonPostRequest request = new JsonPostRequest(path, body,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        T result = JsonParser.parse(response, type);
                        if (result == null) {
                            callback.onFailure("数据解析失败");
                        } else {
                            callback.onSuccess(result);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onFailure("网络请求失败");
                    }
                });
        queue().add(request);
    }

    protected static synchronized RequestQueue queue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(YmApp.getAppContext());
        }
        return requestQueue;
    }
}
