/*
 * Shows a grid of social share targets and sends the held share content to the one tapped, through
 * the Frontia social share API. Callers must call setShareScope before the dialog is created,
 * because the adapter reads shareScope to size and fill the grid, and must call setShareData
 * before any tap, because onItemClick reads both fields. The grid is padded with blank cells to
 * whole rows of four, and taps on those cells do nothing. Each share result comes back through
 * ShareListener, which shows a success or failure toast.
 */
package com.pelvolio.util;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaAuthorization.MediaType;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.pelvolio.common.R;
import com.pelvolio.device.BaseActivity;
import com.pelvolio.model.ShareContent;

public class ShareDialog extends Dialog implements OnItemClickListener,
        OnTouchListener {
    /**
     * Holds the title, content, link, image URL, silent flag, content type and per-platform keys
     * used for every share; set through setShareData.
     */
    private ShareContent shareData;
    BaseActivity activity;
    FrontiaAuthorization.MediaType[] shareScope;
    /**
     * Screen height in pixels, read once in the constructor and used as the window's vertical
     * offset in onCreate.
     */
    private int height;

    public ShareDialog(BaseActivity activity) {
        super(activity, R.style.myShareTheme);
        this.activity = activity;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = (RelativeLayout) this.getLayoutInflater().inflate(
                R.layout.sharedialog, null);

        GridView gridview = (GridView) layout.findViewById(R.id.dialog_grid);
        gridview.setAdapter(new ShareAdapter());
        // 点击后响应
        gridview.setOnItemClickListener(this);
        // Four columns must match the row size that ShareAdapter.getCount pads to; changing one
        // without the other leaves partial rows of blank cells.
        gridview.setNumColumns(4);
        this.setContentView(layout);

        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        w.setGravity(Gravity.TOP | Gravity.LEFT);
        lp.x = 0;
        // With top-left gravity, this offsets the window's top by the full screen height plus two
        // pixels.
        lp.y = height + 2;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        try {
            // Padding cells have positions at or past shareScope.length, so taps on them are
            // ignored; with 5 targets the grid has 8 cells and positions 5 to 7 do nothing.
            if (position < shareScope.length) {
                FrontiaSocialShare socialShare = Frontia.getSocialShare();
                FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();
                FrontiaAuthorization.MediaType mMediaType = shareScope[position];

                // 腾讯平台需要重新设置appkey
                if (mMediaType == MediaType.QQFRIEND
                        || mMediaType == MediaType.QZONE) {
                    socialShare.setClientId(mMediaType.toString(),
                            shareData.getKey("SHARE_KEY_QQ"));
                }
                // 微信平台需要重新指定MediaType和设置appkey
                if (mMediaType == MediaType.WEIXIN_TIMELINE
                        || mMediaType == MediaType.WEIXIN_FRIEND) {
                // Only the WeChat targets get a media object type: "Text" sets 1 and "Image" sets
                // 2, and any other contentType leaves it unset. Both WeChat targets register their
                // key under WEIXIN rather than their own type.
                if("Text".equals(shareData.contentType)) mImageContent.setWXMediaObjectType(1);
                if("Image".equals(shareData.contentType))mImageContent.setWXMediaObjectType(2);
                    socialShare.setClientId(MediaType.WEIXIN.toString(),
                            shareData.getKey("SHARE_KEY_WEIXIN"));
                }
                if (mMediaType == MediaType.SINAWEIBO) {
                    socialShare.setClientId(mMediaType.toString(),
                           shareData.getKey("SHARE_KEY_SINAWEIBO"));
                }
                // Context and parent view are set again on every tap, from the activity given to
                // the constructor.
                socialShare.setContext(activity);
                socialShare.setParentView(activity.getWindow().getDecorView());
                mImageContent.setTitle(shareData.title);
                mImageContent.setContent(shareData.content);
                mImageContent.setLinkUrl(shareData.linkUrl);
                mImageContent.setImageUri(Uri.parse(shareData.imageUrl));
                // silent is unboxed here, so a null flag throws a NullPointerException that the
                // catch below reports as a failed share.
                socialShare.share(mImageContent, mMediaType.toString(),
                        new ShareListener(), shareData.silent.booleanValue());
                // hide, unlike dismiss, keeps the dialog so the same instance can be shown again.
                this.hide();
            }
        } catch (Exception e) {
            // A failure while sharing is told as a failed share.
            e.printStackTrace();
            UI.showToast(activity, R.string.share_fail);
        }

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Gives press feedback by swapping the cell background. Returning false leaves the event
        // unconsumed, so the grid still delivers the click to onItemClick.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundResource(R.color.translucent);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.setBackgroundResource(R.color.white);
        }
        return false;
    }


    /**
     * Reports the outcome of each share started in onItemClick; a cancel is only logged and shows
     * no toast.
     */
    class ShareListener implements FrontiaSocialShareListener {
        @Override
        public void onSuccess() {
            Log.d("Test", "share success");
            UI.showToast(activity, R.string.share_success);
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            Log.d("Test", "share errCode " + errCode);
            UI.showToast(activity, R.string.share_fail);
        }

        @Override
        public void onCancel() {
            Log.d("Test", "cancel " );

        }
    }

    static class ViewHolder {
        public ImageView item_icon;
        public TextView item_name;
    }

    private class ShareAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public ShareAdapter() {
            mInflater = LayoutInflater.from(activity);
        }

        // 补齐为整行(每行4个)
        public int getCount() {
            // Rounds the target count up to a multiple of four, for example 5 targets give
            // ceil(1.25) = 2 rows, which is 8 cells, and 0 targets give an empty grid.
            int ceil = (int) Math.ceil(shareScope.length / 4.0);
            return ceil * 4;
        }

        public Object getItem(int position) {
            // The item is the position itself; click handling looks up shareScope by position and
            // never calls this.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Cells past the real targets are inflated blank, with no tag, text, icon or touch
            // listener.
            if (position < shareScope.length) {
                // A recycled padding cell has no holder, so it is inflated anew like a new cell.
                if (convertView == null || convertView.getTag() == null) {
                    convertView = mInflater.inflate(R.layout.shareitem, null);
                    holder = new ViewHolder();
                    holder.item_icon = (ImageView) convertView
                            .findViewById(R.id.share_img);
                    holder.item_name = (TextView) convertView
                            .findViewById(R.id.share_txt);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
               // The label and icon resources are looked up by names built from the media type's
               // string form, so each target in shareScope needs a matching "share_name_" string
               // and "share_image_" drawable.
               int name = UI.getId(activity, "share_name_" + shareScope[position].toString(), "string");
                holder.item_name.setText(activity.getString(name));
                Log.d("Imagename", "share_image_" + shareScope[position].toString());
                int d=UI.getId(activity, "share_image_" + shareScope[position].toString(), "drawable");
                holder.item_icon.setImageResource(d);
                convertView.setOnTouchListener(ShareDialog.this);
            } else
                convertView = mInflater.inflate(R.layout.shareitem, null);
            return convertView;
        }
    }
    public void setShareData(ShareContent shareData) {
        this.shareData = shareData;
    }
    /**
     * Must be set before the dialog is first shown, since the adapter built in onCreate sizes its
     * grid from this array.
     */
    public void setShareScope(FrontiaAuthorization.MediaType[] shareScope) {
        this.shareScope = shareScope;
    }
}
