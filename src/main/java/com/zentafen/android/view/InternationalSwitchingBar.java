/*
 * Provides a two-button toggle between domestic and foreign modes. After inflation it picks the
 * starting mode from the country of the application's last shown location. Clicks change the mode,
 * redraw the button selection and notify an optional listener. The buttons are looked up in
 * onFinishInflate, so updateSelection, and through it setInternationalType, can only run after
 * inflation has finished.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;

public class InternationalSwitchingBar extends LinearLayout implements
		View.OnClickListener {

	public enum InternationalType {
		DOMESTIC, FOREIGN
	};

	public interface OnSwitchListener {
		void onDomesticSelected();

		void onForeignSelected();
	}

	private Button domesticButton;

	private Button foreignButton;

	/**
	 * Starting value only; onFinishInflate always replaces it from the location's country.
	 */
	private InternationalType type = InternationalType.DOMESTIC;
	private OnSwitchListener listener;

	public InternationalSwitchingBar(Context context) {
		super(context);
	}

	public InternationalSwitchingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InternationalSwitchingBar(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isForeign() {
		return InternationalType.FOREIGN == type;
	}

	public void setOnInternationalSwitchingBarListener(OnSwitchListener listener) {
		this.listener = listener;
	}

	/**
	 * Updates the buttons without calling the listener, unlike a click.
	 */
	public void setInternationalType(InternationalType type) {
		this.type = type;
		updateSelection();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

            // Expects ZentafenApplication.lastShowLocation to have a POI and region. Only a
            // non-empty country other than "CN" picks FOREIGN, so an empty or missing country
            // gives DOMESTIC.
            if (!TextUtils.isEmpty(ZentafenApplication.lastShowLocation.getPoi().getRegion().country) && !
             ("CN").equals(ZentafenApplication.lastShowLocation.getPoi().getRegion().country)) {
				type = InternationalType.FOREIGN;
            }else {
                type = InternationalType.DOMESTIC;
            }
		
		domesticButton = (Button) findViewById(R.id.btn_switchingbar_domestic);
		foreignButton = (Button) findViewById(R.id.btn_switchingbar_foreign);

		domesticButton.setOnClickListener(this);
		foreignButton.setOnClickListener(this);
		
		updateSelection();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Clicking the button that is already selected still calls the listener again.
		switch (v.getId()) {
		case R.id.btn_switchingbar_domestic:
			type = InternationalType.DOMESTIC;
			updateSelection();
			if (listener != null) {
				listener.onDomesticSelected();
			}
			break;
		case R.id.btn_switchingbar_foreign:
			type = InternationalType.FOREIGN;
			updateSelection();
			if (listener != null) {
				listener.onForeignSelected();
			}
			break;
		default:
			break;
		}
		// Paired with the onClickEventEnter call at the start of the method, so both trace calls
		// run for every click.
		NBSEventTraceEngine.onClickEventExit();
	}

	private void updateSelection() {
		// Exactly one button is marked selected, matching the current type.
		domesticButton.setSelected(InternationalType.DOMESTIC == type);
		foreignButton.setSelected(InternationalType.FOREIGN == type);
	}

}
