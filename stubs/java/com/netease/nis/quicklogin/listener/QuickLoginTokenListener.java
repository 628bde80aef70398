// Stand-in for NetEase Yidun quick login (com.netease.nis.quicklogin.listener): result of one-pass sign-in.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);
}
