/*
 * Shows a one-line preview of a chat message and, on a tap anywhere on the view, tells the
 * listener whether that message was voice. refreshPage must run before a tap means anything,
 * because it sets isVoiceMsg, which is false until then.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.MessageModel.ChatEntity;
import com.zentafen.android.R;

/**
 * Tip above the driver card with the driver's last unread message; a tap opens the chat, playing
 * the message at once when it is a voice message.
 */
public class TravelLastUnReadMsgPopView extends LinearLayout implements View.OnClickListener {

    public interface OnTravelLastUnReadMsgPopViewListener {
        void onLastUnreadMsgPopClick(boolean isAutoPlayVoiceMsg);
    }

    private TextView tv_last_msg_content;
    /**
     * Kept from the last refreshPage call and passed to the listener on click.
     */
    private boolean isVoiceMsg;
    private OnTravelLastUnReadMsgPopViewListener onTravelLastUnReadMsgPopViewListener;

    public TravelLastUnReadMsgPopView(Context context) {
        this(context, null);
    }

    public TravelLastUnReadMsgPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_travel_last_un_read_msg_pop, this, true);
        tv_last_msg_content = (TextView) findViewById(R.id.tv_travel_last_msg_content);
        // The listener sits on the whole view, not on the text, so any tap on the tip counts.
        setOnClickListener(this);
    }

    public void setOnTravelLastUnReadMsgPopViewListener(OnTravelLastUnReadMsgPopViewListener listener) {
        this.onTravelLastUnReadMsgPopViewListener = listener;
    }

    public void refreshPage(ChatEntity chatEntity) {
        // Set before the text is built, so it always matches what the tip shows.
        isVoiceMsg = chatEntity.chatType == ChatEntity.TYPE_AUDIO;
        String text;
        if (isVoiceMsg) {
            // A voice message shows a label, its length and a double quote mark, so a length of 5
            // gives the label then 5"; image and location get fixed labels, and any other type
            // shows the raw content.
            text = "[语音] " + chatEntity.mediaTimeLength + "\"";
        } else if (chatEntity.chatType == ChatEntity.TYPE_IMAGE) {
            text = "[图片]";
        } else if (chatEntity.chatType == ChatEntity.TYPE_MAP) {
            text = "[位置]";
        } else {
            text = chatEntity.content;
        }
        tv_last_msg_content.setText(text);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (onTravelLastUnReadMsgPopViewListener != null) {
            onTravelLastUnReadMsgPopViewListener.onLastUnreadMsgPopClick(isVoiceMsg);
        }
    }
}
