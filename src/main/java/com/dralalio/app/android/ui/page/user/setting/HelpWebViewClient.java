/*
 * WebView client for HelpWebViewActivity that keeps http URLs inside the WebView. Any other URL
 * goes to DeepLinkRouter, and the help screen is then closed.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.UrlUtils;

class HelpWebViewClient extends WebViewClient{

	final HelpWebViewActivity activity;
	
	HelpWebViewClient(HelpWebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(UrlUtils.isHttpUrl(url)){
            VdsAgent.loadUrl(view, url);
		}else{
			DeepLinkRouter.openUri(url, activity, false);
			activity.finish();
		}
		
		// Returning true tells the WebView that this client handled the URL. http URLs therefore
		// load only through the explicit VdsAgent.loadUrl call above.
		return true;
	}

}
