/*
 * Shows a web page in a pull-to-refresh WebView and lets the page's script open native screens.
 * The URL comes from the fragment argument "arg": onCreateView wires up the views, configures the
 * WebView in initInfo, and only then loads the URL. A JavaScript object named indexDetail turns
 * calls from the page into Intents for detail, list and web screens. WebClient sends link clicks
 * through UrlUtils.openOtherHost, lets network images load once a page finishes, and shows an
 * error layout when a load fails.
 */
package com.obveria.cityonhand.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.BannerDetailActivity;
import com.obveria.cityonhand.activity.HousingMarketActivity;
import com.obveria.cityonhand.activity.IndexDetailActivity;
import com.obveria.cityonhand.activity.WebActivity;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.utils.VerticalSwipeRefreshLayout;

public class ItemFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set to the hosting activity in onCreateView, and used as the context of every Intent that
     * the JavaScript bridge builds.
     */
    private Context mContext;
    private VerticalSwipeRefreshLayout mSwipeLayout;

    private ProgressBar mProgressBar;//网页的进度条
    private LinearLayout mErrorFrame;//网页出现错误的时候加载的布局
    private WebView mWebView;
    private WebSettings webSettings;
    /**
     * The first URL loaded. It is passed to UrlUtils.openOtherHost for every link and is reloaded
     * by onRefresh.
     */
    private String mUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_swiperefresh_web, container, false);
        mContext = getActivity();

        mWebView = (WebView) view.findViewById(R.id.id_webview);
        mProgressBar = (ProgressBar) view.findViewById(R.id.activity_webview_progress);
        mErrorFrame = (LinearLayout) view.findViewById(R.id.activity_erro_page);
        mSwipeLayout = view.findViewById(R.id.id_swipe_ly);

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the page shown now, which can differ from mUrl after the user has
                // followed links.
                mWebView.loadUrl(mWebView.getUrl());
            }
        });

        // The fragment must be created with an arguments bundle: getArguments() returning null
        // throws here, and a bundle without "arg" gives a null URL.
        mUrl = getArguments().getString("arg");

        Log.v("TAG", ".............................................." + mUrl);

        // Settings and clients must be set before the first load, or the page would start without
        // JavaScript and without the indexDetail bridge.
        initInfo();

        mWebView.loadUrl(mUrl);
        return view;
    }

    private void initInfo() {
        webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setSupportZoom(false); //支持，缩放页面，默认true
        webSettings.setJavaScriptEnabled(true);//支持JavaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setBuiltInZoomControls(false); // 将参数设置为false，则不能使用缩放功能了；
        // Network images stay blocked during the load and are unblocked in onPageFinished, so the
        // page's text is not held up by pictures.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);


        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // This later call replaces the style set above, so OUTSIDE_OVERLAY is the one in effect.
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The page reaches the inner class as window.indexDetail, and only the methods marked
        // @JavascriptInterface can be called from script.
        mWebView.addJavascriptInterface(new androidinterface(),"indexDetail");

    }

    /**
     * Each method runs on a WebView background thread, not the UI thread, and turns its string
     * arguments into Intent extras for the screen it starts.
     */
    class androidinterface{
        @JavascriptInterface
        public void goDetail(String url,String shareUrl,String title,String img){
            Intent intent = new Intent(mContext, IndexDetailActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("share_url", shareUrl);
            intent.putExtra("title", title);
            intent.putExtra("img",img);
            intent.putExtra("panduan","0");
            startActivity(intent);
        }

        @JavascriptInterface
        public void new_url(String url){
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("URL",url);
            startActivity(intent);
        }
        @JavascriptInterface
        public void newadDetail(String url,String shareUrl,String title,String img,String verify){
            // Only verify "0" goes to BannerDetailActivity, which also receives verify as "flag";
            // any other value takes the same route as goDetail. A null verify throws here, because
            // equals is called on it.
            if(verify.equals("0")){
            Intent intent = new Intent(mContext,BannerDetailActivity.class);
            intent.putExtra("URL",url);
            intent.putExtra("share_url",shareUrl);
            intent.putExtra("title",title);
            intent.putExtra("img",img);
            intent.putExtra("flag",verify);
            startActivity(intent);
            }else{
                Intent intent = new Intent(mContext, IndexDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("share_url", shareUrl);
                intent.putExtra("title", title);
                intent.putExtra("img",img);
                intent.putExtra("panduan","0");
                startActivity(intent);

            }

        }



        @JavascriptInterface
        public void golist(String fid){
            Intent intent = new Intent(mContext, HousingMarketActivity.class);
            intent.putExtra("house_url",fid);
            intent.putExtra("house_title","房产列表");
            intent.putExtra("isGoList",true);
            startActivity(intent);
        }
        @JavascriptInterface
        public void godetail(String url,String fid,String img){
            Intent intent = new Intent(mContext, HousingMarketActivity.class);
            intent.putExtra("house_url",url);
            intent.putExtra("house_title","房产详情");
            intent.putExtra("fid",fid);
            intent.putExtra("img",img);
            intent.putExtra("type","2");
            startActivity(intent);
        }
         @JavascriptInterface
         public void car_godetail(String url,String fid,String img){
             Intent intent = new Intent(mContext, HousingMarketActivity.class);
             intent.putExtra("house_url",url);
             intent.putExtra("house_title","车辆详情");
             intent.putExtra("fid",fid);
             intent.putExtra("img",img);
             intent.putExtra("type","4");
             startActivity(intent);
         }

        @JavascriptInterface
        public void blind_godetail(String url,String fid,String img){
            Intent intent = new Intent(mContext, HousingMarketActivity.class);
            intent.putExtra("house_url",url);
            intent.putExtra("house_title","相亲详情");
            intent.putExtra("fid",fid);
            intent.putExtra("img",img);
            intent.putExtra("type","5");
            startActivity(intent);
        }

        @JavascriptInterface
        public void adDetail(String url){

        }
    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns whatever UrlUtils.openOtherHost decides for the clicked URL and the first
            // URL. True stops the WebView from loading the link itself, and false lets the link
            // load in place.
            return UrlUtils.openOtherHost(mContext, url, mUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Unblocks the images held back in initInfo. This runs on every finished page, so
            // reloads and followed links show images as well.
            webSettings.setBlockNetworkImage(false);
            // Ends the pull-to-refresh spinner whether or not the load came from a pull.
            mSwipeLayout.setRefreshing(false);
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Hides the error layout when a new load starts, so that a retry after a failure shows
            // the page again.
            if(mErrorFrame.getVisibility() == View.VISIBLE) {
                mErrorFrame.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // No error layout is shown in this case, and the progress bar is not hidden here.
            handler.cancel();  //证书无效时不继续加载
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("");
            // The error layout stays visible until the next onPageStarted hides it.
            mErrorFrame.setVisibility(View.VISIBLE);
            goneProgress();
        }

        /**
         * The progress bar is only ever hidden, and nothing in this class shows it again, so it is
         * gone after the first finished or failed load.
         */
        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Unlike the listener set in onCreateView, this reloads the first URL rather than the
        // current page.
        mWebView.loadUrl(mUrl);
    }

}
