/*
 * Shows a bottom sheet that holds either a privacy web page or a list of permissions, each with a
 * name and a description. On the first show, onCreate sizes the window and calls setContentView.
 * That call finds the views and runs setupWebView, which sets up the WebView and loads whatever
 * url holds at that moment. setData then chooses what to show: a URL, permissions fetched by ad
 * code in the background, or a given JSON array. setupPermissionList posts the list onto the main
 * thread. The error flag is shared by the WebView callbacks so that a failed page stays hidden
 * behind the error layout.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONArray;
import org.json.JSONObject;

public class BottomPrivacyDialog extends Dialog {
    /**
     * Read by DismissAnimationListener, which posts the dismissal on it.
     */
    public View rootView;
    /**
     * Page loaded by setupWebView when the content view is created, and loaded again by setData
     * once the WebView exists.
     */
    public String url;
    public JSONArray permissions;
    /**
     * True from onReceivedError until the next onPageStarted. While it is set, onPageFinished does
     * not hide the error layout for the failed page.
     */
    public boolean error;

    public WebView webView;
    public LinearLayout errorLayout;
    public ImageView backButton;
    public RecyclerView permissionRecycler;
    public PermissionAdapter adapter;
    public OnBottomSheetShowListener showListener;

    public BottomPrivacyDialog(@NonNull Context context) {
        super(context, R.style.shelf_dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void setupWebView() {
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // An exception from any call here skips the rest of this block but not the settings that
        // follow it.
        try {
            settings.setSavePassword(false);
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        } catch (Exception e) {
        }

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // cacheDirName is declared further down, but its initializer runs before the constructor
        // body, so it is already set when onCreate reaches this line.
        settings.setDatabasePath(getContext().getFilesDir().getAbsolutePath() + cacheDirName);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!error) {
                    errorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.d("onPageStarted() -> " + url);
                error = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setTag(description);
                ViewCompat.setAlpha(webView, 0f);
                webView.setVisibility(View.INVISIBLE);
                error = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for an empty URL consumes it, so nothing is loaded.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                LogUtils.e("shouldOverrideUrlLoading() -> " + url);
                // startsWith("http") matches both http and https. Any other scheme goes to the
                // system as an ACTION_VIEW intent, and an exception there, such as
                // ActivityNotFoundException, is ignored.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        getContext().startActivity(intent);
                    } catch (Exception e) {

                    }
                } else {
                    // Web links load in this same WebView, and returning true below keeps the
                    // WebView from also handling them itself.
                    webView.loadUrl(url);
                }
                return true;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only full progress makes the page visible again, after it was hidden on error.
                if (100 == newProgress) {
                    ViewCompat.setAlpha(webView, 1f);
                    webView.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(url);
    }

    /**
     * View.postDelayed runs the body on the main thread after 200 ms, so setData can call this
     * from its background subscribe. Each call hides the WebView and installs a new adapter over
     * data.
     */
    public final void setupPermissionList(JSONArray data) {
        permissionRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.setVisibility(View.GONE);
                }

                if (permissionRecycler != null) {
                    permissionRecycler.setVisibility(View.VISIBLE);
                    adapter = new PermissionAdapter(data);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    permissionRecycler.setLayoutManager(layoutManager);
                    permissionRecycler.setAdapter(adapter);
                }
            }
        }, 200);
    }

    /**
     * Uses one source, in this order: a non-empty privacyUrl shows the page; otherwise a non-empty
     * adCode fetches the list from AdUtils in the background; otherwise a non-empty
     * adapterPermission is shown directly. The views are found only in setContentView during
     * onCreate, so before the dialog is first shown both are null. In that case the URL is still
     * kept for setupWebView, but no list branch runs.
     */
    public void setData(Context context, String privacyUrl, String adCode, JSONArray adapterPermission) {
        this.url = privacyUrl;
        this.permissions = adapterPermission;
        if (webView != null && !TextUtils.isEmpty(privacyUrl)) {
            if (permissionRecycler != null) {
                permissionRecycler.setVisibility(View.GONE);
            }
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else if (permissionRecycler != null && !TextUtils.isEmpty(adCode)) {
            // Only the subscribe body does any work, and it emits nothing.
            ThreadUtil.subscribeOnIoObserveMain(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    JSONArray jsonArray = AdUtils.getPermissions(adCode);
                    setupPermissionList(jsonArray);
                }
            }, null);
        } else if (permissionRecycler != null && adapterPermission != null && adapterPermission.length() > 0) {
            setupPermissionList(adapterPermission);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the decor view's padding lets the content reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The height leaves 200 dp free above the sheet. The width is the smaller screen side, so
        // on a 1080 by 2340 px screen it is 1080, and in landscape it equals the screen height.
        lp.height = ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(200f);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;

        int widthPixels = ScreenUtils.getScreenWidth();
        int heightPixels = ScreenUtils.getScreenHeight();
        lp.width = widthPixels < heightPixels ? widthPixels : heightPixels;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // Goes through the override below, which also finds the views and sets up and loads the
        // WebView.
        setContentView(R.layout.dialog_privacy_and_permission_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent, so the layout root's own layout params are not resolved
        // against a parent here.
        View contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
        // The layout must contain all four views: backButton is used at once, and errorLayout is
        // used by the WebView callbacks.
        webView = contentView.findViewById(R.id.webView);
        permissionRecycler = contentView.findViewById(R.id.permission_recycler);
        backButton = contentView.findViewById(R.id.iv_back);
        errorLayout = contentView.findViewById(R.id.error_layout);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setupWebView();
    }

    /**
     * Appended to the app's files directory to form the WebView database path.
     */
    public final String cacheDirName = "/WKRcache";
    /**
     * Set to true by DismissAnimationListener while its animation runs, and back to false when it
     * ends.
     */
    public boolean animating = false;

    @Override
    public void show() {
        super.show();
        // The listener runs after super.show(), so on the first show onCreate and the view setup
        // have already happened.
        if (this.showListener != null)
            showListener.onShow();
    }

    /**
     * Binds each JSONObject in the array to one row showing its name and desc.
     */
    public class PermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public JSONArray permissions;

        public PermissionAdapter(JSONArray permissions) {
            this.permissions = permissions;
        }

        @Override
        public int getItemCount() {
            // A null array shows no rows.
            return permissions != null ? permissions.length() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position < 0 || permissions.length() <= 0) {
                return;
            }
            if (permissions.length() > position) {
                try {
                    // A missing key gives an empty string from optString. An element that is not a
                    // JSONObject throws on the cast, and the exception is swallowed, so that row
                    // keeps whatever text it had before.
                    JSONObject object = (JSONObject) permissions.get(position);
                    String name = object.optString("name");
                    String desc = object.optString("desc");
                    ((PermissionViewHolder) holder).nameView.setText(name);
                    ((PermissionViewHolder) holder).descView.setText(desc);
                } catch (Exception e) {
                }

                // Only the last row shows its bottom divider: with three items, position 2 shows
                // it while 0 and 1 hide it. Both branches are needed because holders are recycled.
                if (position == permissions.length() - 1) {
                    ((PermissionViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
                } else {
                    ((PermissionViewHolder) holder).dividerView.setVisibility(View.GONE);
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_layout, parent, false);
            return new PermissionViewHolder(view);
        }

        public class PermissionViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView descView;
            public View dividerView;

            public PermissionViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                descView = itemView.findViewById(R.id.tv_desc);
                dividerView = itemView.findViewById(R.id.bottom_divider);
            }
        }
    }

    /**
     * Run from show() each time the dialog is shown.
     */
    public interface OnBottomSheetShowListener {
        void onShow();
    }
}
