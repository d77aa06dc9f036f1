package com.zentafen.android.business.ordercar.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.business.ordercar.OrderCarNavigator;

@NBSInstrumented
public class BaseUserdecideFragment extends Fragment{
    public enum FragType{
        MAP,LIST,CONFIRM
    }
    /**
	 * get the host activity instance
	 * 获取宿主Activity的实例
	 */
	protected Activity getHostActivity(){
		return getActivity();
	}
	/**
	 * get the host activity as its OrderCarNavigator
	 * 获取OrderCarNavigator实例
	 */
	protected OrderCarNavigator getOrderCarHost(){
		// The cast throws ClassCastException when the host is any other activity, and it yields
		// null while the fragment is detached.
		return (OrderCarNavigator)getActivity();
	}
}
