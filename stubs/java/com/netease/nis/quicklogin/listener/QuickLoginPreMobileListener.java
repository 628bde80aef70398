// Stand-in for NetEase Yidun quick login (com.netease.nis.quicklogin.listener): result of pre-fetching the masked number.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginPreMobileListener {
    public abstract void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    public abstract void onGetMobileNumberError(String YDToken, String msg);
}
