/*
 * Supplies the app's login, version check and server settings to a BaseActivity through the
 * BaseLoginTypeHolder overrides. checkLogin reports success at once when the session holds a
 * token. Otherwise it opens the login screen if saved credentials are missing, or runs Login with
 * them. processAsyncResult handles the Login and CheckNewVersion results. loginSuccess stores the
 * user and token in the session and preferences, and restoreVars reads the server URLs and the
 * cached member back. Two static helpers shift dates and color level labels.
 */
package com.pelvolio.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.LoginRequest;
import com.pelvolio.core.Member;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.CheckNewVersion;
import com.pelvolio.device.op.Login;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;
import com.pelvolio.util.UI;

import java.util.Calendar;
import java.util.Date;

public class MyBiz extends BaseLoginTypeHolder {

    public MyBiz(BaseActivity act) {
        super(act);
    }

    /**
     * Parses with AppConfig.dateFormat, moves the date by add days through Calendar, and formats
     * it back. add=1 gives the next day and rolls over month and year ends; -1 gives the day
     * before. If parsing fails, the input is returned unchanged.
     */
    public static String getDateStr(String dateStr, int add) {
        String s = dateStr;
        try {
            Date date = AppConfig.dateFormat.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, add);
            s = AppConfig.dateFormat.format(calendar.getTime());
        } catch (Exception e) {
        }
        return s;
    }

    public static void setLevelColor(Context context, View convertView,
            int id, String level) {
        int colorId = 0;
        // Only "A", "B" and "C" recolor the view; any other value, including null, leaves colorId
        // at 0 and the text color as it was.
        if ("A".equals(level))
            colorId = R.color.color_level_a;
        else if ("B".equals(level))
            colorId = R.color.color_level_b;
        else if ("C".equals(level))
            colorId = R.color.color_level_c;
        if (colorId > 0) {
            TextView tv = (TextView) convertView.findViewById(id);
            tv.setTextColor(context.getResources().getColor(colorId));
        }
    }

    @Override
    public void checkLogin(int loginType) {
        this.loginType = loginType;
        // A non-null token counts as logged in without contacting the server.
        if (AppGlobals.session.token != null)
            activity.onLoginChecked(loginType);
        else {
            String usercode =
                    activity.prefs.getString("usercode", "");
            String password =
                    activity.prefs.getString("password", "");
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.UserCode = usercode;
            loginRequest.Password = password;
            loginRequest.Udid = U.getUdid(activity);
            // If either saved credential is empty, the login screen opens and no request is sent.
            if (usercode.equals("") || password.equals(""))
                openLoginActivity();
            else
                new MyAsyncTask(activity, Login.class).run(loginRequest);
        }
    }

    @Override
    public void checkVersion(boolean prompt) {
        new MyAsyncTask(activity, CheckNewVersion.class).run(
                U.getVersion(activity), 1, prompt);
    }

    @Override
    public void goMain() {
        activity.openActivity(MainActivity.class, 2131361793);
    }

    @Override
    public void loginSuccess(TaskResult result) {
        MyRow row = (MyRow) result.data;
        AppGlobals.session.currentUser = (Member) U.toObject(
                row, Member.class);
        // The login result carries the token in extra and the member row in data.
        AppGlobals.session.token = (String) result.extra;
        // Assumes session.clientInfo is already non-null; only its fields are overwritten.
        AppGlobals.session.clientInfo.Code =
                AppGlobals.session.currentUser.CompCode;
        AppGlobals.session.clientInfo.Name =
                AppGlobals.session.currentUser.CompName;
        activity.putPref("token", AppGlobals.session.token);
        // The member is serialized to bytes and Base64-encoded so it fits in a string preference;
        // restoreVars decodes it.
        activity.putPref("member", Base64.encodeToString(
                U.getBytes(AppGlobals.session.currentUser),
                Base64.DEFAULT));
    }

    @Override
    public void openLoginActivity() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("title", activity.getString(R.string.app_name));
        activity.startActivityForResult(intent, BaseActivity.REQUEST_LOGIN);
    }

    @Override
    public void processAsyncResult(Class taskClass, TaskResult result) {
        if (taskClass == Login.class) {
            if (result.code == 0) {
                loginSuccess(result);
                activity.onLoginChecked(loginType);
            } else {
                // A failed login reopens the login screen only from other activities;
                // LoginActivity and SplashActivity are left as they are.
                if (!(activity instanceof LoginActivity) && !(activity instanceof SplashActivity))
                    openLoginActivity();
            }
        }else if (taskClass == CheckNewVersion.class) {
            if (result.code == 0) {
                MyRow row = (MyRow) result.data;
                // Only a check that the user asked for says that there is nothing newer.
                if (!row.getBoolean("HasNewVersion")) {
                    // The "manual" flag in the result row decides whether the "no new version"
                    // toast appears.
                    if (row.getBoolean("manual"))
                        UI.showToast(activity, R.string.no_new_version);
                    return;
                }
                // The apk file is named after the last segment of the package name
                String appName = "";
                try {
                    PackageInfo packageInfo = activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0);
                    // For the package "com.pelvolio.device", the last dot is found and appName
                    // becomes "device". If the lookup fails, appName stays empty.
                    int index = packageInfo.packageName.lastIndexOf('.');
                    appName = packageInfo.packageName.substring(index + 1);
                } catch (PackageManager.NameNotFoundException e) {
                }
                // The download link joins a fixed host, appName and ".apk".
                activity.promptUpdate(
                    row, "https://app.company.example/" + appName + ".apk");
            }
        }
    }

    @Override
    public void restoreVars() {
        AppConfig.namespace = "http://www.devname.example/";
        activity.putPref("namespace", AppConfig.namespace);
        // wsUrl defaults to empty here; setServerType rebuilds it from baseUrl.
        AppConfig.wsUrl = activity.prefs.getString("wsUrl", "");
        AppConfig.imageBaseUrl =
                activity.prefs.getString("baseImageUrl", "http://203.0.113.8:8056/");
        AppConfig.baseUrl =
                activity.prefs.getString("baseUrl", "http://192.168.1.110:8051/");
        String member =
                activity.prefs.getString("member", "");
        // The cached member is restored only while the session user still has ID 0 and a non-empty
        // value is stored.
        if (AppGlobals.session.currentUser.ID == 0 && member != null
                && !member.equals(""))
            AppGlobals.session.currentUser =
                    (Member) U.getObject(Base64.decode(member, Base64.DEFAULT));
    }

    @Override
    public void setServerType(int type) {
        // Types 1 and 2 pick a pair of hosts. Any other value keeps the current URLs but still
        // rebuilds wsUrl and notifies the activity.
        switch (type) {
        case 1:
            AppConfig.imageBaseUrl = "http://192.168.1.110:8056/";
            AppConfig.baseUrl = "http://192.168.1.110:8051/";
            break;
        case 2:
            AppConfig.imageBaseUrl = "http://203.0.113.8:8056/";
            AppConfig.baseUrl = "http://203.0.113.8:8055/";
            break;
        }
        // The web service path is appended to baseUrl, which ends in "/" in both cases above.
        AppConfig.wsUrl = AppConfig.baseUrl + "webservice.asmx";
        activity.onServerTypeChanged(type);
    }

}
