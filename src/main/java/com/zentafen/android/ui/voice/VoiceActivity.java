/*
 * Demonstrates a CountDownView with three buttons that start it, stop it, or give it a random
 * number from 0 to 59.
 */
package com.zentafen.android.ui.voice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zentafen.android.R;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.view.CountDownView;

import java.util.Random;

public class VoiceActivity extends BaseActivity implements View.OnClickListener {
	private CountDownView view;
	private Button btn_start,btn_stop,btn_setNumber;
	
	/**
	 * Left empty; the views are bound in initUI instead.
	 */
	@Override
	protected void initView() {
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice);
		// Runs after setContentView, because the findViewById lookups inside need the voice layout
		// already in place.
		initUI();
	}

	public void initUI(){
		btn_start = (Button) findViewById(R.id.btn_start);
		btn_stop = (Button) findViewById(R.id.btn_stop);
		btn_setNumber = (Button) findViewById(R.id.btn_setnumber);
		btn_start.setOnClickListener(this);
		btn_stop.setOnClickListener(this);
		btn_setNumber.setOnClickListener(this);
		view = (CountDownView) findViewById(R.id.countdownView);
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches on view id, so any other view wired to this listener falls through to the
		// default case and is ignored.
		switch (v.getId()) {
		case R.id.btn_start:
			view.start();
			break;
		case R.id.btn_stop:
			view.stop();
			break;
		case R.id.btn_setnumber:
			Random random = new Random(); // 定义随机类
			int num = random.nextInt(60); // 返回[0,60)集合中的整数，注意不包括60
			view.setNumber(num);
			break;
		default:
			break;
		}
	}
}
