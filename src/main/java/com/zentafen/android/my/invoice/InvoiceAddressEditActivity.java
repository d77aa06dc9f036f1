/*
 * Collects the mailing details for a batch of invoices passed in the intent, prefills them from
 * the cached user profile and checks them before asking the user to confirm. onCreate runs
 * initViews, initData and fillUserInfo in that order, so the views exist before the total and the
 * prefilled values are written into them. The regions list is shared state: fillUserInfo seeds it
 * from the stored location, and a result from LocationSelectActivity replaces it. On submit the
 * fields are checked one by one, and then a dialog whose wording depends on the total is built
 * with an InvoiceSubmitListener that holds the form values. buildRequestBody and submitRequest
 * turn such values plus the regions into the POST sent to ApiUrls.SUBMIT_INVOICE.
 */
package com.zentafen.android.my.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.my.coupon.entity.CouponRegionEntity;
import com.zentafen.android.network.request.RequestManager;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.DialogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceAddressEditActivity extends BaseActivity implements OnClickListener {
    private EditText receiverEdit;
    private TextView addressText;
    private EditText addressDetailEdit;
    private EditText postcodeEdit;
    private EditText emailEdit;
    private TextView countText;
    private TextView priceText;

    private EditText phoneEdit;
    private ImageView emailCheckImage;

    private Button submitButton;
    
    private LinearLayout locationLayout;
    private LinearLayout emailCheckLayout;
    private LinearLayout emailLayout;
    private TextView noticeText;

    /**
     * Invoices chosen on the previous screen, read from the intent in initData; submitInvoice
     * refuses to continue when this is null or empty.
     */
    ArrayList<InvoiceModel> invoiceModels;
    /**
     * Set to true by initData and flipped by the check row; when false the email field is hidden,
     * is not validated and is sent as an empty string.
     */
    private boolean needEmail;

    /**
     * Sum of every parsable invoice price; the 1000 threshold on this value picks both the dialog
     * message and the confirm button label.
     */
    private float totalPrice;

    /**
     * Up to three region entries, ordered from largest to smallest area, which buildRequestBody
     * maps by index 0, 1 and 2 to province, city and county fields.
     */
    private ArrayList<CouponRegionEntity> regions = new ArrayList<CouponRegionEntity>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_address);

        // The order matters: initData and fillUserInfo write into views that initViews looks up,
        // so calling them earlier would dereference null fields.
        initViews();
        initData();
        fillUserInfo();
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.invoice_edit_address_title);
        backImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);
        rightText.setVisibility(View.GONE);
        
        countText = (TextView) this.findViewById(R.id.invoice_edit_address_count);
        priceText = (TextView) this.findViewById(R.id.invoice_edit_address_price);

        emailCheckLayout = (LinearLayout) this.findViewById(R.id.invoice_emial_check_ly);
        emailCheckLayout.setOnClickListener(this);
        emailLayout = (LinearLayout) this.findViewById(R.id.invoice_edit_email_ly);
        emailCheckImage = (ImageView) this.findViewById(R.id.invoice_emial_check_img);
        
        addressText = (TextView) this.findViewById(R.id.invoice_edit_address);
        locationLayout = (LinearLayout)this.findViewById(R.id.lay_invoice_location);
        locationLayout.setOnClickListener(this);

        receiverEdit = (EditText) this.findViewById(R.id.invoice_edit_receiver);
        phoneEdit = (EditText) this.findViewById(R.id.invoice_edit_phone);
        addressDetailEdit = (EditText) this.findViewById(R.id.invoice_edit_address_detail);
        postcodeEdit = (EditText) this.findViewById(R.id.invoice_edit_postalcode);
        emailEdit = (EditText) this.findViewById(R.id.invoice_edit_email);

        submitButton = (Button) this.findViewById(R.id.invoice_submit_btn);
        submitButton.setOnClickListener(this);
        noticeText = (TextView)this.findViewById(R.id.invoice_notice_diamond_user);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        // An absent extra or an empty list makes the else branch finish the activity at once.
        invoiceModels = (ArrayList<InvoiceModel>) this.getIntent().getSerializableExtra("invoicemodel_list_extra_name");
        if (invoiceModels != null && invoiceModels.size() != 0) {
            countText.setText(this.getString(R.string.invoice_count).replace("@@@", invoiceModels.size() + ""));
            
            totalPrice = 0.0F;
            // Null entries and prices that fail to parse are skipped, so prices "12.5", "abc" and
            // "30" give a total of 42.5.
            for (int i = 0; i < invoiceModels.size(); i++) {
                if (invoiceModels.get(i) != null) {
                    try {
                        totalPrice += Float.parseFloat(invoiceModels.get(i).getPrice());
                    } catch (NumberFormatException e) {
                    }

                }
            }

            // Float concatenation always shows a decimal part, so a total of 100 is shown as
            // ￥100.0.
            priceText.setText("￥" + totalPrice);
            // The email row starts checked, so the email is required until the user unticks it.
            needEmail = true;
            setEmailChecked(needEmail);
            //钻石用户显示权益说明
            int levelId = BusinessMyEntity.getUserInfo().getUserlevelinfo().getLevel_id();
            noticeText.setVisibility(levelId == 4 ? View.VISIBLE:View.GONE);
            if(!TextUtils.isEmpty(BusinessMyEntity.getUserInfo().inVoiceInfo.getRights_explain()))
            	noticeText.setText(BusinessMyEntity.getUserInfo().inVoiceInfo.getRights_explain());
        } else {
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
        case R.id.lay_invoice_location:
            startLocationSelect();
            break;
        case R.id.invoice_emial_check_ly: {
            needEmail = !needEmail;
            setEmailChecked(needEmail);
        }
            break;
        case R.id.invoice_submit_btn:
            MobclickAgent.onEvent(InvoiceAddressEditActivity.this, "invoice_addressee_done");
            submitInvoice();
            break;
        case R.id.image_left:
            this.finish();
            break;
        }
    }
    
	@Override
	@SuppressWarnings("unchecked")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks leave the current address and regions untouched; 102 is the request code
		// used by startLocationSelect.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 102:
				String locations = data.getStringExtra("location");
				// The picker's regions replace the list seeded by fillUserInfo rather than being
				// added to it.
				regions = (ArrayList<CouponRegionEntity>)data.getSerializableExtra("location_data");
				// The label is only overwritten when a non-empty text came back, while regions
				// above are replaced in any case.
				if (!TextUtils.isEmpty(locations)) {					
					addressText.setText(locations);
				}
				break;

			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

    /**
     * Swaps the check icon and shows or hides the email input together, so the icon and field
     * visibility always match needEmail.
     */
    private void setEmailChecked(boolean checked){
        emailCheckImage.setImageResource(checked ? R.drawable.coupon_check: R.drawable.coupon_ucheck);
        emailLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

  
    private void startLocationSelect() {
		startActivityForResult(new Intent(this, LocationSelectActivity.class), 102);	
	}

    @SuppressWarnings("deprecation")
    private void fillUserInfo() {
        // The saved invoice recipient wins, and the account name is used only when no recipient is
        // stored; the phone below follows the same rule.
        String receiver = BusinessMyEntity.getUserInfo().inVoiceInfo.getRecipient();
        if(TextUtils.isEmpty(receiver))
        	receiver = BusinessMyEntity.getUserInfo().name;
        String postCode = BusinessMyEntity.getUserInfo().inVoiceInfo.getPostcode();
        String address = BusinessMyEntity.getUserInfo().inVoiceInfo.getLocation();
        String addressCode = BusinessMyEntity.getUserInfo().inVoiceInfo.getLocationCode();
        // Runs before any picker result, so these entries are what gets submitted unless the user
        // picks a new location.
        parseRegions(address, addressCode);
        String addressDetail = BusinessMyEntity.getUserInfo().inVoiceInfo.getAddress();
        String phone = BusinessMyEntity.getUserInfo().inVoiceInfo.getPhone();
        if(TextUtils.isEmpty(phone))
        	phone = BusinessMyEntity.getUserInfo().phone;
        String email = BusinessMyEntity.getUserInfo().inVoiceInfo.getEmail();
        receiverEdit.setText(receiver);
        postcodeEdit.setText(postCode);
        addressText.setText(address);
        addressDetailEdit.setText(addressDetail);
        phoneEdit.setText(phone);
        emailEdit.setText(email);
    }
    
    // Splits the space-separated province/city/county names and codes into region entries
    private void parseRegions(String address, String addressCode){
    	// Names and codes are matched by position, so "A B C" with "11 1101 110101" gives three
    	// entries with codes 11, 1101 and 110101; an empty address adds nothing.
    	if(!TextUtils.isEmpty(address)){
    		String [] strs = address.split(" ");
    		// With no codes the array is empty, so numStrs[0] throws, the catch swallows it and no
    		// region is added even though the address text is shown.
    		String [] numStrs = TextUtils.isEmpty(addressCode) ? new String[0] : addressCode.split(" ");
    		try{
		    	if(strs.length >= 1){
		    		CouponRegionEntity region = new CouponRegionEntity();
		    		region.setCn(strs[0]);
		    		// A missing or non-numeric code throws at that level; entries added before it
		    		// remain and the later levels are not added.
		    		region.code = Integer.parseInt(numStrs[0]);
		    		regions.add(region);
		    	}
		    	if(strs.length > 1){
		    		CouponRegionEntity region = new CouponRegionEntity();
		    		region.setCn(strs[1]);
		    		region.code = Integer.parseInt(numStrs[1]);
		    		regions.add(region);
		    	}
		    	if(strs.length > 2){
		    		CouponRegionEntity region = new CouponRegionEntity();
		    		region.setCn(strs[2]);
		    		region.code = Integer.parseInt(numStrs[2]);
		    		regions.add(region);
		    	}
    		}catch(Exception e){}
    	}
    }

    private void submitInvoice() {
        // Values are trimmed, so input made only of spaces counts as empty in the checks below.
        String rcvr = receiverEdit.getText().toString().trim();
        String postcode = postcodeEdit.getText().toString().trim();
        String addr =addressText.getText().toString().trim();
        String addrDetail = addressDetailEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String email = "";

        if(needEmail)
            email = emailEdit.getText().toString().trim();
        
       

        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // message at a time, starting with receiver, then phone, address, detail, postcode and
        // email.
        if (invoiceModels == null || invoiceModels.size() == 0) {
            showToast(getString(R.string.invoice_submit_notice_invoice_null));
            return;
        } else if (TextUtils.isEmpty(rcvr)) {
            showToast(getString(R.string.invoice_submit_notice_receiver_null));
            return;
        } else if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.invoice_submit_notice_phone_null));
            return;
        } else if (TextUtils.isEmpty(addr)) {
            showToast(getString(R.string.invoice_submit_notice_add_null));
            return;
        } else if (TextUtils.isEmpty(addrDetail)) {
            showToast(getString(R.string.invoice_submit_notice_add_detail_null));
            return;
        } else if (TextUtils.isEmpty(postcode)) {
            showToast(getString(R.string.invoice_submit_notice_postalcode_null));
            return;
        } else if(needEmail && TextUtils.isEmpty(email)){
            showToast(getString(R.string.invoice_submit_notice_email_null));
            return ;
        } else if(needEmail && !CommonUtils.isValidEmail(email)){
            showToast(getString(R.string.invoice_submit_notice_email_error));
            return;
        }  
        
        // Nothing is sent here; the request depends on the confirm listener. A total of 999.5
        // labels the confirm button with the cash-on-delivery text, and exactly 1000 uses the
        // plain OK label.
        DialogUtils.showDialog(this, getDialogTitle(), getDialogMessage(addr),this.getString(R.string.app_cancel),
        		totalPrice < 1000.0F?getString(R.string.txt_cash_on_delivery):
        		getString(R.string.app_ok) ,null, new InvoiceSubmitListener(this, postcode, rcvr, addrDetail, phone, email));
        
        

        
    }
    /**
     * Each top-level key is turned into a string with optString, which is why receipt_detail is
     * built as a JSON string and not a nested array. The loading dialog is shown before the post
     * and is not dismissed in this method.
     */
    void submitRequest(JSONObject json) {
    	LoadingDialogUtil.show(this, this.getString(R.string.loading));
        java.util.Map<String, String> params = new java.util.HashMap<String, String>();
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, json.optString(key));
        }
        RequestManager.getInstance().post(ApiUrls.SUBMIT_INVOICE, params, new InvoiceSubmitCallback(this));
    }


    /**
     * Uses the invoice list passed as a parameter rather than the field, and skips null models. A
     * JSONException on one item is caught inside the loop, so that item may be added with only
     * some of its keys. Region keys appear only for the entries present in regions.
     */
    final JSONObject buildRequestBody(String postcode, String receiver, String address, String phone, String email, ArrayList<InvoiceModel> invoiceModels) {
        JSONObject json = new JSONObject();
        try {
            json.put("receipt_postcode", postcode);
            json.put("receipt_name", receiver);
            if(regions.size() >= 1){
            	CouponRegionEntity region = regions.get(0);
            	json.put("province_name", region.getCn());
                json.put("province_code", region.code+"");
            }
            if(regions.size() > 1){
            	CouponRegionEntity region = regions.get(1);
            	json.put("city_name", region.getCn());
                json.put("city_code", region.code+"");
            }
            if(regions.size() > 2){
            	CouponRegionEntity region = regions.get(2);
            	json.put("county_name", region.getCn());
                json.put("county_code", region.code+"");
            }
            json.put("receipt_address", address);
            json.put("receipt_cellphone", phone);
            json.put("receipt_email", email);
            JSONArray array = new JSONArray();
            for (int i = 0; i < invoiceModels.size(); i++) {
                InvoiceModel model = invoiceModels.get(i);
                JSONObject obj = null;
                if (model != null) {
                    obj = new JSONObject();
                    try {
                        obj.put("amount", model.getPrice());
                        obj.put("title", model.getTitle());
                        obj.put("content", model.getContent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    array.put(obj);
                }
            }
            // Serialising the array here keeps the whole detail list as a single form value, such
            // as [{"amount":"12.5","title":"...","content":"..."}], after submitRequest flattens
            // the object.
            json.put("receipt_detail", NBSJSONArrayInstrumentation.toString(array));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private String getDialogTitle(){
    	// The title gets the total as float text, for example "42.5" or "1000.0".
    	return String.format(getString(R.string.txt_invoice_dialog_title), totalPrice+"");
    }
    
    /**
     * Below 1000 the first message is filled with 1000 and with 12 or 20, chosen by whether the
     * address contains the localized Beijing string; otherwise the second message gets only 1000.
     */
    private String getDialogMessage(String address){
    	return totalPrice < 1000.0F ?
    			String.format(getString(R.string.txt_invoice_dialog_msg1),Integer.valueOf(1000), 
    					Integer.valueOf(address.contains(getString(R.string.txt_location_beijing))?
    							12:20)):    		
    					String.format(getString(R.string.txt_invoice_dialog_msg2),Integer.valueOf(1000));    			
    }
    


}
