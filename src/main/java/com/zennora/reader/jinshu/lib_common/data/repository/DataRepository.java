/*
 * Base for repositories that keep their Rx subscriptions under string keys, so that a single
 * request or all of them can be cancelled. addDisposable creates the composite and the key map
 * lazily and fills both together, removeDisposable drops one key, and clearDisposables empties
 * both. toRequestBody turns a JSONObject, JSONArray or any Gson-serializable object into a JSON
 * RequestBody.
 */
package com.zennora.reader.jinshu.lib_common.data.repository;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DataRepository {

    public CompositeDisposable disposables;
    public HashMap<String, Disposable> disposableMap;

    public RequestBody toRequestBody(Object value) {
        String content;
        if (value instanceof JSONObject || value instanceof JSONArray) {
            content = value == null ? "" : value.toString();
        } else {
            Gson gson = new Gson();
            content = gson.toJson(value);
        }
        RequestBody body = RequestBody.create(content.getBytes(),
                MediaType.parse("application/json; charset=utf-8"));
        return body;
    }

    /**
     * Returns quietly for an empty key, an empty composite, an empty map or an unknown key.
     * CompositeDisposable.remove also disposes what it removes, so this cancels the request as
     * well as forgetting it.
     */
    public void removeDisposable(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (disposables == null || disposables.size() == 0) {
            return;
        }
        if (disposableMap == null || disposableMap.size() == 0) {
            return;
        }
        if (!disposableMap.containsKey(key)) {
            return;
        }

        Disposable disposable = disposableMap.get(key);
        if (disposable != null) {
            disposableMap.remove(key);
            disposables.remove(disposable);
        }
    }

    /**
     * Cancels this repository's requests; by default every tracked subscription.
     */
    public void cancelAllRequests() {
        clearDisposables();
    }

    /**
     * CompositeDisposable.clear disposes every tracked subscription but leaves the composite
     * usable, so later addDisposable calls still work.
     */
    public void clearDisposables() {

        if (disposableMap != null) {
            disposableMap.clear();
        }

        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * A null disposable or an empty key is ignored. A repeated key overwrites its map entry, while
     * the earlier disposable stays in disposables until cleared.
     */
    public void addDisposable(String key, Disposable disposable) {
        if (disposable == null || TextUtils.isEmpty(key)) {
            return;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        if (disposableMap == null) {
            disposableMap = new HashMap<>();
        }

        disposables.add(disposable);
        disposableMap.put(key, disposable);
    }
}
