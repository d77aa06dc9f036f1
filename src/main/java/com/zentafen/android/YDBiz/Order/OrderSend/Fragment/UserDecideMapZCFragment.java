/*
 * Map-page variant of the driver-decision screen that shows dispatch title and description text.
 * It reads the order from its host, which must be a UserDecideActivity or the cast fails.
 * onViewCreated runs the parent's setup first, then initViews and bindEvent. The left button
 * cancels the order when mode is 32 and otherwise switches the host to the list fragment.
 * newInstance attaches an empty Bundle as the fragment's arguments.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;

public class UserDecideMapZCFragment extends UserDecideMapFragment{
    OrderInfo bOrderEntity;

    public static UserDecideMapZCFragment newInstance(){
        UserDecideMapZCFragment fragment = new UserDecideMapZCFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindEvent();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        bOrderEntity = ((UserDecideActivity)getActivity()).getBOrderEntity();
        setTitleText(getString(R.string.txt_dispatching_title_tips));
    }

    @Override
    protected void bindEvent(){
        super.bindEvent();
        button_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if(mode == 32)
                    getContainerActivityIMPL().cancleOrder();
                else
                    getContainerActivityIMPL().showListFrag();
            }
        });
    }

    @Override
    public void setDispatchNumber(int num) throws Exception{
        super.setDispatchNumber(num);
        // Runs after the parent has handled num and puts a fixed string resource in the text view
        // instead of the count.
        numTextView.setText(R.string.txt_dispatching_desc_tips);
    }

}
