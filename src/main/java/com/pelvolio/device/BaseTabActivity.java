/*
 * Builds a row of tab views inside the actionbar container, one per entry in tabClasses, and
 * switches between tab activities when an inactive tab is tapped. A subclass fills the tab arrays
 * before onResume runs. onResume then reads the active index from the "active" intent extra and
 * rebuilds the bar. Each tab is tagged with its index, and onClick starts that tab's activity and
 * passes the same index back as "active", so the new screen highlights it.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolio.common.R;

public abstract class BaseTabActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * These arrays run in parallel, indexed by tab position, and each non-null one needs at least
	 * tabClasses.length entries; inactiveIcons is read whenever activeIcons is set, so the two
	 * must be set together.
	 */
	protected Class[] tabClasses;
	protected int[] tabNames;
	protected int[] activeTabNames;
	protected int[] inactiveIcons;
	protected int[] activeIcons;
	/**
	 * Both layouts are assigned in onCreate, so a subclass can replace them after calling
	 * super.onCreate.
	 */
	protected int activeLayout;
	protected int inactiveLayout;

	private LayoutInflater inflater;
	private int activeIndex;

	/**
	 * Clears the bar first, so each call leaves one view per tab class instead of appending to
	 * earlier tabs.
	 */
	private void rebuildTabs(int activeIndex) {
		if (tabClasses != null) {
			ViewGroup actionbar = (ViewGroup) findViewById(R.id.actionbar);
			actionbar.removeAllViews();
			for (int i = 0; i < tabClasses.length; i++) {
				View tab = createTab(i);
				actionbar.addView(tab);
			}
		}
	}

	private View createTab(int index) {
		int layout;
		ViewGroup tab;
		// The active tab also sets the screen title, and it gets no click listener, so tapping it
		// does nothing.
		if (index == activeIndex) {
			setTitleText(getText(activeTabNames[index]));
			layout = activeLayout;
		} else {
			layout = inactiveLayout;
		}
		tab = (ViewGroup) inflater.inflate(layout, null);
		// The layout root must carry the _tab id, because onClick uses that id to recognise tab
		// views.
		if (tab.getId() != R.id._tab)
			throw new RuntimeException("ID not defined in tab layout!");

		if (index != activeIndex) {
			tab.setOnClickListener(this);
		}
		ImageView iconView = (ImageView) tab.findViewById(R.id.icon);
		if (activeIcons == null)
			iconView.setVisibility(View.GONE);
		else {
			iconView.setImageResource(index == activeIndex ? activeIcons[index]
					: inactiveIcons[index]);
		}
		TextView nameView = (TextView) tab.findViewById(R.id.name);
		nameView.setText(tabNames[index]);
		tab.setTag(Integer.valueOf(index));
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		// Tabs share the screen width equally, e.g. 1080 pixels over 4 tabs gives each tab 270.
		params.width = displayMetrics.widthPixels / tabClasses.length;
		tab.setLayoutParams(params);
		return tab;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id._tab) {
			int index = ((Integer) view.getTag()).intValue();
			try {
				Intent intent = new Intent(this, tabClasses[index]);
				// Clear activities above the tab's root and switch without animation.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.putExtra("active", index);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		inflater = LayoutInflater.from(this);
		activeLayout = R.layout.action_active;
		inactiveLayout = R.layout.action_inactive;
	}

	@Override
	public void onResume() {
		super.onResume();
		// tabClasses and tabNames must be set by the time onResume runs, or the screen fails here.
		if (tabClasses == null)
			throw new RuntimeException("Action activities undefined!");
		if (tabNames == null)
			throw new RuntimeException("Action captions undefined!");
		Bundle extras = getIntent().getExtras();
		if (extras != null)
			activeIndex = extras.getInt("active", 0);
		if (activeTabNames == null)
			activeTabNames = tabNames;
		for (int i = 0; i < tabClasses.length; i++)
			rebuildTabs(i);
	}
}
