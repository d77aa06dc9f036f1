/*
 * Inflates update_dialog and leaves most of the logic to DialogPresenterImpl. The fragment
 * arguments are copied into an Intent so that the presenter can read them the same way it reads
 * activity extras. The presenter's initView then calls back into this view's initView with the
 * UpdateModule. A must-update hides l and makes the dialog uncancelable. The presenter is released
 * in onDestroy.
 */
package com.zentafen.android.vupdate.View;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zentafen.android.vupdate.Module.UpdateModule;
import com.zentafen.android.vupdate.Presenter.DialogPresenterImpl;
import com.zentafen.android.vupdate.Presenter.Interface.UpdateDialogPresenter;
import com.zentafen.android.vupdate.R;
import com.zentafen.android.vupdate.View.Interface.UpdateDialogView;

/**
 * The update dialog shown over the home page; its arguments carry "http_url", "content" and
 * "isMust" like the extras of UpdateDialogActivity.
 */
public class UpdateDialogFragment extends DialogFragment implements UpdateDialogView {

    /** The "not now" button. */
    TextView l;
    private Button mBtnUpdate;
    private TextView mUpdateContent;
    private UpdateDialogPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_dialog, container, false);
        mUpdateContent = (TextView) view.findViewById(R.id.tv_update_content);
        mBtnUpdate = (Button) view.findViewById(R.id.btn_update);
        l = (TextView) view.findViewById(R.id.btn_cancle);
        // The presenter must exist before initIntentValue and initView, which both delegate to it.
        mPresenter = new DialogPresenterImpl(getActivity(), this);
        Intent intent = new Intent();
        // Without arguments, the presenter receives an empty Intent.
        if (getArguments() != null) {
            intent.putExtras(getArguments());
        }
        initIntentValue(intent);
        mPresenter.initView();
        // Attached after mPresenter.initView, which may already have hidden l.
        l.setOnClickListener(new NotNowClickListener(this));
        return view;
    }

    @Override
    public void initIntentValue(Intent intent) {
        mPresenter.initIntentValue(intent);
    }

    @Override
    public void initView(UpdateModule module) {
        // setCanCancel records the choice on the module, and setCancelable below applies it, so
        // Back and outside taps close only an optional update.
        if (module.getMust()) {
            l.setVisibility(View.GONE);
            module.setCanCancel(false);
        } else {
            l.setText("稍后再说");
            module.setCanCancel(true);
        }
        setCancelable(module.isCanCancel());
        mUpdateContent.setText(module.getContent());
        mBtnUpdate.setText("马上升级");
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the presenter handles the update request, the dialog closes itself through
                // a().
                mPresenter.getActivity(2);
                a();
            }
        });
    }

    /** Closes the dialog. */
    void a() {
        // dismissAllowingStateLoss does not throw when the fragment state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is still null if onCreateView never ran.
        if (mPresenter != null) {
            mPresenter.destory();
        }
    }
}
