/*
 * Base for the fragments shown in the order drawer, giving subclasses their host activity either
 * as a plain Activity or cast to UserDecideInterface so they can call back into it.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideInterface;

/**
 * 你可以这么理解 这个 抽屉底下的几个 Fragment 的基类
 */
public class BaseUserdecideFragment extends Fragment {

    /***
     * FragmentType
     */
    public enum FragType {MAP, LIST, CONFIRM}

    protected Activity getContainerActivity() {
        return getActivity();
    }

    protected UserDecideInterface getContainerActivityIMPL() {
        return ((UserDecideInterface) getActivity());
    }
}
