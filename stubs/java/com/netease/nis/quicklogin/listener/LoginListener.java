// Stand-in for NetEase Yidun quick login (com.netease.nis.quicklogin.listener): asked when the
// login button is pressed without accepting the privacy terms.
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public abstract class LoginListener {
    public abstract boolean onDisagreePrivacy(TextView privacyTv, Button btnLogin);
}
