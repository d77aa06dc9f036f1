/*
 * Plays cached chat voice files through one lazily created MediaPlayer. It reports start, error
 * and completion to one registered ChatVoiceCallback, along with the list row that asked for
 * playback. playVoice records the current entity and holder and installs completion and error
 * listeners. It then resolves the file under the chat_voice folder by mediaId and prepares and
 * starts it on the calling thread. This class sets and clears the isPlaying flag on each
 * ChatEntity. clear releases the player, drops the callback and resets the singleton, so the next
 * getInstance builds a fresh object.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.zentafen.android.BaseData.Model.MessageModel.ChatEntity;
import com.zentafen.android.YDBiz.Order.OrderService.Adapter.MsgAdapter;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;
import com.zentafen.android.commonutils.Utils.Logger;

import java.io.File;
import java.io.FileInputStream;

/**
 * 聊天语音播放 Singleton
 */
public class ChatVoicePlayer {

	private static final String TAG = ChatVoicePlayer.class.getSimpleName();

	/**
	 * Created on the first getInstance call; the context passed then is kept for the singleton's
	 * life, and contexts passed later are ignored.
	 */
	private static ChatVoicePlayer instance;

	private Context context;

	private ChatEntity chatEntity;

	/**
	 * Row of the entity most recently passed to playVoice; stopMedia(Boolean) reports completion
	 * against it.
	 */
	private MsgAdapter.ViewHolder currentHolder;

	/**
	 * Created on demand in playVoice and set back to null each time it is released, so null here
	 * means the next playVoice builds a new player.
	 */
	private MediaPlayer mMediaPlayer = null;

	public interface ChatVoiceCallback {

		void onStartPlayingListener(MsgAdapter.ViewHolder holder, ChatEntity chatEntity);

		void onErrorListener(MsgAdapter.ViewHolder holder, ChatEntity chatEntity);

		void onCompletionListener(MsgAdapter.ViewHolder holder, ChatEntity chatEntity);
	}

	private ChatVoiceCallback callback;

	public static ChatVoicePlayer getInstance(Context context) {
		if (instance == null) {
			instance = new ChatVoicePlayer(context);
		}
		return instance;
	}

	private ChatVoicePlayer(Context context) {
		this.context = context;
	}

	public void setYYMediaCallback(ChatVoiceCallback callback) {
		this.callback = callback;
	}

	/**
	 * After this, getInstance creates a new player object, and a callback must be registered
	 * again.
	 */
	public void clear() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		callback = null;
		instance = null;
	}

	/**
	 * 暂停当前播放
	 */
	public void stopMedia() {

		try {
			// Stops playback without touching the entity's isPlaying flag or notifying the
			// callback; any exception from the player is swallowed.
			if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
			}
		} catch (Exception e) {} finally {

		}
	}

	/**
	 * Acts only while something is playing: it writes the given value into the current entity's
	 * isPlaying and fires onCompletionListener for the current holder, so the row redraws as if
	 * playback ended.
	 */
	public void stopMedia(Boolean orginalResutl) {
		try {
			if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
				if (getChatEntity() != null) {
					getChatEntity().isPlaying = orginalResutl;
					if (callback != null && currentHolder != null)
						callback.onCompletionListener(currentHolder, getChatEntity());
				}
			}
		} catch (Exception e) {} finally {

		}
	}

	@SuppressWarnings("deprecation")
	public ChatEntity getChatEntity() {
		return chatEntity;
	}

	/**
	 * 播放语音，同时只能播放一个语音
	 * @param chat
	 * @param holder
	 */
	public void playVoice(final ChatEntity chat, final MsgAdapter.ViewHolder holder, Boolean state) {

		if (chat == null) {
			return;
		}

		// Stored before the file check, so even a failed attempt becomes the entity that
		// stopMedia(Boolean) updates.
		this.chatEntity = chat;

		this.currentHolder = holder;

		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
		}

		// 监听播放完成
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				Logger.d("wong", "222222");

				chat.isPlaying = false;

				if (callback != null) {
					callback.onCompletionListener(holder, chat);
				}
			}
		});

		// 监听播放错误
		mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Logger.d("wong", "333333");

				chat.isPlaying = false;

				if (callback != null) {
					callback.onErrorListener(holder, chat);
				}

				// Released inside the handler; the field is nulled only if it still points at this
				// player, so a newer player is left alone.
				mp.release();
				if (mMediaPlayer == mp) {
					mMediaPlayer = null;
				}
				
				// Returning false marks the error as unhandled, and Android then also calls the
				// completion listener, which clears isPlaying and reports completion.
				return false;
			}
		});
		
		// FileManager builds the path from the SD-card availability flag, the chat_voice folder
		// and the message's mediaId; the same flag picks the data-source branch below.
		File file = FileManager.getInstance().newFile(context, YDCommonUtils.sdCardIsAvailable(), "chat_voice",
				chat.mediaId);

        // A missing file is reported through onErrorListener without touching the player.
        if(!file.exists()){
            Logger.d("wong", "file not found!");
            chat.isPlaying = false;
            if (callback != null) {
                callback.onErrorListener(holder, chat);
            }
            return;
        }

		// 是否存在SDCard
		if (YDCommonUtils.sdCardIsAvailable()) {

			try {
				Logger.d("wong", "filePath:" + file);

				// reset returns a reused player to idle, which setDataSource requires; prepare
				// blocks until the file is ready.
				mMediaPlayer.reset();
				mMediaPlayer.setDataSource(file.getAbsolutePath()); // 指定音频文件的路径
				mMediaPlayer.prepare(); // 让MediaPlayer进入到准备状态
				mMediaPlayer.start();

				chatEntity.isPlaying = true;

				if (callback != null) {
					Logger.d("wong", "11111");
					callback.onStartPlayingListener(currentHolder, this.chatEntity);
				}
			} catch (Exception e) {
				e.printStackTrace();

				chat.isPlaying = false;

				if (callback != null) {
					callback.onErrorListener(holder, chat);
				}

				// After a failure the player is discarded, so the next playVoice starts from a new
				// instance.
				mMediaPlayer.release();
				mMediaPlayer = null;

				Logger.d("wong", "error-->" + e.getMessage());
			}
		} else {
			
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file); // 直接指定要播放的音频文件

				mMediaPlayer.reset();
				mMediaPlayer.setDataSource(fis.getFD());
				mMediaPlayer.prepare();
				mMediaPlayer.start();

				if (callback != null) {
					Logger.d("wong", "11111");
					callback.onStartPlayingListener(currentHolder, chatEntity);
				}

				fis.close();
			} catch (Exception e) {
				e.printStackTrace();

				chat.isPlaying = false;

				if (callback != null) {
					callback.onErrorListener(holder, chat);
				}

				mMediaPlayer.release();
				mMediaPlayer = null;

				Logger.d("wong", "error-->" + e.getMessage());
			} finally {
				// Also closes the stream when setDataSource, prepare or start throws; errors from
				// this second close are ignored.
				if (fis != null) {
					try {
						fis.close();
					} catch (Exception ignored) {}
				}
			}
		}
	}

}
