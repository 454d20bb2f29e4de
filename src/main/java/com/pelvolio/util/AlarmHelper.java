/*
 * Schedules, cancels and checks wake-up alarms that start AlarmAlertActivity in a new task. Each
 * alarm is a PendingIntent keyed by its id as the request code, so setting the same id again
 * replaces that alarm. cancelAlarm and existAlarm look the alarm up with FLAG_NO_CREATE and never
 * create one.
 */
package com.pelvolio.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvolio.device.AlarmAlertActivity;

/**
 * Alarms that open the alarm screen, each known by its id.
 */
public class AlarmHelper {
	private final Context context;

	public AlarmHelper(Context context) {
		this.context = context;
	}

	private PendingIntent intentOf(int id, Bundle args, int flags) {
		Intent intent = new Intent(context, AlarmAlertActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (args != null)
			intent.putExtras(args);
		return PendingIntent.getActivity(context, id, intent, flags | PendingIntent.FLAG_IMMUTABLE);
	}

	private AlarmManager alarmManager() {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	public void setAlarm(int id, Bundle args, long triggerAtMillis) {
		alarmManager().set(AlarmManager.RTC_WAKEUP, triggerAtMillis,
				intentOf(id, args, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public void cancelAlarm(int id) {
		// Cancelling the PendingIntent too makes a later existAlarm for this id return false.
		PendingIntent pi = intentOf(id, null, PendingIntent.FLAG_NO_CREATE);
		if (pi != null) {
			alarmManager().cancel(pi);
			pi.cancel();
		}
	}

	public boolean existAlarm(int id) {
		return intentOf(id, null, PendingIntent.FLAG_NO_CREATE) != null;
	}
}
