/*
 * Builds an invite-friends screen that reads the phone's contacts off the main thread and lists
 * selected contacts under an A to Z and # index bar, with buttons to share an invite link. The
 * contact query runs through an AsyncQueryHandler whose cursor goes to a loader thread, and the
 * user's own phone number is posted to the invite endpoint. Contacts are handled in groups of up
 * to 1000: groupDoneFlags tracks each group, and once every group reports through onGroupLoaded a
 * follow-up thread starts. refreshList then pushes passengerList and sectionPositions into the
 * adapter and hides the loading dialog.
 */
package com.zentafen.android.my.svip;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.journey.PassengerEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.qrcode.QrCodeEncoder;
import com.zentafen.android.my.share.ShareData;
import com.zentafen.android.my.share.ShareListener;
import com.zentafen.android.my.share.ShareManager;
import com.zentafen.android.my.share.WechatShareSender;
import com.zentafen.android.my.share.WeiboShareSender;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.ToastUtil;
import com.zentafen.android.view.LetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 邀请好友
 */
public class SVIPClubInviteActivity extends BaseActivity implements View.OnClickListener, ShareListener,
		LetterListView.OnTouchingLetterChangedListener {

	View listLayout;
	private ListView contactsList;
	LetterListView letterList;

	private View shareWechatView;
	private View shareFriendsView;
	private View shareWeiboView;
	private View shareQrcodeView;
	private PopupWindow qrcodePopup;

	private PassengerGroupAdapter adapter;

	/**
	 * Maximum number of contacts per group, used both to slice number strings and to index into
	 * passengers.
	 */
	final int groupSize = 1000;
	/**
	 * Number of groups. It must be set before resetGroupFlags or buildNumberGroups runs, since
	 * both size their arrays from it.
	 */
	int groupCount;
	/**
	 * One entry per group, holding unselectedState until that group is loaded and selectedState
	 * afterwards.
	 */
	private int[] groupDoneFlags;
	/**
	 * All contacts read from the query, in the order filterPassengers slices them: group g covers
	 * indices g*1000 to g*1000+999.
	 */
	PassengerEntity[] passengers;

	/**
	 * Contacts kept by filterPassengers, in the order they are added. This is the list the adapter
	 * shows.
	 */
	List<PassengerEntity> passengerList = new ArrayList<PassengerEntity>();
	/**
	 * Maps a section index from CommonUtils.getSectionIndex to the first list position carrying
	 * it.
	 */
	private SparseIntArray sectionPositions = new SparseIntArray();
	
	public final String[] sectionLetters = { "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P","Q", "R", "S", "T", "U", "V", "W", "X", "Y", 
			"Z", "#" };
	private final String[] queryColumns = {
			ContactsContract.Contacts.DISPLAY_NAME,
			ContactsContract.CommonDataKinds.Phone.NUMBER };

	private WechatShareSender wechatShareSender;
	private WeiboShareSender weiboShareSender;
	private com.sina.weibo.sdk.auth.sso.SsoHandler weiboHandler;
	/**
	 * Channel code put into the result Intent as clickWho: 1 for Weibo, 2 for WeChat, 3 for
	 * friends. It stays -1 if no share button was pressed.
	 */
	private int shareChannel = -1;
	

	/**
	 * Starts empty, so the QR code popup refuses to build until a code has been stored here.
	 */
	String shareCode = "";
	/**
	 * The three ShareData fields stay null until filled elsewhere. Until then, each share button
	 * only shows a retry toast.
	 */
	ShareData wechatShareData;
	ShareData weiboShareData;
	ShareData friendsShareData;
	String shareTitle;
	String sharePrefix;
	String qrcodeTip;

	private final int unselectedState = 0;
	private final int selectedState = 1;

	Handler handler = new InviteHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.svip_club_invite_layout, true);
		wechatShareSender = new WechatShareSender(this);
		weiboShareSender = new WeiboShareSender(this);
		ShareManager.getInstance().addListener(this);
		initViews();
	}

	@Override
	protected void initViews() {
		shareWechatView = findViewById(R.id.share_wechat);
		shareFriendsView = findViewById(R.id.share_friends);
		shareWeiboView = findViewById(R.id.share_weibo);
		shareQrcodeView = findViewById(R.id.share_qrcode);

		listLayout = findViewById(R.id.list_layout);
		contactsList = (ListView) findViewById(R.id.contacts_list);
		letterList = (LetterListView) findViewById(R.id.contact_letter_list);
		letterList.setTextSizeAndColor(getResources().getDimension(R.dimen.text_size_4),Color.parseColor("#0779fb"));
		letterList.setOnTouchingLetterChangedListener(this);

		setupViews();
		
		//通讯录耗时过长，需要放在子线程中处理
		LoadingDialogUtil.show(mLoadingDialog, "");
		
		// The query runs on a background thread. onQueryComplete starts the contact loader thread,
		// so the UI thread never walks the cursor.
		ContactQueryHandler handle = new ContactQueryHandler(getContentResolver());
		handle.startQuery(0, null, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				queryColumns, null, null, null);
		// Posting to the view queues this runnable until after the current layout pass.
		listLayout.post(new LayoutReadyRunnable(this));
	}

	@Override
	protected void setupViews() {
		shareWechatView.setOnClickListener(this);
		shareFriendsView.setOnClickListener(this);
		shareWeiboView.setOnClickListener(this);
		shareQrcodeView.setOnClickListener(this);

		mBackButton.setVisibility(View.VISIBLE);
		mBackButton
				.setBackgroundResource(R.drawable.back_arrow_normal);
		mBackButton.setOnClickListener(this);

		mTitleView.setText(getString(R.string.svip_club_invite_title));

		adapter = new PassengerGroupAdapter(this);
		contactsList.setAdapter(adapter);
	}

	@Override
	public void onTouchingLetterChanged(String letter) {
		// Only the first character of the touched label is used. A negative position means no
		// contact is in that section, so the list is left where it is.
		int position = adapter.getPositionForSection(letter.charAt(0));
		if (position >= 0) {
			contactsList.setSelection(position);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.button_left:
			finish();
            break;
		case R.id.share_wechat:
			// The channel is recorded before sharing so that onShareResult can report which button
			// led to the result.
			shareChannel = 2;
			shareByChannel(1, wechatShareData);
			break;
		case R.id.share_friends:
			shareChannel = 3;
			shareByChannel(2, friendsShareData);
			break;
		case R.id.share_weibo:
			shareChannel = 1;
			shareWeibo();
			break;
		case R.id.share_qrcode:
			showQrcodePopup();
			break;
		case R.id.share_qrcode_close:
			if (null != qrcodePopup) {
				qrcodePopup.dismiss();
			}
			break;
		}
	}

	/**
	 * The type argument selects the WeChat share mode: 1 for the chat button and 2 for the friends
	 * button. Null data means the share content has not loaded yet.
	 */
	private void shareByChannel(int type, ShareData data) {
		if (null != data) {
			wechatShareSender.setShareData(data);
			wechatShareSender.setShareType(type);
			wechatShareSender.share();
		} else {
			ToastUtil.show("加载中，请稍后重试");
		}
	}

	private void shareWeibo() {
		if (null != weiboShareData) {
			weiboShareSender.setShareData(weiboShareData);
			// The SSO handler is kept so that onActivityResult can hand the Weibo authorization
			// result back to it.
			weiboHandler = weiboShareSender.getAuthHandler();
			weiboShareSender.share();
		} else {
			ToastUtil.show("加载中，请稍后重试");
		}
	}

	private void showQrcodePopup() {
		try {
			// The popup is built once and reused. Later taps only show it again, so a shareCode
			// that changes after the first build is not picked up.
			if (null == qrcodePopup) {
				if (!TextUtils.isEmpty(shareCode)) {
					String url = ShareData.getShareUrl(shareCode, 5);
					// The QR bitmap is 270dp square, converted to pixels for this screen's
					// density.
					int widthAndHeight = DensityUtils.dip2px(this, 270.0F);
					Bitmap bitmap = QrCodeEncoder.encode(url, widthAndHeight);
					LayoutInflater inflater = LayoutInflater.from(this);
					View popupView = inflater.inflate(R.layout.svip_club_share_qrcode_layout, null);
					TextView qrcodeTipView = ((TextView) popupView.findViewById(R.id.share_qrcode_tip));
					if (!TextUtils.isEmpty(qrcodeTip)) {
						qrcodeTipView.setText(qrcodeTip);
					} else {
						// With no tip text, the tip view gets a 15dp top margin in place of its
						// text.
						LinearLayout.LayoutParams tipLayoutParams = (LinearLayout.LayoutParams) qrcodeTipView.getLayoutParams();
						if (null != tipLayoutParams) {
							tipLayoutParams.topMargin = DensityUtils.dip2px(this, 15.0F);
						}
					}
					((ImageView) popupView.findViewById(R.id.share_qrcode_img)).setImageBitmap(bitmap);
					popupView.findViewById(R.id.share_qrcode_close).setOnClickListener(this);
					qrcodePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
					// A transparent background drawable is set alongside outside-touchable and
					// focusable, so a touch outside the content or the back key can dismiss the
					// popup.
					qrcodePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
					qrcodePopup.setOutsideTouchable(true);
					qrcodePopup.setFocusable(true);
				} else {
					ToastUtil.show("加载中，请稍后重试");
				}
			}
			if (null != qrcodePopup) {
                qrcodePopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	class ContactQueryHandler extends AsyncQueryHandler {

		public ContactQueryHandler(ContentResolver cr) {
			super(cr);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			ContactsLoadThread thread = new ContactsLoadThread(SVIPClubInviteActivity.this, cursor);
			thread.start();
		}

	}

	/**
	 * If the stored user phone is empty, no request is sent and the list relies on its empty view.
	 */
	final void loadInviteInfo() {
		BusinessMyEntity myEntity = BusinessMyEntity.getUserInfo();
		String phone = myEntity.phone;
		if (!TextUtils.isEmpty(phone)) {
			postPhoneRequest(phone, 0);
		}
		contactsList.setEmptyView(findViewById(R.id.empty_view));
	}

	void postPhoneRequest(String phone, int flag) {
		HttpRequestTask2 task = new HttpRequestTask2(new PhoneRequestCallback(this, flag));
		Map<String, String> params = new HashMap<String, String>();
		params.put("cellphone", phone);
		task.setRequest(ApiUrls.SVIP_INVITE_CONTACTS, params);
		// The shared thread pool lets this request run alongside other AsyncTasks rather than
		// waiting in the serial queue.
		Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
		String[] taskParams = { "post" };
		// AsyncTasks are started through the NBS agent instrumentation
		if (!(task instanceof AsyncTask)) {
			task.executeOnExecutor(executor, taskParams);
		} else {
			NBSAsyncTaskInstrumentation.executeOnExecutor((AsyncTask) task, executor, taskParams);
		}
	}

	/**
	 * The array is allocated only on the first call, sized by the groupCount at that time. Later
	 * calls just clear it back to unselectedState.
	 */
	final void resetGroupFlags() {
		if (groupDoneFlags == null) {
			groupDoneFlags = new int[groupCount];
		}
		for (int i = 0; i < groupCount; i++) {
			groupDoneFlags[i] = unselectedState;
		}
	}

	/**
	 * Marks one group done and starts InviteGroupsThread only when every group up to groupCount is
	 * done. If the flags were never allocated or are empty, the thread starts at once. groupId
	 * must be below the array length.
	 */
	void onGroupLoaded(int groupId) {
		if (groupDoneFlags != null && groupDoneFlags.length > 0) {
			groupDoneFlags[groupId] = selectedState;

			boolean isAllDone = true;
			for (int i = 0; i < groupCount; i++) {
				int flag = groupDoneFlags[i];
				if (flag != selectedState) {
					isAllDone = false;
					break;
				}
			}
			if (!isAllDone) {
				return;
			}
		}
		new InviteGroupsThread(this).start();
	}

	/**
	 * The list is expected to be sorted by section. A position is recorded wherever an entry's
	 * section differs from the previous entry's, and the first entry always qualifies because its
	 * predecessor is taken as -1. Example: sections A, A, B gives A→0 and B→2.
	 */
	final void buildSectionIndex() {
		for (int i = 0; i < passengerList.size(); i++) {
			Integer letter = CommonUtils.getSectionIndex(passengerList.get(i)
					.getShortName());
			Integer preLetter = -1;
			int preIndex = i -1 ;
			if (preIndex >= 0) {
				PassengerEntity passengerEntityOfPre = passengerList.get(preIndex);
				preLetter = CommonUtils.getSectionIndex(passengerEntityOfPre.getShortName());
			}
			if (letter != preLetter) {
				sectionPositions.put(letter, i);
			}
		}
	}
	
	/**
	 * Scans only group groupId's slice of passengers, stopping at the end of the array. For
	 * groupId 2 that is indices 2000 to 2999.
	 */
	final void filterPassengers(String numbers, int groupId) {
		for (int i = 0; i < groupSize; i++) {
			int index = groupId * groupSize + i;
			if (index >= passengers.length) {
				break;
			}
			PassengerEntity passenger = passengers[index];
			// Both sides are wrapped in commas so only whole numbers match. With numbers
			// "111,222", the text ",111,222," does not contain ",22,", so a contact numbered 22 is
			// skipped.
			if (!TextUtils.isEmpty(passenger.number)
					&& ("," + numbers + ",").contains("," + passenger.number + ",")) {
				passengerList.add(passenger);
			}
		}
	}
	
	final void refreshList() {
		// The share text is sharePrefix followed by the share URL built from shareCode with type
		// 4.
		adapter.setData(passengerList, sectionPositions,
				shareTitle, sharePrefix + ShareData.getShareUrl(shareCode, 4));
		contactsList.setEmptyView(findViewById(R.id.empty_view));
		// The index bar is only revealed when at least one contact survived filtering.
		if (passengerList.size() > 0) {
			letterList.setVisibility(View.VISIBLE);
		}
		LoadingDialogUtil.dismiss();
	}
	
	/**
	 * Returns null for a null or empty list. Otherwise it returns groupCount comma-joined strings.
	 * For example, 2500 contacts with groupCount 3 give groups of 1000, 1000 and 500 numbers. Any
	 * group beyond the list's end becomes an empty string.
	 */
	String[] buildNumberGroups(List<PassengerEntity> passengerEntities) {
		String[] groups = null;
		if (null != passengerEntities && passengerEntities.size() > 0) {
			groups = new String[groupCount];
			for (int i = 0; i < groupCount; i++) {
				List<PassengerEntity> passengerEntities2 = new ArrayList<PassengerEntity>();
				for (int j = 0; j < groupSize; j++) {
					int index = i * groupSize + j;
					if (index >= passengerEntities.size()) {
						break;
					}
                    passengerEntities2.add(passengerEntities.get(index));
				}
				String groupNumbers = joinNumbers(passengerEntities2);
				groups[i] = groupNumbers;
			}
		}
		return groups;
	}
	
	/**
	 * Appends each number followed by a comma, then drops the final comma. For example, numbers 1
	 * and 2 give "1,2", and an empty or null list gives "".
	 */
	private String joinNumbers(List<PassengerEntity> passengers) {
		String numbers = "";
		if (null != passengers && passengers.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (PassengerEntity passengerEntity : passengers) {
				sb.append(passengerEntity.number).append(",");
			}
			String joined = sb.toString();
			numbers = joined.substring(0, joined.length() - 1);
		}
		return numbers;
	}

	@Override
	public void onShareResult(int shareTo, int result) {
		int resultCode;
		// Channel 1 reports cancel as -2 and every other channel reports it as 1. Both use 0 for
		// success, and any other value counts as failure. Everything is normalized to 1 for
		// success, 3 for cancel and 2 for failure.
		if (shareTo == 1) {
			switch (result) {
			case 0:
                resultCode = 1;
                break;
			case -2:
                resultCode = 3;
                break;
			default:
				resultCode = 2;
			}
		} else {
			switch (result) {
			case 0:
				resultCode = 1;
				break;
			case 1:
				resultCode = 3;
				break;
			default:
				resultCode = 2;
			}
		}
		int toastResId;
		if (resultCode == 1) {
			toastResId = R.string.share_completed;
		} else if (resultCode == 3) {
			toastResId = R.string.share_canceled;
		} else {
			toastResId = R.string.share_failed;
		}
		Toast.makeText(this, toastResId, Toast.LENGTH_LONG).show();

		// The normalized code becomes the activity result: 1→17, 3→19, 2→18. For example, channel
		// 1 with result -2 shows the canceled toast and returns 19.
		int setResultFlag = resultCode == 1 ? 17 : resultCode == 3 ? 19 : 18;
		Intent data = new Intent();
		data.putExtra("clickWho", shareChannel);
		setResult(setResultFlag, data);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Weibo SSO login returns through this callback. The handler exists only after a Weibo
		// share was attempted.
		if (null != weiboHandler) {
			weiboHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops the share manager from calling back into a finished activity.
		// Clearing the handler drops any pending loader messages.
		ShareManager.getInstance().removeListener(this);
		handler.removeCallbacksAndMessages(null);
	}

}
