/*
 * Keeps one process-wide queue of BridgeWebView instances so that views can be reused across
 * activities. getInstance creates the single pool through a compare-and-set loop. acquireWebView
 * hands out a queued view or builds a new one, and whenever the queue is left empty it builds a
 * spare and queues it through recycle. Each view holds a MutableContextWrapper: acquiring points
 * it at the requesting activity, and recycling points it back at the application context before
 * queuing.
 */
package com.ralrorio.operatingsystem.widget.webview;

import android.app.Activity;
import android.content.MutableContextWrapper;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 *    描      述：webView 池（单例），带缓存队列
 *          1、池为空时预创建一个WebView放入池中
 *          2、从池中获取 BridgeWebView
 *          3、释放的WebView 重新回收到池中
 */
public class WebPools {

    private Object lock = new Object();
    // 原子引用 -- 解决多线程数据同步问题
    private static final AtomicReference<WebPools> mAtomicReference = new AtomicReference<>();
    private static final String TAG     = WebPools.class.getSimpleName();
    // 延迟加载的单例
    private static volatile WebPools mWebPools;
    /**
     * Views waiting for reuse; the queue is thread-safe, so poll and offer need no extra locking.
     */
    private final  Queue<BridgeWebView> mWebViews = new LinkedBlockingQueue<>();

    private WebPools() {
    }

    public static WebPools getInstance() {
        for (; ; ) {
            if (mWebPools != null) return mWebPools;
            // A thread whose compareAndSet fails drops its own new WebPools and loops until the
            // winner has set mWebPools.
            if (mAtomicReference.compareAndSet(null, new WebPools())) {
                mWebPools = mAtomicReference.get();
                return mWebPools;
            }
        }
    }

    /**
     * 回收WebView
     */
    public void recycle(BridgeWebView mBridgeWebView) {
        recycleInternal(mBridgeWebView);
    }

    /**
     * 拿到全局的单列缓存WebView
     */
    public BridgeWebView acquireWebView(Activity activity) {
        return acquireWebViewInternal(activity);
    }

    /**
     * 获取 WebView
     */
    private BridgeWebView acquireWebViewInternal(Activity activity) {
        BridgeWebView mWebView = mWebViews.poll();
        // 池子为空时预创建一个放入池中
        if (mWebViews.size() <= 0) {
            long start = System.currentTimeMillis();
            BridgeWebView spareWebView = new BridgeWebView(new MutableContextWrapper(activity.getBaseContext()));
            long end = System.currentTimeMillis();
            System.out.println("TAG" + "   pool empty new create" + "    --->>> time --->>" + (end - start));
            recycle(spareWebView);
        }

        // With nothing queued at poll time, a fresh view is built directly on the activity
        // instead.
        if (mWebView == null) {
            synchronized (lock) {
                System.out.println("TAG" + "   acquireWebViewInternal" + " -->>> = " + "NULL");
                mWebView = new BridgeWebView(new MutableContextWrapper(activity));
                MutableContextWrapper contextWrapper = (MutableContextWrapper) mWebView.getContext();
                contextWrapper.setBaseContext(activity);
            }
        } else {
            System.out.println("TAG" + "   acquireWebViewInternal" + " -->>> = " + "mWebView" + " -->> " + mWebView);
            MutableContextWrapper contextWrapper = (MutableContextWrapper) mWebView.getContext();
            contextWrapper.setBaseContext(activity);
        }

        return mWebView;
    }

    /**
     * 回收 WebView
     */
    private void recycleInternal(BridgeWebView mBridgeWebView) {
        try {

            System.out.println("TAG" + "   recycleInternal" + " ->  mBridgeWebView -->>" + mBridgeWebView);

            // Only views wrapped in a MutableContextWrapper are queued; any other view is not
            // stored and is simply dropped.
            if (mBridgeWebView.getContext() instanceof MutableContextWrapper) {

                System.out.println("TAG" + "   recycleInternal" + " -->>> = " + "MutableContextWrapper");

                MutableContextWrapper contextWrapper = (MutableContextWrapper) mBridgeWebView.getContext();
                // Rebinding to the application context before queuing keeps the idle view from
                // holding on to the activity it last served.
                contextWrapper.setBaseContext(contextWrapper.getApplicationContext());
                mWebViews.offer(mBridgeWebView);
            }

            if (mBridgeWebView.getContext() instanceof Activity) {
                System.out.println("TAG" + "   recycleInternal" + " -->>> = " + "Activity");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
