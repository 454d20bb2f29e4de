/*
 * Alarm screen that vibrates for ten seconds and shows the date-time and description passed as
 * extras. If the alarm stream volume is not zero, it also loops the default alarm sound. Both stop
 * when the close button is tapped or the activity is destroyed.
 */
package com.pelvolio.device;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.pelvolio.common.R;

public class AlarmAlertActivity extends BaseActivity {

	private Vibrator vibrator;
	private MediaPlayer player;

	public void closeAlarm(View view) {
		if (vibrator != null) {
			vibrator.cancel();
		}

		if (player != null) {
			player.stop();
			player.release();
		}

		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm);

		Bundle extras = this.getIntent().getExtras();
		// Requires an extras bundle, since getExtras returns null when the intent carries none.
		String datetime = extras.getString("datetime");
		String description = extras.getString("description");

		vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(10000);

		Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
		player = new MediaPlayer();
		try {
			player.setDataSource(this, alert);
			AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
			// At zero alarm volume the player is created but never started, so only the vibration
			// runs.
			if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
				player.setAudioStreamType(AudioManager.STREAM_ALARM);
				player.setLooping(true);
				player.prepare();
				player.start();
			}
		} catch (Exception ex) {
		}

		setViewText(R.id.datetime, datetime);
		setViewText(R.id.description, description);
	}

	/** Leaving by back instead of the close button also stops the alarm. */
	@Override
	protected void onDestroy() {
		if (vibrator != null)
			vibrator.cancel();
		if (player != null)
			player.release();
		super.onDestroy();
	}

}
