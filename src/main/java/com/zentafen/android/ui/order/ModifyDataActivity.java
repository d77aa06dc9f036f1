/*
 * Shows a text box prefilled from the intent's info extra, cut to its first 30 characters, under
 * the title taken from the title extra. Confirming stores the trimmed text as the start address on
 * the OrderComfirmInfoEntry singleton and closes the screen, while back closes without saving.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.OrderComfirmInfoEntry;

public class ModifyDataActivity extends Activity implements View.OnClickListener {

    private EditText edit_Signature;
	private Button mBtnBack, mBtnNext;
	
	private TextView mTvTitle;
	private String title = "";
	private String info = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.account_signature);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title);

        edit_Signature = (EditText) findViewById(R.id.account_signature_edit);



		Intent it = getIntent();
		title = it.getStringExtra("title");
		info = it.getStringExtra("info");

		// The caller must pass an info extra, since equals is called on it directly; an empty one
		// leaves the box blank.
		if(!info.equals("")){
			if(info.length() > 30){
				info = info.substring(0,30);
			}
			edit_Signature.setText(info);
			// Puts the cursor after the last character, so a 30-character text gets position 30.
			// The non-empty check keeps this at 0 or more.
			edit_Signature.setSelection(info.length());
		}

		init(title);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.nav_back:
			finish();
			break;

		case R.id.nav_next:
			// The trimmed text replaces the start address even when it is empty.
			OrderComfirmInfoEntry.getinstance().setStart_address(edit_Signature.getText().toString().trim());
			finish();
			break;
		default:
			break;
		}
	}


	/**
	 * Finds the title-bar buttons in the custom title layout, which exists only once onCreate has
	 * called setFeatureInt, and routes both to onClick.
	 */
	private void init(String title) {
		mBtnBack = (Button) findViewById(R.id.nav_back);
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);

		mBtnNext =(Button) findViewById(R.id.nav_next);
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnNext.setText("确定");
		mBtnNext.setOnClickListener(this);
		mTvTitle = (TextView)findViewById(R.id.nav_title);
		mTvTitle.setText(title);
	}
}
