/*
 * Lets the signed-in user edit their profile (nickname, gender, birthday, tags, industry, company
 * and job title, avatar) and send the changes to the server. On creation it loads the stored
 * UserInfoBean, copies its values into the default* fields and renders them. From then on each
 * editable value lives in a view, as its text or as its view tag, and the getters read it back
 * from there. Tags, industry and profession are edited in child activities whose results come back
 * through onActivityResult; gender and birthday use a dialog and a popup. Leaving or confirming
 * compares the views with the stored copy, posts any change through UserServiceImpl, and
 * excuResult writes the bean to Realm before closing. Avatar uploads go through the base-class
 * hook submitUserHead and also end in excuResult.
 */
package com.zentafen.android.my.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryEntry;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YCUpdateUserIconBaseActivity;
import com.zentafen.android.commonutils.CommonView.EditTextWatcher;
import com.zentafen.android.commonutils.CommonView.GenderDialog;
import com.zentafen.android.commonutils.CommonView.Wheelview.OnDateSetListener;
import com.zentafen.android.commonutils.CommonView.Wheelview.dialog.BirthDayEditPopuWindow;
import com.zentafen.android.commonutils.CommonView.YDBitmapDisplayerCircleImageview;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDMapProtocol;
import com.zentafen.android.my.R;
import com.zentafen.android.my.my.entity.RegisterInfo;
import com.zentafen.android.my.utils.UserCenter;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The superclass supplies the title bar views, imgIcon, mLocalUserIconPath, requestSomePermissions
 * and the image hooks overridden below, since none of them are declared in this class.
 */
public class MyInfoActivity extends YCUpdateUserIconBaseActivity implements View.OnClickListener {

    private static final String LOG_TAG = "MyInfoActivity";
    /**
     * Sentinel that getBirthDayValue returns while the birthday view shows its placeholder. If
     * other fields changed, this sentinel is what saveInfo sends and stores as the birthday.
     */
    public static final String DEFAULT_NO_SET_BIRTHDAY_FLAG = "default_no_set_birthday_flag";
    /**
     * The full class name tags every network request made here, so finish can cancel them as a
     * group; LOG_TAG is only used for log lines.
     */
    private static final String TAG = MyInfoActivity.class.getName();

    /**
     * Chooses the branch in excuResult: avatar upload versus profile update.
     */
    private static final int TAG_USER_HEAD_IMG_RESPONSE = 0x01;
    private static final int TAG_USER_INFO_RESPONSE = 0x02;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * child screen answered.
     */
    private static final int REQUESTCODE_TIPS = 14;
    private static final int REQUESTCODE_INDUSTRY = 12;
    private static final int REQUESTCODE_PROFESSION = 13;

    /**
     * Copy of the stored profile taken in setUserInfo, which hasModifiedInfo compares against the
     * views. defaultGender starts as "F" and defaultTips as an empty array, so comparisons still
     * work when no profile is stored.
     */
    private String defaultName;
    private String defaultGender = "F";
    private String defaultBirthDay;
    private String defaultCompany;
    private String defaultJobTitle;
    private String[] defaultTips = new String[0];
    private String defaultIndustryId;
    private String defaultIndustryName;

    /**
     * Set only from the industry picker result. saveInfo copies them into the bean's industry
     * entry, so the cached industry changes only after the picker has returned.
     */
    private String industryId;
    private String industryName;


    private EditText nameEdit;
    private Context mContext;
    /**
     * Holds the gender being edited: selectGender sets 1 for male and 2 for female, and saveInfo
     * sends any value other than 1 as "F".
     */
    private RegisterInfo info;

    private TextView mTvIndustry;
    private TextView mTvGender;
    private TextView mTvBrithDay;
    private TextView mTvTips;
    private TextView mTvCompany;

    private View mSvRootView;

    /**
     * Placeholder texts parsed from HTML string resources. The setters show them when a value is
     * absent, and getBirthDayValue compares against its own to detect an unset birthday.
     */
    private CharSequence mCsIndustry;
    private CharSequence mCsTips;
    private CharSequence mCsBirthday;
    private CharSequence mCsCompany;

    private static final String USER_HEAD_DIR_NAME = "userinfo";

    /**
     * Most recent birthday popup, kept so onDestroy can dismiss it if it is still showing.
     */
    PopupWindow mPopWindow;
    /**
     * Profile loaded from the local database in initData. saveInfo updates it in place, or creates
     * it when absent, and excuResult persists it after a successful update.
     */
    private UserInfoBean userInfoBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);

        mContext = MyInfoActivity.this;

        // The order matters: the views must exist before setUserInfo fills them, initData must
        // load userInfoBean first, and the placeholders from initDefaultString must be ready
        // because the setters fall back to them.
        initView();
        initData();
        initDefaultString();
        setUserInfo();
        // Reads userInfoBean.getHead_image(), so it relies on a bean having been loaded.
        setUserHeadImgUrl(mContext, imgIcon);
    }


    @Override
    protected void initView() {
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);

        // The right title button is the confirm action, which leads to saveInfo in onClick.
        mBtnTitleRight.setText("确定");
        mBtnTitleRight.setVisibility(View.VISIBLE);
        mBtnTitleRight.setOnClickListener(this);
        mBtnTitleRight.setTextColor(getResources().getColor(R.color.cor_323232));

        titleSplitView.setVisibility(View.GONE);

        mSvRootView = findViewById(R.id.sv_root_view);

        //头像区域
        imgIcon = (ImageView) findViewById(R.id.imageview_user_icon);
        // Tapping the avatar starts a camera permission request rather than opening the picker
        // directly.
        imgIcon.setOnClickListener(this);

        //姓名
        nameEdit = (EditText) findViewById(R.id.edittext_my_info_name);
        nameEdit.addTextChangedListener(new EditTextWatcher(nameEdit, 10, "[\n\t]"));

        //生日
        findViewById(R.id.ll_myinfo_birthday).setOnClickListener(this);
        mTvBrithDay = (TextView) findViewById(R.id.tv_myinfo_birthday);

        //标签
        findViewById(R.id.ll_myinfo_tips).setOnClickListener(this);
        mTvTips = (TextView) findViewById(R.id.tv_myinfo_tips);

        //行业
        findViewById(R.id.ll_myinfo_industry).setOnClickListener(this);
        mTvIndustry = (TextView) findViewById(R.id.tv_myinfo_industry);

        //职业
        findViewById(R.id.ll_myinfo_profession).setOnClickListener(this);
        mTvCompany = (TextView) findViewById(R.id.tv_myinfo_company_job);

        //确认
        mBtnTitleRight.setOnClickListener(this);
        mBtnTitleLeft.setOnClickListener(this);

        // 性别
        findViewById(R.id.layout_male).setOnClickListener(this);
        mTvGender = (TextView) findViewById(R.id.my_sex_tv);

        // 重置密码
        findViewById(R.id.vg_reset_pwd).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The result may be null when no profile is stored; setUserInfo and saveInfo both check
        // for that.
        userInfoBean = UserCenter.getInstance().getUserInfoFromDB();
    }

    private void initDefaultString() {
        mCsIndustry = Html.fromHtml(getString(R.string.myinfo_industry));
        mCsTips = Html.fromHtml(getString(R.string.myinfo_tips));
        mCsCompany = Html.fromHtml(getString(R.string.myinfo_company));
        mCsBirthday = Html.fromHtml(getString(R.string.myinfo_birthday));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the activity goes away while the birthday popup is still showing, it is closed here
        // so its window does not outlive the activity.
        if (null != mPopWindow && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent is applied. A child that returns no
        // Intent leaves the current values unchanged.
        if (requestCode == REQUESTCODE_INDUSTRY && data != null) {
            industryId = data.getStringExtra("industry_id");
            industryName = data.getStringExtra("industry_name");
            setIndustryValue(industryId, industryName);
        } else if (requestCode == REQUESTCODE_PROFESSION && data != null) {
            String company = data.getStringExtra("company");
            String jobTitle = data.getStringExtra("jobTitle");
            setCompanyJobValue(company, jobTitle);
        } else if (requestCode == REQUESTCODE_TIPS && data != null) {
            // A missing list clears the tags: setTipsValue(null) shows the placeholder and stores
            // an empty array as the tag.
            ArrayList<String> mytisp = data.getStringArrayListExtra("mytisp");
            if (mytisp != null) {
                setTipsValue(mytisp.toArray(new String[mytisp.size()]));
            } else {
                setTipsValue(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The back icon goes to exit and the confirm button to saveInfo;
        // the rows open a dialog, a popup or a child activity. Gender and avatar analytics are
        // logged later, once a gender is picked or the permission is granted.
        int viewId = v.getId();
        if (viewId == R.id.image_left) {
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "return", "ModifyInfo", "my_ModifyInfo_return_click",
                        "my", "click");
            }
            exit();
        } else if (viewId == R.id.button_right) {
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "ensure", "ModifyInfo", "my_ModifyInfo_ensure_click",
                        "my", "click");
            }
            saveInfo();
        } else if (viewId == R.id.layout_male) {
            if (mContext != null) {
                selectGender();
            }
        } else if (viewId == R.id.imageview_user_icon) {
            // Request code 5 comes back to the permission hooks below. A grant opens the image
            // picker through selectIconImage, and a denial shows a toast.
            requestSomePermissions(5, Manifest.permission.CAMERA);
        } else if (viewId == R.id.ll_myinfo_birthday) {
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "birthday", "ModifyInfo", "my_ModifyInfo_birthday_click",
                        "my", "click");
            }
            openBirthDayPopu();
        } else if (viewId == R.id.ll_myinfo_tips) {
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "lable", "ModifyInfo", "my_ModifyInfo_lable_click",
                        "my", "click");
            }
            openTipsEdit();
        } else if (viewId == R.id.ll_myinfo_industry) {
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "industry", "ModifyInfo", "my_ModifyInfo_industry_click",
                        "my", "click");
            }
            openIndustrySelect();
        } else if (viewId == R.id.ll_myinfo_profession) {
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "profession", "ModifyInfo", "my_ModifyInfo_profession_click",
                        "my", "click");
            }
            openProfessionEdit();
        }
    }

    @Override
    protected void handleBusinessByGrantedPerm(int reqCode) {
        // reqCode is not checked, so any granted permission request leads to the image picker.
        super.handleBusinessByGrantedPerm(reqCode);
        selectIconImage();
    }

    @Override
    protected void handlePermFailed(int reqCode, List<String> invalidPermList) {
        super.handlePermFailed(reqCode, invalidPermList);
        YDToastUtils.showToast(this, "获取相机权限失败，请前往系统设置开启相机权限");
    }

    /**
     * Logs the click, then hands over to the base-class onClickUserIcon, which the override below
     * only wraps with a log line.
     */
    private void selectIconImage() {
        if (mContext != null) {
            Eganalytics.getStatisticalData(mContext, "HeadPortrait", "ModifyInfo", "my_ModifyInfo_HeadPortrait_click",
                    "my", "click");
        }
        onClickUserIcon();
    }

    private void selectGender() {
        GenderDialog genderDia = new GenderDialog(this);
        genderDia.setOnGenderClickListener(new GenderDialog.OnGenderClickListener() {
            @Override
            public void selectGender(int type) {
                // The dialog reports 0 for male and 1 for female. These become sex 1 and 2 in info
                // and set the matching label; any other value changes nothing.
                switch (type) {
                    case 0:
                        mTvGender.setText(R.string.dialog_gender_male);
                        info.setSex(1);
                        Eganalytics.getStatisticalData(mContext, "male", "ModifyInfo", "my_ModifyInfo_male_click",
                                "my", "click");
                        break;
                    case 1:
                        mTvGender.setText(R.string.dialog_gender_female);
                        info.setSex(2);
                        Eganalytics.getStatisticalData(mContext, "female", "ModifyInfo", "my_ModifyInfo_male_click",
                                "my", "click");
                        break;
                }
            }
        });
        genderDia.show();
    }

    /**
     * 选择日期控件
     */
    private void openBirthDayPopu() {
        // Hides the soft keyboard before the popup opens at the bottom of the root view.
        YDCommonUtils.hideInputMethod(MyInfoActivity.this);
        Date myDate = null;
        // Chooses the wheel's starting date: today when unset (the sentinel), otherwise the shown
        // text parsed by DateUtil, falling back to today if parsing fails.
        String birthday = getBirthDayValue();
        if (DEFAULT_NO_SET_BIRTHDAY_FLAG.equals(birthday)) {
            myDate = new Date();
        } else {
            try {
                myDate = new Date(DateUtil.getTDateStemp(birthday).longValue());
            } catch (ParseException e) {
                e.printStackTrace();
                myDate = new Date();
            }
        }

        BirthDayEditPopuWindow mEditPop = new BirthDayEditPopuWindow(myDate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                MyInfoActivity.this, new OnDateSetListener() {
            @Override
            public void onDateSet(Date date) {
                // The time zone string comes from the map module's YDMapProtocol through the
                // message bus. DateUtil formats the picked time in that zone, and the text set
                // here becomes the birthday value that is saved later.
                YDMapProtocol mapProtocol = (YDMapProtocol) LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_MAP_INIT)).getData();
                String ydTimeStr = mapProtocol.getTimeZone();

                String time = DateUtil.secondToString(date.getTime(), ydTimeStr);
                setBirthDayValue(time);
            }
        });
        mEditPop.showAtLocation(mSvRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Kept so onDestroy can dismiss it.
        mPopWindow = mEditPop;
    }

    /**
     * 选择标签文本
     */
    public void openTipsEdit() {
        // tipsToList returns null for no tags, so the tips editor receives null rather than an
        // empty list.
        String[] tips = getTipsValue();
        Intent intent = MyTipsEditActivity.openMyTipsEdit(MyInfoActivity.this
                , tipsToList(tips));
        startActivityForResult(intent, REQUESTCODE_TIPS);
        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    /**
     * 选择行业
     */
    public void openIndustrySelect() {
        // The view tag holds "0" when no industry is chosen, and that is what the picker receives.
        String industyId = getIndustyId();
        Intent intent = IndustrySelectActivity.openIndustrySelect(MyInfoActivity.this
                , industyId);
        startActivityForResult(intent, REQUESTCODE_INDUSTRY);
        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    /**
     * 选择公司和职位
     */
    public void openProfessionEdit() {
        // Both are empty strings when no company or job title has been set.
        String company = getCompanyValue();
        String jobtitle = getJobTitleValue();
        Intent intent = ProfessionEditActivity.editProfession(MyInfoActivity.this
                , company, jobtitle);
        startActivityForResult(intent, REQUESTCODE_PROFESSION);
        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    private void exit() {
        // Unchanged data closes at once. Otherwise a dialog offers cancel, which discards the
        // changes and closes, or confirm, which logs and runs saveInfo just like the confirm
        // button.
        if (hasModifiedInfo()) {
            YDDialog.show(this,
                    "您的个人信息有修改，请问是否保存？",
                    "取消",
                    "确定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            overridePendingTransition(R.anim.anim_push_right_out,
                                    R.anim.anim_push_right_in);
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mContext != null) {
                                Eganalytics.getStatisticalData(mContext, "ensure", "ModifyInfo", "my_ModifyInfo_ensure_click",
                                        "my", "click");
                            }
                            saveInfo();
                        }
                    }
            );
        } else {
            finish();
            overridePendingTransition(R.anim.anim_push_right_out,
                    R.anim.anim_push_right_in);
        }
    }


    @Override
    public void onBackPressed() {
        // The back key follows the same path as the back icon.
        if (mContext != null) {
            Eganalytics.getStatisticalData(mContext, "return", "ModifyInfo", "my_ModifyInfo_return_click",
                    "my", "click");
        }
        exit();
    }

    /**
     * 是否有修改信息
     *
     * @return
     */
    private boolean hasModifiedInfo() {
        // Compares the trimmed name, with a null stored name counted as "". For example, a stored
        // null and a field of "  " both become "", so nothing has changed.
        String name = nameEdit.getText().toString().trim();
        if (!name.equals(defaultName == null ? "" : defaultName)) {
            return true;
        }
        // Both sides are normalised to M/F: sex 1 is M and anything else F, while the stored
        // gender counts as M only when it is exactly "M". So a null stored gender matches a female
        // choice.
        String gender = info.getSex() == 1 ? "M" : "F";
        if (!gender.equals("M".equals(defaultGender) ? "M" : "F")) {
            return true;
        }

        // Tags are compared element by element in order, so a reorder counts as a change:
        // ["a","b"] against ["b","a"] returns true at index 0.
        String[] tipsNew = getTipsValue();
        if (tipsNew != null && defaultTips != null) {
            if (tipsNew.length != defaultTips.length) {
                return true;
            }
            for (int i = 0; i < tipsNew.length; i++) {
                if (!tipsNew[i].equals(defaultTips[i])) {
                    return true;
                }
            }
        } else {
            // Reached when either array is null. No stored tags and an empty list are the same.
            if ((tipsNew == null ? 0 : tipsNew.length) != (defaultTips == null ? 0 : defaultTips.length)) {
                return true;
            }
        }

        // A birthday difference counts only when the view holds a real date. Showing the
        // placeholder (the sentinel) never counts, even if a stored birthday existed.
        String birthday = getBirthDayValue();
        if (!birthday.equals(defaultBirthDay)) {
            if (!DEFAULT_NO_SET_BIRTHDAY_FLAG.equals(birthday)) {
                return true;
            }
        }

        // Company and job title are compared with a null stored value counted as "", which is what
        // the getters return when unset.
        String company = getCompanyValue();
        if (!company.equals(defaultCompany == null ? "" : defaultCompany)) {
            return true;
        }

        String jobTitle = getJobTitleValue();
        if (!jobTitle.equals(defaultJobTitle == null ? "" : defaultJobTitle)) {
            return true;
        }

        // An empty or null stored industry id counts as "0", the tag setIndustryValue stores for
        // no industry. For example, stored "" with no pick gives "0" against "0", so nothing has
        // changed.
        String industryId = getIndustyId();
        if (!industryId.equals(TextUtils.isEmpty(defaultIndustryId) ? "0" : defaultIndustryId)) {
            return true;
        }


        return false;
    }

    /**
     * 保存个人信息
     */
    private void saveInfo() {

        if (!hasModifiedInfo()) {//没有修改信息，直接关闭
            finish();
            return;
        }

        // Network availability is checked before validation, so with no connection nothing is
        // validated or sent.
        if (!NetUtil.isNetAvaliable(this)) {
            toastMsg("网络连接不给力，请您稍后重试");
            return;
        }

        String name = nameEdit.getText().toString().trim();
        // A name that is empty after trimming blocks the save; clearing the field removes any
        // leftover whitespace.
        if (TextUtils.isEmpty(name)) {
            toastMsg("昵称不能为空");
            nameEdit.setText("");
            return;
        }

        String gender = info.getSex() == 1 ? "M" : "F";

        String birthday = getBirthDayValue();

        String company = getCompanyValue();

        String jobTitle = getJobTitleValue();

        String[] tipsNew = getTipsValue();

        String industyId = getIndustyId();

        // A bean is created when none was loaded, so the success path always has something to
        // persist.
        if (userInfoBean == null) {
            userInfoBean = new UserInfoBean();
        }
        // Only non-empty values overwrite the bean, so clearing company, job title or tags keeps
        // the old bean values even though the request carries the empty value. Birthday is never
        // empty here: it is a real date or DEFAULT_NO_SET_BIRTHDAY_FLAG.
        if (!TextUtils.isEmpty(name)) {
            userInfoBean.setName(name);
        }

        userInfoBean.setGender(info.getSex() == 1 ? "M" : "F");
        if (!TextUtils.isEmpty(birthday)) {
            userInfoBean.setBirth_date(birthday);
        }
        if (!TextUtils.isEmpty(company)) {
            userInfoBean.setCompany(company);
        }
        if (!TextUtils.isEmpty(jobTitle)) {
            userInfoBean.setProfession(jobTitle);
        }
        if (tipsNew != null && tipsNew.length > 0) {
            userInfoBean.setTags(Arrays.asList(tipsNew));
        }

        // The industry entry is created if missing. Its id and name come from the picker fields,
        // not from the view tag.
        if (userInfoBean.getIndustryInfo() == null) {
            userInfoBean.setIndustryInfo(new ROIndustryEntry());
        }
        if (!TextUtils.isEmpty(industryId)) {
            userInfoBean.getIndustryInfo().setIndustry_id(industryId);
        }
        if (!TextUtils.isEmpty(industryName)) {
            userInfoBean.getIndustryInfo().setIndustry_name(industryName);
        }
        // Both callbacks below close this progress indicator before handling the result.
        YDProgress.showProgress(this, getString(R.string.uploading));

        // Tags are sent comma-joined, for example ["a","b"] becomes "a,b", and null or empty
        // becomes "". The industry sent is the view tag, which is "0" when none is chosen.
        UserServiceImpl.getInstance().updateUserInfo(name
                , gender
                , birthday
                , industyId
                , company
                , jobTitle
                , tipsToString(tipsNew, ',')
                , new RequestCallBack(TAG) {

                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        YDProgress.closeProgress();
                        excuResult(baseResult, TAG_USER_INFO_RESPONSE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        YDProgress.closeProgress();
                        excuResult(null, TAG_USER_INFO_RESPONSE);
                    }
                });
    }

    /**
     * @param baseResult
     * @param response_tage 区分处理哪一类的域
     */
    private void excuResult(BaseResult baseResult, int response_tage) {
        // A 501 code shows the server's own message and a 200 code is handled by request kind. Any
        // other code, or a null result from onError, shows the generic failure text. The server
        // message is logged whenever a result exists.
        if (baseResult != null) {
            int code = baseResult.getRetCode();
            String msg = baseResult.getRetMsg();
            if (code == 501) {
                toastMsg(msg);
            } else if (code == 200) {
                if (response_tage == TAG_USER_INFO_RESPONSE) {
                    toastMsg("修改成功");

                    // The Realm write runs on the io scheduler, and finish runs on the main thread
                    // after the write returns, so the screen closes only once the profile is
                    // stored locally.
                    Observable.just(userInfoBean)
                            .map(new Func1<UserInfoBean, Boolean>() {
                                @Override
                                public Boolean call(UserInfoBean userInfoBean) {
                                    UserDataRealmManage.getInstance().addUserInfoBean(userInfoBean);
                                    return true;
                                }
                            })
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            finish();
                        }
                    });

                } else if (response_tage == TAG_USER_HEAD_IMG_RESPONSE) {//如果是修改图片发成功消息
                    toastMsg("头像修改成功");
                    // Posts an EditUserImg event on RxBus to signal that the avatar changed.
                    RxBus.getInstance().send(new EditUserImg());
                }
            } else {
                toastMsg(getString(R.string.uploading_failed));
            }
            Logger.d(LOG_TAG, msg);
        } else {
            toastMsg(getString(R.string.uploading_failed));
        }
    }


    @Override
    public void submitUserHead(File f) {
        if (!NetUtil.isNetAvaliable(this)) {
            toastMsg("网络连接不给力，请您稍后重试");
            return;
        }
        YDProgress.showProgress(this, getString(R.string.uploading));

        UserServiceImpl.getInstance().updateUserImage("11", f, new RequestCallBack<String>(TAG) {

            @Override
            public void onNext(BaseResult<String> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                // On a 200 result the returned value becomes head_image on the loaded bean and on
                // the bean UserDataRealmManage returns. excuResult then shows the toast and posts
                // the event.
                if (baseResult != null && baseResult.getRetCode() == 200) {
                    if (userInfoBean != null) {
                        userInfoBean.setHead_image(baseResult.getResult());
                        if (UserDataRealmManage.getInstance().getUserInfoBean() != null) {
                            UserDataRealmManage.getInstance().getUserInfoBean().setHead_image(baseResult.getResult());
                        }
                    }
                }
                excuResult(baseResult, TAG_USER_HEAD_IMG_RESPONSE);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                YDProgress.closeProgress();
                excuResult(null, TAG_USER_HEAD_IMG_RESPONSE);
            }
        });
    }

    private void setUserInfo() {
        // info must be set here before any gender comparison or save reads info.getSex().
        info = RegisterInfo.getInfo();

        if (userInfoBean != null) {
            defaultName = userInfoBean.getName();
            if (!TextUtils.isEmpty(defaultName)) {
                nameEdit.setText(defaultName);

                // Places the cursor at the end of the name, capped at 10: a 12-character name
                // gives 10, a 4-character name gives 4.
                if (defaultName.length() >= 10) {
                    nameEdit.setSelection(10);
                } else {
                    nameEdit.setSelection(defaultName.length());
                }
            }

            defaultGender = userInfoBean.getGender();
            defaultBirthDay = userInfoBean.getBirth_date();
            defaultCompany = userInfoBean.getCompany();
            defaultJobTitle = userInfoBean.getProfession();

            // Tags are copied only when the list is non-empty; otherwise defaultTips stays the
            // empty array.
            if (!BaseTypeUtils.isListEmpty(userInfoBean.getTags())) {
                defaultTips = new String[userInfoBean.getTags().size()];
                userInfoBean.getTags().toArray(defaultTips);
            }
            // A missing industry entry gives "" for both values, which setIndustryValue renders as
            // the placeholder with tag "0".
            defaultIndustryId = userInfoBean.getIndustryInfo() != null ? userInfoBean.getIndustryInfo().getIndustry_id() : "";
            defaultIndustryName = userInfoBean.getIndustryInfo() != null ? userInfoBean.getIndustryInfo().getIndustry_name() : "";

            setBirthDayValue(defaultBirthDay);
            setCompanyJobValue(defaultCompany, defaultJobTitle);
            setTipsValue(defaultTips);
            setIndustryValue(defaultIndustryId, defaultIndustryName);
        }

        // The female label is shown only for exactly "F". A null or any other stored gender shows
        // the male label. Without a loaded bean this uses the initial "F".
        if (null != defaultGender && defaultGender.equals("F")) {
            mTvGender.setText(R.string.personal_female_title);
        } else {
            mTvGender.setText(R.string.personal_male_title);
        }
    }

    /**
     * 获取生日字符串
     *
     * @return 生日文本，未设置时返回 DEFAULT_NO_SET_BIRTHDAY_FLAG
     */
    public String getBirthDayValue() {

        // Unset is detected by comparing the shown text with the placeholder text, so any text
        // equal to the placeholder reads as the sentinel.
        if (mTvBrithDay.getText().toString().equals(mCsBirthday.toString())) {
            return DEFAULT_NO_SET_BIRTHDAY_FLAG;
        } else {
            return mTvBrithDay.getText().toString();
        }
    }

    public void setBirthDayValue(final String value) {
        // null, empty and "0" all show the placeholder, so "0" is treated as no birthday.
        if (value == null || value.isEmpty() || "0".equals(value)) {
            mTvBrithDay.setText(mCsBirthday);
        } else {
            mTvBrithDay.setText(value);
        }
    }

    /**
     * 获取标签文本
     *
     * @return
     */
    public String[] getTipsValue() {
        // The tag holds the array stored by setTipsValue, which is the tags or an empty array. It
        // is null until setTipsValue has run.
        return (String[]) mTvTips.getTag();
    }

    public void setTipsValue(String[] tips) {
        // Shows the tags joined with '、', for example ["a","b"] becomes "a、b", and keeps the array
        // itself in the tag for the getters.
        if (tips != null && tips.length != 0) {
            mTvTips.setText(tipsToString(tips, '、'));
            mTvTips.setTag(tips);
        } else {
            mTvTips.setText(mCsTips);
            mTvTips.setTag(new String[0]);
        }
    }

    /**
     * 获取公司名称
     *
     * @return
     */
    public String getCompanyValue() {
        // The tag is the two-element array written by setCompanyJobValue, with the company at
        // index 0. Before any call the result is "".
        Object tag = mTvCompany.getTag();
        if (tag instanceof String[]) {
            String[] companyJobList = (String[]) tag;
            return companyJobList[0];
        }
        return "";
    }

    /**
     * 获取职位
     *
     * @return
     */
    public String getJobTitleValue() {
        // Reads index 1 of the same two-element array, which holds the job title.
        Object tag = mTvCompany.getTag();
        if (tag instanceof String[]) {
            String[] companyJobList = (String[]) tag;
            return companyJobList[1];
        }
        return "";
    }


    /**
     * 设置公司，职位信息
     *
     * @param company
     * @param jobTitle
     */
    public void setCompanyJobValue(String company, String jobTitle) {
        // Whitespace-only values count as missing, but valid values are stored untrimmed. Both
        // valid shows "company-job", one valid shows just that one, and neither shows the
        // placeholder. For example, ("Acme", " ") gives tags {"Acme",""} and the text "Acme".
        boolean companyValid = company != null && !company.trim().isEmpty();
        boolean jobTitleVaild = jobTitle != null && !jobTitle.trim().isEmpty();
        StringBuilder sb = new StringBuilder();
        String[] tags = {"", ""};
        if (companyValid && jobTitleVaild) {
            tags[0] = company;
            tags[1] = jobTitle;
            sb.append(company).append('-').append(jobTitle);
        }
        // These conditions exclude the first block's, so at most one branch appends text.
        if (companyValid && !jobTitleVaild) {
            tags[0] = company;
            sb.append(company);
        } else if (!companyValid && jobTitleVaild) {
            tags[1] = jobTitle;
            sb.append(jobTitle);
        }
        if (sb.length() > 0) {
            mTvCompany.setText(sb.toString());
        } else {
            mTvCompany.setText(mCsCompany);
        }
        // The tag is always a two-element array, so the getters can index both slots safely.
        mTvCompany.setTag(tags);
    }


    /**
     * 获取行业
     *
     * @return
     */
    public String getIndustyId() {
        // Once setIndustryValue has run, the tag holds either "0" or the chosen industry id.
        return (String) mTvIndustry.getTag();
    }


    public void setIndustryValue(String industryId, String industryName) {
        // null, empty and "0" all show the placeholder and store "0", giving the rest of the class
        // one marker for no industry.
        if (industryId == null || industryId.isEmpty()) {
            mTvIndustry.setText(mCsIndustry);
            mTvIndustry.setTag("0");
        } else if (industryId.equals("0")) {
            mTvIndustry.setText(mCsIndustry);
            mTvIndustry.setTag("0");
        } else {
            mTvIndustry.setText(industryName);
            mTvIndustry.setTag(industryId);
        }
    }

    /**
     * 将多个标签用分隔符合并
     *
     * @param tips
     * @param splitChar
     */
    private String tipsToString(String[] tips, char splitChar) {
        // Puts the separator only between elements: ["a","b","c"] with ',' gives "a,b,c". A null
        // or empty array gives "".
        if (tips != null && tips.length != 0) {
            StringBuilder ts = new StringBuilder();
            for (int i = 0; i < tips.length; i++) {
                String t = tips[i];
                ts.append(t);
                if (i == tips.length - 1) {
                    break;
                }
                ts.append(splitChar);
            }
            return ts.toString();
        } else {
            return "";
        }
    }

    /**
     * Copies the tags into an ArrayList for the child Intent, or returns null for a null or empty
     * array.
     */
    private ArrayList<String> tipsToList(String[] tips) {
        if (tips != null && tips.length != 0) {
            ArrayList<String> list = new ArrayList<>();
            for (String tip : tips) {
                list.add(tip);
            }
            return list;
        }
        return null;
    }

    /**
     * 获取用户头像本地保存路径
     *
     * @param context
     * @return
     */
    public String getUserHeadpath(Context context) {
        String fileName;
        File path;
        // With an SD card, FileManager supplies the "userinfo" directory; otherwise the path is
        // built under the app's data directory. The file name is user_head.png either way.
        if (YDCommonUtils.sdCardIsAvailable()) {
            path = FileManager.getInstance().newDir(context.getApplicationContext(),
                    YDCommonUtils.sdCardIsAvailable(), USER_HEAD_DIR_NAME);
            return path.getAbsolutePath() + File.separator + "user_head.png";
        } else {
            fileName = "/data/data/" + context.getPackageName() + File.separator + USER_HEAD_DIR_NAME + File.separator + "user_head.png";
            return fileName;
        }
    }

    public void setUserHeadImgUrl(Context context, ImageView mIconIv) {
        // A failed load and an empty URI both show the default head icon. Images are cached in
        // memory and on disk and drawn through the circle displayer.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.icon_user_head_login)
                .showImageForEmptyUri(R.drawable.icon_user_head_login)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new YDBitmapDisplayerCircleImageview())
                .build();
        ImageLoader.getInstance().displayImage(userInfoBean.getHead_image(), mIconIv, options);
    }

    @Override
    protected void onClickUserIcon() {
        super.onClickUserIcon();
        Logger.d(LOG_TAG, "---onClickUserIcon---");
    }

    @Override
    protected String getImageUrl() {
        if (mLocalUserIconPath != null) {
            return "file:///" + mLocalUserIconPath;
        }
        return userInfoBean.getHead_image();
    }

    @Override
    protected int getDefaultUserIconResId() {
        return R.drawable.icon_user_head_login;
    }

    @Override
    public void finish() {
        // After closing, cancels the requests tagged with TAG through YDNetworkUtils; every
        // request created here carries that tag.
        super.finish();
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    @Override
    protected String getUserHeadDirName() {
        // The directory name the base class uses for head images, the same name getUserHeadpath
        // builds.
        return USER_HEAD_DIR_NAME;
    }

    /**
     * Empty event type, used only as a signal sent over RxBus after a successful avatar upload.
     */
    public class EditUserImg {

    }
}
