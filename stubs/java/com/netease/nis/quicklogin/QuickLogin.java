// Stand-in for NetEase Yidun quick login (com.netease.nis.quicklogin): carrier one-pass sign-in on a
// device whose carrier gives no number. checkNetWork() names the SIM's carrier (1 telecom, 2 mobile,
// 3 unicom, 0 unknown); pre-fetching and one-pass sign-in report errors to their listeners on the
// main thread.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();
    private static final String NO_NUMBER = "carrier did not provide a phone number";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnifyUiConfig unifyUiConfig;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    /**
     * The context and business id are ignored and nothing is set up, whereas the Yidun SDK
     * registers the business with its service here.
     */
    public void init(Context context, String businessId) {
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        unifyUiConfig = config;
    }

    /**
     * This always posts an error with an empty token to the listener on the main thread, whereas
     * the Yidun SDK asks the carrier for a masked phone number.
     */
    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        mainHandler.post(() -> listener.onGetMobileNumberError("", NO_NUMBER));
    }

    /**
     * This always fails in the same way, so no sign-in token is ever produced.
     */
    public void onePass(QuickLoginTokenListener listener) {
        mainHandler.post(() -> listener.onGetTokenError("", NO_NUMBER));
    }

    public int checkNetWork(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm != null ? tm.getSimOperator() : null;
        if (operator == null) return 0;
        switch (operator) {
            case "46003": case "46005": case "46011":
                return 1;
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 2;
            case "46001": case "46006": case "46009":
                return 3;
            default:
                return 0;
        }
    }

    public void clearScripCache(Context context) {
    }

    public void quitActivity() {
    }
}
