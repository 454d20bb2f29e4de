/*
 * Bottom-tab screen built on the ad banner base. A screen opened for a tab reads its index from
 * the index extra and highlights that tab's icon and label. On every start it runs GetNewCount,
 * whose result sets dot or number badges on tabs 1 to 3 and, on tab 3, dots on its info rows.
 * gopage opens the activity and title for a tapped tab, and a GetAdPicture result feeds the
 * banner. The back key on a tab screen goes to the home launcher instead of closing.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetAdPicture;
import com.pelvolio.device.op.GetNewCount;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

import java.util.Arrays;

public class MainTabActivity extends AdBannerActivity {
	
	/**
	 * Badge kinds for updateBadge: a dot at child 2 of the tab, or a number at child 3.
	 */
	private static int BADGE_DOT = 1;
	private static int BADGE_COUNT = 2;
	
	private String[] tabTitles;
	/**
	 * Tab order: index i in tabActivities, tabIcons and tabTitles refers to the same tab and must
	 * match the child order of the tabbar layout.
	 */
	private Class[] tabActivities = new Class[] {
			MainActivity.class,
			GroupListActivity.class,
			FriendListActivity.class,
			DiscoveryActivity.class,
			MoreActivity.class,
	};
	private int[] tabIcons = new int[] {
			R.drawable.dao,
			R.drawable.friend,
			R.drawable.node,
			R.drawable.from,
			R.drawable.special,
	};
	
	protected void loadNewCount() {
		new MyAsyncTask(this, GetNewCount.class).run(
				AppGlobals.session.clientInfo.Code,
				AppGlobals.session.currentUser.ID);
	}
	
	/**
	 * A count of 0 or less hides the badge. For BADGE_COUNT, 5 shows 5 and 100 shows 99+. A tab
	 * without a fourth child is skipped, but BADGE_DOT expects a third child to exist.
	 */
	private void updateBadge(int index, int count, int type) {
		ViewGroup tabbar = (ViewGroup)this.findViewById(R.id.tabbar);
		ViewGroup layout = (ViewGroup) tabbar.getChildAt(index);
		if (type == MainTabActivity.BADGE_DOT) {
			TextView badge = (TextView)layout.getChildAt(2);
			if (count > 0) {
				badge.setVisibility(View.VISIBLE);
			} else {
				badge.setVisibility(View.INVISIBLE);
			}
		} else if (type == MainTabActivity.BADGE_COUNT) {
			TextView badge = (TextView)layout.getChildAt(3);
			if (badge != null) {
				String text = count + "";
				if (count > 99) {
					text = "99+";
				}
				if (count > 0) {
					badge.setText(text);
					badge.setVisibility(View.VISIBLE);
				} else {
					badge.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
	
	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);
		if (taskClass == GetAdPicture.class) {
			if (result.code == 0) {
				this.loadAds(
						(MyData) result.data,
						AppConfig.imageBaseUrl);
			}
		} else if (taskClass == GetNewCount.class) {
			if (result.code == 0) {
				MyRow row = (MyRow) result.data;
				
				updateBadge(1, row.getInt("NewNoteCount"), MainTabActivity.BADGE_DOT);
				updateBadge(1, row.getInt("NewReplyCount"), MainTabActivity.BADGE_COUNT);
				updateBadge(2, row.getInt("NewFriendCount"), MainTabActivity.BADGE_COUNT);
				// Tab 3's dot sums two counts: 2 info items plus 0 posts still shows it.
				updateBadge(3, row.getInt("NewTotalInfoCount") + row.getInt("NewPostCount"), MainTabActivity.BADGE_DOT);
				
				// Per-section dots are set only when this screen is the tab 3 screen.
				int index = this.getIntent().getIntExtra("index", 0);
				if (index == 3) {
					int postCount = row.getInt("NewPostCount");
					if (postCount > 0) showView(R.id.info_post_dot);
					
					if (row.getInt("NewInfoNewsCount") > 0) showView(R.id.info_news_dot);
					if (row.getInt("NewInfoBulletinCount") > 0) showView(R.id.info_bulletin_dot);
					if (row.getInt("NewInfoActivityCount") > 0) showView(R.id.info_activity_dot);
					if (row.getInt("NewInfoPeopleCount") > 0) showView(R.id.info_people_dot);
				}
			}
		}
	}
	
	public void gopage(View view) {
		// The tapped view's position among the tabbar children picks the activity and title, so
		// tabbar children must follow the array order.
		int index = ((ViewGroup)this.findViewById(R.id.tabbar)).indexOfChild(view);
		
 		Bundle extras = new Bundle();
 		extras.putInt("index", index);
 		this.openActivity(
 				this.tabActivities[index], 
 				this.tabTitles[index],
 				extras);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.tabTitles = new String[] {
				this.getString(R.string.tab_ban),
				this.getString(R.string.tab_office),
				this.getString(R.string.tab_friend),
				this.getString(R.string.tab_stop),
				this.getString(R.string.tab_more)
		};
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Applies only on screens whose class is one of the tab activities; other subclasses keep
		// normal back handling.
		if (Arrays.asList(this.tabActivities).indexOf(this.getClass()) >= 0
		    && keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(Intent.ACTION_MAIN);
			// Sending the home intent moves the app to the background instead of finishing the tab
			// screen.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onStart() {
		super.onStart();

		setupToolbar(2131296371);
		
		int index = this.getIntent().getIntExtra("index", 0);
		
		ViewGroup tabbar = (ViewGroup)this.findViewById(R.id.tabbar);
		// A layout without the tabbar view fails on start with this exception.
		if (tabbar == null) throw new RuntimeException("No actionbar defined in your layout.");
		
		// The icon must be the first child of the tab's first child, and the label the tab's
		// second child.
		ViewGroup tab = (ViewGroup)tabbar.getChildAt(index);
		
		ViewGroup iconLayout = (ViewGroup) tab.getChildAt(0);
		ImageView icon = (ImageView) iconLayout.getChildAt(0);
		icon.setImageResource(tabIcons[index]);
		
		TextView label = (TextView) tab.getChildAt(1);
		label.setTextColor(this.getResources().getColor(R.color.red));
		
		// Counts reload on every start, so badges refresh when the user returns to the screen.
		this.loadNewCount();
	}
	
}
