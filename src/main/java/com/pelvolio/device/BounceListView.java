/*
 * List view that caps how far it can be pulled past its ends, in place of the vertical limit the
 * framework would pass. The cap is an integer resource in dp, converted to pixels in the
 * constructor. It then replaces maxOverScrollY in every overScrollBy call.
 */
package com.pelvolio.device;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.pelvolio.common.R;

public class BounceListView extends ListView {	

	private Context context;
	
    /**
     * Vertical over-scroll limit in pixels; it stays 0 when the three-argument constructor runs in
     * the layout editor.
     */
    private int overscrollDistance;
 
	public BounceListView(Context context) {
		super(context);
		this.context = context;
        this.updateOverscrollDistance();
	}
	
	public BounceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.updateOverscrollDistance();
    }
	
    public BounceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (!this.isInEditMode()) {
            this.updateOverscrollDistance();
        }
    }
 
    private void updateOverscrollDistance() {
        // A resource value of 200 at density 1.5 gives 300 pixels; the cast drops any fraction.
        overscrollDistance = (int) (
        		context.getResources().getDisplayMetrics().density *
        		this.getResources().getInteger(R.integer.bounce_listview_max_y_overscroll_distance));
    }
 
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY,
            int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the vertical limit is replaced; the horizontal one passes through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
            scrollRangeX, scrollRangeY, maxOverScrollX,
            overscrollDistance,
            isTouchEvent);
    }
}
