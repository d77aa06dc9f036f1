/*
 * Drives a chat input bar made of a text box, send, plus, emoji and voice buttons, and one shared
 * panel, faceChooser, whose MyViewPager shows either emoji grids or function grids. Inflation
 * builds a single group of six function items and looks up the child views. Each tap on the emoji
 * or plus button rebuilds pageViews, the dots and the pager adapter before changing visibility.
 * The int fields faceMode, plusMode and voiceMode record what the panel holds and which input is
 * active. currentPage maps the selected page to its grid adapter, so item taps can find the tapped
 * item.
 */
package com.mitenia.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mitenia.activity.ChatActivity;
import com.mitenia.adapter.FaceGridAdapter;
import com.mitenia.adapter.FacePagerAdapter;
import com.mitenia.adapter.FunctionGridAdapter;
import com.mitenia.adapter.FunctionPagerAdapter;
import com.mitenia.adapter.MyViewPager;
import com.mitenia.model.FaceItem;
import com.mitenia.model.FunctionItem;
import com.mitenia.model.TextHistory;
import com.mitenia.resource.ResourceIds.DrawableIds;
import com.mitenia.resource.ResourceIds.ViewIds;
import com.mitenia.state.ConnectionState;
import com.mitenia.util.EmojiManager;

import java.util.ArrayList;
import java.util.List;

public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

	/** 点击表情事件的接口 */
	public interface FaceSelectedListener {
		void onFaceSelected(FaceItem faceItem);
	}

	/** 点击功能事件的接口 */
	public interface FaceFunctionListener {
		void onClick(FunctionItem functionItem);
	}

	/**
	 * Written by both setmListener and setOnFaceSelectedListener, so the later call wins; it is
	 * notified before the emoji span is appended.
	 */
	private FaceSelectedListener faceSelectedListener;

	MyViewPager pager;
	/**
	 * Pages for whichever panel was built last: a blank view at each end and one grid per group
	 * between them, so the grid with index n sits at pager position n + 1. Replaced on every build
	 * call; buildDots reads its size.
	 */
	private ArrayList<View> pageViews;
	private LinearLayout dotContainer;
	ArrayList<ImageView> dotViews;

	ImageButton faceButton, plusButton;

	private ImageButton voiceButton;

	ImageView backImage, finishImage;

	View faceChooser;

	EditText inputEdit;

	Button sendButton;

	private Button recordButton;

	/**
	 * Read by buildFaceGrids, and by onPageSelected to size the pager from the group at position -
	 * 1.
	 */
	private List<List<FaceItem>> faceGroups;

	private List<FaceGridAdapter> faceAdapters;

	List<List<FunctionItem>> functionGroups = null;

	private List<FunctionGridAdapter> functionAdapters = null;

	/**
	 * An index into faceAdapters or functionAdapters, not a pager position. Both show methods
	 * reset it to 0 because they open on position 1, the first grid.
	 */
	int currentPage = 0;

	FaceFunctionListener functionListener = null;

	/**
	 * Item-click handler that buildFunctionGrids sets on the function grids. It reads the tapped
	 * FunctionItem from the adapter at currentPage, which stays 0 while functions are shown, and
	 * passes it on only if functionListener is set.
	 */
	AdapterView.OnItemClickListener faceItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			FunctionItem item = (FunctionItem) functionAdapters.get(currentPage).getItem(position);
			if (functionListener != null)
				functionListener.onClick(item);
		}
	};

	/** 0--不显示表情；1--显示表情 */
	int faceMode = 0;
	/** 0--不显示plus页面；1--显示plus页面 */
	int plusMode = 0;
	/** 0--文字输入；1--语音输入 */
	int voiceMode = 0;

	public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public FaceRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public FaceRelativeLayout(Context context) {
		super(context);
		this.context = context;
	}

	public void setmListener(FaceSelectedListener mListener) {
		this.faceSelectedListener = mListener;
	}

	public void setOnFaceSelectedListener(FaceSelectedListener faceSelectedListener) {
		this.faceSelectedListener = faceSelectedListener;
	}

	/**
	 * Any non-empty text shows send and hides plus; empty text does the reverse. Clearing the box
	 * after a send also ends up here, which brings the plus button back.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			if (s.length() > 0) { // 有文字时，
				plusButton.setVisibility(View.INVISIBLE);
				sendButton.setVisibility(View.VISIBLE);
			} else {// 无文字时
				sendButton.setVisibility(View.INVISIBLE);
				plusButton.setVisibility(View.VISIBLE);
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		faceGroups = EmojiManager.getInstance().emojiLists;

		functionGroups = new ArrayList<>();
		List<FunctionItem> functionItems = new ArrayList<>();

		// icons and text are parallel arrays read by the same index, so the loop bound of 6 must
		// match both lengths. The last two entries reuse one icon and have empty names.
		int[] icons = new int[]{DrawableIds.chat_u_style, DrawableIds.chat_camera_style, DrawableIds.chat_photo_style,
				DrawableIds.chat_summary_style, DrawableIds.plant1, DrawableIds.plant1};
		String[] text = new String[]{"最近行程", "相机", "相册", "评价", "", ""};
		for (int i = 0; i < 6; i++) {
			FunctionItem item = new FunctionItem();
			item.icon = icons[i];
			item.name = text[i];
			item.index = i;
			functionItems.add(item);
		}

		functionGroups.add(functionItems);
		// findViewById only finds the children once inflation has finished, which is why initViews
		// runs here and not in the constructors.
		initViews();

	}


	private void initViews() {
		finishImage = (ImageView) findViewById(ViewIds.sdk_chat_finsh);
		backImage = (ImageView) findViewById(ViewIds.sdt_chat_back);

		// The view is cast, so the layout must declare this id as a MyViewPager.
		pager = (MyViewPager) this.findViewById(ViewIds.vp_contains);

		inputEdit = (EditText) findViewById(ViewIds.et_sendmessage);
		recordButton = (Button) findViewById(ViewIds.btn_record);
		voiceButton = (ImageButton) findViewById(ViewIds.btn_voice);
		voiceButton.setOnClickListener(this);
		dotContainer = (LinearLayout) findViewById(ViewIds.iv_image);

		inputEdit.setOnClickListener(this);

		faceButton = (ImageButton) findViewById(ViewIds.btn_face);
		faceButton.setOnClickListener(this);
		faceChooser = findViewById(ViewIds.ll_facechoose);

		plusButton = (ImageButton) findViewById(ViewIds.btn_plus);
		plusButton.setOnClickListener(this);

		inputEdit.addTextChangedListener(textWatcher);

		sendButton = (Button) findViewById(ViewIds.btn_send);
		sendButton.setOnClickListener(this);

		// Each time the box gains focus, a Runnable posted to the message list selects its last
		// entry 150 ms later. Losing focus does nothing.
		inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// 滚动到最后一条消息
					ChatActivity.messageListView.postDelayed(new Runnable() {
						@Override
						public void run() {
							ChatActivity.messageListView.setSelection(ChatActivity.messageList.size() - 1);
						}
					}, 150);
				}

			}
		});

	}

	/**
	 * Set by every constructor and used to create grids, dots, pages and the dialog, and passed to
	 * sendMessage.
	 */
	Context context;

	@Override
	public void onClick(View view) {
		// Paired with onClickEventExit at the end; no branch returns early, so every click reaches
		// the exit call.
		NBSEventTraceEngine.onClickEventEnter(view, this);
		SystemClock.sleep(150);

		// Buttons are handled only when ConnectionState.status is 1 or 2. For any other value a
		// dialog is shown instead and no mode or visibility changes.
		if (ConnectionState.status == 1 || ConnectionState.status == 2) {

			if (view.getId() == ViewIds.btn_face) {

				// Rebuilt on every tap, even when this tap closes the panel, so from here on
				// pageViews and currentPage belong to the emoji pager.
				buildFaceGrids();
				buildDots();
				showFacePager();

				faceChooser.findViewById(ViewIds.btn_face);

				// If the plus content is showing, the panel switches to emoji. If emoji mode is
				// off, the panel opens. If it is on, the panel closes when visible, or reopens
				// when something else hid it.
				if (plusMode == 0) {
					// 不显示Plus页面
					if (faceMode == 0) {// 不显示表情页面

						faceMode = 1;

						faceChooser.setVisibility(View.VISIBLE);

						faceButton.setBackgroundResource(DrawableIds.key1);

						// 隐藏键盘
						ChatActivity.inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);

						// 最后一个
						ChatActivity.messageListView.setSelection(ChatActivity.messageList.size() - 1);

						recordButton.setVisibility(View.INVISIBLE);
						voiceButton.setBackgroundResource(DrawableIds.btnvoice1);
						inputEdit.setVisibility(View.VISIBLE);

					} else {// 显示表情页面

						// faceMode stays 1 here, so the next tap comes back to this check and
						// reopens the panel through the else case.
						if (faceChooser.getVisibility() == View.VISIBLE) {
							inputEdit.requestFocus();// 获取焦点，弹出键盘
							faceChooser.setVisibility(View.GONE);
							faceButton.setBackgroundResource(DrawableIds.emo);
							// toggleSoftInput flips the current keyboard visibility rather than
							// explicitly showing it.
							ChatActivity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
							recordButton.setVisibility(View.INVISIBLE);
							voiceButton.setBackgroundResource(DrawableIds.btnvoice1);
							inputEdit.setVisibility(View.VISIBLE);
						} else {

							faceMode = 1;

							faceChooser.setVisibility(View.VISIBLE);

							faceButton.setBackgroundResource(DrawableIds.key1);

							// 隐藏键盘
							ChatActivity.inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);

							// 最后一个
							ChatActivity.messageListView.setSelection(ChatActivity.messageList.size() - 1);


							recordButton.setVisibility(View.INVISIBLE);
							voiceButton.setBackgroundResource(DrawableIds.btnvoice1);
							inputEdit.setVisibility(View.VISIBLE);
						}

					}

				} else {

					// The panel stays visible and only its content and the two modes change; this
					// path does not re-scroll the message list.
					plusMode = 0;
					faceMode = 1;

					faceChooser.setVisibility(View.VISIBLE);

					faceButton.setBackgroundResource(DrawableIds.key1);

					// 隐藏键盘
					ChatActivity.inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);

					recordButton.setVisibility(View.INVISIBLE);
					inputEdit.setVisibility(View.VISIBLE);

				}

			} else if (view.getId() == ViewIds.et_sendmessage) {

				// Tapping the text box closes an open panel but leaves faceMode and plusMode
				// unchanged.
				if (faceChooser.getVisibility() == View.VISIBLE) {
					faceChooser.setVisibility(View.GONE);
					faceButton.setBackgroundResource(DrawableIds.emo);
				}
				// getCount includes any header or footer rows, where the other branches use
				// messageList.size().
				ChatActivity.messageListView.setSelection(ChatActivity.messageListView.getCount() - 1);

				recordButton.setVisibility(View.INVISIBLE);
				voiceButton.setBackgroundResource(DrawableIds.btnvoice1);
				inputEdit.setVisibility(View.VISIBLE);

			} else if (view.getId() == ViewIds.btn_plus) {

				// buildDots must come after the grid build because it reads the size of the new
				// pageViews.
				buildFunctionGrids();
				buildDots();
				showPlusPager();

				faceButton.setBackgroundResource(DrawableIds.emo);

				// With emoji content showing (faceMode 1), the panel just switches to functions
				// and stays open. Otherwise plusMode and the panel's visibility decide whether
				// this tap opens or closes it.
				if (faceMode == 0) {
					if (plusMode == 1) {
						if (faceChooser.getVisibility() == View.GONE) {
							plusMode = 1;
							faceChooser.setVisibility(View.VISIBLE);
							recordButton.setVisibility(View.INVISIBLE);

							voiceButton.setBackgroundResource(DrawableIds.btnvoice1);
							inputEdit.setVisibility(View.VISIBLE);

							// 隐藏键盘
							ChatActivity.inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);

						} else {

							faceChooser.setVisibility(View.GONE);
							recordButton.setVisibility(View.INVISIBLE);
							voiceButton.setBackgroundResource(DrawableIds.btnvoice1);
							inputEdit.setVisibility(View.VISIBLE);

							ChatActivity.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
						}

					} else {
						plusMode = 1;

						faceChooser.setVisibility(View.VISIBLE);
						recordButton.setVisibility(View.INVISIBLE);
						voiceButton.setBackgroundResource(DrawableIds.btnvoice1);
						inputEdit.setVisibility(View.VISIBLE);

						// 隐藏键盘
						ChatActivity.inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
					}

				} else {
					faceMode = 0;

					faceChooser.setVisibility(View.VISIBLE);
					recordButton.setVisibility(View.INVISIBLE);
					voiceButton.setBackgroundResource(DrawableIds.btnvoice1);
					inputEdit.setVisibility(View.VISIBLE);

					ChatActivity.inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
				}

			} else if (view.getId() == ViewIds.btn_voice) {
				// voiceMode toggles between 0, with the text box shown, and 1, with the record
				// button shown. Entering voice mode also closes the panel and hides the keyboard.
				if (voiceMode == 0) {
					recordButton.setVisibility(View.VISIBLE);
					inputEdit.setVisibility(View.INVISIBLE);
					voiceButton.setBackgroundResource(DrawableIds.keyboard);
					faceButton.setBackgroundResource(DrawableIds.emo);
					ChatActivity.inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
					faceChooser.setVisibility(View.GONE);

					voiceMode = 1;
				} else if (voiceMode == 1) {
					recordButton.setVisibility(View.INVISIBLE);
					inputEdit.setVisibility(View.VISIBLE);
					inputEdit.requestFocus();
					ChatActivity.inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
					voiceButton.setBackgroundResource(DrawableIds.btnvoice1);
					faceButton.setBackgroundResource(DrawableIds.emo);

					voiceMode = 0;
				}

			} else if (view.getId() == ViewIds.btn_send) {

				// 改变按钮状态
				plusButton.setVisibility(View.VISIBLE);
				sendButton.setVisibility(View.INVISIBLE);

				// The box is cleared only after sendMessage returns. If it throws, the button swap
				// above is undone and the text stays in the box for another try.
				String content = inputEdit.getText().toString();

				// The content is recorded before sending, so it is kept in the history even when
				// the send fails.
				TextHistory textHistory = new TextHistory();
				textHistory.record(content);

				// 发送消息
				try {
					ChatActivity.getMessageSender().sendMessage(this.context,
							String.valueOf(1), String.valueOf(1), content, "",
							"", "", "", "");
					inputEdit.setText("");
				} catch (Exception e) {
					e.printStackTrace();
					plusButton.setVisibility(View.INVISIBLE);
					sendButton.setVisibility(View.VISIBLE);
				}

			}
		} else {

            new AlertDialog.Builder(context).setMessage("客服离线或忙碌，请留言").setPositiveButton("留言", new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(context, "暂未实现", Toast.LENGTH_SHORT).show();
                }
            }).setNegativeButton("返回", null).show();
        }
		NBSEventTraceEngine.onClickEventExit();

	}

	/**
	 * Returns true only when the panel was visible and this call hid it. The modes are left
	 * unchanged, so the next emoji or plus tap follows the branch for their current values.
	 */
	public boolean hideFaceChooser() {
		if (faceChooser.getVisibility() == View.VISIBLE) {
			faceChooser.setVisibility(View.GONE);
			faceButton.setBackgroundResource(DrawableIds.emo);
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Builds a blank page, one grid for each entry of faceGroups except the last, and another
	 * blank page. With 4 groups that gives 5 pages, with grids at positions 1 to 3. The blank ends
	 * are what onPageSelected wraps around.
	 */
	public void buildFaceGrids() {
		pageViews = new ArrayList<View>();

		View nullView1 = new View(context);
		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);

		faceAdapters = new ArrayList<FaceGridAdapter>();

		for (int i = 0; i < faceGroups.size() - 1; i++) {

			GridView view = new GridView(context);

			// Adapter i belongs to pager position i + 1; onItemClick relies on this order.
			FaceGridAdapter adapter = new FaceGridAdapter(context, faceGroups.get(i));

			view.setAdapter(adapter);
			faceAdapters.add(adapter);

			view.setOnItemClickListener(this);
			view.requestFocus();
			view.setNumColumns(7);

			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(2);
			view.setVerticalSpacing(2);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(Color.TRANSPARENT);
			view.setPadding(0, 30, 10, 0);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);

			pageViews.add(view);
		}

		View nullView2 = new View(context);
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);

	}

	/**
	 * Needs pageViews, so it runs after a grid build. Old dots are removed first, and the dots for
	 * the two blank end pages are set GONE: with 5 pages, three dots show.
	 */
	public void buildDots() {
		dotViews = new ArrayList<ImageView>();

		dotContainer.removeAllViews();

		for (int i = 0; i < pageViews.size(); i++) {
			ImageView dotView = new ImageView(context);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			// These overwrite the WRAP_CONTENT values, giving fixed 8-pixel dots.
			layoutParams.width = 8;
			layoutParams.height = 8;

			dotContainer.addView(dotView, layoutParams);

			if (i == 0 || i == pageViews.size() - 1) {
				dotView.setVisibility(View.GONE);
			}
			dotViews.add(dotView);
		}

	}

	/**
	 * The page listener is empty, so currentPage stays 0 and no wrapping or resizing happens while
	 * functions are shown.
	 */
	private void showPlusPager() {
		pager.setAdapter(new FunctionPagerAdapter(pageViews));
		pager.setCurrentItem(1);
		currentPage = 0;

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

			}

		});
	}

	private void showFacePager() {
		pager.setAdapter(new FacePagerAdapter(pageViews));

		pager.setCurrentItem(1);
		currentPage = 0;
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

				// Selecting a blank end page jumps to the grid at the other end: position 0 goes
				// to size - 2, and size - 1 goes to 1. currentPage briefly holds the raw position
				// until the jump selects a grid page, which runs this listener through the middle
				// branch.
				if (position == 0) {

					pager.setCurrentItem(pageViews.size() - 2);
					currentPage = position;

					ChatActivity.messageListView.setSelection(ChatActivity.messageList.size() - 1);

				} else if (position == pageViews.size() - 1) {
					pager.setCurrentItem(1);
					currentPage = position;
					ChatActivity.messageListView.setSelection(ChatActivity.messageList.size() - 1);
				} else if (0 < position && position < pageViews.size() - 1) {
					currentPage = position - 1;
					// The pager height becomes ten pixels per item in the selected group, so a
					// group of 21 faces gives 210.
					pager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, faceGroups.get(position - 1).size() * 10));

				}

				updateDots(currentPage - 1);
			}
		});

	}

	/**
	 * Uses the same page layout as buildFaceGrids but covers every group, so the single group from
	 * onFinishInflate gives 3 pages. Three columns put its six items in two rows.
	 */
	public void buildFunctionGrids() {

		pageViews = new ArrayList<View>();

		View nullView1 = new View(context);
		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);

		functionAdapters = new ArrayList<FunctionGridAdapter>();

		for (int i = 0; i < functionGroups.size(); i++) {

			GridView view = new GridView(context);

			FunctionGridAdapter adapter = new FunctionGridAdapter(context, functionGroups.get(i));

			view.setAdapter(adapter);
			view.requestFocus();
			functionAdapters.add(adapter);

			view.setOnItemClickListener(faceItemClickListener);

			view.setNumColumns(3);
			view.setScrollingCacheEnabled(false);
			view.setHorizontalSpacing(2);
			view.setVerticalSpacing(2);
			view.setBackgroundColor(Color.rgb(220, 220, 220));
			view.setCacheColorHint(Color.TRANSPARENT);
			view.setPadding(1, 0, 1, 1);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.TOP);

			pageViews.add(view);
		}

		View nullView2 = new View(context);
		pageViews.add(nullView2);
	}


	public void updateDots(int icount) {
		for (int i = 1; i < dotViews.size(); i++) {
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// currentPage must be the index of the shown grid in faceAdapters, as set by showFacePager
		// or onPageSelected.
		FaceItem item = (FaceItem) faceAdapters.get(currentPage).getItem(position);
		// The delete item removes a whole bracketed token when the character before the cursor is
		// ']' and a '[' comes before it, and otherwise removes one character. Example: in
		// "hi[abc]" with the cursor at 7, lastIndexOf gives 2 and delete(2, 7) leaves "hi". At
		// cursor 0 nothing is removed.
		if (item.getDrawableId() == DrawableIds.face_del_icon) {
			int selection = inputEdit.getSelectionStart();
			String text = inputEdit.getText().toString();
			if (selection > 0) {
				String charBeforeCursor = text.substring(selection - 1, selection);
				int start = text.lastIndexOf("[", selection - 1);
				if ("]".equals(charBeforeCursor) && start >= 0) {
					inputEdit.getText().delete(start, selection);

					// Exits before the early return, so the enter call above is still matched.
					NBSEventTraceEngine.onItemClickExit();
					return;
				}
				// After a one-character delete the method does not return; it falls through to the
				// character check below.
				inputEdit.getText().delete(selection - 1, selection);
			}
		}
		// Items with an empty character insert nothing. Otherwise the listener is told first, then
		// an EmojiManager span is appended at the end of the text rather than at the cursor.
		if (!TextUtils.isEmpty(item.getCharacter())) {
			if (faceSelectedListener != null)
				faceSelectedListener.onFaceSelected(item);


			SpannableString spannableString = EmojiManager.getInstance().getFaceSpan(getContext(), item.getDrawableId(), item.getCharacter());
			inputEdit.append(spannableString);

		}
		NBSEventTraceEngine.onItemClickExit();
	}

	/**
	 * Keeps only one listener; null stops function taps from being reported.
	 */
	public void setFunctionClickListener(FaceFunctionListener listener) {
		this.functionListener = listener;

	}

}
