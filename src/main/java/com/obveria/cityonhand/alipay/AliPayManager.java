/*
 * A lazily made single instance owns a handler on the main looper; startPay spawns a new thread
 * for each payment, blocks that thread in PayTask, and posts the verdict back through the handler.
 */
package com.obveria.cityonhand.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付
 * Hands the signed order string from the server to Alipay on a background thread and reports
 * the answer on the main thread: onPaySuccess for resultStatus "9000", onPayFailed otherwise.
 */
public class AliPayManager {

    private static AliPayManager instance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private AliPayManager() {
    }

    /**
     * This is synchronized so that two threads calling it for the first time at once cannot each
     * make an instance.
     */
    public static synchronized AliPayManager getInstance() {
        if (instance == null) {
            instance = new AliPayManager();
        }
        return instance;
    }

    public void startPay(final String orderInfo, final Activity activity, final PayResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // payV2 blocks until the payment ends, which is why it runs on this thread and not
                // on the main one.
                Map<String, String> rawResult = payTask.payV2(orderInfo, true);
                final PayResult payResult = new PayResult(rawResult);
                // The listener is called through the main-looper handler so that it may touch
                // views.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (payResult.isSuccess()) {
                            listener.onPaySuccess(payResult);
                        } else {
                            listener.onPayFailed(payResult);
                        }
                    }
                });
            }
        }).start();
    }

    public interface PayResultListener {
        void onPaySuccess(PayResult payResult);

        void onPayFailed(PayResult payResult);
    }
}
