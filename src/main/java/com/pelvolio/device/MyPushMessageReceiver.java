/*
 * Receives push broadcasts and branches on the intent action. Registration, custom-message,
 * notification-arrival and rich-push callbacks are only logged. Opening a notification launches a
 * screen that receives the push extras. When a connection change reports connected, the device is
 * signed with the server through a SignDevice task. Any other action is logged as unhandled.
 */
package com.pelvolio.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.pelvolio.app.AppConfig;
import com.pelvolio.app.DeviceSignInfo;
import com.pelvolio.common.R;
import com.pelvolio.device.op.SignDevice;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.U;

public class MyPushMessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收Registration Id : "
					+ bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
			
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: "
					+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
			
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
			
			int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
			
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");

			// Any failure here, such as a bad class name or a failed start, is only logged, so the
			// receiver does not crash; the open report is then skipped too.
			try {
				// The target screen comes from the app meta-data key notifyClass; when that key is
				// absent, the built-in notification activity is used.
				String startClassName = U.getMeta(context).getString("notifyClass");
				if (startClassName == null){
					startClassName = "com.pelvolio.device.NofityActivity";
				}
				Class<?> cls = Class.forName(startClassName);
				Intent startIntent = new Intent(context.getApplicationContext(), cls);
				// The push extras are forwarded unchanged, and a localized title is added on top
				// of them.
				startIntent.putExtras(bundle);
				// NEW_TASK is required because the start comes from the application context rather
				// than an activity; CLEAR_TOP closes screens above an existing instance instead of
				// stacking another one.
				startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startIntent.putExtra("title", context.getString(R.string.message));
				context.getApplicationContext().startActivity(startIntent);
				
				JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
			}catch (Exception ex){
				Log.e("", "Click notification failed", ex);
			}
			
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
					+ bundle.getString(JPushInterface.EXTRA_EXTRA));
			
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			
			// Signing needs a known device udid, and it can be switched off by setting the
			// meta-data key SignDevice to false; it defaults to on.
			if (connected && AppConfig.udid != null && U.getMeta(context).getBoolean("SignDevice", true)){
				//更新推送
				DeviceSignInfo signInfo = new DeviceSignInfo();
				signInfo.DeviceModel = Build.MODEL;
				signInfo.OSVersion = Build.VERSION.RELEASE;
				// The current push registration ID is sent along with the device model, OS
				// release, udid and app version.
				signInfo.RegistrationId = JPushInterface.getRegistrationID(context);
				signInfo.Udid = AppConfig.udid;
				signInfo.Version = U.getVersion(context);
				
				MyAsyncTask task = new MyAsyncTask(context, SignDevice.class, false);
				task.run(signInfo);
			}
		} else {
			Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
}
