/*
 * Keeps two bounded lists of reusable SSWebView instances and two maps of JavaScript bridge
 * objects, all held by one lazily created singleton. recycle and release reset a view, clear its
 * JsBridge callback and store it in the primary or secondary list. obtainFromPrimary and
 * obtainFromSecondary take out the oldest stored view, or return null when the list is empty. A
 * list that has reached its limit destroys an incoming view instead of storing it. Bridges are
 * cached by the hash code of a view or host, so binding again swaps the callback or spec on the
 * existing object.
 */
package com.bytedance.sdk.component.adexpress.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.jsbridge.JsInterfaceSpec;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.component.widget.SSWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebViewPool {
  private static final byte[] lock = new byte[] {};
  /**
   * Both limits default to 10 and are replaced in the constructor when settings supply a
   * PoolSizeConfig. Because they are static, every caller of the class shares them.
   */
  private static int primaryPoolLimit = 10;
  private static int secondaryPoolLimit = 10;
  private static volatile WebViewPool instance;
  private final AtomicBoolean initialized = new AtomicBoolean(false);
  private List<SSWebView> primaryPool;

  private List<SSWebView> secondaryPool;

  // Bridges are keyed by the hash code of the web view they are attached to.
  private Map<Integer, JsBridge> jsBridgeMap;
  private Map<Integer, SdkJsBridge> jsInterfaceMap;
  
  private WebViewPool() {
    primaryPool = new ArrayList<>();
    secondaryPool = new ArrayList<>();
    jsBridgeMap = new HashMap<>();
    jsInterfaceMap = new HashMap<>();

    // The limits are read only here, once, when getInstance first builds the pool, so later config
    // changes are not seen. A null config leaves both limits at 10.
    com.bytedance.sdk.component.adexpress.config.settings.PoolSizeConfig
        config = com.bytedance.sdk.component.adexpress.config.settings.AdExpressSettings.getInstance()
        .getPoolSizeConfig();
    if(config != null){
      primaryPoolLimit = config.getPrimaryPoolLimit();
      secondaryPoolLimit = config.getSecondaryPoolLimit();
    }
  }

  /**
   * Double-checked creation: the volatile field lets a second thread see a fully built pool
   * without taking the lock.
   */
  public static WebViewPool getInstance() {
    if (instance == null) {
      synchronized (WebViewPool.class) {
        if (instance == null) {
          instance = new WebViewPool();
        }
      }
    }
    return instance;
  }

  /**
   * Returns false only for null. It destroys the view without touching either list.
   */
  public boolean destroyWebView(SSWebView webview) {
    if (webview == null) return false;
    webview.destroy();
    return true;
  }

  /**
   * Example with a limit of 10: when 10 views are already stored, the eleventh is destroyed and
   * dropped. A view the list already holds is not added twice.
   */
  public void recycleToPrimary(SSWebView webview) {
    if (webview == null) return;
    
    if (primaryPool.size() >= primaryPoolLimit) {
      webview.destroy();
      return;
    }
    
    if (!primaryPool.contains(webview)) {
      primaryPool.add(webview);
      getPrimaryCount();
    }
  }

  /**
   * Only clears the callback. The JsBridge stays in jsBridgeMap and is not removed from the view,
   * so a later bindJsBridge reuses it.
   */
  public void unbindJsBridge(SSWebView webview) {
    if (webview == null) return;
    JsBridge jsBridge = jsBridgeMap.get(webview.hashCode());
    if (jsBridge == null) return;
    jsBridge.setCallback(null);
  }

  /**
   * Reset and unbind run before the view enters the primary list, so the next caller of
   * obtainFromPrimary gets a view with no old callback.
   */
  @UiThread
  public void recycle(SSWebView webview) {
    if (webview == null) return;
    webview.resetWebView();
    unbindJsBridge(webview);
    recycleToPrimary(webview);
  }

  /**
   * Same steps as recycle, but the view goes to the secondary list with its own limit.
   */
  @UiThread
  public void release(SSWebView webview) {
    if (webview == null) return;
    webview.resetWebView();
    unbindJsBridge(webview);
    recycleToSecondary(webview);
  }

  public int getTotalCount() {
    int primaryCount = primaryPool.size();
    int secondaryCount = getSecondaryCount();
    return primaryCount + secondaryCount;
  }

  public int getPrimaryCount() {
    return primaryPool.size();
  }
  
  /**
   * Takes index 0, so views come out in the order they were added. An empty list yields null.
   */
  public SSWebView obtainFromPrimary(Context context, String source) {
    int poolSize = getPrimaryCount();
    if (poolSize <= 0) {
      return null;
    }

    SSWebView webView = primaryPool.remove(0);
    if (webView == null) {
      return null;
    }
    poolSize = getPrimaryCount();
    return webView;
  }
  
  public int getSecondaryCount() {
    return secondaryPool.size();
  }
  
  public SSWebView obtainFromSecondary(Context context, String source) {
    int poolSize = getSecondaryCount();
    if (poolSize <= 0) {
      return null;
    }
    
    SSWebView webView = secondaryPool.remove(0);
    if (webView == null) {
      return null;
    }
    poolSize = secondaryPool.size();
    return webView;
  }
  
  /**
   * Destroys each stored view, skipping null entries, then empties both lists. The bridge maps are
   * left as they are.
   */
  public void clearAll() {
    for (SSWebView webview : primaryPool) {
      if(webview != null){
          webview.destroy();
      }
    }
    primaryPool.clear();
    
    for (SSWebView webview : secondaryPool) {
      if(webview != null){
        webview.destroy();
      }
    }
    secondaryPool.clear();
  }
  
  /**
   * Same rule as recycleToPrimary, checked against secondaryPoolLimit.
   */
  public void recycleToSecondary(SSWebView webview
  ) {
    if (webview == null) return;
    
    if (secondaryPool.size() >= secondaryPoolLimit) {
      webview.destroy();
      return;
    }
    
    if (!secondaryPool.contains(webview)) {
      secondaryPool.add(webview);
      int poolSize = secondaryPool.size();
    }
  }

  /**
   * Reuses the bridge cached for this view's hash code and swaps in the new callback, or else
   * creates and caches one. In both cases the bridge is registered under SDK_INJECT_GLOBAL. A null
   * view or callback returns without change.
   */
  @SuppressLint("JavascriptInterface")
  public void bindJsBridge(SSWebView webview, JsCallback callback) {
    if (webview == null || callback == null) return;
    JsBridge jsBridge = jsBridgeMap.get(webview.hashCode());
    if (jsBridge != null) {
      jsBridge.setCallback(callback);
    } else {
      jsBridge = new JsBridge(callback);
      jsBridgeMap.put(webview.hashCode(), jsBridge);
    }
    webview.addJavascriptInterface(jsBridge, "SDK_INJECT_GLOBAL");
  }

  /**
   * Runs the work inline when already on the main looper. Otherwise it posts the work to the main
   * handler and returns at once, so the work happens later.
   */
  private static void runOnMainThread(Runnable runnable) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
      runnable.run();
    } else {
      ThreadUtils.getMainHandler().post(runnable);
    }
  }

  /**
   * Caches one SdkJsBridge per host hash code and swaps in the new spec if one exists. The host
   * call then goes through runOnMainThread. A null host or spec, or an empty name, returns without
   * change.
   */
  @SuppressLint("JavascriptInterface")
  public void addJsInterface(final com.bytedance.sdk.component.webview.WebViewHost host, JsInterfaceSpec jsInterfaceSpec, final String name) {
    if (host == null || jsInterfaceSpec == null || TextUtils.isEmpty(name)) {
      return;
    }
    SdkJsBridge jsInterface = jsInterfaceMap.get(host.hashCode());

    if (jsInterface != null) {
      jsInterface.setJsInterfaceSpec(jsInterfaceSpec);
    } else {
      jsInterface = new SdkJsBridge(jsInterfaceSpec);
      jsInterfaceMap.put(host.hashCode(), jsInterface);
    }

    // An anonymous class can capture only effectively final locals, and jsInterface is reassigned
    // above, so this final copy is needed.
    final SdkJsBridge jsBridge = jsInterface;
    runOnMainThread(new Runnable() {
      @Override
      public void run() {
        host.addJavascriptInterface(jsBridge, name);
      }
    });
  }

  /**
   * Clears the spec on the cached bridge but keeps the bridge in jsInterfaceMap, then removes the
   * name from the host on the main thread. A later addJsInterface for the same host reuses that
   * bridge.
   */
  public void removeJsInterface(final com.bytedance.sdk.component.webview.WebViewHost host, final String name) {
    if (host == null || TextUtils.isEmpty(name)) {
      return;
    }
    SdkJsBridge sdkJsBridge = jsInterfaceMap.get(host.hashCode());
    if (sdkJsBridge != null) {
      sdkJsBridge.setJsInterfaceSpec(null);
    }
    runOnMainThread(new Runnable() {
      @Override
      public void run() {
        host.removeJavascriptInterface(name);
      }
    });
  }

}
