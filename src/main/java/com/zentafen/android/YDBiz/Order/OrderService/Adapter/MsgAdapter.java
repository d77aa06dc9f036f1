/*
 * Binds chat entries into rows of one shared layout that holds both a left-hand and a right-hand
 * bubble set, and switches views on or off for each entry by its source code and chatType. getView
 * inflates or recycles a ViewHolder and renders the system time and card header. It then runs a
 * per-source branch for text, voice, picture and map messages, and finally calls updateHolderView
 * to sync the voice-play animation. Voice playback uses a ChatVoicePlayer obtained with the
 * application context: playClick starts or stops it, and the adapter's ChatVoiceCallback updates
 * entity.isPlaying and writes read state through the content resolver. Pictures and static map
 * snapshots load through the universal image loader and are clipped to the bubble's nine-patch
 * shape by getRoundCornerImage. Taps that open pages or play audio are gated by hasEndtrip.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Adapter;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zentafen.android.BaseData.Model.MessageModel.ChatEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.address.AddressFromWebEntity;
import com.zentafen.android.BaseData.SqliteDB.ChatColumn;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderService.ShowBaiduActivity;
import com.zentafen.android.YDBiz.Order.OrderService.Utils.ChatVoicePlayer;
import com.zentafen.android.YDBiz.Order.OrderService.View.ChatLinearLayout;
import com.zentafen.android.commonutils.CommonView.QuickActionPopWindow;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.android.messagebus.configs.driver.DriverInfoActivityConfig;
import com.zentafen.android.messagebus.configs.journey.ShowBigImageActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDMapProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgAdapter extends BaseAdapter {
    /**
     * Backing list read directly by getCount, getItem and getView. setData only swaps the
     * reference and does not call notifyDataSetChanged, so the list view refreshes only when the
     * caller requests it.
     */
    private ArrayList<ChatEntity> data = null;
    private LayoutInflater mInflater;
    private Context context;
    Handler imageHandler;
    /**
     * Avatar URL for left-hand rows with source 10000 or non-system 10002. A null or empty value
     * falls back to default_driver_head, unless the order's business type is 40.
     */
    private String driverHeaderUrl;
    /**
     * Avatar URL for source 10001 rows, passed to displayImage as is. A null or empty value shows
     * the empty-URI drawable from options.
     */
    private String myHeaderUrl;
    /**
     * Receives resend requests from both resend buttons. While it is null, resend taps do nothing.
     */
    private MsgCallback msgCallback;
    /**
     * Text of the name line, shown only on source 10002 rows that are not system messages.
     */
    private String driverName;
    /**
     * Handed out through getPlayer. Each constructor registers this adapter's callback on it.
     */
    private ChatVoicePlayer player;

    /**
     * Business type 40 replaces the avatar with a fixed drawable, and the driver id and
     * serviceOrderId go into the header-tap message. It must be non-null whenever a source 10000
     * row or a non-system 10002 row is bound, because it is dereferenced there.
     */
    private OrderInfo bOrderEntity;

    /**
     * Avatar options: cached in memory and on disk, decoded as RGB_565 (half the bytes per pixel
     * of ARGB_8888), EXIF orientation respected, and rounded by a RoundedBitmapDisplayer with a
     * 360-pixel corner radius. The login-head drawable stands in while loading, on failure and for
     * an empty URI.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_user_head_login)
            .showImageForEmptyUri(R.drawable.icon_user_head_login)
            .showImageOnFail(R.drawable.icon_user_head_login)
            .resetViewBeforeLoading(true).cacheOnDisk(true)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .displayer(new RoundedBitmapDisplayer(360))
            .build();
    /**
     * Options for chat pictures and the card image. Caching and decoding match the avatar set but
     * there is no rounded displayer; left-side pictures are shaped afterwards by
     * getRoundCornerImage in their listeners.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_im_img)
            .showImageForEmptyUri(R.drawable.icon_im_img)
            .showImageOnFail(R.drawable.icon_im_img)
            .resetViewBeforeLoading(true).cacheOnDisk(true)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .build();
    /**
     * Options for static map snapshots. map_default is the placeholder while loading, on failure
     * and for an empty URI.
     */
    DisplayImageOptions imageMapOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.map_default)
            .showImageForEmptyUri(R.drawable.map_default)
            .showImageOnFail(R.drawable.map_default)
            .resetViewBeforeLoading(true).cacheOnDisk(true)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .build();


    /**
     * One listener shared by every avatar load. It fades an image in only the first time its URI
     * is displayed.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    /**
     * Popup shown on long-press of message text. The second constructor leaves it null, and then
     * long-press handlers only consume the event.
     */
    private QuickActionPopWindow quickAction = null;

    /**
     * When false, taps on bubbles, pictures, maps and cards are ignored; resend, avatar and
     * long-press handlers are not gated by it. It defaults to true and only the second constructor
     * changes it.
     */
    private boolean hasEndtrip = true;

    /**
     * Field initializers run before this body, including the callback field declared near the end
     * of the class, so callback is already non-null when it is handed to the player. hasEndtrip
     * keeps its default of true here.
     */
    public MsgAdapter(Context context, ArrayList<ChatEntity> data, QuickActionPopWindow quickAction, OrderInfo bEntity) {
        this.context = context;
        imageHandler = new Handler();
        this.quickAction = quickAction;
        mInflater = LayoutInflater.from(context);
        this.data = data;
        player = ChatVoicePlayer.getInstance(context.getApplicationContext());
        player.setYYMediaCallback(callback);
        this.bOrderEntity = bEntity;
    }

    /**
     * Same setup as the first constructor without a popup. The caller decides through hasEndTrip
     * whether taps on content act at all.
     */
    public MsgAdapter(Context context, ArrayList<ChatEntity> data, OrderInfo bEntity, boolean hasEndTrip) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.data = data;
        player = ChatVoicePlayer.getInstance(context.getApplicationContext());
        player.setYYMediaCallback(callback);
        this.bOrderEntity = bEntity;
        this.hasEndtrip = hasEndTrip;
    }

    public ChatVoicePlayer getPlayer() {
        return player;
    }

    public void setDriverHeaderUrl(String url) {
        driverHeaderUrl = url;
    }

    public void setDriverName(String name) {
        driverName = name;
    }

    public void setMyHeaderUrl(String url) {
        myHeaderUrl = url;
    }

    public void setMsgCallback(MsgCallback callback) {
        this.msgCallback = callback;
    }

    public void setData(ArrayList<ChatEntity> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever entries are inserted or
        // removed before it.
        return position;
    }

    /**
     * Each branch sets visibility explicitly because getViewTypeCount stays at one. A recycled row
     * can therefore still carry views left visible by an entry of any other source or chatType.
     */
    @Override
    public View getView(final int location, View convertView, ViewGroup parent) {
        final ChatEntity entity = data.get(location);
        final ViewHolder holder;
        // On the first bind the layout is inflated and every child lookup is cached in a
        // ViewHolder stored as the view's tag. Later binds of a recycled view read that tag back
        // instead of searching again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_chat, null);
            holder.ll_time = (LinearLayout) convertView.findViewById(R.id.ll_time);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.suAlert = (TextView) convertView.findViewById(R.id.tv_alert);
            holder.name = (TextView) convertView.findViewById(R.id.tv_lname);
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.layout_left);
            holder.content = (TextView) convertView.findViewById(R.id.tv_lcontent);
            holder.num = (TextView) convertView.findViewById(R.id.lnum);
            holder.plaing = (TextView) convertView.findViewById(R.id.tv_lplaying);
            holder.livimagemap_rl = (RelativeLayout) convertView.findViewById(R.id.livimagemap_rl);
            holder.livimagemap = (ImageView) convertView.findViewById(R.id.livimagemap);
            holder.tv_map_bottom_l = (TextView) convertView.findViewById(R.id.tv_map_bottom_l);
            holder.header = (ImageView) convertView.findViewById(R.id.iv_lheader);
            holder.unread = (ImageView) convertView.findViewById(R.id.lunread);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.lprogress);
            holder.reSend = (Button) convertView.findViewById(R.id.lresend);
            holder.layoutContent = (LinearLayout) convertView.findViewById(R.id.ll_lcontent);
            holder.leftbg = (RelativeLayout) convertView.findViewById(R.id.rl_leftbg);
            holder.rightbg = (RelativeLayout) convertView.findViewById(R.id.rightbg);

            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.layout_right);
            holder.rcontent = (TextView) convertView.findViewById(R.id.rcontent);
            holder.rnum = (TextView) convertView.findViewById(R.id.rnum);
            holder.rplaing = (TextView) convertView.findViewById(R.id.rplaying);
            holder.rivimagemap_rl = (RelativeLayout) convertView.findViewById(R.id.rivimagemap_rl);
            holder.rivimagemap = (ImageView) convertView.findViewById(R.id.rivimagemap);
            holder.tv_map_bottom_r = (TextView) convertView.findViewById(R.id.tv_map_bottom_r);
            holder.rheader = (ImageView) convertView.findViewById(R.id.rheader);
            holder.runread = (ImageView) convertView.findViewById(R.id.runread);
            holder.rprogress = (ProgressBar) convertView.findViewById(R.id.rprogress);
            holder.rreSend = (Button) convertView.findViewById(R.id.rresend);
            holder.rlayoutContent = (LinearLayout) convertView.findViewById(R.id.rllcontent);
            holder.left_send_image_layout = (RelativeLayout) convertView.findViewById(R.id.rl_left_send_image_layout);
            holder.left_send_image = (ImageView) convertView.findViewById(R.id.iv_left_send_image);
            holder.chat_text_image_html = (ChatLinearLayout) convertView.findViewById(R.id.chat_text_image_html);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only system entries get the timestamp header. The time zone comes from the YDMapProtocol
        // returned by dispatching MSG_MAP_INIT on the message bus, entity.date is formatted by
        // DateUtil.secondToStringDT, and the "%s" format passes the result through unchanged.
        if (entity.isFromSystem) {
            YDMapProtocol sProtocol = (YDMapProtocol) LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_MAP_INIT)).getData();
            String format = "%s";
            String timeZone = sProtocol.getTimeZone();
            holder.time.setText(String.format(format, DateUtil.secondToStringDT(entity.date, timeZone)));
            holder.ll_time.setVisibility(View.VISIBLE);

            // chatType 1000 shows alert text with an optional spannable appended.
            // LinkMovementMethod is what lets clickable spans in that text react to taps.
            if (entity.chatType == 1000) {
                holder.suAlert.setVisibility(View.VISIBLE);
                holder.suAlert.setText(entity.content);
                if (entity.mSpannableString != null) {
                    holder.suAlert.append(entity.mSpannableString);
                    holder.suAlert.setMovementMethod(LinkMovementMethod.getInstance());
                }
                holder.chat_text_image_html.setVisibility(View.GONE);

            } else if (entity.chatType == 1004) {
                holder.suAlert.setVisibility(View.GONE);
                holder.chat_text_image_html.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.content)) {
                    try {
                        final JSONObject jsonObject = new JSONObject(entity.content);
                        if (holder.chat_text_image_html.getTv_chat_content_content() != null) {
                            holder.chat_text_image_html.getTv_chat_content_content().setText(jsonObject.optString("title"));
                        }
                        if (holder.chat_text_image_html.getIv_chat_content_html() != null) {
                            ImageLoader.getInstance().displayImage(jsonObject.optString("image_url"), holder.chat_text_image_html.getIv_chat_content_html(), imageOptions);
                        }

                        // The listener captures the jsonObject parsed in this bind. Rebinding the
                        // recycled row replaces the listener along with it.
                        holder.chat_text_image_html.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (hasEndtrip) {
                                    Intent intent = new Intent(MsgAdapter.this.context, CommonWebViewActivity.class);
                                    intent.putExtra("url", jsonObject.optString("skip_url"));
                                    MsgAdapter.this.context.startActivity(intent);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                holder.chat_text_image_html.setVisibility(View.GONE);
                holder.suAlert.setVisibility(View.GONE);
            }
        } else {
            // For non-system entries the timestamp, alert and card are hidden, so those three
            // appear only for isFromSystem entries.
            holder.ll_time.setVisibility(View.GONE);
            holder.chat_text_image_html.setVisibility(View.GONE);
            holder.suAlert.setVisibility(View.GONE);
        }

        // The left side shows for every non-system entry except sources 10001 and 10003, and the
        // right side only for 10001. So 10003 entries and system entries show neither bubble set,
        // only the header views above.
        holder.leftLayout.setVisibility((entity.source != 10001 && entity.source != 10003 && !entity.isFromSystem) ? View.VISIBLE : View.GONE);
        holder.rightLayout.setVisibility((entity.source == 10001) ? View.VISIBLE : View.GONE);
        // 10000 renders the full left side, 10001 the right side, 10002 a left text bubble with a
        // name, and 10003 only hides map and picture views. Any other source skips the switch and
        // gets only the shared steps after it.
        switch (entity.source) {
            case 10000:
                //当前环境为，消息类型、是否来自系统
                if (!entity.isFromSystem) {
                    // downloadState 1 shows the spinner and 2 the resend button. playClick also
                    // requires downloadState 0 before a received voice clip can play.
                    holder.progress.setVisibility(entity.downloadState == 1 ? View.VISIBLE : View.GONE);
                    holder.reSend.setVisibility(entity.downloadState == 2 ? View.VISIBLE : View.GONE);

                    //显示未读消息
                    holder.unread.setVisibility(entity.isVoiceMsgShowRedDot ? View.VISIBLE : View.GONE);

                    // Only voice entries (1001) show a duration, written as mediaTimeLength
                    // followed by two apostrophes, for example "13''" for 13.
                    holder.num.setVisibility(entity.chatType == 1001 ? View.VISIBLE : View.GONE);
                    String numFormat = "%s''";
                    holder.num.setText((entity.chatType == 1001) ? String.format(numFormat, entity.mediaTimeLength) : "");

                    holder.name.setVisibility(View.GONE);

                    //设置图片内容的底色和隐藏位置
                    holder.left_send_image_layout.setVisibility((entity.chatType == 1002) ? View.VISIBLE : View.GONE);
                    // Picture entries drop the text bubble; every other type keeps it.
                    holder.leftbg.setVisibility((entity.chatType != 1002) ? View.VISIBLE : View.GONE);

                    // Baseline bubble background. Voice rows set it again below and once more in
                    // updateHolderView.
                    holder.leftbg.setBackgroundResource(R.drawable.receive_no_read_bg);
                    //设置的播放的标识占位符隐藏位置
                    holder.plaing.setVisibility((entity.chatType == 1001) ? View.VISIBLE : View.GONE);

                    //设置文本内容
                    StringBuilder builder = new StringBuilder();
                    // Voice bubbles carry no text, only blank padding: two full-width spaces for
                    // each started block of 6 units of mediaTimeLength, with at least one block.
                    // Example: 13 gives 13/6 = 2 with remainder 1, rounded up to 3 blocks, so 6
                    // spaces. 0 gives 0 blocks, raised to 1, so 2 spaces.
                    if (entity.chatType == 1001) {
                        int i = entity.mediaTimeLength % 6;
                        int j = entity.mediaTimeLength / 6;
                        if (i > 0) {
                            j++;
                        }
                        if (j == 0) {
                            j = 1;
                        }
                        for (int value = 0; value < j * 2; value++) {
                            builder.append("　");
                        }
                    } else {
                        // Non-voice rows show the raw content and reset the bubble width to
                        // WRAP_CONTENT. This undoes a fixed width that a recycled voice row may
                        // have left on the view.
                        builder.append(entity.content);

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.leftbg.getLayoutParams();
                        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        holder.leftbg.setLayoutParams(params);
                    }
                    holder.content.setText(builder.toString());

                    if (entity.chatType == 1002) {//图片,那么只是显示图片就oK
                        holder.unread.setVisibility(View.GONE);
                        holder.livimagemap.setVisibility(View.GONE);
                        holder.livimagemap_rl.setVisibility(View.GONE);
                        holder.tv_map_bottom_l.setVisibility(View.GONE);
                        holder.content.setVisibility(View.GONE);
                        holder.plaing.setVisibility(View.GONE);

                        if (holder.left_send_image_layout.getVisibility() == View.VISIBLE) {

                            // Decodes toward a 200x200 target size. The image is fetched with
                            // loadImage, and each callback sets the bitmap on the ImageView
                            // itself.
                            ImageSize targetSize = new ImageSize(200, 200);
                            // The tag holds this entity so each callback can compare by identity
                            // and ignore results that arrive after the view was rebound to a
                            // different entry.
                            holder.left_send_image.setTag(entity);
                            ImageLoader.getInstance().loadImage(entity.mediaId, targetSize, imageOptions, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String s, View view) {
                                    if (holder.left_send_image.getTag() != entity) {
                                        return;
                                    }
                                    // While loading, the icon_im_img placeholder is clipped to the
                                    // receive bubble's nine-patch outline by getRoundCornerImage.
                                    // Both resources are decoded again on each call.
                                    Bitmap bitmap = getRoundCornerImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_no_read_bg),
                                            BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_im_img)
                                    );
                                    holder.left_send_image.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {
                                    // A failed load shows the same clipped placeholder as the
                                    // loading state.
                                    if (holder.left_send_image.getTag() != entity) {
                                        return;
                                    }
                                    Bitmap bitmap = getRoundCornerImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_no_read_bg),
                                            BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_im_img)
                                    );
                                    holder.left_send_image.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                    if (holder.left_send_image.getTag() != entity) {
                                        return;
                                    }
                                    // The downloaded picture itself is clipped to the bubble
                                    // outline, which yields a new ARGB_8888 bitmap the size of the
                                    // picture.
                                    Bitmap bitmap2 = getRoundCornerImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_no_read_bg), bitmap);
                                    holder.left_send_image.setImageBitmap(bitmap2);

                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {

                                }
                            });
                        }
                    } else if (entity.chatType == 1003) {//地址
                        // Map entries (1003) show the snapshot and its address line in place of
                        // the text bubble.
                        holder.unread.setVisibility(View.GONE);
                        holder.livimagemap.setVisibility(View.VISIBLE);
                        holder.livimagemap_rl.setVisibility(View.VISIBLE);
                        holder.tv_map_bottom_l.setVisibility(View.VISIBLE);

                        holder.leftbg.setVisibility(View.GONE);
                        holder.content.setVisibility(View.GONE);
                        holder.plaing.setVisibility(View.GONE);

                        if (holder.livimagemap.getVisibility() == View.VISIBLE) {
                            // content must be JSON with lat, lng, location and an optional
                            // country. getDouble throws JSONException when lat or lng is missing
                            // or not numeric; the exception is printed, and urls is still null
                            // when loadImage runs.
                            if (!TextUtils.isEmpty(entity.content)) {
                                String urls = null;
                                try {
                                    JSONObject jsonObject = new JSONObject(entity.content);

                                    // isForeign picks one of two static map services for a 400x200
                                    // snapshot at zoom 15. The foreign URL takes lat then lng, the
                                    // domestic template takes lng then lat, and the format
                                    // arguments are ordered to match each.
                                    if (isForeign(jsonObject.optString("country"))) {
                                        urls = "http://ditu.google.cn/maps/api/staticmap?center=" + jsonObject.getDouble("lat") +
                                                "," + jsonObject.getDouble("lng") + "&zoom=15&size=400x200&markers=size:mid%7Ccolor:red%7Clabel:1%7C" +
                                                jsonObject.getDouble("lat") + "," + jsonObject.getDouble("lng") + "";
                                    } else {
                                        urls = "http://api.map.baidu.com/staticimage?width=400&height=200&center=%s,%s&markers=%s,%s&zoom=15&markerStyles=l,,0xFF0000 ";
                                        urls = String.format(urls, jsonObject.getDouble("lng"), jsonObject.getDouble("lat"),
                                                jsonObject.getDouble("lng"), jsonObject.getDouble("lat"));
                                    }
                                    holder.tv_map_bottom_l.setText(jsonObject.optString("location"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Every load state draws into livimagemap through
                                // getRoundCornerImage with the receive bubble as mask. map_default
                                // stands in while loading and after a failure.
                                ImageLoader.getInstance().loadImage(urls, imageMapOptions, new ImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String s, View view) {
                                        Bitmap bitmap = getRoundCornerImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_no_read_bg),
                                                BitmapFactory.decodeResource(context.getResources(), R.drawable.map_default)
                                        );
                                        holder.livimagemap.setImageBitmap(bitmap);
                                    }

                                    @Override
                                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                                        Bitmap bitmap = getRoundCornerImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_no_read_bg),
                                                BitmapFactory.decodeResource(context.getResources(), R.drawable.map_default)
                                        );
                                        holder.livimagemap.setImageBitmap(bitmap);
                                    }

                                    @Override
                                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                        Bitmap bitmap2 = getRoundCornerImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.receive_no_read_bg), bitmap);
                                        holder.livimagemap.setImageBitmap(bitmap2);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String s, View view) {

                                    }
                                });
                            }
                        }
                    } else if (entity.chatType == 1001) {
                        // Voice rows pick the bubble background from isPlaying here.
                        // updateHolderView sets the same backgrounds again after the switch.
                        holder.livimagemap_rl.setVisibility(View.GONE);
                        holder.content.setVisibility(View.GONE);
                        if (entity.isPlaying) {
                            holder.leftbg.setBackgroundResource(R.drawable.receive_read_bg);
                        } else {
                            holder.leftbg.setBackgroundResource(R.drawable.receive_no_read_bg);
                        }

                        // Width example: 13 units gives 13*125/60 = 27 with integer division, plus
                        // 54, so 81 dp converted to pixels. A length of 0 gives the 54 dp minimum.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.leftbg.getLayoutParams();
                        // bubble width grows with the voice length
                        params.width = (UIUtils.dip2px(context, entity.mediaTimeLength * 125 / 60 + 54));
                        holder.leftbg.setLayoutParams(params);

                        holder.plaing.setVisibility(View.VISIBLE);
                    } else if (entity.chatType == 1004) {
                        // A non-system 1004 entry already had its card hidden above, so here every
                        // bubble child is hidden as well.
                        holder.unread.setVisibility(View.GONE);
                        holder.livimagemap.setVisibility(View.GONE);
                        holder.livimagemap_rl.setVisibility(View.GONE);
                        holder.tv_map_bottom_l.setVisibility(View.GONE);
                        holder.content.setVisibility(View.GONE);
                        holder.plaing.setVisibility(View.GONE);
                    } else {
                        //文字的布局情况
                        holder.unread.setVisibility(View.GONE);
                        holder.livimagemap.setVisibility(View.GONE);
                        holder.livimagemap_rl.setVisibility(View.GONE);
                        holder.tv_map_bottom_l.setVisibility(View.GONE);
                        holder.content.setVisibility(View.VISIBLE);
                        holder.plaing.setVisibility(View.GONE);
                    }

                    // Long-press passes the visible text to the popup. Returning true consumes the
                    // event, so no click follows the long-press.
                    holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (quickAction != null) {
                                quickAction.show(holder.content, ((TextView) v).getText().toString());
                            }
                            return true;
                        }
                    });


                    // For picture entries only, and only while hasEndtrip is true, opens the
                    // full-size viewer through the message bus with mediaId.
                    holder.left_send_image_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!hasEndtrip) {
                                return;
                            }

                            if (entity.chatType == 1002) {//这里做跳转
                                LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new ShowBigImageActivityConfig(context).create(entity.mediaId, null));
                                LeMessageManager.getInstance().dispatchMessage(context, message);
                            }
                        }
                    });

                    // Rebuilds an AddressFromWebEntity from the same JSON and starts the location
                    // activity with it under the "baiduloc" extra. optDouble returns NaN for a
                    // missing coordinate instead of throwing, so lat or lng can become the string
                    // "NaN".
                    holder.livimagemap.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!hasEndtrip) {
                                return;
                            }

                            if (entity.chatType == 1003) {//这里做跳转
                                if (!TextUtils.isEmpty(entity.content)) {
                                    AddressFromWebEntity webEntity = new AddressFromWebEntity();
                                    try {
                                        JSONObject jsonObject = new JSONObject(entity.content);
                                        webEntity.lat = String.valueOf(jsonObject.optDouble("lat"));
                                        webEntity.lng = String.valueOf(jsonObject.optDouble("lng"));
                                        webEntity.name = jsonObject.optString("location");
                                        webEntity.country = jsonObject.optString("country");

                                        Intent intent = new Intent(MsgAdapter.this.context, ShowBaiduActivity.class);
                                        intent.putExtra("baiduloc", webEntity);
                                        MsgAdapter.this.context.startActivity(intent);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    });

                    // Avatar rule: business type 40 uses try_drive_head; otherwise driverHeaderUrl
                    // when non-empty, with the fade-in listener; otherwise default_driver_head.
                    holder.header.setVisibility(View.VISIBLE);
                    if (bOrderEntity.getBusiness_type() == 40) {
                        holder.header.setImageResource(R.drawable.try_drive_head);
                    } else {
                        if (driverHeaderUrl != null && !"".equals(driverHeaderUrl)) {
                            ImageLoader.getInstance().displayImage(driverHeaderUrl, holder.header, options, animateFirstListener);
                        } else {
                            holder.header.setImageResource(R.drawable.default_driver_head);
                        }
                    }


                    // A header tap dispatches a DriverInfoActivityConfig message carrying the
                    // driver id as a string, serviceOrderId and the constant 85. It is not gated
                    // by hasEndtrip.
                    holder.header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new DriverInfoActivityConfig(context).create("" + bOrderEntity.getDriverId(),
                                    bOrderEntity.serviceOrderId, 85));
                            LeMessageManager.getInstance().dispatchMessage(context, message);
                        }
                    });
                }

                break;
            case 10001:
                // Sent rows use sendState: 2 shows the spinner and 1 the resend button, which is
                // the reverse of the numbers downloadState uses for received rows.
                holder.rprogress.setVisibility(entity.sendState == 2 ? View.VISIBLE : View.GONE);
                holder.rreSend.setVisibility(entity.sendState == 1 ? View.VISIBLE : View.GONE);

                // The unread marker shows while isRead is false. updateChatIsRead never changes
                // isRead for source 10001.
                holder.runread.setVisibility(entity.isRead ? View.GONE : View.VISIBLE);

                holder.rnum.setVisibility(entity.chatType == 1001 ? View.VISIBLE : View.GONE);
                //录音语音时长显示
                String fomarts = "%s''";
                holder.rnum.setText((entity.chatType == 1001) ? String.format(fomarts, entity.mediaTimeLength) : "");

                //这里是设置内容
                StringBuilder builder = new StringBuilder();
                // Same padding rule as received voice rows; for example, 13 units gives 3 blocks,
                // so 6 full-width spaces.
                if (entity.chatType == 1001) {
                    int i = entity.mediaTimeLength % 6;
                    int j = entity.mediaTimeLength / 6;
                    if (i > 0) {
                        j++;
                    }
                    if (j == 0) {
                        j = 1;
                    }
                    for (int value = 0; value < j * 2; value++) {
                        builder.append("　");
                    }
                } else {

                    // Resets the right bubble width to WRAP_CONTENT, undoing a width that a
                    // recycled voice row may have set.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rightbg.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    holder.rightbg.setLayoutParams(params);

                    builder.append(entity.content);
                }

                // The holder has no right-side picture view, so a sent 1002 entry shows only the
                // avatar and status views.
                holder.rightbg.setVisibility(entity.chatType != 1002 ? View.VISIBLE : View.GONE);
                holder.rightbg.setBackgroundResource(R.drawable.send_no_read_bg);
                holder.rcontent.setText(builder.toString());


                //设置的播放的标识占位符隐藏位置
                holder.rplaing.setVisibility((entity.chatType == 1001) ? View.VISIBLE : View.GONE);

                //如果设置的是图片、只是显示图片不能够显示内容
                if (entity.chatType == 1002) {//优先设置内部显示
                    holder.rivimagemap_rl.setVisibility(View.GONE);
                    holder.rivimagemap.setVisibility(View.GONE);
                    holder.tv_map_bottom_r.setVisibility(View.GONE);
                } else if (entity.chatType == 1003) {//输出地址信息
                    holder.rivimagemap_rl.setVisibility(View.VISIBLE);
                    holder.rivimagemap.setVisibility(View.VISIBLE);
                    holder.rcontent.setVisibility(View.GONE);
                    holder.tv_map_bottom_r.setVisibility(View.VISIBLE);
                    holder.rightbg.setVisibility(View.GONE);

                    if (holder.rivimagemap.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(entity.content)) {

                            String urls = null;
                            try {
                                JSONObject jsonObject = new JSONObject(entity.content);
                                // The domestic URL is built first and replaced whenever isForeign
                                // reports the country as foreign. Missing coordinates leave urls
                                // null, as on the left side.
                                urls = "http://api.map.baidu.com/staticimage?width=400&height=200&center=%s,%s&markers=%s,%s&zoom=15&markerStyles=l,,0xFF0000 ";
                                urls = String.format(urls, jsonObject.getDouble("lng"), jsonObject.getDouble("lat"),
                                        jsonObject.getDouble("lng"), jsonObject.getDouble("lat"));
                                if (isForeign(jsonObject.optString("country"))) {
                                    urls = "http://ditu.google.cn/maps/api/staticmap?center=%s,%s&zoom=15&size=400x200&markers=%s,%s ";
                                    urls = String.format(urls, jsonObject.getDouble("lat"), jsonObject.getDouble("lng"),
                                            jsonObject.getDouble("lat"), jsonObject.getDouble("lng"));
                                }
                                holder.tv_map_bottom_r.setText(jsonObject.optString("location"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Same clipping as the left map, but with the send bubble as mask and
                            // placeholder background.
                            ImageLoader.getInstance().loadImage(urls, imageMapOptions, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String s, View view) {
                                    Bitmap bitmap = getRoundCornerImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.send_no_read_bg),
                                            BitmapFactory.decodeResource(context.getResources(), R.drawable.map_default)
                                    );
                                    holder.rivimagemap.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {
                                    Bitmap bitmap = getRoundCornerImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.send_no_read_bg),
                                            BitmapFactory.decodeResource(context.getResources(), R.drawable.map_default)
                                    );
                                    holder.rivimagemap.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                    Bitmap bitmap2 = getRoundCornerImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.send_no_read_bg), bitmap);
                                    holder.rivimagemap.setImageBitmap(bitmap2);
                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {

                                }
                            });
                        }
                    }

                } else if (entity.chatType == 1001) {//音频内容
                    holder.tv_map_bottom_r.setVisibility(View.GONE);
                    holder.rcontent.setVisibility(View.GONE);
                    holder.rivimagemap_rl.setVisibility(View.GONE);
                    holder.rivimagemap.setVisibility(View.GONE);

                    // The background chosen here is replaced by updateHolderView after the switch,
                    // which uses send_read_bg while playing and send_no_read_bg otherwise.
                    if (entity.isPlaying) {
                        holder.rightbg.setBackgroundResource(R.drawable.send_no_read_bg);
                    } else {
                        holder.rightbg.setBackgroundResource(R.drawable.send_read_bg);
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rightbg.getLayoutParams();
                    // bubble width grows with the voice length
                    params.width = (UIUtils.dip2px(context, entity.mediaTimeLength * 125 / 60 + 54));

                    holder.rightbg.setLayoutParams(params);
                } else {
                    holder.rcontent.setVisibility(View.VISIBLE);
                    holder.tv_map_bottom_r.setVisibility(View.GONE);
                    holder.rivimagemap.setVisibility(View.GONE);
                    holder.rivimagemap_rl.setVisibility(View.GONE);
                }

                // Anchors the popup to the pressed view and consumes the long-press.
                holder.rcontent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (quickAction != null) {
                            quickAction.show(v, ((TextView) v).getText().toString());
                        }
                        return true;
                    }
                });


                // Same location-activity launch as the left map, gated by hasEndtrip and limited
                // to 1003 entries.
                holder.rivimagemap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!hasEndtrip) {
                            return;
                        }
                        if (entity.chatType == 1003) {//这里做跳转
                            if (!TextUtils.isEmpty(entity.content)) {
                                AddressFromWebEntity webEntity = new AddressFromWebEntity();
                                try {
                                    JSONObject jsonObject = new JSONObject(entity.content);
                                    webEntity.lat = String.valueOf(jsonObject.optDouble("lat"));
                                    webEntity.lng = String.valueOf(jsonObject.optDouble("lng"));
                                    webEntity.name = jsonObject.optString("location");
                                    webEntity.country = jsonObject.optString("country");

                                    Intent intent = new Intent(MsgAdapter.this.context, ShowBaiduActivity.class);
                                    intent.putExtra("baiduloc", webEntity);
                                    MsgAdapter.this.context.startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                });


                // The user's own avatar always goes through the image loader. A null or empty
                // myHeaderUrl shows the empty-URI drawable from options.
                ImageLoader.getInstance().displayImage(myHeaderUrl, holder.rheader, options, animateFirstListener);
                break;
            case 10002:

                // 10002 rows are text-only, so every map and picture view on both sides is hidden
                // before the bubble is filled.
                holder.tv_map_bottom_l.setVisibility(View.GONE);
                holder.tv_map_bottom_r.setVisibility(View.GONE);
                holder.livimagemap.setVisibility(View.GONE);
                holder.livimagemap_rl.setVisibility(View.GONE);

                holder.rivimagemap_rl.setVisibility(View.GONE);
                holder.rivimagemap.setVisibility(View.GONE);

                holder.left_send_image_layout.setVisibility(View.GONE);
                //系統消息
                if (entity.isFromSystem) {
                    holder.name.setVisibility(View.GONE);
                } else {
                    holder.name.setVisibility(View.VISIBLE);
                }

                // Resets the bubble to WRAP_CONTENT so a recycled voice row's fixed width does not
                // carry over.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.leftbg.getLayoutParams();
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                holder.leftbg.setLayoutParams(params);

                holder.leftbg.setVisibility(View.VISIBLE);
                holder.leftbg.setBackgroundResource(R.drawable.receive_no_read_bg);//设置成灰色背景色

                holder.header.setVisibility(View.VISIBLE);
                holder.reSend.setVisibility(View.GONE);
                holder.num.setVisibility(View.GONE);
                holder.unread.setVisibility(View.GONE);

                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(entity.content);
                holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (quickAction != null) {
                            quickAction.show(v, ((TextView) v).getText().toString());
                        }
                        return true;
                    }
                });
                holder.plaing.setVisibility(View.GONE);
                holder.progress.setVisibility(View.GONE);
                holder.name.setText(driverName);
                // System entries get a fixed icon. Others follow the same avatar rule as source
                // 10000 rows, without attaching a header click listener in this branch.
                if (entity.isFromSystem) {
                    //系统消息
                    holder.header.setImageResource(R.drawable.icon_yidao);
                } else {
                    if (bOrderEntity.getBusiness_type() == 40) {
                        holder.header.setImageResource(R.drawable.try_drive_head);
                    } else {
                        if (driverHeaderUrl != null && !"".equals(driverHeaderUrl)) {
                            ImageLoader.getInstance().displayImage(driverHeaderUrl, holder.header, options, animateFirstListener);
                        } else {
                            holder.header.setImageResource(R.drawable.default_driver_head);
                        }
                    }
                }
                break;
            case 10003:
                // Both bubble sides are already GONE for 10003, so the only work here is hiding
                // picture and map views.
                holder.left_send_image_layout.setVisibility(View.GONE);
                holder.tv_map_bottom_l.setVisibility(View.GONE);
                holder.tv_map_bottom_r.setVisibility(View.GONE);
                holder.livimagemap.setVisibility(View.GONE);
                holder.livimagemap_rl.setVisibility(View.GONE);
                holder.rivimagemap.setVisibility(View.GONE);
                holder.rivimagemap_rl.setVisibility(View.GONE);
                break;
        }
        // Runs for every source after the switch. For voice rows it sets the final bubble
        // background and starts or stops the play animation, so it has to come after the
        // per-branch backgrounds.
        updateHolderView(holder, entity);

        // Taps on either content area go to playClick, which ignores everything but voice entries.
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasEndtrip) {
                    return;
                }
                playClick(entity, holder, false);
            }
        });

        holder.rlayoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasEndtrip) {
                    return;
                }
                playClick(entity, holder, false);
            }
        });

        // Hands the entity and the position it was bound at to the owner's resend handler.
        holder.reSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msgCallback != null) {
                    msgCallback.onReSendMsg(entity, location);
                }
            }
        });

        holder.rreSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msgCallback != null) {
                    msgCallback.onReSendMsg(entity, location);
                }
            }
        });

        // Autoplay happens once per entity: the flag is cleared before posting, so later rebinds
        // of this row do not schedule it again. Playback starts 1000 ms later through a Handler
        // bound to the binding thread, using the holder captured now even if the view has been
        // recycled by then.
        if (entity.isAutoplay) {
            Logger.d("wong", "----> autoplay");
            entity.isAutoplay = false;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playClick(entity, holder, true);
                }
            }, 1000);
        }
        return convertView;
    }

    /**
     * A non-empty country is judged by YCRegion. An empty or null one falls back to the region of
     * the last-shown map point, which is restored from shared preferences.
     */
    private boolean isForeign(String country) {
        if (!TextUtils.isEmpty(country)) {
            return YCRegion.isForeign(country);
        } else {
            return MapUtils.initLastShow(YDSharePreference.getInstance().getSharedPreferences()).getPoi().getRegion().isForeign();
        }
    }

    /**
     * Cached child views for one row; the left and right sets live in the same layout.
     * leftDrawable and rrightDrawable keep the last AnimationDrawable found on the play indicators
     * so updateHolderView can start or stop it.
     */
    public static class ViewHolder {
        TextView time;
        TextView content;
        TextView name;
        TextView num;
        TextView plaing;
        TextView suAlert;

        LinearLayout layoutContent;

        ImageView header;
        ImageView unread;
        ProgressBar progress;
        Button reSend;
        RelativeLayout leftbg;
        LinearLayout leftLayout;

        TextView rcontent;
        TextView rnum;
        TextView rplaing;
        RelativeLayout rivimagemap_rl;
        ImageView rivimagemap;
        RelativeLayout rightbg;
        ImageView rheader;
        ImageView runread;
        ProgressBar rprogress;
        Button rreSend;
        LinearLayout rlayoutContent;
        LinearLayout rightLayout;
        LinearLayout ll_time;

        ImageView livimagemap;
        RelativeLayout livimagemap_rl;
        RelativeLayout left_send_image_layout;
        ImageView left_send_image;

        TextView tv_map_bottom_l;
        TextView tv_map_bottom_r;

        ChatLinearLayout chat_text_image_html;

        //drawable
        AnimationDrawable leftDrawable, rrightDrawable;
    }

    /**
     * 更新聊天的已读状态
     *
     * @param entity
     * @param holder
     */
    private void updateChatIsRead(ChatEntity entity, ViewHolder holder) {

        // Only received rows hide the unread dot and mark themselves read and dot-free. Every
        // source is still written back below.
        if (entity.source == 10000) {
            holder.unread.setVisibility(View.GONE);
            entity.isRead = true;
            entity.isVoiceMsgShowRedDot = false;
        }

        // Writes the whole entity as ContentValues to the row with its id, on the calling thread.
        Uri uri = ContentUris.withAppendedId(ChatColumn.CONTENT_URI, entity.id);
        context.getContentResolver().update(uri, entity.toContentValues(), null, null);
    }


    /**
     * Non-voice entries only hide the left play indicator and return. Voice entries choose a side
     * by source (10000 left, any other right) and set the bubble background from isPlaying. Then,
     * if the indicator's background is an AnimationDrawable, it is started or stopped; only
     * sources 10000 and 10001 reach that step.
     */
    private void updateHolderView(ViewHolder holder, ChatEntity entity) {

        if (entity.chatType != 1001) {
            holder.plaing.setVisibility(View.GONE);
            return;
        }
        Drawable drawable;

        if (entity.source == 10000) {
            holder.plaing.setVisibility(View.VISIBLE);
            drawable = holder.plaing.getBackground();
            if (entity.isPlaying) {
                holder.leftbg.setBackgroundResource(R.drawable.receive_read_bg);
            } else {
                holder.leftbg.setBackgroundResource(R.drawable.receive_no_read_bg);

            }
        } else {
            holder.rplaing.setVisibility(View.VISIBLE);
            drawable = holder.rplaing.getBackground();
            if (entity.isPlaying) {
                holder.rightbg.setBackgroundResource(R.drawable.send_read_bg);
            } else {

                holder.rightbg.setBackgroundResource(R.drawable.send_no_read_bg);
            }
        }
        // A background that is not an AnimationDrawable ends the method after the bubble
        // background has been set.
        if (!(drawable instanceof AnimationDrawable)) return;
        if (entity.source == 10000) {
            holder.leftDrawable = (AnimationDrawable) drawable;
            if (entity.isPlaying) {
                Logger.d("wong", "----> play");
                holder.leftDrawable.start();
            } else {
                Logger.d("wong", "----> stop");
                holder.leftDrawable.stop();
                // After stopping, the indicator gets a newly loaded from animation drawable as its
                // background.
                holder.plaing.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.anim_chat_voice_gif_from));
            }
        } else if (entity.source == 10001) {

            holder.rrightDrawable = (AnimationDrawable) drawable;
            if (entity.isPlaying) {
                holder.rrightDrawable.start();
            } else {
                holder.rrightDrawable.stop();
                holder.rplaing.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.anim_chat_voice_gif_to));
            }


        }

    }

    /**
     * Implemented by the owner to resend a message. position is the adapter index the row was
     * bound at.
     */
    public interface MsgCallback {
        public void onReSendMsg(ChatEntity entity, int position);
    }

    /**
     * The URI list is static and synchronized, so it is shared by every listener and adapter in
     * the process and only grows. Each URI fades in for 500 ms once, and a null bitmap is ignored.
     */
    public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        public static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * 播放，停止
     */
    private void playClick(final ChatEntity entity, final ViewHolder holder, final Boolean autoPlay) {
        // Only voice entries react. A playing entry is stopped and its bubble reset. An idle entry
        // gets the playing background, the player is stopped, and playVoice is called with the
        // holder so that the player's callbacks can update this row. isPlaying becomes true only
        // through onStartPlayingListener.
        if (entity.chatType == 1001) {
            // Only source 10001 counts as sent. Every other source goes through the download check
            // that follows.
            boolean isSend = (entity.source == 10001) ? true : false;
            // received voice messages can only be played once downloaded
            if (!isSend && entity.downloadState != 0) {
                return;
            }
            Log.i("QWC", "entity.isPlaying---" + entity.isPlaying);

            if (entity.isPlaying) {
                player.stopMedia(false);
                entity.isPlaying = false;
                if (entity.source == 10000) {
                    holder.leftbg.setBackgroundResource(R.drawable.receive_no_read_bg);
                } else {
                    holder.rightbg.setBackgroundResource(R.drawable.send_no_read_bg);
                }
            } else {
                // On the left side the indicator receives the from animation drawable before
                // playback; updateHolderView later starts whatever AnimationDrawable is on it.
                if (entity.source == 10000) {
                    holder.leftbg.setBackgroundResource(R.drawable.receive_read_bg);
                    holder.plaing.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.anim_chat_voice_gif_from));
                } else {
                    holder.rightbg.setBackgroundResource(R.drawable.send_read_bg);
                }
                player.stopMedia(false);
                player.playVoice(entity, holder, autoPlay);
            }

            // Refreshes the views whenever isPlaying is false after the branch: always after a
            // stop, and after a start unless the player has already reported it through
            // onStartPlayingListener.
            if (!entity.isPlaying) {
                Logger.d("wong", "click click click");
                updateHolderView(holder, entity);
            }
        }
    }

    /**
     * Player events for one entry and the holder it was started with. Error and completion mark
     * the entry idle and persist it. Start marks it playing, refreshes the holder's animation,
     * then persists the entry.
     */
    private ChatVoicePlayer.ChatVoiceCallback callback = new ChatVoicePlayer.ChatVoiceCallback() {

        @Override
        public void onErrorListener(ViewHolder holder, ChatEntity entity) {
            Log.e("ChatVoiceCallback", "--------onErrorListener--------");
            entity.isPlaying = false;
            updateChatIsRead(entity, holder);
        }

        @Override
        public void onCompletionListener(ViewHolder holder, ChatEntity entity) {
            Log.e("ChatVoiceCallback", "--------onCompletionListener--------");
            entity.isPlaying = false;
            updateChatIsRead(entity, holder);
        }

        @Override
        public void onStartPlayingListener(ViewHolder holder, ChatEntity entity) {
            Log.e("ChatVoiceCallback", "--------onStartPlayingListener--------");
            entity.isPlaying = true;
            updateHolderView(holder, entity);
            updateChatIsRead(entity, holder);
        }
    };

    /**
     * Returns the BaseAdapter defaults, one view type with type 0 for every position, so every row
     * can be recycled into any other.
     */
    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 圆角矩形中间图算法实现
     *
     * @param mask  用于提供矩形边框
     * @param image 待显示的图像
     */
    public static Bitmap getRoundCornerImage(Bitmap mask,
                                             Bitmap image) {
        //创建一个新的位图
        Bitmap roundBitmap = Bitmap
                .createBitmap(
                        image.getWidth(),
                        image.getHeight(),
                        Bitmap.Config.ARGB_8888);

        //利用该图片创建画布
        Canvas canvas = new Canvas(roundBitmap);

        //创建画笔
        Paint paint = new Paint();

        //创建绘制区域
        Rect rect1 = new Rect(0, 0, image.getWidth(), image.getHeight());

        //创建绘制区域
        Rect rect2 = new Rect(0, 0, image.getWidth(), image.getHeight());

        //抗锯齿
        paint.setAntiAlias(true);

        //绘制圆角矩形
        new NinePatch(mask, mask.getNinePatchChunk(), null).draw(canvas, rect1);

        //取两层绘制的交集,显示上层
        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN
        ));

        //绘制原始图像
        canvas.drawBitmap(image, rect2, rect1, paint);

        // The result is the size of image in ARGB_8888. The mask's nine-patch was stretched over
        // the full rect, and SRC_IN then kept image pixels only where the mask had drawn, so the
        // picture takes the bubble outline. mask must come from a nine-patch resource so that
        // getNinePatchChunk has a chunk to supply.
        return roundBitmap;
    }
}
