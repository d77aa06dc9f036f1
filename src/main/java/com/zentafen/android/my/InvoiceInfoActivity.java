/*
 * Shows one invoice record read-only. It reads the InvoiceEntity passed under the "entity" extra
 * and writes its status, date, amount, heading, content, receiver, phone, address and postal code
 * into text views. The back arrow finishes the screen.
 */
package com.zentafen.android.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.InvoiceEntity;
import com.zentafen.android.utils.CommonUtils;

public class InvoiceInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Key under which InvoiceHistoryActivity puts the tapped entity.
	 */
	public static String extraEntity = "entity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);      
		setContentView(R.layout.activity_invoice_info);
		initViews();
	}

	protected void initViews() {
		titleText.setText("开票信息");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);

		TextView status = (TextView)findViewById(R.id.tv_invoice_status);
		TextView time = (TextView)findViewById(R.id.tv_invoice_time);
		TextView ammount = (TextView)findViewById(R.id.tv_invoice_ammount);
		TextView header = (TextView)findViewById(R.id.tv_invoice_header);
		TextView content = (TextView)findViewById(R.id.tv_invoice_content);
		TextView receiver = (TextView)findViewById(R.id.tv_invoice_receiver);
		TextView phone = (TextView)findViewById(R.id.tv_invoice_phone);
		TextView address = (TextView)findViewById(R.id.tv_invoice_address);
		TextView postalCode = (TextView)findViewById(R.id.tv_invoice_postalcode);

		// The entity is read once and used directly, so the launching intent must carry it.
		InvoiceEntity entity = (InvoiceEntity)getIntent().getSerializableExtra(extraEntity);
		//fill information
		status.setText(entity.getStatus());
		// getDate is multiplied by 1000 to turn seconds into milliseconds; the L suffix makes the
		// multiplication run in long, and the date is shown as year, month and day.
		time.setText(CommonUtils.formatDate(entity.getDate() * 1000L, "yyyy年MM月dd日"));
		ammount.setText("\u00a5"+entity.getAmount());
		header.setText(entity.getHeading());
		content.setText(entity.getContent());
		receiver.setText(entity.getName());
		phone.setText(entity.getCellphone());
		address.setText(entity.getAddress());
		postalCode.setText(entity.getPostalcode());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_left:
			finish();
			break;

		default:
			break;
		}
	}
}
