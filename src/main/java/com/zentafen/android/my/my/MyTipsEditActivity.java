/*
 * Lets the user edit up to five personal tags. The current tags arrive in the MYTIPS string-list
 * extra, featured tags are fetched from UserServiceImpl into a static array, and both sets are
 * drawn as chips in two FlowLayouts. initData rebuilds every chip, the count text and the create
 * button from scratch, and each add or remove calls it again. A single onClick handles the title
 * buttons, removal icons, featured chips (identified by id 123), the create button and the input
 * dialog's buttons. finish writes mMyTips back into the intent as the RESULT_OK data.
 */
package com.zentafen.android.my.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.EditTextWatcher;
import com.zentafen.android.commonutils.CommonView.FlowLayout;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.my.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个性化标签编辑界面
 */
public class MyTipsEditActivity extends YDTitleActivity implements View.OnClickListener{
    /**
     * Extra key used both for the incoming tags and for the result returned in finish.
     */
    public static final String MYTIPS = "mytisp";
    private static final String TAG = MyTipsEditActivity.class.getName();
    private TextView mTipsCount;
    private FlowLayout mFlMyTips;
    private FlowLayout mFlFeaturedTips;
    private View mLlCreatTips;
    private ImageView mIvCreatTips;
    private TextView mTvCreatTips;
    private ArrayList<String> mMyTips;

    /**
     * Cap on chosen tags; it is also the second number in the count text.
     */
    private static final int MAX_TIPS_LIMIT_COUNT = 5;
    private AlertDialog mTipEditDialog;
    private EditText mEtTipInput;
    /**
     * Static, so fetched featured tags survive across instances of this activity until a later
     * fetch overwrites them.
     */
    private static String[] tips;

    /**
     * Builds the launch intent; a null list is replaced with an empty one so the extra is always
     * present.
     */
    public static Intent openMyTipsEdit(Context context, ArrayList<String> myTips){
        if (myTips == null) {
            myTips = new ArrayList<String>();
        }
        Intent intent = new Intent(context, MyTipsEditActivity.class);
        intent.putStringArrayListExtra(MYTIPS, myTips);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytips_edit);
        setTitleStyle(35);
        mBtnTitleMiddle.setText(R.string.txt_personalized_tag);

        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
        mBtnTitleLeft.setOnClickListener(this);
        mBtnTitleRight.setText("确定");
        mBtnTitleRight.setVisibility(View.VISIBLE);
        mBtnTitleRight.setOnClickListener(this);
        mBtnTitleRight.setTextColor(getResources().getColorStateList(R.color.cor_ee4136));
        // initTips starts an async fetch whose callback calls initData again. The initData call
        // just below therefore draws with whatever featured tags are already cached.
        initTips();
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mTipsCount = (TextView)findViewById(R.id.tv_mytips_count);
        mFlMyTips = (FlowLayout)findViewById(R.id.fl_my_tips);
        mLlCreatTips = findViewById(R.id.ll_create_tips);
        mLlCreatTips.setOnClickListener(this);
        mIvCreatTips = (ImageView)findViewById(R.id.iv_create_tips);
        mTvCreatTips = (TextView)findViewById(R.id.tv_create_tips);
        mFlFeaturedTips = (FlowLayout)findViewById(R.id.fl_featured_tips);
    }

    @Override
    protected void initData() {
        // Re-reads the list from the intent extra on every call before redrawing.
        mMyTips = getIntent().getStringArrayListExtra(MYTIPS);

        // Both rows are cleared first, because this method runs again after every change and again
        // when the featured-tag response arrives.
        mFlMyTips.removeAllViews();
        mFlFeaturedTips.removeAllViews();
        String countFormat = getResources().getString(R.string.mytips_count);
        View v = null;
        DisplayMetrics metrics = null;
        // Display metrics are read only when a chip needs them, and the featured loop below reuses
        // them.
        if (mMyTips != null && mMyTips.size() > 0) {
            metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            for (String tip : mMyTips) {
                v = createMyTipView(mInflater, metrics.density, tip);
                mFlMyTips.addView(v);
            }
            // With 3 tags, the mytips_count format receives 3 and 5.
            mTipsCount.setText(String.format(countFormat, mMyTips.size(), MAX_TIPS_LIMIT_COUNT));
        } else {
            mTipsCount.setText(String.format(countFormat, 0, MAX_TIPS_LIMIT_COUNT));
        }
        // At the limit the create button is greyed out and its click listener is removed, so the
        // dialog cannot open. Below the limit the red style and the listener are restored.
        if (mMyTips!=null&&mMyTips.size() >= MAX_TIPS_LIMIT_COUNT) {
            mIvCreatTips.setImageResource(R.drawable.iv_tips_create_off);
            mTvCreatTips.setTextColor(Color.LTGRAY);
            mLlCreatTips.setOnClickListener(null);
            mLlCreatTips.setBackgroundResource(R.drawable.create_tips_featured);
        } else {
            mIvCreatTips.setImageResource(R.drawable.iv_tips_create_on);
            mTvCreatTips.setTextColor(0xFFEC4949);
            mLlCreatTips.setOnClickListener(this);
            mLlCreatTips.setBackgroundResource(R.drawable.border_tips_red);
        }
        String[] tips=MyTipsEditActivity.tips;
        // Featured chips are drawn only once the fetch has filled the static array.
        if (tips != null && tips.length > 0) {
            if (metrics == null) {
                metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            int statusColor= R.color.cor_888888;
            for(String tip:tips){
                // Featured tags that are already chosen are drawn in the lighter cccccc color; the
                // rest use 888888.
                if(mMyTips.indexOf(tip)<0){
                    statusColor = R.color.cor_888888;
                }else{
                    statusColor = R.color.cor_cccccc;
                }
                v=createFeaturedTipV(this, metrics.density, tip, statusColor);

                mFlFeaturedTips.addView(v);
            }
        }
    }

    @Override
    protected void onFinish() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    /**
     * Chip for a chosen tag. Its remove icon carries the tag text as its view tag, so onClick
     * knows which tag to drop.
     */
    private View createMyTipView(LayoutInflater inflater, float density, String tipTitle){
        View v = inflater.inflate(R.layout.item_myinfo_tip, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tv = (TextView)v.findViewById(R.id.tv_tip_title);
        tv.setText(tipTitle);

        View rm = v.findViewById(R.id.iv_tip_rm);
        rm.setOnClickListener(this);
        rm.setTag(tipTitle);

        // Converts 5 dp by hand with rounding: at density 2.0, 5 * 2.0 + 0.5 = 10.5, which
        // truncates to 10 px.
        lp.leftMargin = lp.rightMargin = (int) (5.0f * density + 0.5f);
        lp.bottomMargin =  UIUtils.dip2px(this, 17);

        v.setLayoutParams(lp);

        return v;
    }

    /**
     * Featured chips are built in code with the fixed id 123, which onClick relies on to tell them
     * apart from other views; the tag text is stored as the view tag.
     */
    private TextView createFeaturedTipV(Context context, float density, String tipTitle, int color){

        int all=UIUtils.dip2px(context, 6);
        // Vertical padding is half the horizontal padding; if dip2px returns 12, top and bottom
        // each get 6.
        int HV=all / 2;
        TextView v = new TextView(context);
        v.setId(123);
        v.setGravity(Gravity.CENTER);
        v.setText(tipTitle);
        v.setPadding(all, HV,all, HV);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        v.setTextColor(context.getResources().getColor(color));
        v.setBackgroundResource(R.drawable.border_tips_featured);
        v.setOnClickListener(this);
        v.setTag(tipTitle);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        lp.leftMargin = lp.rightMargin = (int) (5.0f * density + 0.5f);
        lp.bottomMargin =  UIUtils.dip2px(this, 17);
        v.setLayoutParams(lp);
        return v;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Both title buttons close the screen, and finish returns the current tags as the result.
        if (id == R.id.button_left || id == R.id.button_right) {
            finish();
            this.overridePendingTransition(R.anim.anim_push_right_out,R.anim.anim_push_right_in);
            removeTip((String)v.getTag());
        } else if (id == R.id.iv_tip_rm) {
            removeTip((String)v.getTag());
        } else if (id == 123) {
            addTip((String)v.getTag());
        } else if (id == R.id.ll_create_tips) {
            openTipEditDialog();
        } else if (id == R.id.cancel_tips) {
            dismissTipEditDialog();
        } else if (id == R.id.ok_tips) {
            // Text from the dialog goes through the same checks as a featured tip before the
            // dialog closes.
            if(mEtTipInput!=null) {
                addTip(mEtTipInput.getText().toString());
            }
            dismissTipEditDialog();
        }
    }

    @Override
    public void finish() {
        // The launching intent is reused as the result data, with MYTIPS overwritten by the edited
        // list.
        Intent data = getIntent();
        data.putStringArrayListExtra(MYTIPS, mMyTips);
        setResult(RESULT_OK, data);
        super.finish();
        this.overridePendingTransition(R.anim.anim_push_right_out,R.anim.anim_push_right_in);
    }

    private void openTipEditDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_tips_edit, null);
        mEtTipInput = (EditText)view.findViewById(R.id.et_tip_input);
        mEtTipInput.addTextChangedListener(new EditTextWatcher(mEtTipInput,
                7, ""));
        // Every editor action is consumed, so the keyboard's action key neither submits nor closes
        // anything; the user must press ok_tips.
        mEtTipInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            /**
             * return true 表示捕获键盘事件
             */
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });
        view.findViewById(R.id.cancel_tips).setOnClickListener(this);
        view.findViewById(R.id.ok_tips).setOnClickListener(this);

        // The transparent theme and zero view spacing make the inflated layout the whole dialog.
        // Because setCancelable is false, only cancel_tips or ok_tips close it.
        mTipEditDialog = new AlertDialog.Builder(new ContextThemeWrapper(this,
                R.style.Theme_Transparent)).setTitle(null).create();
        mTipEditDialog.setView(view, 0, 0, 0, 0);
        mTipEditDialog.setCancelable(false);

        VdsAgent.showDialog(mTipEditDialog);
    }

    private void dismissTipEditDialog(){
        // Does nothing if the dialog was never created or is already closed.
        if(mTipEditDialog!=null&&mTipEditDialog.isShowing()){
            mTipEditDialog.dismiss();
        }
    }

    private void removeTip(String tip){
        // Tags not in the list are ignored and cause no redraw.
        int index = mMyTips.indexOf(tip);
        if (index >= 0) {
            mMyTips.remove(index);
            initData();
        }
    }

    private void addTip(String tip){
        if (tip == null || tip.trim().equals("")) {
            // 输入内容为空 or 全是空格
            return;
        }

        // The limit check runs before trimming and the duplicate check. At 5 tags, picking one
        // already chosen returns silently, while a new one shows the limit toast.
        if (mMyTips.size() >= MAX_TIPS_LIMIT_COUNT) {
            // 超过限定数量
            if (mMyTips.indexOf(tip) < 0) {
                toastMsg(R.string.txt_personalized_tag_exceed_limit_tips);
            }
            return;
        }

        // Trimmed before the duplicate check, so " a " matches an existing "a".
        tip = tip.trim();

        if (mMyTips.indexOf(tip) >= 0) {
            // 存在相同的标签
            toastMsg(R.string.txt_personalized_tag_exist_tips);
            return;
        }

        mMyTips.add(tip);
        initData();
    }

    /**
     * Starts a fetch if nothing is cached but returns immediately, so the first call can still
     * return null.
     */
    public String[] getTips() {
        if (tips==null)initTips();
        return tips;
    }
    
    private void initTips(){
        // Tagged with TAG so onFinish cancels it. On a 200 retCode the result list is copied into
        // the static array and the screen is redrawn.
        UserServiceImpl.getInstance().getUserTags(new RequestCallBack<List<String>>(TAG) {
            @Override
            public void onNext(BaseResult<List<String>> result) {
                super.onNext(result);
                if (result!=null&&result.getRetCode()==200){
                    tips=new String[result.getResult().size()];
                    result.getResult().toArray(tips);
                    initData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
