/*
 * Bottom-anchored dialog for picking one of two gender values or cancelling. onCreate inflates and
 * styles the window, then initView makes this dialog the click listener of the three options.
 * onClick maps the clicked id to MALE or FEMALE and reports it to the registered listener.
 */
package com.zentafen.android.commonutils.CommonView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;

public class GenderDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity, because onCreate casts it to inflate the layout; any other Context
     * fails there with a ClassCastException.
     */
    private Context context;
    private View rootView;

    private TextView maleTV;
    private TextView femaleTV;
    private TextView cancelTV;

    public static final int MALE = 0;
    public static final int FEMALE = 1;

    /**
     * Optional. While it is null, the male and female options do nothing and the dialog stays
     * open; only cancel dismisses it.
     */
    private OnGenderClickListener onGenderClickListener;

    public GenderDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The background is transparent so the layout's own shape shows. The layout is set after
        // setContentView so the window spans the full width at the bottom of the screen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rootView = ((Activity) context).getLayoutInflater().inflate(getLayout(), null);
        setContentView(rootView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private int getLayout() {
        return R.layout.dialog_gender_layout;
    }

    /**
     * Runs last in onCreate because it needs rootView, which is inflated there.
     */
    private void initView() {
        maleTV = (TextView) rootView.findViewById(R.id.dialog_gender_male);
        femaleTV = (TextView) rootView.findViewById(R.id.dialog_gender_female);
        cancelTV = (TextView) rootView.findViewById(R.id.dialog_gender_cancel);
        maleTV.setOnClickListener(this);
        femaleTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        int id = v.getId();
        // The dialog is dismissed only after the listener has received the choice.
        if (id == R.id.dialog_gender_male) {
            if (onGenderClickListener != null) {
                onGenderClickListener.selectGender(MALE);
                dismiss();
            }
        } else if (id == R.id.dialog_gender_female) {
            if (onGenderClickListener != null) {
                onGenderClickListener.selectGender(FEMALE);
                dismiss();
            }
        } else if (id == R.id.dialog_gender_cancel) {
            dismiss();
        }
    }

    /**
     * Receives MALE or FEMALE; it is not called on cancel.
     */
    public interface OnGenderClickListener {
        void selectGender(int gender);
    }

    public void setOnGenderClickListener(OnGenderClickListener onGenderClickListener) {
        this.onGenderClickListener = onGenderClickListener;
    }
}
