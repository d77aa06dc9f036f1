/*
 * Edits a single emergency contact. Started without an entity, it creates a new contact; started
 * with an EmergencyContactEntity in the intent extras, it updates or deletes that contact.
 * onCreate runs initView before initData, so the EditTexts and title buttons exist before
 * resolveIntent prefills them and sets the delete button's visibility. Text watchers on both
 * fields keep the submit button enabled only while both hold text and the phone passes checkPhone.
 * Saving and deleting go through EmergencyContactPresenter callbacks, which show a toast and then
 * either finish with a result code or re-enable the button; a phone-book screen opened through the
 * message bus can fill both fields.
 */
package com.zentafen.android.my.emergencyContactPerson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.apilib.entity.user.entity.EmergencyContactEntity;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonDoubleDialog;
import com.zentafen.android.commonutils.Utils.PhoneUtils;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.my.AddEmergencyContactActivityConfig;
import com.zentafen.android.messagebus.configs.order.ChangePassengerActivitySecondConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.utils.UserCenter;

/**
 * Emergency contact insertion and update interface
 */

public class AddEmergencyContactActivity extends YDTitleActivity implements View.OnClickListener {

    /**
     * Intent extra key under which intentActivity stores the entity and resolveIntent reads it
     * back.
     */
    private static final String ENTITY_KEY                     = "ENTITY_KEY";
    /**
     * Limits used as InputFilter lengths on the name and phone fields, and as bounds when
     * prefilling from the entity or the phone book.
     */
    private static final int    NAME_MAX_LENGHT                = 12;
    private static final int    PHONE_MAX_LENGHT               = 11;
    /**
     * Request code for the phone-book screen opened by selectBook; onActivityResult only reacts to
     * results carrying it.
     */
    private static final int    REQUESTCODE                    = 19;
    private EditText            nameEt;
    private EditText            phoneEt;
    private LinearLayout        bookBtn;
    private Button              btn_add_person_phone;
    /**
     * Null for a new contact; its contact_id decides between add and update in submit and gates
     * delete.
     */
    private EmergencyContactEntity mEntity;
    private EmergencyContactPresenter presenter;

    /**
     * Does nothing when activity is null; otherwise the caller receives the outcome in its
     * onActivityResult under requestCode.
     */
    public static void startActivityWithResult(Activity activity, EmergencyContactEntity entity, int requestCode) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(intentActivity(activity, entity), requestCode);
        activity.overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    /**
     * A null entity leaves the extra unset, which makes resolveIntent keep mEntity null and open
     * the screen in add mode.
     */
    public static Intent intentActivity(Context context, EmergencyContactEntity entity) {
        Intent      intent     = new Intent(context, AddEmergencyContactActivity.class);
        if (entity != null) {
            intent.putExtra(ENTITY_KEY, entity);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contact_add);
        initView();
        initData();
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void initView() {
        mBtnTitleMiddle.setText(R.string.emergency_contact_person_manage);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgLeft.getLayoutParams();
        params.leftMargin = UIUtils.dip2px(this, 8);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);

        mBtnTitleRight.setTextColor(getResources().getColor(R.color.cor_323232));
        mBtnTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mBtnTitleRight.setText(R.string.delete_text);
        mBtnTitleRight.setOnClickListener(this);

        nameEt  = (EditText)findViewById(R.id.ec_add_name_et);
        nameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NAME_MAX_LENGHT)});

        phoneEt = (EditText)findViewById(R.id.ec_add_phone_et);
        phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_MAX_LENGHT)});

        btn_add_person_phone = (Button)findViewById(R.id.btn_add_person_phone);
        btn_add_person_phone.setOnClickListener(this);
        // Starts disabled; only the text watchers or a finished request turn it back on.
        btn_add_person_phone.setEnabled(false);

        bookBtn = (LinearLayout) findViewById(R.id.ec_add_book_btn);
        bookBtn.setOnClickListener(this);

        nameEt.addTextChangedListener(new MyTextWatcher());
        phoneEt.addTextChangedListener(new MyTextWatcher());
    }

    /**
     * One instance is attached to each field. Disabling before the change and re-evaluating on it
     * leaves the button in whatever state getOkBtnEnable reports for the new text.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            btn_add_person_phone.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            btn_add_person_phone.setEnabled(getOkBtnEnable());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Returns false until initView has assigned both fields. After that it requires a non-empty
     * name and a phone longer than three characters, e.g. "1234" passes but "123" does not.
     */
    private boolean getOkBtnEnable(){
        if (null!= nameEt && null != phoneEt ){
            if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(nameEt).toString())){
                return false;
            }

            if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(phoneEt).toString())){
                return false;
            }

            if (!checkPhone(VdsAgent.trackEditTextSilent(phoneEt).toString())){
                return false;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        presenter = new EmergencyContactPresenter();
        resolveIntent();
        // The delete button in the title bar is visible only in edit mode, so resolveIntent must
        // run first to set mEntity.
        mBtnTitleRight.setVisibility(null == mEntity ? View.GONE : View.VISIBLE);
    }

    /**
     * Prefills only values within the length limits; a 13-character name, for example, is not
     * copied and the field stays empty.
     */
    private void resolveIntent() {
        mEntity = (EmergencyContactEntity)getIntent().getSerializableExtra(ENTITY_KEY);
        if (null == mEntity) {
            return;
        }
        String name = mEntity.getName();
        if (!TextUtils.isEmpty(name) && name.length() <= NAME_MAX_LENGHT) {
            nameEt.setText(name);
        }

        String  phone = mEntity.getCellphone();
        if (!TextUtils.isEmpty(phone) && phone.length() <= PHONE_MAX_LENGHT) {
            phoneEt.setText(phone);
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.image_left) {
            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        } else if (id == R.id.button_right) {
            showDeleteDialog();
        } else if (id == R.id.btn_add_person_phone) {
            submit();
        } else if (id == R.id.ec_add_book_btn) {
            selectBook();
        }
    }

    /**
     * Rechecks the button rule because submit may run without the watcher having just fired.
     */
    private void submit(){
        if (!getOkBtnEnable()) {
            return;
        }
        final String name = VdsAgent.trackEditTextSilent(nameEt).toString();
        final String phone = VdsAgent.trackEditTextSilent(phoneEt).toString();
        // Stricter than checkPhone: a 5-digit phone enables the button but is rejected here with a
        // toast. Only exactly 11 characters, the filter's maximum, reach the presenter.
        if (phone.length() != 11) {
            LoginToast.showToast(this, getResources().getString(R.string.emergency_contact_phone_error));
            return;
        }
        // The same presenter call serves add and update. A null or empty contact_id marks an add,
        // and the callbacks reuse it to choose their message.
        final String contact_id = mEntity == null ? null : mEntity.getContact_id();
        presenter.addEmergencyContact(this, contact_id, phone, name, new EmergencyContactPresenter.ECRequestCallBack() {
            @Override
            public void onSuccess(int code, String msg) {
                submitSuccess(TextUtils.isEmpty(contact_id));
            }

            @Override
            public void onFailed(String msg) {
                submitFailed(TextUtils.isEmpty(contact_id), msg);
            }
        });
        // Disabled while the request is pending so repeated taps cannot send it again; the failure
        // path turns it back on.
        btn_add_person_phone.setEnabled(false);
    }

    /**
     * isAdd picks between the add and the modify text, then the screen closes with the success
     * result code.
     */
    private void submitSuccess(boolean isAdd) {
        LoginToast.showToast(this, isAdd ? "添加成功" : "修改成功");
        btn_add_person_phone.setEnabled(true);
        // The list screen reloads for any result under its request code, so this code does not
        // need to differ from the delete result.
        setResult(AddEmergencyContactActivityConfig.ACITIVITY_RESULT_ADD_SUCCESS);
        finish();
        overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
    }

    private void submitFailed(boolean isAdd, String msg) {
        String text = isAdd ? "添加失败" : "修改失败";
        // A non-empty message from the presenter replaces the default add or modify failure text.
        text = TextUtils.isEmpty(msg) ? text : msg;
        LoginToast.showToast(this, text);
        btn_add_person_phone.setEnabled(true);
    }

    /**
     * Requires an existing contact_id; a new contact, with mEntity null, has nothing to delete and
     * returns without a request.
     */
    private void delete(){
        String contact_id = mEntity == null ? null : mEntity.getContact_id();
        if (TextUtils.isEmpty(contact_id)) {
            return;
        }
        presenter.deleteEmergencyContact(this, contact_id, new EmergencyContactPresenter.ECRequestCallBack() {
            @Override
            public void onSuccess(int code, String msg) {
                deleteSuccess();
            }

            @Override
            public void onFailed(String msg) {
                deleteFailed(msg);
            }
        });
        // Blocks submitting while the delete is in flight; deleteFailed re-enables it.
        btn_add_person_phone.setEnabled(false);
    }

    private void deleteSuccess() {
        LoginToast.showToast(this, "删除成功");
        // Closes with result code 23 after the success toast.
        setResult(23);
        finish();
        overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
    }

    private void deleteFailed(String msg) {
        msg = TextUtils.isEmpty(msg) ? "删除失败" : msg;
        LoginToast.showToast(this, msg);
        btn_add_person_phone.setEnabled(true);
    }

    /**
     * Opens the phone-book screen by dispatching a go-activity message on the message bus with
     * REQUESTCODE, so its answer arrives in onActivityResult.
     */
    private void selectBook() {
        ChangePassengerActivitySecondConfig config1 = new ChangePassengerActivitySecondConfig(mContext) ;
        LeMessage leMessage = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, config1.create(REQUESTCODE));
        LeMessageManager.getInstance().dispatchMessage(leMessage);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == ChangePassengerActivitySecondConfig.PHONE_BOOK_RESULT) {
            if (data == null) {
                return;
            }
            PassengerEntity passenger = (PassengerEntity) data.getSerializableExtra("passenger");
            // Names longer than NAME_MAX_LENGHT are cut to their first 12 characters; a
            // 15-character name keeps characters 0 to 11.
            String name = passenger.passenger_name;
            if (!TextUtils.isEmpty(name) && name.length() > NAME_MAX_LENGHT) {
                name = name.substring(0, NAME_MAX_LENGHT);
            }
            // Formats the phone against the user's country short code and uses element 1 of the
            // returned array as the number. When that element is empty, the toast is shown and
            // both fields keep their old text.
            String[] countryPhone = PhoneUtils.formatCountryPhone(UserCenter.getInstance().getCountryShort(), passenger.passenger_phone);
            if(TextUtils.isEmpty(countryPhone[1])){
                YDToastUtils.showToast(this, R.string.passenger_tip6);
                return;
            }
            // setText fires the text watchers, so the submit button state follows the filled
            // values.
            nameEt.setText(name);
            phoneEt.setText(countryPhone[1]);
        }
    }

    /**
     * Only offered for a stored contact. The confirm button runs delete and closes the dialog; the
     * cancel button just closes it.
     */
    private void showDeleteDialog() {
        if (null == mEntity || TextUtils.isEmpty(mEntity.getContact_id())) {
            return;
        }
        // The contact's name is inserted into the confirmation text through String.format.
        String message = String.format(getResources().getString(R.string.emergency_contact_delete_notice), mEntity.getName());
        final YCCommonDoubleDialog dialog = new YCCommonDoubleDialog();
        dialog.show(this, null, message,
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialog.close();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        delete();
                        dialog.close();
                    }
                });
    }

    /**
     * Only rejects empty input and lengths of three or less; the exact 11-character rule lives in
     * submit.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }

        return phone.length() > 3;
    }
}
