/*
 * Edits one note detail, a timed entry in a work report or work plan, and can attach a local alarm
 * to it. onCreate reads the note, group, type and date from the extras. It fills the form from an
 * existing detail row or with defaults, then requests the user's objectives for display. Each
 * button ends in save(action), which picks update, add-to-note or create-note-with-detail
 * depending on which IDs are set. onTaskResult then finishes the screen for action 1, or updates
 * the alarm buttons for actions 2 and 3.
 */
package com.pelvolio.device;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.app.NoteDetail;
import com.pelvolio.app.NoteInfo;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.AddNoteDetail;
import com.pelvolio.device.op.GetObjective;
import com.pelvolio.device.op.SaveNewNoteDetail;
import com.pelvolio.device.op.UpdateNoteDetail;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;
import com.pelvolio.util.UI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class NoteDetailEditActivity extends BaseActivity{
	/**
	 * Its ID and NoteId together choose the save path in save().
	 */
	private NoteDetail noteDetail = new NoteDetail();
	private String txDate;
	private String[] levelNames;
	/**
	 * Position in both levelNames and the letters ABCD, so index 2 stores level C.
	 */
	private int levelIndex;
	private MyRow group;
	
	private void showObjectives(MyRow row){
		setViewText(R.id.lblAnnual, row.getString("AnnualObjective"));
		setViewText(R.id.lblSeason, row.getString("SeasonObjective"));
		setViewText(R.id.lblMonth, row.getString("MonthlyObjective"));
	}
	
	private void fillNoteDetail(MyRow row){
		noteDetail.ID = row.getInt("ID");
		noteDetail.Type = row.getInt("Type");
		noteDetail.AlarmId = row.getInt("AlarmId");
		noteDetail.AlarmBefore = row.getInt("AlarmBefore");

		// A level letter maps to its display name by position; for example, B gives index 1 and so
		// levelNames[1].
		levelIndex = "ABCD".indexOf(row.getString("NoteLevel"));
		setViewText(R.id.txtLevel, levelNames[levelIndex]);
		setViewText(R.id.txtDescription, row.getString("Description"));
		setViewText(R.id.txtTime, row.getString("NoteTime"));
		setViewText(R.id.txtAlarmTime, "" + row.getInt("AlarmBefore"));
		
		if (row.getInt("Status") == 1){
			setChecked(R.id.chkFinish, true);
		}
	}
	
	// Hides the alarm controls for a past time, otherwise shows the buttons matching the alarm state
	private void updateAlarmButtons(){
		if (getAlarmTimeMillis(0) < (new Date()).getTime()){
			hideView(R.id.layoutAlarm);
		}else if (AppConfig.alarmHelper.existAlarm(noteDetail.AlarmId)){
			setViewTextRes(R.id.txtAlarmStatus, R.string.msg_hasAlarm);
			hideView(R.id.btnDelAlarm);
			showView(R.id.btnUpdate);
		}else{
			showView(R.id.btnDelAlarm);
			hideView(R.id.btnUpdate);
		}
	}
	
	private long getAlarmTimeMillis(int alarmBefore){
		Calendar cal = Calendar.getInstance();
		// The date and time fields are joined and parsed with the shared date-time format, then
		// moved back by alarmBefore minutes; for example, 09:30 with 15 gives 09:15.
		String datetime = getViewText(R.id.txtDate) + " " + getViewText(R.id.txtTime);
		// If parsing fails, this stays 0, which callers treat as a past time: updateAlarmButtons
		// hides the alarm area and setAlarm does nothing.
		long timeMillis = 0;
		try{
			cal.setTime(AppConfig.dateTimeFormat.parse(datetime));
			cal.add(Calendar.MINUTE, -alarmBefore);
			timeMillis = cal.getTimeInMillis();
		}catch(Exception e){
		}
		return timeMillis;
	}
	
	private void save(int action){
		noteDetail.NoteTime = getViewText(R.id.txtTime);
		// The leading 0 lets an empty field parse as 0; an entry of 15 becomes "015", which is
		// still 15.
		noteDetail.AlarmBefore = Integer.valueOf("0" + getViewText(R.id.txtAlarmTime));
		noteDetail.NoteLevel = "ABCD".substring(levelIndex, levelIndex + 1);
		noteDetail.Description = getViewText(R.id.txtDescription);
		if (isChecked(R.id.chkFinish)){
			noteDetail.Status = 1;
		}else{
			noteDetail.Status = 0;
		}
		
		MyAsyncTask task;
		// An existing detail is updated, and a new detail under a known note is added. Otherwise
		// the note itself is created from txDate, the group and the current user, together with
		// the detail.
		if (noteDetail.ID > 0){
			task = new MyAsyncTask(this, UpdateNoteDetail.class);
			task.run(noteDetail, action);//更新
		}else if (noteDetail.NoteId > 0){
			task = new MyAsyncTask(this, AddNoteDetail.class);
			task.run(noteDetail, action);//添加
		}else{
			NoteInfo noteInfo = new NoteInfo();
			noteInfo.TxDate = txDate;
			if (group != null){
				noteInfo.GroupId = group.getInt("ID");
			}
			noteInfo.MemberId = AppGlobals.session.currentUser.ID;
			task = new MyAsyncTask(this, SaveNewNoteDetail.class);
			task.run(noteInfo, noteDetail, action);
		}
	}

	@Override
	public void onTaskResult(Class tClass, TaskResult result) {
		super.onTaskResult(tClass, result);
		if (tClass == GetObjective.class){
			if (result.code == 0){
				showObjectives((MyRow)result.data);
			}
		}else if (tClass == SaveNewNoteDetail.class 
				|| tClass == UpdateNoteDetail.class 
				|| tClass == AddNoteDetail.class){
			if (result.code == 0){
				this.setResult(Activity.RESULT_OK);
				
				// The action is read back from result.extra: 1 is a plain save that closes the
				// screen, 2 follows setting an alarm, and 3 follows cancelling one.
				int action = (Integer)result.extra;
				if (action == 1){
					finish();
				}else{
					// After the first save of a new detail, the returned ID is kept, so a later
					// alarm save goes down the update path instead of creating another detail.
					if (result.data != null && noteDetail.ID == 0){ //从新建的情况下，获取上次的id
						noteDetail.ID = (Integer)result.data;
					}
					
					if (action == 2){ //设置闹钟
						setViewTextRes(R.id.txtAlarmStatus, R.string.msg_hasAlarm);
						hideView(R.id.btnDelAlarm);
						showView(R.id.btnUpdate);//重新设置
						UI.showToast(this, R.string.msg_setAlarmOK);
					}else if (action == 3){ //取消闹钟
						setViewTextRes(R.id.txtAlarmStatus, R.string.msg_hasNoAlarm);
						showView(R.id.btnDelAlarm);//重新设置
						hideView(R.id.btnUpdate);
						UI.showToast(this, R.string.msg_cancelAlarmOK);
					}
				}
			}else{
				UI.showToast(this, R.string.msg_saveFailed);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        levelNames = getResources().getStringArray(R.array.PlanLevels);
        
        Bundle bundle = getIntent().getExtras();
        MyRow row = U.getRow(bundle, "noteDetail");
        noteDetail.NoteId = bundle.getInt("noteId");
        group = U.getRow(bundle, "group");
        noteDetail.Type = bundle.getInt("type", 1);
        txDate = bundle.getString("txDate");
        
        // Type 1 shows txDate itself, while type 2 shows a date that MyBiz derives from it.
        if (noteDetail.Type == 1){
        	setViewText(R.id.txtDate, txDate);
        }else if (noteDetail.Type == 2){
        	setViewText(R.id.txtDate, MyBiz.getDateStr(txDate, 1));
        }
        
        String title = getString(R.string.TaskOthers);
        if (group != null){
        	title = group.getString("Name");
        }
        // A new detail starts at the first level and the current time.
        if (row == null){
        	setViewText(R.id.txtLevel, levelNames[0]);
        	setViewText(R.id.txtTime, AppConfig.timeFormat.format(new Date()));
        }else{
        	this.fillNoteDetail(row);
        }
        
        if (noteDetail.Type == 2){
        	title += "(" + getString(R.string.workplan) + ")";
        	hideView(R.id.chkFinish);
        }else{
        	title += "(" + getString(R.string.workreport) + ")";
        }
        setViewText(R.id.button1, title);
        
        MyAsyncTask task = new MyAsyncTask(this, GetObjective.class);
        task.run(AppGlobals.session.currentUser.ID);
        
        // This runs after the time field is filled, because the alarm check parses that field.
        updateAlarmButtons();
	}

	@Override
	public void onItemAction(View view,int which) {
		if (R.id.txtLevel == view.getId()){
			levelIndex = which;
			setViewText(R.id.txtLevel, levelNames[which]);
		}
	}

	@Override
	public void onTimeChanged(View view, int hour, int minute) {
		super.onTimeChanged(view, hour, minute);
		// Rechecks whether the picked time is still in the future, and shows or hides the alarm
		// area to match.
		if (getAlarmTimeMillis(0) < (new Date()).getTime()){
			hideView(R.id.layoutAlarm);
		}else{
			showView(R.id.layoutAlarm);
		}
	}
	
	public void save(View view){
		if (!"".equals(getViewText(R.id.txtDescription))){
			save(1);
		}
	}
	
	public void cancelAlarm(View view){
		// The scheduled alarm is cancelled before save(3) stores the detail.
		AppConfig.alarmHelper.cancelAlarm(noteDetail.AlarmId);
		save(3);
	}
	
	public void selectLevel(View view){
		super.showMenuDialog(view, levelNames, null);
	}
	
	public void selectTime(View view){
		super.showTimePicker(view);
	}
	
	public void setAlarm(View view){
		String datetime = getViewText(R.id.txtDate) + " " + getViewText(R.id.txtTime);
		String description = getViewText(R.id.txtDescription);
		if (description.isEmpty()){
			UI.showToast(this, R.string.msg_inputTxContent);
		}else{
			long timeMillis = getAlarmTimeMillis(Integer.valueOf("0" + getViewText(R.id.txtAlarmTime)));
			if (timeMillis > 0){
				Bundle args = new Bundle();
				args.putString("datetime", datetime);
				args.putString("description", description);
				
				Random rand = new Random();
				SimpleDateFormat sdf = new SimpleDateFormat("HHmmss", Locale.getDefault());
				// The ID is the current time as HHmmss plus a random value from 0 to 999998; at
				// 14:30:05 it is 143005 plus that offset.
				int alarmId = Integer.valueOf(sdf.format(new Date())) + rand.nextInt(999999);
				noteDetail.AlarmId = alarmId;
				// The alarm is scheduled locally first, and then save(2) stores the new AlarmId
				// with the detail.
				AppConfig.alarmHelper.setAlarm(alarmId, args, timeMillis);
				this.save(2);
			}
		}
	}
}
