package com.pelvolio.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pelvolio.app.AppConfig;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.UploadFile;
import com.pelvolio.model.ListQuery;
import com.pelvolio.util.CustomDialog;
import com.pelvolio.util.ImageCache;
import com.pelvolio.util.ListDialog;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;
import com.pelvolio.util.UI;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

/**
 * Base of every screen: the shared header bar and its title, the preferences, the login manager,
 * the result hooks of operations and dialogs, and the view, menu, list and picture helpers.
 */
public class BaseActivity extends Activity {
	/**
	 * onActivityResult uses these codes to tell the login screen from the picture picker.
	 */
	static final int REQUEST_LOGIN = 10001;
	private static final int REQUEST_PICTURE = 10002;

	public SharedPreferences prefs;
	public LoginView appManager;
	public DisplayMetrics displayMetrics;
	public String[] headerMenuLabels;
	public int[] headerMenuIcons;

	private BaseListAdapter boundAdapter;
	private ListQuery boundQuery;
	private Class boundTask;
	private int emptyListText;
	private ImageView pictureTarget;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("APP_ID", MODE_PRIVATE);
		displayMetrics = getResources().getDisplayMetrics();
		appManager = new MyBiz(this);
		// restoreVars reads the saved addresses, so prefs must be set before this call.
		appManager.restoreVars();
		((MyApplication) getApplication()).registerActivity(this);
	}

	@Override
	protected void onDestroy() {
		((MyApplication) getApplication()).unregisterActivity(this);
		super.onDestroy();
	}

	/**
	 * Sets the layout, then shows the "title" extra in the header and wires its back, home and menu
	 * buttons.
	 */
	@Override
	public void setContentView(int layoutResID) {
		// The header views exist only once the layout is set, so the title and buttons are handled
		// after it.
		super.setContentView(layoutResID);
		CharSequence title = getIntent().getCharSequenceExtra("title");
		if (title != null)
			setTitleText(title);
		HeaderClickListener listener = new HeaderClickListener(this);
		// A layout that lacks one of these buttons gets no listener for it.
		for (int id : new int[] { R.id.header_back, UI.getId(this, "menu", "id"),
				UI.getId(this, "ic_home", "id") }) {
			View v = findViewById(id);
			if (v != null)
				v.setOnClickListener(listener);
		}
	}

	/** A screen that has set a header menu shows its menu button. */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (headerMenuLabels != null && findViewById(R.id.btnMenu) != null)
			showView(R.id.btnMenu);
	}

	public void setTitleText(CharSequence title) {
		TextView tv = (TextView) findViewById(R.id.header_title);
		if (tv != null)
			tv.setText(title);
	}

	/** Tab screens are roots of the app, so they hide the given header button. */
	public void setupToolbar(int id) {
		hideView(id);
	}

	// ---- operation and dialog results

	/**
	 * Every operation result comes here first; the login manager takes the login and version
	 * checks, and a bound list that comes back empty shows its empty text.
	 */
	public void onTaskResult(Class taskClass, TaskResult result) {
		appManager.processAsyncResult(taskClass, result);
		// Only for the bound task, a success and the first page. An empty later page just means no
		// more rows, so it shows no toast.
		if (taskClass == boundTask && result.code == 0 && emptyListText != 0
				&& result.data instanceof MyData && ((MyData) result.data).isEmpty()
				&& (boundQuery == null || boundQuery.PageIndex <= 1))
			UI.showToast(this, emptyListText);
	}

	public void onDialogResult(int requestCode, Object tag) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled login or picker does nothing.
		if (resultCode != RESULT_OK)
			return;
		if (requestCode == REQUEST_LOGIN)
			onLoginChecked(appManager.getLoginType());
		else if (requestCode == REQUEST_PICTURE && data != null && data.getData() != null)
			uploadPicture(data.getData());
	}

	// ---- login manager hooks

	public void onLoginChecked(int loginType) {
	}

	/** Keeps the addresses of the chosen server, so that restoreVars finds them again. */
	public void onServerTypeChanged(int type) {
		putPref("wsUrl", AppConfig.wsUrl);
		putPref("baseImageUrl", AppConfig.imageBaseUrl);
		putPref("baseUrl", AppConfig.baseUrl);
	}

	/** Offers the newer version that the service reported; OK opens its download address. */
	public void promptUpdate(MyRow version, final String url) {
		String text = getString(R.string.found_new_version) + " " + version.getString("VersionName");
		if (version.getString("Description") != null)
			text += "\n" + version.getString("Description");
		new AlertDialog.Builder(this).setTitle(R.string.check_new_version).setMessage(text)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	public void clearLoginState() {
		removePref("token");
		removePref("member");
	}

	public void onCompanyChanged() {
		reload();
	}

	public void exitApp(boolean killProcess) {
		((MyApplication) getApplication()).exitApp(killProcess);
	}

	// ---- preferences

	public void putPref(String key, boolean value) {
		// commit writes synchronously, so the value is stored when this returns.
		prefs.edit().putBoolean(key, value).commit();
	}

	public void putPref(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public void putPref(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void removePref(String key) {
		prefs.edit().remove(key).commit();
	}

	// ---- navigation

	public void openActivity(Class cls, int title) {
		openActivity(cls, title, null);
	}

	public void openActivity(Class cls, String title) {
		openActivity(cls, title, null);
	}

	public void openActivity(Class cls, int title, Bundle extras) {
		// Title 0 means no title, and the screen is sent an empty one.
		openActivity(cls, title == 0 ? "" : getString(title), extras);
	}

	public void openActivity(Class cls, String title, Bundle extras) {
		// A null title is sent as empty, so the opened screen always sets its header title, blank
		// when there is none.
		startActivity(intentOf(cls, title == null ? "" : title, extras));
	}

	public void openActivityForResult(Class cls, int title, Bundle extras, int requestCode) {
		// Unlike openActivity, title must be a real string resource here; getString does not take
		// 0.
		startActivityForResult(intentOf(cls, getString(title), extras), requestCode);
	}

	private Intent intentOf(Class cls, String title, Bundle extras) {
		Intent intent = new Intent(this, cls);
		if (extras != null)
			intent.putExtras(extras);
		// Set after the extras, so it overrides any title they hold.
		intent.putExtra("title", title);
		return intent;
	}

	/** The home button of the header goes to the main screen. */
	public void processHomeButton() {
		appManager.goMain();
	}

	/** Lets a screen hold the back button of the header, for example to save first. */
	public boolean canFinish() {
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The anchor is the header's menu view, which is null when the layout has none.
			showMenu(findViewById(UI.getId(this, "menu", "id")));
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/** The menu key opens this screen's own menu, if it has one. */
	protected void showMenu(View anchor) {
	}

	/** Banner screens fill their empty banner page here. */
	protected void fillPlaceholder(View placeholder) {
	}

	// ---- views

	public void setViewText(int id, CharSequence text) {
		((TextView) findViewById(id)).setText(text);
	}

	public void setViewTextRes(int id, int res) {
		((TextView) findViewById(id)).setText(res);
	}

	public String getViewText(int id) {
		return ((TextView) findViewById(id)).getText().toString();
	}

	public void showView(int id) {
		findViewById(id).setVisibility(View.VISIBLE);
	}

	public void hideView(int id) {
		findViewById(id).setVisibility(View.GONE);
	}

	public void showView(View parent, int id) {
		parent.findViewById(id).setVisibility(View.VISIBLE);
	}

	public void hideView(View parent, int id) {
		parent.findViewById(id).setVisibility(View.GONE);
	}

	public void toggleView(int id) {
		View v = findViewById(id);
		// Any state but visible, INVISIBLE included, becomes visible.
		v.setVisibility(v.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/** An image view shows the resource, any other view takes it as its background. */
	public void setViewResource(View parent, int id, int res) {
		View v = parent.findViewById(id);
		if (v instanceof ImageView)
			((ImageView) v).setImageResource(res);
		else
			v.setBackgroundResource(res);
	}

	public void setChecked(int id, boolean checked) {
		((CompoundButton) findViewById(id)).setChecked(checked);
	}

	public boolean isChecked(int id) {
		return ((CompoundButton) findViewById(id)).isChecked();
	}

	/** Sets every switch of the screen whose tag names its preference, and saves it. */
	public void setAllSwitches(boolean on) {
		// Walks the whole window, not only the content layout.
		setSwitches((ViewGroup) getWindow().getDecorView(), on);
	}

	private void setSwitches(ViewGroup group, boolean on) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			// Only switches with a String tag change, and the tag is used as the preference key.
			if (v instanceof CompoundButton && v.getTag() instanceof String) {
				((CompoundButton) v).setChecked(on);
				putPref((String) v.getTag(), on);
			} else if (v instanceof ViewGroup)
				setSwitches((ViewGroup) v, on);
		}
	}

	// ---- menus

	/**
	 * The popup menu of the header: a list of labels with optional icons below the anchor; the
	 * chosen position goes to onPopItemClick.
	 */
	public void showPopupMenu(final View anchor, int xOffset, int yOffset, String[] labels, int[] icons) {
		MyData rows = new MyData();
		// icons, when given, must be at least as long as labels.
		for (int i = 0; i < labels.length; i++) {
			MyRow row = new MyRow();
			row.put("name", labels[i]);
			if (icons != null)
				row.put("imageResId", icons[i]);
			rows.add(row);
		}
		ListView list = new ListView(this);
		list.setAdapter(new PopItemAdapter(this, rows));
		// Half the screen width. Focusable, so back and outside touches close it.
		final PopupWindow popup = new PopupWindow(list, displayMetrics.widthPixels / 2,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The popup closes before the screen handles the choice.
				popup.dismiss();
				onPopItemClick(anchor, position);
			}
		});
		popup.setOutsideTouchable(true);
		popup.showAsDropDown(anchor, xOffset, yOffset);
	}

	public void onPopItemClick(View anchor, int position) {
	}

	/** A list of labels with optional icons in a dialog; the chosen position goes to onItemAction. */
	public void showMenuDialog(View anchor, String[] labels, int[] icons) {
		ListDialog dialog = new ListDialog(this);
		dialog.setOnSelectedListener(new ListDialog.OnSelectedListener() {
			public void onSelected(View v, int position) {
				onItemAction(v, position);
			}
		});
		dialog.show(anchor, 0, labels, icons);
	}

	public void onItemAction(View anchor, int position) {
	}

	/** Shows a layout in a popup below the anchor; a touch outside closes it. */
	public void showPopup(int layoutRes, View anchor) {
		View content = getLayoutInflater().inflate(layoutRes, null);
		PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setOutsideTouchable(true);
		popup.showAsDropDown(anchor);
	}

	/** Edits the text of the target view in a one-field dialog; maxLength 0 means no limit. */
	public void editOneText(CharSequence title, View target, int inputType, int maxLength) {
		final TextView tv = (TextView) target;
		CustomDialog dialog = new CustomDialog(this, R.layout.text);
		dialog.setInitializer(new InputDialogInitializer(this, tv, inputType, maxLength));
		dialog.setOKProcessor(new CustomDialog.OKProcessor() {
			public void process(AlertDialog.Builder builder, View dialogView) {
				tv.setText(UI.getEText(dialogView, R.id.input_text));
			}
		});
		// title must not be null.
		dialog.show(title.toString(), true);
	}

	// ---- dates and times

	/** Picks a date for a text view that shows one; the view gets the new date before onDateChanged. */
	public void showDatePicker(final View view) {
		// Text that does not parse leaves the picker on today.
		Calendar c = calendarOf(((TextView) view).getText().toString(), AppConfig.dateFormat);
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker picker, int year, int month, int day) {
				Calendar picked = Calendar.getInstance();
				// month is zero-based, as both the picker and Calendar use it.
				picked.set(year, month, day);
				((TextView) view).setText(AppConfig.dateFormat.format(picked.getTime()));
				onDateChanged(view, year, month, day);
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void onDateChanged(View view, int year, int monthOfYear, int dayOfMonth) {
	}

	public void showTimePicker(final View view) {
		Calendar c = calendarOf(((TextView) view).getText().toString(), AppConfig.timeFormat);
		new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
			public void onTimeSet(TimePicker picker, int hour, int minute) {
				((TextView) view).setText(String.format("%02d:%02d", hour, minute));
				onTimeChanged(view, hour, minute);
			}
		}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
	}

	public void onTimeChanged(View view, int hourOfDay, int minute) {
	}

	private static Calendar calendarOf(String text, java.text.DateFormat format) {
		Calendar c = Calendar.getInstance();
		// Any parse failure, blank text included, keeps the current date and time.
		try {
			c.setTime(format.parse(text));
		} catch (Exception e) {
		}
		return c;
	}

	// ---- lists

	/**
	 * Shows the adapter in the list and pages the query as the list scrolls to its end; the task
	 * is the operation whose empty first page shows emptyText.
	 */
	public void bindListViewToQuery(ListView list, final BaseListAdapter adapter, final ListQuery query,
			Class task, int emptyText) {
		// One list per screen: a second call replaces the first for paging and the empty text.
		boundAdapter = adapter;
		boundQuery = query;
		boundTask = task;
		emptyListText = emptyText;
		list.setAdapter(adapter);
		if (query != null) {
			list.setOnScrollListener(new LoadMoreScrollListener(this, query));
			// A list that is emptied starts again from its first page.
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					// Whenever the adapter empties, the next load asks for page 1 again.
					if (adapter.getCount() == 0)
						query.PageIndex = 1;
				}
			});
		}
	}

	/** Loads the screen's data; each screen that shows data does it here. */
	public void reload() {
	}

	/** Starts the bound list again from its first page, emptied first when clear is set. */
	public void reloadList(boolean clear, Class task) {
		if (clear && boundAdapter != null)
			boundAdapter.clear();
		// Reset even without clear, so reload fetches page 1.
		if (boundQuery != null)
			boundQuery.PageIndex = 1;
		reload();
	}

	/** Asks for the page after those shown, when the pages so far came back full. */
	public void loadMore(ListQuery query) {
		int loaded = boundAdapter == null ? 0 : boundAdapter.getCount();
		// A short last page means nothing more to fetch. With PageSize 20, 40 rows ask for page 3
		// and 35 rows ask for nothing. With no rows it waits for reload's first page.
		if (loaded > 0 && loaded % query.PageSize == 0) {
			query.PageIndex = loaded / query.PageSize + 1;
			reload();
		}
	}

	public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}

	/**
	 * A screen's refresh on a scroll gesture. Nothing in the app reports that gesture, and it is
	 * not the paging scroll above, which fires on every layout of the list.
	 */
	public void onListScrolled(View view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}

	// ---- pictures

	public void loadImage(ImageView view, String url) {
		loadImageWithSize(view, url, 0);
	}

	/** Shows the small picture at once and the large one when it has arrived. */
	public void loadImage(ImageView view, String largeUrl, boolean smallFirst, String smallUrl) {
		if (smallFirst)
			loadImage(view, smallUrl);
		loadImage(view, largeUrl);
	}

	public void loadImage(int id, String url, int placeholder) {
		ImageView view = (ImageView) findViewById(id);
		// 0 keeps whatever the view shows until the picture arrives.
		if (placeholder != 0)
			view.setImageResource(placeholder);
		loadImage(view, url);
	}

	/** Loads a picture by address, through the image cache; size above 0 scales it down to fit. */
	public void loadImageWithSize(final ImageView view, final String url, final int size) {
		final ImageCache cache = new ImageCache(new ImageCache.ImageCacheParams(this, "images"));
		// A cached picture is shown at once and no download starts; size is not applied to it.
		Bitmap cached = cache.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = new URL(url).openStream();
					Bitmap b = BitmapFactory.decodeStream(in);
					in.close();
					// Only shrinks, keeping the ratio: 1600x1200 with size 400 gives 400x300.
					if (b != null && size > 0 && Math.max(b.getWidth(), b.getHeight()) > size) {
						float scale = (float) size / Math.max(b.getWidth(), b.getHeight());
						b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * scale),
								Math.round(b.getHeight() * scale), true);
					}
					return b;
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap b) {
				if (b != null) {
					cache.put(url, b);
					view.setImageBitmap(b);
				}
			}
		}.execute();
	}

	/**
	 * Picks a picture from the device; it shows in the target and is uploaded, and the upload
	 * result comes to onTaskResult as UploadFile.
	 */
	public void selectPicture(View view, ImageView target) {
		pictureTarget = target;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICTURE);
	}

	private void uploadPicture(Uri uri) {
		try {
			// Copied into the cache dir first, so one file path serves both the preview and the
			// upload.
			File file = File.createTempFile("upload", ".jpg", getCacheDir());
			U.save(getContentResolver().openInputStream(uri), file);
			if (pictureTarget != null)
				pictureTarget.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			// The file path and the upload address are the task's two arguments.
			new MyAsyncTask(this, UploadFile.class).run(file.getPath(), AppConfig.baseUrl + "upload");
		} catch (Exception e) {
			// Any failure while copying shows one toast, and nothing is uploaded.
			UI.showToast(this, R.string.operation_failed);
		}
	}

	// ---- sharing and calling

	public void call(String mobile) {
		// ACTION_DIAL only fills in the dialer; the user still places the call.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
	}

	public void shareText(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(intent, getString(R.string.share)));
	}

	public void copyText(CharSequence text) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// Replaces the clipboard's current content.
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}
}
