/*
 * Shows and edits the user profile held in BusinessMyEntity.getUserInfo(): name, gender, birthday,
 * tags, industry, company and job, plus avatar upload. onCreate binds the views, parses the HTML
 * prompt texts and then fills the views from the profile; loadTexts must run before initUserInfo,
 * because the setters fall back to those prompts for empty values. Current edits live in the views
 * themselves (their text and setTag values) and in the UserGenderModel instance. The fields name,
 * gender, birthDate, company, profession, tags and industryId keep the loaded values that
 * isInfoChanged compares against. Saving and avatar upload go out through HttpRequestTask2, and
 * the sub-screens return their edits through onActivityResult.
 */
package com.zentafen.android.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.BaseTitleActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.UserGenderModel;
import com.zentafen.android.image.CircleBitmapDisplayer;
import com.zentafen.android.login.ResetPasswordActivity;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.ui.dialog.CancelConfirmDialog;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.DateFormatUtil;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.DialogUtils;
import com.zentafen.android.view.wheelview.popup.DatePickerPopupWindow;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoActivity extends BaseTitleActivity implements View.OnClickListener{
    
    /**
     * Used as the log tag in handleUpdateResponse and onUserIconClick.
     */
    static final String TAG = MyInfoActivity.class.getSimpleName();
    /**
     * Gender code as loaded from the profile and the baseline that isInfoChanged compares against.
     * The "F" default stays only when there is no user info, and in that case initUserInfo selects
     * female.
     */
    private String gender = "F";
    /**
     * Dismissed in onDestroy if it is still showing.
     */
    PopupWindow popupWindow;
    private EditText nameEdit;
	private TextView tipsView;
    private TextView birthdayView;
    private TextView industryView;
    private TextView companyJobView;
    private EditText phoneEdit;
    private ImageView maleIcon,femaleIcon;

    
    /**
     * Recycled in onDestroy when non-null.
     */
    private Bitmap headBitmap;
    /**
     * These fields hold the profile values copied in initUserInfo. Edits never update them, so
     * they stay the reference point for change detection.
     */
    private String name;
    /**
     * Holds the gender currently selected on screen, 1 or 2, as written by setGender.
     */
    private UserGenderModel userModel;
    private String birthDate;
    private String company;
    private String profession;
    private String[] tags;
    private String industryId;
    private String industryName;
    private Context context;
    private View rootView;
    
    /**
     * Prompt texts parsed from HTML string resources. A view shows its prompt when it has no
     * value, and getBirthDate compares against birthdayText to detect that state.
     */
    private CharSequence industryText;
    private CharSequence tipsText;
    private CharSequence companyText;
    private CharSequence birthdayText;
    
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_info);
        context = this;
        setupViews();
        // The prompts must exist before initUserInfo runs, because its setters display them for
        // unset values.
        loadTexts();
        initUserInfo();
        // Loads the avatar from the profile's head_image URL into the icon view.
        displayHeadImage(context, userIconView);
    }

    private void loadTexts() {
        String industryStr = getString(R.string.myinfo_industry);
        industryText = Html.fromHtml(industryStr);
        String tipsStr = getString(R.string.myinfo_tips);
        tipsText = Html.fromHtml(tipsStr);
        String companyStr = getString(R.string.myinfo_company);
        companyText = Html.fromHtml(companyStr);
        String birthdayStr = getString(R.string.myinfo_birthday);
        birthdayText = Html.fromHtml(birthdayStr);
    }
    
	public void setupViews() {
	    titleText.setText("我的信息");
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        // The right title button saves through saveInfo, and the left arrow goes through
        // confirmExit.
        rightButton.setText("确定");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);
        rightButton.setTextColor(getResources().getColorStateList(R.color.red));
        rootView = findViewById(R.id.sv_root_view);
        userIconView = (ImageView) findViewById(R.id.imageview_user_icon);
        userIconView.setOnClickListener(this);
        nameEdit = (EditText)findViewById(R.id.edittext_my_info_name);
        // Attaches the base class input watcher with the arguments 10 and the pattern [\n\t] to
        // the name field.
        nameEdit.addTextChangedListener(new BaseActivity.InputFilterWatcher(nameEdit, 10, "[\n\t]"));
        // Each row layout sends its clicks to onClick, and the TextView inside it shows the
        // current value or a prompt.
        findViewById(R.id.ll_myinfo_birthday).setOnClickListener(this);
        birthdayView = (TextView)findViewById(R.id.tv_myinfo_birthday);
        findViewById(R.id.ll_myinfo_tips).setOnClickListener(this);
        tipsView = (TextView)findViewById(R.id.tv_myinfo_tips);
        findViewById(R.id.ll_myinfo_industry).setOnClickListener(this);
        industryView = (TextView)findViewById(R.id.tv_myinfo_industry);
        findViewById(R.id.ll_myinfo_profession).setOnClickListener(this);
        companyJobView = (TextView)findViewById(R.id.tv_myinfo_company_job);
        phoneEdit = (EditText)findViewById(R.id.edittext_my_info_phone);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        
        // The gender rows map to setGender(1) for male and setGender(2) for female.
        findViewById(R.id.layout_male).setOnClickListener(this);
        findViewById(R.id.layout_female).setOnClickListener(this);
        maleIcon = (ImageView) findViewById(R.id.iv_male_selected_symbol);
        femaleIcon = (ImageView) findViewById(R.id.iv_female_selected_symbol);

        findViewById(R.id.vg_reset_pwd).setOnClickListener(this);
	}
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(headBitmap!=null){
            headBitmap.recycle();
        }
        // Dismissing here keeps a popup window from staying attached to the destroyed activity.
        if (popupWindow!=null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are matched only by request code and non-null data, and resultCode is not
		// checked. Code 12 comes from openIndustry, 13 from openProfession and 14 from editTips.
		if (requestCode == 12 && data != null) {
            setIndustry(data.getStringExtra("industry_id"), data.getStringExtra("industry_name"));
        } else if (requestCode == 13 && data != null) {
            setCompanyAndJob(data.getStringExtra("company"), data.getStringExtra("jobTitle"));
        } else if (requestCode == 14 && data != null) {
            ArrayList<String> tips = data.getStringArrayListExtra("mytisp");
            // A null list clears the tags, so the tips row shows its prompt again.
            if (tips != null) {
                setTags(tips.toArray(new String[tips.size()]));
            } else {
                setTags((String[])null);
            }
        }
	}
    
    /**
     * 功能：按键点击事件处理
     * 参数：@param v
     */
    @Override
    public void onClick(View v) {
	    // Reports the click to the instrumentation agent before dispatching it.
	    NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.imageview_user_icon:
                onUserIconClick();
                break;
            case R.id.button_right:
                saveInfo();
                break;
            case R.id.image_left:
                confirmExit();
                break;
            case R.id.vg_reset_pwd:
                final Intent intent = new Intent(this, ResetPasswordActivity.class);
                // Passes the profile phone and a flag that marks it as not editable to the
                // reset-password screen.
                intent.putExtra("phone_num", BusinessMyEntity.getUserInfo().phone);
                intent.putExtra("can_not_edit_phone_num", true);
                startActivity(intent);
                break;
            case R.id.ll_myinfo_birthday:
                showBirthdayPicker();
                break;
            case R.id.ll_myinfo_tips:
                editTips();
                break;
            case R.id.ll_myinfo_industry:
                openIndustry();
                break;
            case R.id.ll_myinfo_profession:
                openProfession();
                break;
            case R.id.layout_male:
                setGender(1);
                break;
            case R.id.layout_female:
                setGender(2);
                break;
            default:
                break;
        }
        
    }

    /**
     * Hides the soft keyboard first, so it does not sit over the bottom-anchored picker.
     */
    private void showBirthdayPicker() {
        CommonUtils.hideSoftInput(this);
        String birthdateStr = getBirthDate();
        Date birthdayDate;
        // The sentinel "2015-6-6" means no birthday is set, so the picker starts at today.
        // Birthday text that cannot be parsed also falls back to today.
        if ("2015-6-6".equals(birthdateStr)) {
            birthdayDate = new Date();
        } else {
            try {
                birthdayDate = new Date(DateFormatUtil.parseDate(birthdateStr));
            } catch (ParseException e) {
                e.printStackTrace();
                birthdayDate = new Date();
            }
        }
        DatePickerPopupWindow picker = new DatePickerPopupWindow(birthdayDate, -1, -2, this, new BirthdayPickListener(this));
        // Anchors the picker at the bottom centre of the root scroll view.
        picker.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        picker.update();
    }
    
	public void editTips() {
		// toList turns an empty tag array into null, so the tips editor receives null rather than
		// an empty list.
		startActivityForResult(MyTipsEditActivity.createIntent(this,toList(getTags())), 14);
	}

    public void openIndustry() {
        // Passes the current industry id, which is "0" when none is set.
        startActivityForResult(IndustrySelectActivity.newIntent(this,getIndustryId()), 12);
    }
    
    public void openProfession() {
        // Passes the current company and profession, each "" when unset.
        startActivityForResult(ProfessionEditActivity.createIntent(this,getCompany(),getProfession()), 13);
    }
    
    private void confirmExit() {
        // When nothing has changed the screen closes at once. Otherwise a dialog offers to save
        // through SaveInfoListener or to discard through DiscardInfoListener.
        if (isInfoChanged()) {
            String message = "您的个人信息有修改，请问是否保存？";
            DialogUtils.showConfirmDialog(this, message, "取消", "确定", new SaveInfoListener(this),new DiscardInfoListener(this));
        } else {
            finish();
        }
    }
    
    /**
     * The back key takes the same confirm-before-exit path as the back arrow.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }
    
    /**
     * Checks the fields in this order: name, gender, tags, birthday, company, profession and
     * industry. The first difference found ends the check with true.
     */
    private boolean isInfoChanged() {
        boolean info_changed = false;
        // The name is trimmed before comparing, so added surrounding spaces do not count as a
        // change. A null loaded name always compares as changed.
        if (!nameEdit.getText().toString().trim().equals(name)) {
            info_changed = true;
        } else {
            // Maps the model value to "M" for 1 and "F" for anything else, matching the stored
            // code format.
            String gender2 = userModel.getGender() == 1 ? "M" : "F";
            if (!gender2.equals(gender)) {
                info_changed = true;
            } else {
                String[] tags2 = getTags();
                // Tags are compared element by element in order, so a reordering counts as a
                // change; for example ["a","b"] against ["b","a"] returns true.
                if (tags2 != null && tags != null) {
                    if (tags2.length != tags.length) {
                        return true;
                    } else {
                        for (int i = 0; i < tags2.length; i++) {
                            if (!tags2[i].equals(tags[i])) {
                                return true;
                            }
                        }
                    }
                } else if (tags2 != tags) {
                    return true;
                }
                
                String birthdayStr = getBirthDate();
                // The sentinel counts as unchanged, so leaving the birthday unset never marks the
                // form as edited. Any other text that differs from the loaded birthDate does.
                if (birthdayStr.equals(birthDate) || "2015-6-6".equals(birthdayStr)) {
                    // getCompany, getProfession and, once setIndustry has run, getIndustryId
                    // return non-null values, so these equals calls are made on a real string.
                    if (!getCompany().equals(company)) {
                        info_changed = true;
                    } else
                        if (!getProfession().equals(profession)) {
                            info_changed = true;
                        } else {
                            String industry = getIndustryId();
                            if (!industry.equals(industryId)) {
                                info_changed = true;
                            }
                        }
                } else {
                    info_changed = true;
                }
            }
        }

        return info_changed;
    }
    
    /**
     * 功能：修改基本信息保存
     * 参数：
     */
    final void saveInfo() {
        // The checks run in order: if nothing changed the screen just closes, then the network is
        // checked, then the name is validated, and only after that is the request sent.
        if(!isInfoChanged()) {
            finish();
            return;
        }
        if(!NetworkUtils.isNetworkAvailable(this)){
            showToast("网络不稳定，稍后再试");
            return;
        }
        String name = nameEdit.getText().toString().trim();
        // A name that is empty after trimming is rejected, and the field is cleared so that
        // whitespace-only input disappears.
        if(TextUtils.isEmpty(name)){
            showToast("姓名不能为空");
            nameEdit.setText("");
            return;
        }
        // Gender is sent as "M" or "F", taken from the current UserGenderModel value rather than
        // the loaded code.
        String gender2 = userModel.getGender()==1?"M":"F";
        String birthdayStr = getBirthDate();
        
        String company = getCompany();
        String position = getProfession();
        String[] tags2 = getTags();
        String industry = getIndustryId();
        LoadingDialogUtil.showLoading(MyInfoActivity.this,getString(R.string.uploading));
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("gender", gender2);
        // When no birthday is set, the sentinel date string is sent.
        params.put("birth_date", birthdayStr);
        params.put("industry_id", industry);
        params.put("company", company);
        params.put("profession", position);
        // Tags are comma-joined for the request; for example ["a","b"] becomes "a,b", and no tags
        // becomes "".
        params.put("tags",joinTags(tags2,','));
        HttpRequestTask2 task = new HttpRequestTask2(new SaveInfoCallback(this));
        task.setRequest(ApiUrls.USER_INFO, params);
        // SaveInfoCallback receives the response of this "put" request.
        NBSAsyncTaskInstrumentation.execute(task, "put");
    }
    
    private void handleUpdateResponse(JSONObject result, String errorMessage, int callBackId) {
        if (null != result) {
            try {
                // A missing ret_code becomes -1, so only an explicit 200 counts as success.
                int ret_code = result.isNull("ret_code") ? -1 : result.getInt("ret_code");
                String ret_msg = result.isNull("ret_msg") ? "" : result.getString("ret_msg");
                if (ret_code == 200) {
                    // On success the "result" string, or "" if it is absent, is written to the
                    // profile's head_image for both callback ids.
                    String headImageUrl = result.isNull("result") ? "" : result.getString("result");
                    BusinessMyEntity.getUserInfo().head_image = headImageUrl;
                    // Id 2 is the profile-save case: it shows a toast and then the avatar dialog.
                    // Id 1 only shows the avatar-success toast.
                    if (callBackId == 2) {
                        // 修改信息返回的结果
                        showToast("修改成功");
                        showAvatarDialog();
                    } else if (callBackId == 1) {
                        showToast("头像修改成功");
                    }
                    
                } else {
                    showToast(getString(R.string.uploading_failed));
                }
                LogUtils.log(TAG, ret_msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // errorMessage is shown independently of the result, so a null result with an error still
        // produces a toast.
        if (!TextUtils.isEmpty(errorMessage)) {
            showToast(errorMessage);
        }
    }

    /**
     * 上传选中的头像文件
     */
    @Override
    public void uploadHeadImage(final File file) {

        // Without a network the upload is skipped with a toast, and no loading dialog appears.
        if(!NetworkUtils.isNetworkAvailable(this)){
            showToast("网络不稳定，稍后再试");
            return;
        }

        LoadingDialogUtil.showLoading(MyInfoActivity.this, getString(R.string.uploading));
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("user_class", "11");
        HttpRequestTask2 task = new HttpRequestTask2(new UploadAvatarCallback(this));
        // Sends the file as a multipart part named "file", together with the fixed type and
        // user_class values, via "post" to UploadAvatarCallback.
        task.setFileRequest(ApiUrls.UPLOAD_HEAD_IMAGE, params, "file", file);
        NBSAsyncTaskInstrumentation.execute(task, "post");
    }
    
    /**
     * Only 1 and 2 are handled and any other value is ignored. Each branch shows one check icon,
     * hides the other and writes the value into the shared model.
     */
    private void setGender(int gender) {
        if (gender == 1) {
            maleIcon.setVisibility(View.VISIBLE);
            femaleIcon.setVisibility(View.INVISIBLE);
            userModel.setGender(1);
        } else if (gender == 2) {
            femaleIcon.setVisibility(View.VISIBLE);
            maleIcon.setVisibility(View.INVISIBLE);
            userModel.setGender(2);
        }
    }
    
    private void initUserInfo() {
        BusinessMyEntity userInfo = BusinessMyEntity.getUserInfo();
        this.userModel = UserGenderModel.getInstance();
        if (null != userInfo) {
            name = userInfo.name;
            String phone = userInfo.phone;
            // An empty name leaves the field untouched, and the baseline stays empty or null.
            if(!TextUtils.isEmpty(name))
                nameEdit.setText(name);
            if(!TextUtils.isEmpty(phone)){
                StringBuilder sb = new StringBuilder();
                // Keeps the first 3 characters and characters 7 to 10; for example "12345678901"
                // shows as "123****8901". The phone needs at least 11 characters.
                sb.append(phone.subSequence(0, 3)).append("****").append(phone.substring(7,11));
                phoneEdit.setText(sb.toString());
            }       
            gender = userInfo.gender;
            birthDate = userInfo.birth_date;
            company = userInfo.company;
            profession = userInfo.profession;
            tags = userInfo.tags;
            industryId = userInfo.industry_id;
            industryName = userInfo.industry_name;
            // The setters push the loaded values into the views, and from then on the getters read
            // the views, not these fields.
            setBirthDate(birthDate);
            setCompanyAndJob(company, profession);
            setTags(tags);
            setIndustry(industryId, industryName);   
        }
        // Any code other than "F", including null, selects male.
        if(gender !=null && gender.equals("F")){
            setGender(2);
        }else{
            setGender(1);
        }
    }
    
    public String getBirthDate() {
        // 未设置生日时返回占位日期
        if (birthdayView.getText().toString().equals(birthdayText.toString())) {
            return "2015-6-6";
        }
        return birthdayView.getText().toString();
    }
    
    public void setBirthDate(String birthDate) {
        // Null, empty or "0" count as no birthday and show the prompt.
        if (birthDate == null || birthDate.isEmpty() || "0".equals(birthDate)) {
            birthdayView.setText(birthdayText);
        } else {
            birthdayView.setText(birthDate);
        }
    }
    
    public String[] getTags() {
	    // Returns the array stored by setTags, or null only if setTags has never run.
	    return (String[]) tipsView.getTag();
    }
    
    public void setTags(String[] tags) {
        // Null or no tags are stored as an empty array, so getTags returns non-null after any
        // setTags call. Shown tags are joined with '、'.
        if (null == tags || tags.length == 0) {
            tipsView.setText(tipsText);
            tipsView.setTag(new String[0]);
        } else {
            tipsView.setText(joinTags(tags, '、'));
            tipsView.setTag(tags);
        }
    }


	public String getCompany() {
        Object tag = companyJobView.getTag();
        if (tag instanceof String[]) {
            // The tag is always a two-element array from setCompanyAndJob, with the company at
            // index 0 and the profession at index 1.
            return ((String[]) tag)[0];
        }
        return "";
    }

    public String getProfession() {
        Object tag = companyJobView.getTag();
        if (tag instanceof String[]) {
            return ((String[]) tag)[1];
        }
        return "";
    }

    public void setCompanyAndJob(String companyStr, String professionStr) {
        // Blank or whitespace-only values count as absent and are stored as "".
        boolean hasCompany = companyStr != null && !companyStr.trim().isEmpty();
        boolean hasProfession = professionStr != null && !professionStr.trim().isEmpty();

        StringBuilder sb = new StringBuilder();
        String[] tags = {"",""};
        // Examples: ("A","B") shows "A-B" with tag {"A","B"}, ("A",null) shows "A" with {"A",""},
        // and two blank values show the prompt with {"",""}.
        if (hasCompany && hasProfession) {
            tags[0] = companyStr;
            tags[1] = professionStr; 
            sb.append(companyStr).append('-').append(professionStr);
        } 
        if(hasCompany && !hasProfession) {
            tags[0] = companyStr;
            sb.append(companyStr);
        } else if(!hasCompany && hasProfession) {
            tags[1] = professionStr;
            sb.append(professionStr);
        }

        if (null != sb && sb.length() > 0) {
            companyJobView.setText(sb.toString());
        } else {
            companyJobView.setText(companyText);
        }
        // The tag is set in every case, so getCompany and getProfession never see an old pair
        // after this call.
        companyJobView.setTag(tags); 
	}

    public String getIndustryId() {
        // Returns "0" when no industry is set, and null only before setIndustry has ever run.
        return (String) industryView.getTag();
    }

    public void setIndustry(String industryId, String industryName) {
        // Null, empty or "0" count as unset: the view shows the prompt and the tag is "0".
        if (industryId == null || industryId.isEmpty() || industryId.equals("0")) {
            industryView.setText(industryText);
            industryView.setTag("0");
        } else {
            industryView.setText(industryName);
            industryView.setTag(industryId);
        }
    }

    /**
     * Joins with the given separator and no trailing separator; for example ["a","b","c"] with ','
     * gives "a,b,c". Null or empty input gives "".
     */
    private String joinTags(String[] tags, char sp) {
        if (null == tags || tags.length == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tags.length; i++) {
            sb.append(tags[i]);
            // Returning at the last element is what keeps the separator from being appended after
            // it.
            if (i == tags.length - 1) {
                return sb.toString();
            }
            sb.append(sp);
        }
        return sb.toString();
    }
    
    /**
     * Returns null for null or empty input, and otherwise a new list in the same order.
     */
    private ArrayList<String> toList(String[] tags) {
        if (tags != null && tags.length != 0) {
            ArrayList<String> list = new ArrayList<>();
            for (String s : tags) {
                list.add(s);
            }
            return list;
        } else {
            return null;
        }
    }
    
    /**
     * Static, so it can render the profile avatar into any ImageView. The head_image URL comes
     * straight from BusinessMyEntity.
     */
    public static void displayHeadImage(Context context, ImageView iv) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
        .showImageOnFail(R.drawable.icon_user_head_login) // 设置图片加载或解码过程中发生错误显示的图片
        .showImageForEmptyUri(R.drawable.icon_user_head_login) // 设置图片Uri为空或是错误的时候显示的图片
        .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
        .cacheInMemory(true)
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .considerExifParams(true)
        .displayer(new CircleBitmapDisplayer())
        .build(); // 构建完成
        // An empty or failing URL falls back to the default head icon. Images are cached in memory
        // and on disk and drawn as circles.
        ImageLoader.getInstance().displayImage(BusinessMyEntity.getUserInfo().head_image, iv, options);
    }
    
    @Override
    protected void onUserIconClick() {
        super.onUserIconClick();
        // Logs the "my_photo" analytics event after the base class has handled the click.
        com.umeng.analytics.MobclickAgent.onEvent(this, "my_photo");
        LogUtils.log(TAG, "---onClickUserIcon---");
    }

    @Override
    protected String getPhotoUri() {
        return photoPath != null ? "file:///" + photoPath : BusinessMyEntity.getUserInfo().head_image;
    }

    @Override
    protected String getPageKey() {
        return "userinfo";
    }

    @Override
    protected int getDefaultIconRes() {
        // The same icon the image loader uses as its failure and empty-URI fallback.
        return R.drawable.icon_user_head_login;
    }

    private void showAvatarDialog(){
        // Called after a successful profile save, and ProfileUpdatedListener handles the dialog's
        // result.
        CancelConfirmDialog.show(this, true, new ProfileUpdatedListener(this));

    }
}
