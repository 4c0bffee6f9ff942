/*
 * Bridges Unity game calls to SFOnlineHelper and relays the results back through
 * UnitySDKActivity's static senders. onCreate forwards to SFOnlineHelper.onCreate and then runs
 * Init, which registers this activity as the login listener and reports the music setting. Every
 * other lifecycle callback forwards to the matching SFOnlineHelper method after its superclass
 * call. Game requests such as StartLogin, StartPay, SubmitLoginInfo and RoleUpgrade take JSON
 * strings or numbers and call the matching helper method. Login, logout, payment and exit outcomes
 * return through listener callbacks and are sent to Unity as strings or a JSON object.
 */
package com.cyrovan.cskcs.yijie;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.cyrovan.game.util.MetaData;
import com.cyrovan.game.util.UnitySDKActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityEntry extends UnitySDKActivity implements SFOnlineLoginListener, SFOnlineExitListener {
    public static final String TAG = "UnityEntry";
    Context mContext = null;

    /**
     * Goes through the same exit flow as the Back key, so the helper's exit listener decides what
     * Unity is told.
     */
    @Override
    public void AppExit() {
        Log.e("YiJie", "AppExit");
        onBackPressed();
    }

    @Override
    public void Exit() {
    }

    /**
     * The argument is ignored, and onCreate passes "init". Unity receives "1" when music is
     * enabled and "0" otherwise.
     */
    @Override
    public void Init(String params) {
        SFOnlineHelper.setLoginListener(this, this);
        UnitySDKActivity.UnitySend("IsMusicEnabled", SFOnlineHelper.isMusicEnabled(this) ? "1" : "0");
    }

    /**
     * Only logs the user. The user must not be null, because toString is called to build the log
     * line.
     */
    public void LoginCheck(SFOnlineUser user) {
        Log.e("ganga", "LoginCheck user:" + user.toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    @Override
    public void Logout() {
        SFOnlineHelper.logout(this, "LoginOut");
    }

    /**
     * Expects JSON with the keys "role" and "rolelevel", e.g. {"role":"Knight","rolelevel":"12"}.
     * Malformed text or a missing key throws JSONException, which is printed, and setData is
     * skipped.
     */
    @Override
    public void RoleUpgrade(String params) {
        try {
            JSONObject json = new JSONObject(params);
            String role = json.getString("role");
            String level = json.getString("rolelevel");
            SFOnlineHelper.setData(this, role, level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void StartLogin() {
        SFOnlineHelper.login(this, "Login");
    }

    /**
     * The info JSON is only checked for "uid" and "role". A parse failure is printed and does not
     * stop the payment.
     */
    @Override
    public void StartPay(int diamond, String itemid, String info) {
        try {
            JSONObject json = new JSONObject(info);
            json.getString("uid");
            json.getString("role");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Price is diamond × 100 and the label is diamond × 10 followed by 钻石. For example,
        // diamond 6 gives price 600 and the label "60钻石".
        int price = diamond * 100;
        String iteminfo = String.valueOf(diamond * 10) + "钻石";
        // Passes a count of 1 and the callback URL from the "PayCallbackUrl" meta-data, defaulting
        // to "". Each listener outcome is sent to Unity as a fixed string.
        SFOnlineHelper.pay(this, price, iteminfo, 1, itemid, MetaData.getString(this, "PayCallbackUrl", ""), new SFOnlinePayResultListener() {
            @Override
            public void onFailed(String message) {
                UnitySDKActivity.SendPayResult("pay fail");
            }

            @Override
            public void onSuccess(String message) {
                UnitySDKActivity.SendPayResult("pay success");
            }

            @Override
            public void onOderNo(String orderno) {
                UnitySDKActivity.SendPayResult("orderNo");
            }
        });
    }

    /**
     * Needs all five keys. If any is missing, the exception is printed and setRoleData is not
     * called.
     */
    @Override
    public void SubmitLoginInfo(String params) {
        try {
            JSONObject json = new JSONObject(params);
            String uid = json.getString("uid");
            String role = json.getString("role");
            String level = json.getString("rolelevel");
            String serverid = json.getString("serverid");
            String servername = json.getString("servername");
            SFOnlineHelper.setRoleData(this, uid, role, level, serverid, servername);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not call super, so Back never closes the activity directly. With no exiter provided,
     * Unity gets the skip message. When the SDK exits, Unity is told only if isContinue is true.
     */
    @Override
    public void onBackPressed() {
        Log.e("YiJie", "onBackPressed");
        SFOnlineHelper.exit(this, new SFOnlineExitListener() {
            @Override
            public void onNoExiterProvide() {
                Log.e("YiJie", "onNoExiterProvide");
                UnitySDKActivity.SendSdkExitResultSkip("");
            }

            @Override
            public void onSDKExit(boolean isContinue) {
                Log.e("YiJie", "onSDKExit");
                if (isContinue) {
                    Log.e("YiJie", "SDK Exist");
                    UnitySDKActivity.SendSdkExitResult("");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper's onCreate runs before Init registers this activity as its login listener.
        this.mContext = this;
        SFOnlineHelper.onCreate(this);
        Init("init");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SFOnlineHelper.onDestroy(this);
    }

    /**
     * The failure message is only logged, and Unity is told of the failure without any detail.
     */
    @Override
    public void onLoginFailed(String message, Object extraData) {
        Log.e("Unity", "onLoginFailed code = " + message);
        UnitySDKActivity.SendLoginFaild();
    }

    /**
     * Token and channel user id are URL-encoded as UTF-8, so a token "a b+c" becomes "a+b%2Bc".
     * App and sdk are stored raw, and the YIJIENAME and WELCOME meta-data default to "". If an
     * exception is caught, nothing is sent to Unity.
     */
    @Override
    public void onLoginSuccess(SFOnlineUser userinfo, Object extraData) {
        try {
            JSONObject object = new JSONObject();
            object.put("token", URLEncoder.encode(userinfo.getToken(), "utf-8"));
            object.put("uid", URLEncoder.encode(userinfo.getChannelUserId(), "utf-8"));
            object.put("app", userinfo.getProductCode());
            object.put("sdk", userinfo.getChannelId());
            object.put("yijiename", MetaData.getString(this, "YIJIENAME", ""));
            Log.e("Unity", "login info :" + object);
            UnitySDKActivity.SendLoginSuccess(MetaData.getString(this, "WELCOME", ""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onLogout(Object extraData) {
        // Forwards the logout to Unity with an empty payload.
        UnitySDKActivity.SendLogoutResult("");
    }

    @Override
    public void onPause() {
        super.onPause();
        SFOnlineHelper.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SFOnlineHelper.onRestart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SFOnlineHelper.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        SFOnlineHelper.onStop(this);
    }

    /**
     * This is the activity's own exit listener. Like the anonymous listener in onBackPressed, it
     * reports the skip to Unity.
     */
    @Override
    public void onNoExiterProvide() {
        Log.e("YiJie", "onNoExiterProvide");
        UnitySDKActivity.SendSdkExitResultSkip("");
    }

    /**
     * Unlike the listener in onBackPressed, this one reports the exit regardless of isContinue.
     */
    @Override
    public void onSDKExit(boolean isContinue) {
        UnitySDKActivity.SendSdkExitResult("");
    }
}
