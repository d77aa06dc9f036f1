/*
 * Runs the chat screen between a passenger and a driver: it shows the message list, sends text and
 * recorded voice messages, keeps a swipeable list of saved quick-reply phrases, and dials the
 * driver. The hosting IMActivity supplies the order entity, the message resolver and the popup
 * background, and ISendMessagePresenter does the sending and the panel animations. onCreateView
 * builds every view and then loads the phrase list. The presenter is only created later, in
 * onActivityCreated, so click paths that reach it check it for null first. updateChatList is the
 * entry point that refreshes the messages shown.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.Chat.ChatCommon;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigSingleAttribute;
import com.zentafen.android.BaseData.Model.ConfigModel.RealmString;
import com.zentafen.android.BaseData.Model.ConfigModel.SystemCommonWordBean;
import com.zentafen.android.BaseData.Model.MessageModel.ChatEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderService.Adapter.ChatCommonAdapter;
import com.zentafen.android.YDBiz.Order.OrderService.Adapter.MsgAdapter;
import com.zentafen.android.YDBiz.Order.OrderService.IM.IMActivity;
import com.zentafen.android.YDBiz.Order.OrderService.Listener.ChatRecorderTouchListener;
import com.zentafen.android.YDBiz.Order.OrderService.Presenter.ISendMessagePresenter;
import com.zentafen.android.YDBiz.Order.OrderService.Utils.ChatHelper;
import com.zentafen.android.YDBiz.Order.OrderService.Utils.ChatVoicePlayer;
import com.zentafen.android.YDBiz.Order.OrderService.View.AnonymousPhonePop;
import com.zentafen.android.YDBiz.Order.OrderService.View.ChatListView;
import com.zentafen.android.YDBiz.Order.OrderService.View.CommonWordPopupWindow;
import com.zentafen.android.YDBiz.Order.OrderService.View.IContactDriverView;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Fragment.YDBaseFragment;
import com.zentafen.android.commonutils.CommonView.QuickActionPopWindow;
import com.zentafen.android.commonutils.CommonView.SwipeAdapter;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.CommonView.listview.SwipeXListView;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.my.utils.UserCenter;

import io.realm.RealmList;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the input bar and the phrase-list footer. It also handles copy
 * and save actions from the message long-press popup, and it receives panel open/close calls from
 * the presenter and touch events from the chat list.
 */
public class ContactDriverFragment extends YDBaseFragment implements QuickActionPopWindow.onActionItemListener, View.OnClickListener, IContactDriverView, ChatListView.OnTouchListViewListener {
    // UI and View
    private RelativeLayout rl_chat_root;
    private ChatListView lv_chat;
    private FrameLayout fl_chat_type;
    private View v_chat_type;
    private LinearLayout ll_chat_btn_recording_bg;
    private Button chat_btn_recording;
    private LinearLayout ll_text_msg_layout;
    private EditText et_chat_text_editor;
    private FrameLayout fl_chat_send;
    private FrameLayout fl_common_word;
    private FrameLayout fl_more_type;

    /**
     * Exposes the phrase panel so outside code can read or toggle its visibility. Its height is
     * set once the soft keyboard is first measured.
     */
    public LinearLayout getLl_common_word() {
        return ll_common_word;
    }

    private LinearLayout ll_common_word;
    private SwipeXListView lv_common_word;


    /**
     * Fully qualified class name. It is passed as the tag of each network callback created here.
     */
    private final String TAG = ContactDriverFragment.class.getName();
    /**
     * This is the older android.text ClipboardManager. It is only used to copy message text from
     * the quick-action popup.
     */
    private ClipboardManager clipboard;
    /**
     * Cast from getActivity() in onCreate. The fragment therefore only works when it is hosted by
     * IMActivity; any other host throws ClassCastException there.
     */
    private IMActivity activity;

    public FrameLayout getFl_more_type() {
        return fl_more_type;
    }

    // 常用语的系统返回数据
    private ArrayList<ChatCommon> chatSystemCommons = new ArrayList<ChatCommon>();
    /**
     * Holds the list position to scroll to after a resend. Integer.MIN_VALUE means nothing is
     * pending. Only values above 0 are used, and the value is reset once it has been applied.
     */
    private int callbackPosition = Integer.MIN_VALUE;
    /**
     * The what code of the delayed message that opens the phrase panel. Before handling it,
     * InputHandler removes any other queued copies.
     */
    private static final int ANIMATION_DELAY = 0x01;
    // Adapter Data
    ArrayList<ChatEntity> listChatData;
    private MsgAdapter adapter;
    private QuickActionPopWindow quickActionPopWindow;
    private ChatCommonAdapter commonAdapter = null;
    /**
     * The combined phrase list backing commonAdapter. User phrases come first and system phrases
     * after them. Newly saved phrases are inserted at index 0.
     */
    private ArrayList<ChatCommon> chatCommons = new ArrayList<>();
    private CommonWordPopupWindow commonWordPopupWindow;

    // Data
    private InputHandler handler = new InputHandler(this);

    // presenter
    private ISendMessagePresenter iSendMessagePresenter;
    /**
     * Maps a tapped phrase row to chatCommons with an offset of one. For example, with three
     * phrases, position 2 sends chatCommons.get(1). Position 0 and positions past the list size
     * are ignored, so extra rows such as the added footer never index out of range.
     */
    private AdapterView.OnItemClickListener chatItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            VdsAgent.onItemClick(this, adapterView, view, position, id);
            if (position == 0) {
                return;
            }
            if (position > chatCommons.size()) {
                return;
            }
            // Sends the phrase text straight away, with the index of the current last message (-1
            // when the list is empty).
            iSendMessagePresenter.sendTextMsg(chatCommons.get(position - 1).commonText, listChatData.size() - 1);
        }
    };

    /**
     * Rebuilt from the server response each time it succeeds. It holds only the user's own
     * phrases, each flagged as a user word.
     */
    private ArrayList<ChatCommon> chatCustomCommonsNet = null;

    /**
     * Created in onCreate from the order entity. It handles location sending and its own cleanup
     * in destroyClear.
     */
    private ChatHelper mChatHelper = null;

    public static ContactDriverFragment newInstance() {
        return new ContactDriverFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listChatData = new ArrayList<>();
        activity = (IMActivity) getActivity();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        mChatHelper = new ChatHelper(activity, activity.getmBorderEntity());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isAdded() || activity == null || activity.isFinishing()) {
            return;
        }
        iSendMessagePresenter = new ISendMessagePresenter(activity, activity.getmBorderEntity(), activity.getimLoadMessagePresenter().getmResolver(), this);
    }

    /**
     * Called from initView during onCreateView. The list and editor listeners must exist before
     * the click listeners are wired. The phrase request at the end can return before the presenter
     * exists.
     */
    private void initData() {
        initChatListView();
        initRecodView();
        initEditText();
        initCommonListView();
        initClickListener();
    }

    /**
     * init common word list view
     */
    private void initCommonListView() {
        if (chatSystemCommons == null) {
            chatSystemCommons = new ArrayList<>();
        }
        // get First Data
        SystemCommonWordBean systemCommonWordBean = AssetsDataManager.getInstance().querySystemCommonWordBean();
        if (systemCommonWordBean != null) {
            RealmList<RealmString> data = systemCommonWordBean.getData();
            if (!BaseTypeUtils.isListEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    RealmString realmString = data.get(i);
                    if (realmString == null) {
                        continue;
                    }
                    ChatCommon chatCommon = new ChatCommon();
                    chatCommon.commonText = realmString.getVal();
                    chatCommon.isUserCommonWord = false;
                    chatSystemCommons.add(chatCommon);
                }
            }
        }
        // The swipe-revealed delete area is one sixth of the screen width. For example, a 1080 px
        // screen gives 180 px.
        lv_common_word.setRightViewWidth(UIUtils.getScreenWidth(getContext()) / 6);
        //消除限制滑动时头与尾部显示项目
        lv_common_word.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // A swipe action on a user phrase sends a delete request and removes the phrase locally at
        // once, without waiting for a result, because the callback passed is null. A swipe action
        // on a system phrase only shows a toast saying it cannot be deleted.
        commonAdapter = new ChatCommonAdapter(activity, lv_common_word, new SwipeAdapter.IOnItemRightClickListener() {
            @Override
            public void onRightClick(View v, int position) {
                if(chatCommons.get(position).isUserCommonWord) {
                    deleteCommonWord(chatCommons.get(position));
                    chatCommons.remove(position);
                    commonAdapter.appendList(chatCommons);
                } else {
                    if (getContext() == null) {
                        return;
                    }
                    Toast toast = Toast.makeText(getContext(),"系统常用于不能删除",Toast.LENGTH_SHORT);
                    if(toast instanceof  Toast) {
                        VdsAgent.showToast(toast);
                    }else {
                        toast.show();
                    }
                }
            }
        });
        // The footer row opens the add-phrase popup through onClick. It is added before
        // setAdapter.
        View footer = LayoutInflater.from(activity).inflate(R.layout.layout_common_word_foot,null);
        footer.findViewById(R.id.tv_common_word_foot_root).setOnClickListener(this);
        lv_common_word.addFooterView(footer);
        lv_common_word.setOnItemClickListener(chatItemClick);
        lv_common_word.setAdapter(commonAdapter);
        // Loads the server phrases last, once the adapter exists. The callback appends to
        // chatCommons and refreshes commonAdapter.
        requestChatCommonWord();
    }

    private void deleteCommonWord(ChatCommon chatCommon) {
        UserServiceImpl.getInstance().deleteUserCommonWord(chatCommon.commonText,null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so its root layout params come from the XML
        // alone. initView then wires all the children.
        View view = inflater.inflate(R.layout.fragment_chat, null);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(ANIMATION_DELAY);
        ChatVoicePlayer.getInstance(this.getActivity().getApplicationContext()).clear();
        destroyClear();
        if (adapter != null && adapter.getPlayer() != null) {
            adapter.getPlayer().stopMedia();
        }
    }

    /**
     * Does nothing unless the helper is currently sending. In that case it clears the sending flag
     * first and then releases the location resources.
     */
    public void destroyClear() {
        if (mChatHelper != null && mChatHelper.isSend()) {
            mChatHelper.setSend(false);
            mChatHelper.cleanUpLocation();
        }
    }

    public ChatHelper getmChatHelper()
    {
        return mChatHelper;
    }

    /**
     * Replaces the shown messages with a copy of chatData; null simply empties the list. The list
     * object itself is kept, so the adapter and the presenter indexes stay tied to the same
     * instance. A pending resend position wins over scrolling to the last row.
     */
    public void updateChatList(ArrayList<ChatEntity> chatData) {
        if (this.listChatData == null) {
            listChatData = new ArrayList<ChatEntity>();
        } else {
            listChatData.clear();
        }
        if (chatData != null)
            listChatData.addAll(chatData);
        if (!listChatData.isEmpty()) {
            ChatEntity entity = listChatData.get(listChatData.size() - 1);
            Logger.d("wong", "chatcontent: " + entity.isPlaying);
        }
        // If the adapter does not exist yet, a new popup and adapter are built here. Otherwise the
        // existing adapter is re-pointed at the list and refreshed.
        if (adapter == null) {
            quickActionPopWindow = new QuickActionPopWindow(activity);
            quickActionPopWindow.setonActionItemListener(this);
            adapter = new MsgAdapter(activity, listChatData, quickActionPopWindow, activity.getmBorderEntity());
            lv_chat.setAdapter(adapter);
        } else {
            adapter.setData(listChatData);
            adapter.notifyDataSetChanged();
        }
        // Reseted List
        if (callbackPosition > 0) {
            lv_chat.setSelection(callbackPosition);
            callbackPosition = Integer.MIN_VALUE;
        } else {
            lv_chat.setSelection(listChatData.size() - 1);
        }
    }

    /**
     * Looks up every view once. Pull-to-refresh and load-more are turned off on the phrase list,
     * so it behaves as a plain swipe list before initData fills it.
     */
    private void initView(View view) {
        rl_chat_root = (RelativeLayout) view.findViewById(R.id.rl_chat_root);
        lv_chat = (ChatListView) view.findViewById(R.id.lv_chat);
        lv_chat.setOnTouchListViewListener(this);
        fl_chat_type = (FrameLayout) view.findViewById(R.id.fl_chat_type);
        v_chat_type = view.findViewById(R.id.v_chat_type);
        ll_chat_btn_recording_bg = (LinearLayout) view.findViewById(R.id.ll_chat_btn_recording_bg);
        chat_btn_recording = (Button) view.findViewById(R.id.chat_btn_recording);
        ll_text_msg_layout = (LinearLayout) view.findViewById(R.id.ll_text_msg_layout);
        et_chat_text_editor = (EditText) view.findViewById(R.id.et_chat_text_editor);
        fl_chat_send = (FrameLayout) view.findViewById(R.id.fl_chat_send);
        fl_common_word = (FrameLayout) view.findViewById(R.id.fl_common_word);
        fl_more_type = (FrameLayout) view.findViewById(R.id.fl_more_type);
        ll_common_word = (LinearLayout) view.findViewById(R.id.ll_common_word);
        lv_common_word = (SwipeXListView) view.findViewById(R.id.lv_common_word);
        lv_common_word.setPullLoadEnable(false);
        lv_common_word.setPullRefreshEnable(false);
        initData();
    }

    public ChatListView getListView() {
        if (lv_chat != null) {
            return lv_chat;
        } else {
            return null;
        }
    }

    /**
     * Builds the message adapter with the resend prompt, the driver's name and avatar, and the
     * user's avatar. The driver avatar is set only when its URL is not blank after trimming.
     */
    private void initChatListView() {
        quickActionPopWindow = new QuickActionPopWindow(activity);
        quickActionPopWindow.setonActionItemListener(this);
        Logger.d("wong", "contactdriveroinit---->");
        adapter = new MsgAdapter(activity, listChatData, quickActionPopWindow, activity.getmBorderEntity());
        adapter.setMsgCallback(new MsgAdapter.MsgCallback() {
            @Override
            public void onReSendMsg(final ChatEntity entity, final int location) {
                // Messages whose source is 10000 get a retry-download prompt; all others get a
                // resend prompt. Only the confirm button acts. It stores the position returned by
                // reSendMsg, which the next updateChatList scrolls to.
                YDDialog.show(activity, entity.source == 10000 ? "是否重新下载" : "是否重新发送", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        callbackPosition = iSendMessagePresenter.reSendMsg(entity, location);
                    }
                });
            }
        });
        if(activity.getmBorderEntity()!=null) {
            adapter.setDriverName(activity.getmBorderEntity().driverName);
        }
        if (activity.getmBorderEntity() != null) {
            if (activity.getmBorderEntity().getDriverHead() != null && !TextUtils.isEmpty(activity.getmBorderEntity().getDriverHead().trim())) {
                adapter.setDriverHeaderUrl(activity.getmBorderEntity().getDriverHead());
            }
        }
        UserInfoBean mUser = UserCenter.getInstance().getUserInfoFromDB();
        if (mUser != null) {
            adapter.setMyHeaderUrl(mUser.getHead_image());
        }
        lv_chat.setAdapter(adapter);
        //消除限制滑动时头与尾部显示项目
        lv_chat.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (callbackPosition > 0) {
            lv_chat.setSelection(callbackPosition);
            callbackPosition = Integer.MIN_VALUE;
        } else {
            lv_chat.setSelection(listChatData.size() - 1);
        }
    }

    /**
     * One touch listener serves both the button and its background, so presses on either record in
     * the same way. A finished recording comes back as a file and its duration.
     */
    private void initRecodView() {
        ChatRecorderTouchListener recorderTouchListener = new ChatRecorderTouchListener();
        recorderTouchListener.setContext(activity);
        recorderTouchListener.setSendVoiceFileListener(new ChatRecorderTouchListener.SendVoiceFileListener() {
            @Override
            public void sendVoice(File file, int recodeTime) {
                // Builds a message entity with code 1001, empty text, the recorded file and its
                // length, then uploads it with the index of the current last message.
                ChatEntity chatEntity = iSendMessagePresenter.buildChatEntity(1001, "", file, recodeTime);
                iSendMessagePresenter.uploadVoiceMsg(chatEntity, file, listChatData.size()-1);
            }
        });
        recorderTouchListener.setTouchCallback(new ChatRecorderTouchListener.TouchCallback() {
            @Override
            public void onTouchDown() {
                // Each press asks for the microphone permission with request code 10. The pressed
                // look is only applied once the permission is granted, in
                // handleBusinessByGrantedPerm.
                requestSomePermissions(10, "android.permission.RECORD_AUDIO");

            }

            @Override
            public void onTouchUp() {

                // Releasing resets the button to its idle drawable and label. This is posted to
                // the UI thread because the callback may come from elsewhere.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chat_btn_recording.setBackgroundResource(R.drawable.xml_btn_chat_recoding_normal);
                        chat_btn_recording.setText(getResources().getString(R.string.press_record));
                    }
                });
            }
        });
        ll_chat_btn_recording_bg.setOnTouchListener(recorderTouchListener);
        chat_btn_recording.setOnTouchListener(recorderTouchListener);
    }


    @Override
    protected void handleBusinessByGrantedPerm(int requestCode) {
        super.handleBusinessByGrantedPerm(requestCode);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chat_btn_recording.setBackgroundResource(R.drawable.xml_btn_chat_recoding_press);
                chat_btn_recording.setText(getResources().getString(R.string.undo_finish));
            }
        });
    }

    @Override
    protected void handlePermFailed(int requestCode, List<String> deniedList) {
        super.handlePermFailed(requestCode, deniedList);
        YDToastUtils.showToast(getActivity(), "获取麦克风权限失败，请前往系统设置开启麦克风权限");
    }

    private void initClickListener() {
        fl_chat_type.setOnClickListener(this);
        fl_chat_send.setOnClickListener(this);
        fl_common_word.setOnClickListener(this);
        et_chat_text_editor.setOnClickListener(this);
    }

    /**
     * Wires the editor's key, focus, text and layout listeners. Together they decide when the send
     * button appears and how tall the phrase panel is.
     */
    private void initEditText() {
        et_chat_text_editor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME action buttons arrive without a KeyEvent and are left to default handling. A
                // hardware Enter key event is consumed, so Enter never sends a message.
                if (keyEvent == null) {
                    return false;
                }

                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }

                return false;
            }
        });
        et_chat_text_editor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus hides the more-options and phrase panels so they do not sit under
                // the keyboard. After that, the send button is shown only for text with at least
                // one character that is not a newline.
                if (b) {
                    fl_more_type.setVisibility(View.GONE);
                    ll_common_word.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et_chat_text_editor).toString())) {
                    return;
                }
                if (!TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et_chat_text_editor).toString())) {
                    if (VdsAgent.trackEditTextSilent(et_chat_text_editor).toString().replaceAll("\n", "").length() > 0) {
                        fl_chat_send.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        et_chat_text_editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is visible only when the text has at least one character that is
                // not a newline. For example, "\n\n" hides it and "a\n" shows it. Spaces count as
                // content here, but the send click trims them and ignores blank text.
                if (TextUtils.isEmpty(s)) {
                    fl_chat_send.setVisibility(View.GONE);
                    return;
                }
                if (!TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et_chat_text_editor).toString())) {
                    if (VdsAgent.trackEditTextSilent(et_chat_text_editor).toString().replaceAll("\n", "").length() > 0) {
                        fl_chat_send.setVisibility(View.VISIBLE);
                    } else {
                        fl_chat_send.setVisibility(View.GONE);
                    }
                    return;
                }
                fl_chat_send.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Measures the keyboard height as the root view height minus the bottom of the visible
        // frame, and gives the phrase panel that height. For example, 1920 - 1100 sets it to 820
        // px.
        et_chat_text_editor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (activity == null) return;
                    Rect r = new Rect();
                    // r will be populated with the coordinates of your view that area still visible.
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int heightDiff = activity.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                    // While no keyboard is showing the difference is 0 and the listener stays
                    // attached. It is removed after the first positive measurement, so later
                    // keyboard changes do not resize the panel. Any exception here is ignored.
                    if (heightDiff > 0) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_common_word.getLayoutParams();
                        layoutParams.height = heightDiff;
                        ll_common_word.setLayoutParams(layoutParams);
                        et_chat_text_editor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The left action copies the long-pressed message text. The right action saves that text as a
     * phrase if it is not empty, is 90 characters or fewer, and is not already in chatCommons. For
     * example, 91 characters gives a limit toast and an existing phrase gives a duplicate toast.
     */
    @Override
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action_left:
                clipboard.setText(quickActionPopWindow.getContentStr());
                break;
            case R.id.tv_action_right:
                if (TextUtils.isEmpty(quickActionPopWindow.getContentStr())) {
                    return;
                }
                if (!isAlreadyExist(chatCommons, quickActionPopWindow.getContentStr()) && (quickActionPopWindow.getContentStr().length() < 90 || quickActionPopWindow.getContentStr().length() == 90)) {
                    commitChatCommonWord(quickActionPopWindow.getContentStr());
                } else if (!isAlreadyExist(chatCommons, quickActionPopWindow.getContentStr()) && (quickActionPopWindow.getContentStr().length() > 90)) {
                    YDToastUtils.showToast(getContext(), "保存失败，最多可保存90个字");
                } else if (isAlreadyExist(chatCommons, quickActionPopWindow.getContentStr())) {
                    YDToastUtils.showToast(getContext(), "此常用语已存在，无需重复添加");
                }
                break;
        }
    }

    /**
     * Checks for an exact, case-sensitive match against the text of each phrase. Entries with
     * empty text are skipped. A null or empty word and a null list both give false.
     */
    private boolean isAlreadyExist(ArrayList<ChatCommon> chatCommons, String commonWord) {
        boolean isExist = false;
        if (chatCommons == null) return isExist;
        for (int i = 0; i < chatCommons.size(); i++) {
            ChatCommon chatCommon = chatCommons.get(i);
            if (TextUtils.isEmpty(chatCommon.commonText)) continue;
            if (!TextUtils.isEmpty(commonWord)) {
                if (chatCommon.commonText.equals(commonWord)) {
                    isExist = true;
                    break;
                }
            }
        }

        return isExist;
    }

    /**
     * The add-phrase popup is built once and reused. The keyboard is hidden and the window
     * switches to pan mode while the popup is shown; closing it restores resize mode and removes
     * the dim background.
     */
    private void addCommonWord() {
        if (commonWordPopupWindow == null) {
            commonWordPopupWindow = new CommonWordPopupWindow(getActivity(), new CommonWordPopupWindow.IAddCommonWordListener() {
                @Override
                public void addCommonWord(String content) {
                    // Only new phrases are submitted. The duplicate check uses the in-memory list,
                    // not the server.
                    if (!isAlreadyExist(chatCommons, content)) {
                        commitChatCommonWord(content);
                    } else {
                        YDToastUtils.showToast(getContext(), "此常用语已存在，无需重复添加");
                    }

                }

                @Override
                public void close() {
                    activity.hidePopWindowBG();
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            });
        }
        YDCommonUtils.hideInputMethod(activity);
        activity.showPopWindowBG();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        commonWordPopupWindow.show(rl_chat_root);
    }

    /**
     * Records an analytics event, then hands location sending to the helper. The helper's sending
     * state is what destroyClear later checks.
     */
    public void sendLocation() {
        MobclickAgent.onEvent(getActivity(), "IM_chat_menu");
        mChatHelper.sendLocation();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Tapping the editor closes both panels, just as focusing it does, because a focused
            // editor gets no new focus change.
            case R.id.et_chat_text_editor:
                fl_more_type.setVisibility(View.GONE);
                ll_common_word.setVisibility(View.GONE);
                break;
            case R.id.tv_common_word_foot_root:
                addCommonWord();
                break;
            // Hides the keyboard, then opens the phrase panel after a 500 ms delay if it is
            // hidden, or closes it through the presenter if it is visible. Nothing happens before
            // the presenter exists, and that includes the performClick calls from the phrase
            // request.
            case R.id.fl_common_word:
                MobclickAgent.onEvent(getActivity(), "IM_chat_words");
                YDCommonUtils.hideInputMethod(activity);
                if (iSendMessagePresenter == null) {
                    return;
                }
                if (ll_common_word.getVisibility() == View.GONE) {
                    handler.sendEmptyMessageDelayed(ANIMATION_DELAY, 500);
                } else {
                    iSendMessagePresenter.closeCommonWordViewAnimation(fl_more_type);
                }
                break;
            case R.id.fl_chat_send:
                // Blank or whitespace-only text is ignored. When the text is sent it is sent
                // untrimmed. Clearing the editor afterwards fires the text watcher, which hides
                // the send button.
                if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et_chat_text_editor).toString().trim())) {
                    return;
                }
                Log.i("hzz","onclick");
                MobclickAgent.onEvent(getActivity(), "IM_chat_send");
                // If the voice bar was showing, the input switches back to text mode so the layout
                // matches the message just sent.
                if (ll_chat_btn_recording_bg.getVisibility() == View.VISIBLE) {
                    ll_text_msg_layout.setVisibility(View.VISIBLE);
                    ll_chat_btn_recording_bg.setVisibility(View.GONE);
                    v_chat_type.setBackgroundResource(R.drawable.xml_btn_chat_voice);
                }
                ll_common_word.setVisibility(View.GONE);
                fl_more_type.setVisibility(View.GONE);
                if (iSendMessagePresenter != null) {
                    // 文本内容
                    iSendMessagePresenter.sendTextMsg(VdsAgent.trackEditTextSilent(et_chat_text_editor).toString(), listChatData.size() - 1);
                }
                et_chat_text_editor.setText("");

                break;
            case R.id.fl_chat_type:
                // Switches between text and voice input. Going to voice hides the send button and
                // the keyboard. Going to text restores the send button if there is text and
                // focuses the editor with the keyboard open. Both panels are closed either way.
                if (ll_text_msg_layout.getVisibility() == View.VISIBLE) {
                    MobclickAgent.onEvent(getActivity(), "IM_chat_voice");
                    ll_text_msg_layout.setVisibility(View.GONE);
                    ll_chat_btn_recording_bg.setVisibility(View.VISIBLE);
                    v_chat_type.setBackgroundResource(R.drawable.xml_btn_chat_text);
                    fl_chat_send.setVisibility(View.GONE);
                    YDCommonUtils.hideInputMethod(activity);
                } else {
                    ll_text_msg_layout.setVisibility(View.VISIBLE);
                    ll_chat_btn_recording_bg.setVisibility(View.GONE);
                    v_chat_type.setBackgroundResource(R.drawable.xml_btn_chat_voice);
                    if (!TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et_chat_text_editor).toString())) {
                        fl_chat_send.setVisibility(View.VISIBLE);
                    } else {
                        fl_chat_send.setVisibility(View.GONE);
                    }
                    et_chat_text_editor.requestFocus();
                    YDCommonUtils.openInputMethod(activity, et_chat_text_editor);
                }
                fl_more_type.setVisibility(View.GONE);
                ll_common_word.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fetches the user's saved phrases. On success with code 200 they are added before the system
     * phrases; on any other result or failure only the system phrases are added. chatCommons is
     * appended to, not cleared.
     */
    private void requestChatCommonWord() {
        UserServiceImpl.getInstance().getUserCommonWord(new RequestCallBack<List<String>>(TAG) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a network error the phrase panel toggle is clicked only when system phrases
                // exist. onNext clicks it in every case.
                if (chatSystemCommons != null && chatSystemCommons.size() > 0) {
                    chatCommons.addAll(chatSystemCommons);
                    commonAdapter.appendList(chatCommons);
                    fl_common_word.performClick();
                }
            }

            @Override
            public void onNext(BaseResult<List<String>> baseResult) {
                super.onNext(baseResult);
                if (baseResult != null && baseResult.getRetCode() == 200) {
                    List<String> chatCommonsNet = baseResult.getResult();
                    try {
                        // If building the user list throws, the catch block adds only the system
                        // phrases. Any user phrases already added stay in chatCommons.
                        chatCustomCommonsNet = new ArrayList<>();
                        if (!BaseTypeUtils.isListEmpty(chatCommonsNet)) {
                            for (int i = 0; i < chatCommonsNet.size(); i++) {
                                ChatCommon chatCommon = new ChatCommon();
                                chatCommon.commonText = chatCommonsNet.get(i);
                                chatCommon.isUserCommonWord = true;
                                chatCustomCommonsNet.add(chatCommon);
                            }
                        }
                        if (chatCustomCommonsNet.size() > 0) {
                            chatCommons.addAll(chatCustomCommonsNet);
                        }
                        if (chatSystemCommons != null && chatSystemCommons.size() > 0) {
                            chatCommons.addAll(chatSystemCommons);
                        }
                        commonAdapter.appendList(chatCommons);
                    } catch (Exception e) {
                        if (chatSystemCommons != null && chatSystemCommons.size() > 0) {
                            chatCommons.addAll(chatSystemCommons);
                            commonAdapter.appendList(chatCommons);
                        }
                    }
                } else {
                    if (chatSystemCommons != null && chatSystemCommons.size() > 0) {
                        chatCommons.addAll(chatSystemCommons);
                        commonAdapter.appendList(chatCommons);
                    }
                }
                // Runs the same toggle as a tap on the phrase button, so the panel opens once the
                // list is loaded, as long as the presenter already exists.
                fl_common_word.performClick();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * 提交保存常用语
     *
     * @param content
     */
    private void commitChatCommonWord(final String content) {
        if (TextUtils.isEmpty(content)) {
            YDToastUtils.showToast(getContext(), "请输入文字再提交");
            return;
        }
        YDProgress.showProgress(getActivity(), "请稍候");
        UserServiceImpl.getInstance().addUserCommonWord(content, new RequestCallBack(TAG) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                YDToastUtils.showImageToastNew(getContext(), R.drawable.common_word_button_fail, "添加失败");
            }

            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                try {
                    if (baseResult != null && baseResult.getRetCode() == 200) {
                        // A saved phrase is flagged as a user word and inserted at the front, so
                        // the newest phrase is listed first and can be deleted by swiping.
                        ChatCommon chatCommon = new ChatCommon(content, true);
                        chatCommons.add(0, chatCommon);
                        commonAdapter.appendList(chatCommons);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (commonWordPopupWindow != null && commonWordPopupWindow.isShowing()) {
                                    commonWordPopupWindow.dismiss();
                                }
                            }
                        });
                        YDToastUtils.showImageToastNew(getContext(), R.drawable.common_word_button_success, "添加成功");
                    } else if (baseResult != null && baseResult.getRetCode() == 403) {
                        String retMsg = baseResult.getRetMsg();
                        if(commonWordPopupWindow != null && commonWordPopupWindow.isShowing()) {
                            commonWordPopupWindow.dismiss();
                        }
                        if(!TextUtils.isEmpty(retMsg)) {
                            YDToastUtils.showToast(getContext(),retMsg);
                        }
                    }
                }catch (Exception e) {
                    YDToastUtils.showImageToastNew(getContext(), R.drawable.common_word_button_fail, "添加失败");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    public ISendMessagePresenter getiSendMessagePresenter() {
        return iSendMessagePresenter;
    }

    public ArrayList<ChatEntity> getListChatData()
    {
        return listChatData;
    }

    @Override
    public void onOpenCommonWord() {
        fl_more_type.setVisibility(View.VISIBLE);
        ll_common_word.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCloseCommonWord() {
        fl_more_type.setVisibility(View.GONE);
        ll_common_word.setVisibility(View.GONE);
    }

    /**
     * Static nested handler, so it holds no implicit reference to the fragment. Messages that
     * arrive after the fragment has been collected are dropped.
     */
    private static class InputHandler extends Handler {
        WeakReference<ContactDriverFragment> mWeakReference;

        public InputHandler(ContactDriverFragment fragment) {
            mWeakReference = new WeakReference<ContactDriverFragment>(fragment);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            ContactDriverFragment fragment = mWeakReference.get();
            if (fragment == null) return;
            switch (inputMessage.what) {
                // Other queued open requests are removed before opening. For example, two quick
                // taps post two messages, but the panel animates open only once.
                case ANIMATION_DELAY:
                    if (fragment.iSendMessagePresenter != null) {
                        removeMessages(ANIMATION_DELAY);
                        fragment.iSendMessagePresenter.openCommonWordViewAnimation(fragment.fl_more_type);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onTouchListViewListener() {
        YDCommonUtils.hideInputMethod(activity);//同时隐藏键盘
        if (fl_more_type.getVisibility() == View.VISIBLE || ll_common_word.getVisibility() == View.VISIBLE) {
            fl_more_type.setVisibility(View.GONE);
            ll_common_word.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a link-styled label whose whole text is clickable. The span covers characters 0 to 6,
     * which is the full length of the 6-character string. A tap calls callDriverPhone.
     */
    public SpannableString getSpannableStringByName() {
        String name = "电话联系司机";
        SpannableString spannableString = new SpannableString(name);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1e82e6")); // 设置文字颜色
                ds.setUnderlineText(true); // 设置下划线
            }

            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this,view);
                callDriverPhone();
            }
        };
        spannableString.setSpan(clickableSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    /**
     * Opens the dialer with the number filled in; ACTION_DIAL does not place the call by itself.
     * Failures, such as having no app to handle the intent, are only printed.
     */
    public static void telCall(Context context, String telphone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telphone));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dials the number from getAlitongxin_secret_no_x when the order passes isOwnSeatCar, its
     * getAlitongxin_status is 1, and that number is not empty. Otherwise it dials the order's
     * driverPhone, if it has one. Nothing happens when the activity or its order is missing.
     */
    public void callDriverPhone() {
        final ConfigSingleAttribute configItemAttribute = AssetsDataManager.getInstance().queryConfigSingleAttribute();
        if (activity == null || activity.getmBorderEntity() == null) {
            return;
        }
        final String telphone = activity.getmBorderEntity().getAlitongxin_secret_no_x();
        if (activity != null && activity.getmBorderEntity() != null && isOwnSeatCar(activity.getmBorderEntity()) && activity.getmBorderEntity().getAlitongxin_status() == 1 && !TextUtils.isEmpty(telphone)) {
            Boolean firstCallAnonymousPhone = YDSharePreference.getInstance().isFirstCallAnonymousPhone();
            // While the first-call flag is set, a prompt popup appears first, using the configured
            // prompt text or an empty one, and the number is dialed from its callback. When the
            // flag is not set, the number is dialed right away.
            if (firstCallAnonymousPhone) {
                AnonymousPhonePop anonymousPhonePop = null;
                if (!TextUtils.isEmpty(configItemAttribute.getSecret_no_prompt())) {
                    anonymousPhonePop = new AnonymousPhonePop(activity, configItemAttribute.getSecret_no_prompt());
                } else {
                    anonymousPhonePop = new AnonymousPhonePop(activity, "");
                }
                anonymousPhonePop.show(new AnonymousPhonePop.AnonymousPhoneCallBack() {
                    @Override
                    public void onClick() {
                        telCall(activity, telphone);
                    }
                });
            } else {
                telCall(activity, telphone);
            }
        } else {
            final String driverPhone = activity.getmBorderEntity().driverPhone;
            if (!TextUtils.isEmpty(driverPhone)) {
                telCall(activity, driverPhone);
            }
        }
    }

    /**
     * Compares the order's passenger phone with the logged-in user's cellphone. When no user is
     * stored, or the stored cellphone is empty, it returns true, so the masked number can still be
     * used.
     */
    private boolean isOwnSeatCar(OrderInfo orderInfo) {
        if (UserCenter.getInstance().getUserInfoFromDB() != null && !TextUtils.isEmpty(UserCenter.getInstance().getUserInfoFromDB().getCellphone())) {
            return orderInfo.passengerPhone.equals(UserCenter.getInstance().getUserInfoFromDB().getCellphone());
        }
        return true;
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }
}
