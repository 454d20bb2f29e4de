/*
 * Holds the settings screen: three preference switches, the version display, cache clearing,
 * logout, sharing, an update check and links to other screens. Each switch view is tagged with its
 * preference key, so a single toggle method writes any switch back. Dialog answers return through
 * onDialogResult, keyed by the request codes below.
 */
package com.pelvolio.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.model.ShareContent;
import com.pelvolio.util.ImageCache;
import com.pelvolio.util.ImageCache.ImageCacheParams;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.ShareDialog;
import com.pelvolio.util.UI;

public class SettingActivity extends BaseActivity {
	/**
	 * Request codes matched in onDialogResult to tell which dialog answered.
	 */
	private int logoutRequest = 100;
	private int switchRequest = 101;

	private String itemIds[] = { "12", "13", "14", "15", "16" };

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.account);
		loadSwitch("allowEventReminder");
		loadSwitch("downloadImageOn2G3G");
		loadSwitch("deleteNoteConfirm"); // 删除动态确认开关
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			// If the package cannot be found, the version text is left unchanged.
			setViewText(R.id.versionName, info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}

	}

	private void loadSwitch(String prefKey) {
		// Each switch defaults to on; its view is found through UI.getId from the preference key
		// and tagged with that key for toggle.
		boolean v = prefs.getBoolean(prefKey, true);
		int resId = UI.getId(this, prefKey, "id");
		findViewById(resId).setTag(prefKey);
		setChecked(resId, v);
	}

	@Override
	public void onDialogResult(int code, Object tag) {
		super.onDialogResult(code, tag);
		if (code == switchRequest)
			setAllSwitches(false);
		else if (code == logoutRequest) {
			clearLoginState();
			AppGlobals.session.clear();
			// 清除存储的账号密码信息
			removePref("usercode");
			removePref("password");
			openActivity(LoginActivity.class, 2131361796);
		}
	}

	public void about(View view) {
		openActivity(AboutActivity.class, getString(R.string.about_system));
	}

	public void toggle(View view) {
		// Stores the switch's current checked state under the key that loadSwitch put in its tag.
		putPref((String) view.getTag(), isChecked(view.getId()));
	}

	public void feedback(View view) {
		openActivity(FeedbackActivity.class, getString(R.string.feedback));
	}

	public void clearCache(View view) {
		// Builds a cache over the "images" parameters only to clear it, then tells the user it is
		// done.
		ImageCacheParams p = new ImageCacheParams(this, "images");
		ImageCache cache = new ImageCache(p);
		cache.clearCache();
		UI.showInfo(this, R.string.clear_cache_done);
	}

	public void logout(View view) {
		UI.showOKCancel(this, logoutRequest, R.string.message_logout,
				R.string.exit_app);
	}

	// 分享
	public void share(View view) {
		ShareDialog dlg = new ShareDialog(this);
		dlg.setShareScope(AppGlobals.shareScope);
		MyRow extras = new MyRow();
		extras.put("SHARE_KEY_WEIXIN", "YOUR_WEIXIN_APP_ID");
		ShareContent content = new ShareContent();
		content.title = getString(R.string.share_content);
		content.content = getString(R.string.share_desc);
		content.linkUrl = "http://203.0.113.10:8012/training.html";
		content.imageUrl = "http://203.0.113.10:8012/training.png";
		content.contentType = "Image";
		content.extras = extras;
		dlg.setShareData(content);
		dlg.show();
	}

	// 检查新版本
	public void checkNewVersion(View view) {
		appManager.checkVersion(true);
	}

	public void messageCenter(View view) {
		openActivity(NotifyActivity.class, getString(R.string.notify));
	}

}
