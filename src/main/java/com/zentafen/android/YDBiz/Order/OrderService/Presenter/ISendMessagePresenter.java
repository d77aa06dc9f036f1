/*
 * Sends and resends chat messages for one order's session and keeps a local copy of each one in a
 * content provider. buildChatEntity builds a message and inserts it with send state 2. sendMsg or
 * uploadVoiceMsg then calls the chat service and, once the reply arrives, writes state 0 or 1 back
 * through updateChat. reSendMsg retries a stored row: it sends it again, or for source-10000 voice
 * rows it downloads the file again through downloadMsgVoice. The order set through the constructor
 * or setmBorderEntity supplies the session, user and service-order ids stamped on each message.
 * Two helpers slide the common-words panel in and out and notify the view.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.MessageModel.ChatEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.SqliteDB.ChatColumn;
import com.zentafen.android.YDBiz.Order.OrderService.View.IContactDriverView;
import com.zentafen.android.apilib.callback.DownloadCallback;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.chat.ChatServiceImpl;
import com.zentafen.android.apilib.service.download.DownloadServiceImpl;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;
import com.zentafen.android.commonutils.Utils.MD5;

import java.io.File;
import java.io.InputStream;

public class ISendMessagePresenter {
    private Activity mContext;
    /**
     * This field is read each time an entry is built or sent, so setmBorderEntity changes the
     * session used by every later build and send.
     */
    private OrderInfo mBorderEntity;
    /**
     * Every insert and update of a chat row at ChatColumn.CONTENT_URI goes through this resolver.
     */
    private ContentResolver mResolver;
    private IContactDriverView iContactDriverView;
    public static final int REQ_DRIVER_INFO = 0x55;
    private final String TAG = ISendMessagePresenter.class.getName();


    public ISendMessagePresenter(Activity context, OrderInfo mBorderEntity, ContentResolver mResolver, IContactDriverView iContactDriverView) {
        this.mContext = context;
        this.mBorderEntity = mBorderEntity;
        this.mResolver = mResolver;
        this.iContactDriverView = iContactDriverView;
    }

    public void setmBorderEntity(OrderInfo mBorderEntity) {
        this.mBorderEntity = mBorderEntity;
    }

    /**
     * Line breaks are stripped before the empty check, so a message made only of newlines is
     * rejected, and "hi\r\nthere" becomes "hithere". Spaces are kept, so a message of only spaces
     * is sent. The row is stored before the network call, so it exists even if sending fails.
     */
    public void sendTextMsg(String content, int position) {
        content = content.replaceAll("(\r\n|\r|\n|\n\r)", "");
        if (TextUtils.isEmpty(content)) {
            VdsAgent.showToast(Toast.makeText(mContext, "不能为空", Toast.LENGTH_SHORT));
            return;
        }
        ChatEntity entry = buildChatEntity(1000, content, null, 0);
        sendMsg(entry, position, false);
    }

    public void sendMsg(final ChatEntity entry, final int position, boolean isLocCard) {

        // The third argument is "4" when isLocCard is true and "1" otherwise. position is only
        // passed on to updateChat.
        ChatServiceImpl.getInstance().chat(mBorderEntity.sessionId, "12", isLocCard ? "4" : "1", entry.content, null, new RequestCallBack(TAG) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                // A 200 reply marks the row sent (0). Any other code marks it failed (1) and shows
                // a toast. A transport error in onError also marks it failed, but without a toast.
                if (baseResult.getRetCode() == 200) {
                    entry.sendState = 0;
                    updateChat(entry, position);
                } else {
                    entry.sendState = 1;
                    updateChat(entry, position);
                    VdsAgent.showToast(Toast.makeText(mContext, "网络异常,请稍候再试", Toast.LENGTH_SHORT));
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                entry.sendState = 1;
                updateChat(entry, position);
            }
        });
    }

    /**
     * 构建消息实体类
     */
    public ChatEntity buildChatEntity(int type, String content, File audioFile, int duration) {

        // The entry is stamped with the current time, this order's ids and source 10001, and
        // starts in send state 2 until a reply updates it. serviceOrderId goes through stol with a
        // default of 0.
        ChatEntity entry = new ChatEntity();
        entry.chatType = type;
        entry.content = content;
        entry.date = System.currentTimeMillis();
        entry.isRead = true;
        entry.headId = mBorderEntity.userId + "";
        entry.sendState = 2;
        entry.sessionId = mBorderEntity.sessionId;
        entry.source = 10001;
        entry.serviceOrderId = BaseTypeUtils.stol(mBorderEntity.serviceOrderId, 0L);
        // Type 1001 stores only audioFile's name plus the duration. Type 1002 is saved with type
        // 1001 but the full path. Both require a non-null audioFile, while other types never touch
        // it, so they may pass null.
        if (type == 1001) {
            entry.isPlaying = false;
            entry.type = 1001;
            entry.mediaId = audioFile.getName();
            entry.mediaTimeLength = duration;

        } else if (type == 1002) {
            entry.type = 1001;
            entry.mediaId = audioFile.getAbsolutePath();
        }
        // The row id is kept so updateChat can find the same row later. It is -1 if the insert
        // failed.
        entry.id = saveChat(entry);
        return entry;
    }

    /**
     * parseId reads the trailing id segment of the returned URI. Any exception, including one from
     * a null URI, gives -1.
     */
    private long saveChat(ChatEntity entry) {
        try {

            Uri insert = mResolver.insert(ChatColumn.CONTENT_URI, entry.toContentValues());
            return ContentUris.parseId(insert);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return -1;
    }

    /**
     * Rewrites the whole row for entry.id from the entry's current fields. Exceptions are printed
     * and swallowed, so the network callbacks keep running.
     */
    public void updateChat(ChatEntity entry, int position) {
        Uri parse = ContentUris.withAppendedId(ChatColumn.CONTENT_URI, entry.id);
        try {
            mResolver.update(parse, entry.toContentValues(), null, null);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the file with kind "3" and empty text. Unlike sendMsg, a transport error here shows a
     * toast while a non-200 reply does not.
     */
    public void uploadVoiceMsg(final ChatEntity entry, File voiceFile, final int position) {
        ChatServiceImpl.getInstance().chat(mBorderEntity.sessionId, "12", "3", "", voiceFile, new RequestCallBack(TAG) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                VdsAgent.showToast(Toast.makeText(mContext, "网络连接不给力，请您稍后重试", Toast.LENGTH_SHORT));
                entry.sendState = 1;
                updateChat(entry, position);
            }

            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                if (baseResult.getRetCode() == 200) {
                    entry.sendState = 0;
                    updateChat(entry, position);

                } else {
                    entry.sendState = 1;
                    updateChat(entry, position);
                }
            }
        });
    }

    /**
     * Hides the keyboard and builds a type-1003 entry sent with isLocCard true. reSendMsg maps
     * chatType 1003 back to the same flag.
     */
    public void sendLocTextMsg(String content, int whichflag) {

        YDCommonUtils.hideInputMethod(mContext);
        ChatEntity entry = buildChatEntity(1003, content, null, 0);
        sendMsg(entry, whichflag, true);
    }

    /**
     * Dispatch depends on source. Rows with source 10001, which buildChatEntity creates, are set
     * back to state 2 and sent again: voice rows are uploaded from the chat_voice file, other rows
     * go through sendMsg. Rows with source 10000 and chatType 1001 get downloadState 1 and are
     * downloaded again only if that row update changed at least one row. Other combinations do
     * nothing. whichflag is returned unchanged on every path.
     */
    public int reSendMsg(ChatEntity entry, int whichflag) {

        //send state, 0 send ok,1  send falid,2 send ing
        if (entry.source == 10000) {
            if (entry.chatType == 1001) {
                entry.downloadState = 1;
                Uri parse = ContentUris.withAppendedId(ChatColumn.CONTENT_URI, entry.id);
                if (mResolver.update(parse, entry.toContentValues(), null, null) > 0) {
                    whichflag = downloadMsgVoice(entry, parse, whichflag);
                }
            }
        } else if (entry.source == 10001) {
            if (entry.chatType == 1001) {
                entry.sendState = 2;
                updateChat(entry, whichflag);
                // For locally built voice rows mediaId holds only a file name, as buildChatEntity
                // stores it, so the file is looked up under chat_voice.
                File voiceFile = FileManager.getInstance().newFile(mContext, YDCommonUtils.sdCardIsAvailable(), "chat_voice", entry.mediaId);
                uploadVoiceMsg(entry, voiceFile, whichflag);
            } else {
                entry.sendState = 2;
                updateChat(entry, whichflag);
                sendMsg(entry, whichflag, entry.chatType == 1003);
            }
        }
        return whichflag;
    }

    /**
     * The row is updated later from the download callbacks, and the return value is always
     * lastLine. On error the row gets downloadState 2 and is marked read.
     */
    private int downloadMsgVoice(final ChatEntity entry, final Uri parse, int lastLine) {
        DownloadServiceImpl.getInstance().download(entry.mediaId, new DownloadCallback() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                entry.downloadState = 2;
                entry.isRead = true;
                mResolver.update(parse, entry.toContentValues(), null, null);
            }

            @Override
            public void onNext(InputStream inputStream) {
                super.onNext(inputStream);

                // A null stream leaves the row at downloadState 1.
                if (inputStream == null) {
                    return;
                }

                // The local path is chat_voice/MD5(mediaId).amr, built from the remote mediaId
                // before it is replaced below.
                File cacheDir = FileManager.getInstance().newFile(mContext.getApplicationContext(), YDCommonUtils.sdCardIsAvailable(), "chat_voice", MD5.generate(entry.mediaId) + ".amr");
                String fileName = cacheDir.getAbsolutePath();
                MediaPlayer plaer = MediaPlayer.create(mContext, Uri.parse(fileName));
                entry.downloadState = 0;
                // Milliseconds divided by 1000 and rounded, so 2600 ms gives 3 and 2400 ms gives
                // 2. The row is marked unread with downloadState 0.
                entry.mediaTimeLength = (int) (Math.round((plaer.getDuration() / 1000D)));
                entry.isRead = false;
                // This runs after the path was derived from the old value, so both use the remote
                // id. Moving it earlier would hash the local name instead.
                entry.mediaId = String.format("%s.amr", MD5.generate(entry.mediaId));
                mResolver.update(parse, entry.toContentValues(), null, null);
                plaer.release();
            }
        });
        return lastLine;
    }


    /**
     * Slides the view up from 500 px below its resting place over 300 ms. The view is notified
     * when the animation starts, not when it ends.
     */
    public void openCommonWordViewAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{500f, 0f});
        AnimatorSet animSet = new AnimatorSet();

        animSet.setDuration(300);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                iContactDriverView.onOpenCommonWord();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });

        animSet.play(animator);
        animSet.start();
    }


    /**
     * The reverse slide, from 0 to 500 px in 300 ms, also notifies the view as it starts. The view
     * is moved out of place, not hidden.
     */
    public void closeCommonWordViewAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0f, 500f});

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(300);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                iContactDriverView.onCloseCommonWord();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });

        animSet.play(animator);
        animSet.start();

    }

}
