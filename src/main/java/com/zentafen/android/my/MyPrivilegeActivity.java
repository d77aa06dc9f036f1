/*
 * Shows a user's privilege screen: a header with nickname, level badge and avatar, a pager of
 * level rights split five per page with dot indicators, and a list of info rows from
 * MyInfoManager. onCreate binds views, fills the header and the info list, builds the adapter, and
 * then parses the stored level-info JSON from the user config into pager pages. The adapter must
 * exist before loadUserLevelInfo runs, because showRightsPages skips all pager setup while it is
 * null. onResume records the current pager item in savedPage and shows a dialog whose callback
 * differs for guests and logged-in users. Tapping a right opens its web page for a logged-in user,
 * or the login screen for a guest.
 */
package com.zentafen.android.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.adapter.PageViewAdapter;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.image.CircleBitmapDisplayer;
import com.zentafen.android.ui.dialog.CancelConfirmDialog;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.model.LevelRights;
import com.zentafen.android.model.MessageGroup;
import com.zentafen.android.model.MessageItem;
import com.zentafen.android.model.UserLevelInfo;
import com.zentafen.android.my.MyView.MyAct;
import com.zentafen.android.my.manager.MyInfoManager;
import com.zentafen.android.my.my.MyInfoActivity;
import com.zentafen.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 我的特权界面
 * 
 */
public class MyPrivilegeActivity extends BaseActivity2 implements
	ViewPager.OnPageChangeListener, View.OnClickListener {

    // 定义常量
    private final String tag = MyPrivilegeActivity.class.getSimpleName();    

    private TextView nameText;// 用户昵称显示
    private TextView loginTipsText;
    private ImageView userPhoto;// 头像显示

    private TextView cardText;
    private TextView gradeCardText;
    private LinearLayout infoLayout;// 功能列表显示
    private RelativeLayout backLayout;// 头部返回按钮
    private BusinessMyEntity myEntity;// 我的界面实体对象
    private RelativeLayout cardLayout;
    private ViewPager viewPager; // 权益viewPager
    private PageViewAdapter adapter;
    /**
     * Parsed level info; bindRightItem reads rights from this object by index, so it must be set
     * before showRightsPages renders.
     */
    UserLevelInfo userLevelInfo;
    private ArrayList<View> pages = new ArrayList<View>();
    /**
     * Number of right pages, used as the upper bound in setCurrentIndicator.
     */
    private int pageCount = 1;
    private ImageView[] indicators;
    /**
     * Index of the dot currently drawn as focused; it starts at 0.
     */
    private int currentPage;
    /**
     * Count of rights the user owns, rebuilt by bindRightItem during each showRightsPages run and
     * shown in the card title.
     */
    private int user_level_name_id;
    /**
     * Pager position captured in onResume so that a rebuild can return to the same page; -1 means
     * none captured yet.
     */
    private int savedPage = -1;

    /**
     * An empty stored string hides the whole card. A JSON parse failure is only printed, which
     * leaves the existing pages unchanged.
     */
    private void loadUserLevelInfo() {
	try {
	    if (!ZentafenApplication.getInstance().getUserConfig().getUserLevelInfo()
		    .equals("")) {
		userLevelInfo = UserLevelInfo
			.getUserLevelInfoByJSONObject(NBSJSONObjectInstrumentation.init(
				ZentafenApplication.getInstance().getUserConfig()
					.getUserLevelInfo()));
		if (userLevelInfo != null) {
		    showRightsPages(userLevelInfo.getMlistInfos());
		}
	    } else {
		cardLayout.setVisibility(View.GONE);
	    }
	} catch (JSONException e) {
	    e.printStackTrace();
	}
    }

    /**
     * bindRightItem takes each item from userLevelInfo's list rather than from this argument, so
     * callers pass that same list.
     */
    public void showRightsPages(List<LevelRights> list) {
	if (list != null) {
	    pages.clear();
	    // 每页显示5个特权
	    pageCount = list.size() % 5 == 0 ? list.size() / 5
		    : list.size() / 5 + 1;
	    // Reset before binding, because each owned right bound below increments it.
	    user_level_name_id = 0;
	    for (int i = 0; i < pageCount; i++) {
		View contentView = getLayoutInflater().inflate(R.layout.my_view_page, null);
		final View view1 = contentView.findViewById(R.id.power_0);
		final View view2 = contentView.findViewById(R.id.power_1);
		final View view3 = contentView.findViewById(R.id.power_2);
		final View view4 = contentView.findViewById(R.id.power_3);
		final View view5 = contentView.findViewById(R.id.power_4);
		// Slot indices run from i*5 to i*5+4. On page 3 of 12 rights they are 10..14, and slots 12
		// to 14 are hidden because they reach the list size.
		bindRightItem(view1, i * 5 + 0, list.size());
		bindRightItem(view2, i * 5 + 1, list.size());
		bindRightItem(view3, i * 5 + 2, list.size());
		bindRightItem(view4, i * 5 + 3, list.size());
		bindRightItem(view5, i * 5 + 4, list.size());
		pages.add(contentView);
	    }
	    if ((adapter != null)) {
		if (pages.size() > 0) {
		    cardLayout.setVisibility(View.VISIBLE);
		    adapter.setViews(pages);
		    viewPager.setAdapter(adapter);

		    // The remembered page is restored only if it still exists after the rebuild, otherwise
		    // the first dot is focused.
		    if (savedPage < pageCount && savedPage >= 0) {
			viewPager.setCurrentItem(savedPage);
			setupIndicators(pageCount, savedPage);
		    } else {
			setupIndicators(pageCount, 0);
		    }
		    if (isUserLogin()) {
			// Shows owned/total, e.g. level name followed by "(3/12)" when three of twelve rights
			// are owned.
			cardText.setText(userLevelInfo.getLevel_name() + "特权("
				+ user_level_name_id + "/" + list.size()
				+ ")");
		    } else {
			cardText.setText("畅途会员特权");
		    }
		} else {
		    adapter.refresh();
		}
	    }
	}
    }

    /**
     * Slots at or past count, or with a null entry, become INVISIBLE, so they keep their space in
     * the row. Any exception is printed, and the slot keeps its inflated defaults.
     */
    public void bindRightItem(View view, int position, int count) {
	try {
	    if (position < count) {
		final LevelRights levelRightsPojo = userLevelInfo
			.getMlistInfos().get(position);
		if (levelRightsPojo != null) {
		    DisplayImageOptions options = new DisplayImageOptions.Builder()
			    .cacheInMemory(true)
			    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			    .cacheOnDisc(true).build();
		    final TextView modelName = (TextView) view
			    .findViewById(R.id.power_name);
		    final TextView modelTips = (TextView) view
			    .findViewById(R.id.power_tip);
		    final ImageView rightImg = (ImageView) view
			    .findViewById(R.id.power_img);
		    ImageView rightImgNew = (ImageView) view.findViewById(R.id.new_image);
		    // Owned rights get the full-color logo and text colors and bump the owned counter. The
		    // others get the gray logo and gray text.
		    if (levelRightsPojo.getIs_has()) {
			ImageLoader.getInstance().displayImage(
				levelRightsPojo.getLogo(), rightImg, options);
			modelName.setTextColor(getResources().getColor(
				R.color.light_level));
			modelTips.setTextColor(getResources().getColor(
				R.color.gray_level));
			user_level_name_id++;
		    } else {
			ImageLoader.getInstance().displayImage(
				levelRightsPojo.getGray_logo(), rightImg,
				options);
			modelName.setTextColor(getResources()
				.getColor(R.color.gray_level2));
			modelTips.setTextColor(getResources()
				.getColor(R.color.gray_level2));
		    }
		    modelName.setText(levelRightsPojo.getTitle());
		    modelTips.setText(levelRightsPojo.getSubtitle());
		    // These tags carry the URL, name and flag (as a string) that onClick reads back when
		    // the slot is tapped.
		    view.setTag(R.id.tag_third, levelRightsPojo.getDesc_url());
		    view.setTag(R.id.tag_first, levelRightsPojo.getName());
		    view.setTag(R.id.tag_second, "" + levelRightsPojo.getFlag());
		    // 根据有没有新功能来隐藏NEW
		    view.setOnClickListener(this);
		    String privilege = ZentafenApplication.getInstance().getUserConfig()
			    .getMyPrivilege(levelRightsPojo.getDesc_url());
		    // The NEW badge needs flag 1 and a stored per-URL marker of "1". onClick sets the
		    // marker to "0" on open, so the badge goes away on the next rebuild.
		    if (levelRightsPojo.getFlag() == 1 && privilege.equals("1")) {
			rightImgNew.setVisibility(View.VISIBLE);
		    } else {
			rightImgNew.setVisibility(View.GONE);
		    }

		} else {
		    view.setVisibility(View.INVISIBLE);
		}
	    } else {
		view.setVisibility(View.INVISIBLE);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}

    }

    private boolean isUserLogin() {
	return ZentafenApplication.getInstance().getUserConfig().getUserLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Views are bound before refreshUserInfo and loadUserLevelInfo, because both write to them.
	setContentView(R.layout.activity_myprivilege);
	Intent intent = getIntent();
	myEntity = (BusinessMyEntity) intent.getSerializableExtra("bussinessmyentity");
	bindViews();
	refreshUserInfo();

	// Created before loadUserLevelInfo so the first showRightsPages call can attach pages to the
	// pager.
	adapter = new PageViewAdapter(pages);
	viewPager.setOnPageChangeListener(this);
	loadUserLevelInfo();
    }

    /**
     * 刷新用户信息，包括昵称，等级，头像
     */
    protected void refreshUserInfo() {
	// 更改用户头像
	if (myEntity != null) {
	    nameText.setText(myEntity.name);
	    if (myEntity.getUserlevelinfo() != null && !TextUtils.isEmpty(myEntity.getUserlevelinfo().getLevel_name())) {
		gradeCardText.setText(myEntity.getUserlevelinfo().getLevel_name());
		gradeCardText.setVisibility(View.VISIBLE);
	    } else {
		gradeCardText.setVisibility(View.GONE);
	    }
	    loadUserHead(MyPrivilegeActivity.this, userPhoto);
	}

	// 更改功能列表显示性息
	populateInfoList();

    }

    /**
     * A divider goes before the first row and after each row. Null items and items with an empty
     * title or key are skipped, and the section is hidden when there is no group or no items.
     */
    private void populateInfoList() {
	infoLayout.removeAllViews();
	MessageGroup group = MyInfoManager.getInstance().getMessageGroup();
	if (group == null) {
	    infoLayout.setVisibility(View.GONE);
	    return;
	}

	ArrayList<MessageItem> items = group.getItems();
	if (items == null || items.size() <= 0) {
	    infoLayout.setVisibility(View.GONE);
	    return;
	}

	infoLayout.addView(PrivilegeViewFactory.createDivider(this));
	for (int i = 0; i < items.size(); i++) {
	    MessageItem item = items.get(i);
	    Log.d(tag, "" + (item == null ? null : item.getSubtitle()));
	    if (item == null || item.getTitle().equals("") || item.getKey().equals(""))
		continue;
	    infoLayout.addView(PrivilegeViewFactory.createItem(this, item.getTitle(),
		    item.getSubtitle(), new RightItemClickListener(this, item))
		    .setExtra(item.getExtra()).build());
	    infoLayout.addView(PrivilegeViewFactory.createDivider(this));
	}
    }

    protected void bindViews() {
	cardLayout=(RelativeLayout)findViewById(R.id.lay_card);
	viewPager=(ViewPager)findViewById(R.id.viewpage);
	cardText=(TextView)findViewById(R.id.tv_card);
	userPhoto = (ImageView) findViewById(R.id.iv_user_login_photo); // 更改用户头像的地方
	userPhoto.setOnClickListener(this);
	backLayout = (RelativeLayout) findViewById(R.id.vg_btn_back);
	backLayout.setOnClickListener(this);
	infoLayout = (LinearLayout) findViewById(R.id.ll_myprivilege_info); // 功能列表显示
	nameText = (TextView) findViewById(R.id.tv_my); // 用户昵称显示
	loginTipsText = (TextView) findViewById(R.id.tv_login_tips);
	gradeCardText = (TextView) findViewById(R.id.grade_card);
	findViewById(R.id.vg_btn_back).setOnClickListener(this);
	gradeCardText.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
	super.onResume();
	// Captured before the data reload so that a rebuild of the pages can put the user back on the
	// page they were viewing.
	savedPage = viewPager.getCurrentItem();
	loadPrivilegeData();
	hookOnResume();
    }

    /**
     * 空的钩子方法
     */
    private void hookOnResume() {

    }

    /**
     * 加载用户头像
     * 
     * @param context
     * @param imageView
     */
    private void loadUserHead(Context context, final ImageView imageView) {
	// Draws the avatar as a circle, with the default head icon when loading fails or the URL is
	// empty. The URL comes from the static BusinessMyEntity user info, not from myEntity.
	DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnFail(R.drawable.icon_user_head_login_my)
		.showImageForEmptyUri(R.drawable.icon_user_head_login_my)
		.resetViewBeforeLoading(false).cacheOnDisk(true)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new CircleBitmapDisplayer()).build();
	ImageLoader.getInstance().displayImage(
		BusinessMyEntity.getUserInfo().head_image, imageView,
		options);

    }

    /**
     * 在我的界面里面加载特权数据信息
     */
    private void loadPrivilegeData() {
	// 用户未登录
	if (!isUserLogin()) {
	    CancelConfirmDialog.show(this, new GuestPrivilegeCallback(this));
	} else {
	    CancelConfirmDialog.show(this, false, new UserPrivilegeCallback(this));
	}
    }

    /**
     * Builds one dot per page, all unfocused, then marks the dot at focus as focused. The focus
     * value must be below which_model_id.
     */
    private void setupIndicators(int which_model_id, int focus) {
	LinearLayout dots = (LinearLayout) findViewById(R.id.dots);
	dots.removeAllViews();

	indicators = new ImageView[which_model_id];
	for (int i = 0; i < which_model_id; i++) {
	    indicators[i] = new ImageView(this);
	    indicators[i]
		    .setImageResource(R.drawable.rights_page_indicator_unfocused);
	    indicators[i].setPadding(5, 0, 5, 5);
	    indicators[i].setScaleType(ImageView.ScaleType.FIT_XY);
	    dots.addView(indicators[i]);
	}

	indicators[focus]
		.setImageResource(R.drawable.rights_page_indicator_focused);

    }

    // 打开会员等级说明界面
    private void openLevelExplain() {

	Intent intent = new Intent(MyPrivilegeActivity.this,
		UserLevelExplainActivity.class);
	startActivity(intent);

    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
		setCurrentIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }



    /**
     * Ignores positions outside 0..pageCount-1 and the already-focused page. For example, with
     * pageCount 3, position 3 is ignored. Otherwise it moves focus from the old dot to the new
     * one.
     */
    private void setCurrentIndicator(int which_model_id) {

	if (which_model_id < 0 || which_model_id > pageCount - 1
		|| currentPage == which_model_id) {
	    return;
	}
	indicators[currentPage]
		.setImageResource(R.drawable.rights_page_indicator_unfocused);
	currentPage = which_model_id;
	indicators[currentPage]
		.setImageResource(R.drawable.rights_page_indicator_focused);
    }

    @Override
    public void onClick(View v) {
	NBSEventTrace.onClickEvent(v);
	switch (v.getId()) {
	case R.id.vg_btn_back:
	    finish();
	    break;
	case R.id.iv_user_login_photo:
	    MobclickAgent.onEvent(MyPrivilegeActivity.this, "user_head");
	    // Guests have the MyAct screen closed through ActivityStack before the login screen opens.
	    if (!isUserLogin()) {
		ActivityStack.getInstance().finishActivity(MyAct.class);
		openLogin();
	    } else {
		startActivity(new Intent(MyPrivilegeActivity.this,
			MyInfoActivity.class));
	    }

	    break;
	case R.id.grade_card: // 等级权限
	    MobclickAgent.onEvent(MyPrivilegeActivity.this, "user_grade");
	    openLevelExplain();
	    break;
	// All five right slots share one handler, and their data comes from the tags set in
	// bindRightItem.
	case R.id.power_0:
	case R.id.power_1:
	case R.id.power_2:
	case R.id.power_3:
	case R.id.power_4:
	    if (!isUserLogin()) {
		ActivityStack.getInstance().finishActivity(MyAct.class);
		openLogin();
	    } else {
		String url = (String) v.getTag(R.id.tag_third);
		String name = (String) v.getTag(R.id.tag_first);
		String flag = (String) v.getTag(R.id.tag_second);
		String privilege = ZentafenApplication.getInstance().getUserConfig()
			.getMyPrivilege(url);
		LogUtils.info(tag, "htmlurl:" + url + ",name:" + name
			+ ",flag:" + flag + ",privileage:" + privilege);
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", name);
		MobclickAgent.onEvent(MyPrivilegeActivity.this,
			"My_ClickVip", map);
		// Opening a right that is flagged and still marked "1" stores "0" for its URL, which
		// clears its NEW badge.
		if (flag.equalsIgnoreCase("1")
			&& privilege.equalsIgnoreCase("1")) {
		    ZentafenApplication.getInstance().getUserConfig().setMyPrivilege(url, "0");
		}
		Intent intent = new Intent(MyPrivilegeActivity.this,
			CommonWebViewActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	    }
	    break;
	default:
	    break;
	}
    }

    /**
     * 跳转到登录界面
     */
    private void openLogin() {
	startActivity(new Intent(this, VerificationLoginActivity.class));
    }

    @Override
    public void onBackPressed() {
	finish();
    }

}
