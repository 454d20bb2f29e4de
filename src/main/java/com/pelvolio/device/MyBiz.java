package com.pelvolio.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.pelvolio.core.AppConfig;
import com.pelvolio.core.AppGlobals;
import com.pelvolio.core.LoginRequest;
import com.pelvolio.core.Member;
import com.pelvolio.core.TaskResult;
import com.pelvolio.device.op.CheckNewVersion;
import com.pelvolio.device.op.Login;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;

import java.util.Calendar;
import java.util.Date;

public class MyBiz extends BaseLoginTypeHolder {

    public MyBiz(BaseActivity act) {
        super(act);
    }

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
        if (AppGlobals.session.token != null)
            ba.onLoginChecked(loginType);
        else {
            String usercode =
                    ba.prefs.getString("usercode", "");
            String password =
                    ba.prefs.getString("password", "");
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.UserCode = usercode;
            loginRequest.Password = password;
            loginRequest.Udid = U.getUdid(ba);
            if (usercode.equals("") || password.equals(""))
                openLoginActivity();
            else
                new MyAsyncTask(ba, Login.class).run(loginRequest);
        }
    }

    @Override
    public void checkVersion(boolean prompt) {
        new MyAsyncTask(ba, CheckNewVersion.class).run(
                U.getVersion(ba), 1, prompt);
    }

    @Override
    public void goMain() {
        ba.openActivity(MainActivity.class, 2131361793);
    }

    @Override
    public void loginSuccess(TaskResult result) {
        MyRow row = (MyRow) result.data;
        AppGlobals.session.currentUser = (Member) U.toObject(
                row, Member.class);
        AppGlobals.session.token = (String) result.extra;
        AppGlobals.session.clientInfo.Code =
                AppGlobals.session.currentUser.CompCode;
        AppGlobals.session.clientInfo.Name =
                AppGlobals.session.currentUser.CompName;
        ba.savePreference("token", AppGlobals.session.token);
        ba.savePreference("member", Base64.encodeToString(
                U.getBytes(AppGlobals.session.currentUser),
                Base64.DEFAULT));
    }

    @Override
    public void openLoginActivity() {
        Intent intent = new Intent(ba, LoginActivity.class);
        intent.putExtra("title", ba.getString(R.string.app_name));
        ba.startActivityForResult(intent, 10001);
    }

    @Override
    public void processAsyncResult(Class taskClass, TaskResult result) {
        if (taskClass == Login.class) {
            if (result.code == 0) {
                loginSuccess(result);
                ba.onLoginChecked(loginType);
            } else {
                if (!(ba instanceof LoginActivity))
                    openLoginActivity();
            }
        }else if (taskClass == CheckNewVersion.class) {
            if (result.code == 0) {
                MyRow row = (MyRow) result.data;
                // The apk file is named after the last segment of the package name
                String appName = "";
                try {
                    PackageInfo packageInfo = ba.getPackageManager()
                            .getPackageInfo(ba.getPackageName(), 0);
                    int index = packageInfo.packageName.lastIndexOf('.');
                    appName = packageInfo.packageName.substring(index + 1);
                } catch (PackageManager.NameNotFoundException e) {
                }
                ba.promptUpdate(
                    row, "http://app.company.example/" + appName + ".apk");
            }
        }
    }

    @Override
    public void restoreVars() {
        AppConfig.namespace = "http://www.devname.example/";
        ba.savePreference("namespace", AppConfig.namespace);
        AppConfig.wsUrl = ba.prefs.getString("wsUrl", "");
        AppConfig.baseImageUrl =
                ba.prefs.getString("baseImageUrl", "http://203.0.113.8:8056/");
        AppConfig.baseUrl =
                ba.prefs.getString("baseUrl", "http://192.168.1.110:8051/");
        String member =
                ba.prefs.getString("member", "");
        if (AppGlobals.session.currentUser == null && member != null
                && !member.equals(""))
            AppGlobals.session.currentUser =
                    (Member) U.getObject(Base64.decode(member, Base64.DEFAULT));
    }

    @Override
    public void setServerType(int type) {
        switch (type) {
        case 1:
            AppConfig.baseImageUrl = "http://192.168.1.110:8056/";
            AppConfig.baseUrl = "http://192.168.1.110:8051/";
            break;
        case 2:
            AppConfig.baseImageUrl = "http://203.0.113.8:8056/";
            AppConfig.baseUrl = "http://203.0.113.8:8055/";
            break;
        }
        AppConfig.wsUrl = AppConfig.baseUrl + "webservice.asmx";
        ba.onServerTypeChanged(type);
    }

}
