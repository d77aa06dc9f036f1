/*
 * Compound settings view for crash-mail reporting that mirrors two checkboxes and an email field
 * to the shared CrashConfig instance. It inflates its own layout, and onFinishInflate binds the
 * widgets, loads the stored values into them and attaches button listeners that each receive this
 * view. saveConfig writes the widget state back. sendTestMail saves first, so a test mail uses
 * what the user typed, then sends from a background thread.
 */
package com.zentafen.android.optional.dev.crashutil;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zentafen.android.R;

public class CrashMailConfigView  extends LinearLayout {
	private CheckBox crashMailCheckBox;
	private CheckBox driverAppCheckBox;
	private EditText emailField;

	private CrashConfig config;

	public CrashMailConfigView(Context context) {
		super(context);
		initView(null, 0);
		// Building the view in code does not trigger onFinishInflate, so it is called here to bind
		// the widgets and load the config.
		onFinishInflate();
	}

	public CrashMailConfigView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs, 0);
	}

	public CrashMailConfigView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(attrs, defStyle);
	}

	private void initView(AttributeSet attrs, int defStyle) {
		// Attaching to this view places the layout's children inside this LinearLayout, where the
		// findViewById calls below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.zentafen_util_crash_mail_config_view, this, true);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		crashMailCheckBox = (CheckBox) findViewById(R.id.checkBoxCrashMail);
		driverAppCheckBox = (CheckBox) findViewById(R.id.checkBoxDriverApp);
		emailField = (EditText) findViewById(R.id.emailAddressTxt);

		// In the layout editor, the widgets are bound but no config is read and no listeners are
		// set.
		if (this.isInEditMode()) {
			return;
		}

		config = CrashConfig.getInstance(this.getContext());

		restoreConfig();
		setupButtons();
	}

	private void setupButtons() {
		((Button) findViewById(R.id.buttonSave)).setOnClickListener(new SaveClickListener(this));
		((Button) findViewById(R.id.buttonTestSendMail)).setOnClickListener(new TestMailClickListener(this));
		((Button) findViewById(R.id.btn_crash)).setOnClickListener(new CrashClickListener(this));
	}

	private void restoreConfig() {
		crashMailCheckBox.setChecked(config.isCrashMailEnabled());
		driverAppCheckBox.setChecked(config.isDriverApp());
		emailField.setText(config.getEmailAddress());
	}

	final void saveConfig() {
		config.setEmailAddress(emailField.getText().toString());
		config.setDriverApp(driverAppCheckBox.isChecked());
		config.setCrashMailEnabled(crashMailCheckBox.isChecked());
	}

	final void sendTestMail() {
		saveConfig();

		CrashConfig currentConfig = CrashConfig.getInstance(this.getContext());
		// The sender thread starts only when mail is enabled and both the recipient and sender
		// addresses are non-empty; otherwise nothing happens.
		if (currentConfig.isCrashMailEnabled() && currentConfig.getEmailAddress() != null &&
				currentConfig.getEmailAddress().length() > 0 && currentConfig.getSenderAddress() != null &&
				currentConfig.getSenderAddress().length() > 0) {

			Thread senderThread = new TestMailSender(CrashMailConfigView.this, currentConfig);
			senderThread.start();
		}
	}

	final void showToast(String message) {
		try {
			// Preparing a looper lets a worker thread show a toast, and loop then blocks that
			// thread. The catch also covers prepare throwing on a thread that already has a
			// looper.
			Looper.prepare();

			Toast toast = Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG);
			toast.show();

			Looper.loop();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
