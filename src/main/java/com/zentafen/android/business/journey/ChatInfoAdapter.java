/*
 * Builds one row per chat message, reading each message's text lazily from the chat content
 * provider and caching it by message id. Notices are centred in gray. Other messages sit on the
 * right under "我" when direction is 1, and on the left under the driver's name otherwise. Messages
 * of chatType 1001 show a voice label. Tapping it plays a file from the chat_voice folder through
 * one shared VoicePlayer, which releases the previous player before it starts a new one.
 */
package com.zentafen.android.business.journey;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.model.ChatMessageEntity;
import com.zentafen.android.provider.ChatContract;
import com.zentafen.android.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The chat of an order: the driver's messages on the left, the passenger's on the right, notices
 * in the middle. A voice message plays on a tap.
 */
public class ChatInfoAdapter extends BaseAdapter {

    /**
     * Plays one voice file at a time.
     */
    public static class VoicePlayer {

        /**
         * Null when nothing is playing; at most one player exists at a time.
         */
        private MediaPlayer player;

        void play(String path) {
            // Releases any earlier player first, so a new voice stops the old one.
            setPlaying(false);
            try {
                player = new MediaPlayer();
                player.setDataSource(path);
                // prepare blocks the calling thread, here the tap handler, until the file is
                // ready.
                player.prepare();
                player.start();
            } catch (Exception e) {
                // On any failure the half-built player is released and the field is set back to
                // null.
                setPlaying(false);
            }
        }

        /**
         * false stops what plays.
         */
        public void setPlaying(boolean playing) {
            // Passing true does nothing; only false has an effect.
            if (!playing && player != null) {
                player.release();
                player = null;
            }
        }
    }

    private final Context context;
    private final ArrayList<ChatMessageEntity> messages;
    private final BOrderEntity order;
    private final VoicePlayer player = new VoicePlayer();
    /**
     * Maps message id to text and is filled on first read. Entries are never removed, so each
     * message is queried once per adapter.
     */
    private final Map<Long, String> contents = new HashMap<Long, String>();
    /**
     * Shown until setDriverName receives a non-null value.
     */
    private String driverName = "司机";
    private String driverHead;
    private String userHead;

    public ChatInfoAdapter(Context context, ArrayList<ChatMessageEntity> messages, BOrderEntity order) {
        this.context = context;
        this.messages = messages;
        this.order = order;
    }

    public void setDriverName(String driverName) {
        // Null keeps the current name.
        if (driverName != null) {
            this.driverName = driverName;
        }
    }

    public void setDriverHead(String driverHead) {
        this.driverHead = driverHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public VoicePlayer getPlayer() {
        return player;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).id;
    }

    private String content(ChatMessageEntity message) {
        // containsKey rather than get, so a message cached with empty text is not queried again.
        if (!contents.containsKey(message.id)) {
            String text = "";
            // Reads the chat_content column of the single row at CONTENT_URI with the message id
            // appended.
            Cursor cursor = context.getContentResolver().query(
                    ContentUris.withAppendedId(ChatContract.CONTENT_URI, message.id),
                    new String[]{"chat_content"}, null, null, null);
            if (cursor != null) {
                // A missing row or a null column leaves the text empty.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    text = cursor.getString(0);
                }
                cursor.close();
            }
            contents.put(message.id, text);
        }
        return contents.get(message.id);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChatMessageEntity message = messages.get(position);
        // convertView is ignored, so every call builds fresh views.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 12, 24, 12);
        TextView text = new TextView(context);
        if (message.isTips) {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setTextColor(Color.GRAY);
            text.setText(content(message));
        } else {
            row.setGravity(message.direction == 1 ? Gravity.RIGHT : Gravity.LEFT);
            TextView name = new TextView(context);
            name.setTextColor(Color.GRAY);
            name.setText(message.direction == 1 ? "我" : driverName);
            row.addView(name);
            if (message.chatType == 1001) {
                text.setText("[语音]");
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The path is the base path, then chat_voice, then the message's voice
                        // file name.
                        File file = new File(CommonUtils.getBasePath() + File.separator + "chat_voice",
                                message.voiceFileName);
                        player.play(file.getAbsolutePath());
                    }
                });
            } else {
                text.setText(content(message));
            }
        }
        row.addView(text);
        return row;
    }
}
