/*
 * Runs the history-passenger picker. getHistoryPassengers fetches the list from the user service,
 * sorts it, wraps it in a new NewHistoryPassengerAdapter for the view and triggers the list and
 * show animations. A right-side click sends a server delete and removes the row locally. A list
 * click fills the view with that passenger's name and phone. Each adapter wraps the list that
 * passengerEntities held when it was built, and a successful fetch replaces that field.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.passenger.Presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.YDBiz.Order.DataSubpage.passenger.View.ISelectPassengerView;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.PhoneUtils;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.Collections;

public class OSelectPassengerPresenter implements AdapterView.OnItemClickListener {
    private static final String TAG = OSelectPassengerPresenter.class.getName();
    ISelectPassengerView selectPassengerView;
    private Context mContext;
    private NewHistoryPassengerAdapter mAdapter;
    /**
     * Starts empty and is wrapped by the constructor's adapter; a successful fetch points the
     * field at the server list instead.
     */
    private ArrayList<PassengerEntity> passengerEntities = new ArrayList<>();

    public OSelectPassengerPresenter(ISelectPassengerView iSelectPassengerView, Context context) {
        this.selectPassengerView = iSelectPassengerView;
        this.mContext = context;
        // onItemRightClickListener is already set here because Java runs field initializers before
        // the constructor body.
        mAdapter = new NewHistoryPassengerAdapter(passengerEntities, onItemRightClickListener, mContext);
    }

    public void reset() {
        // Clears whichever list the field holds now, which is the one the current adapter wraps.
        passengerEntities.clear();
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }


    NewHistoryPassengerAdapter.IOnItemRightClickListener onItemRightClickListener = new NewHistoryPassengerAdapter.IOnItemRightClickListener() {
        @Override
        public void onRightClick(int position) {
            // The item is read before removal so the server delete gets the right id; the local
            // removal and refresh do not wait for the server's response.
            PassengerEntity item = (PassengerEntity) mAdapter.getItem(position);
            removeFromSever(item);
            passengerEntities.remove(position);
            mAdapter.notifyDataSetChanged();
            selectPassengerView.resetListView();
        }
    };

    public void getHistoryPassengers() {
        UserServiceImpl.getInstance().getUserPassengerHistroy(new RequestCallBack<ArrayList<PassengerEntity>>(TAG) {
            @Override
            public void onNext(BaseResult<ArrayList<PassengerEntity>> data) {
                super.onNext(data);
                if (null != data) {
                    // Only retCode 200 with a non-null result counts as success; every other case
                    // shows the server's retMsg as a toast.
                    if (data.getRetCode() == 200) {
                        if (data.getResult() != null) {
                            passengerEntities = data.getResult();
                            // Sorting relies on PassengerEntity being Comparable, so row order
                            // follows its compareTo.
                            Collections.sort(passengerEntities);
                            // A new adapter is built because the old one still wraps the previous
                            // list instance.
                            mAdapter = new NewHistoryPassengerAdapter(passengerEntities, onItemRightClickListener, mContext);
                            selectPassengerView.setAdapter(mAdapter);
                            selectPassengerView.startListAnimation();
                        } else {
                            YDToastUtils.showToast(mContext, data.getRetMsg());

                        }
                    } else {
                        YDToastUtils.showToast(mContext, data.getRetMsg());

                    }
                }
                // The show animation runs after every onNext outcome, even null data; onError runs
                // it as well.
                selectPassengerView.startShowAnimation();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                selectPassengerView.startShowAnimation();

                YDToastUtils.showToast(mContext, "网络异常,请稍候再试");
            }

        });
    }


    private void removeFromSever(PassengerEntity item) {
        // A null item sends no delete request.
        if (item == null) {
            return;
        }
        UserServiceImpl.getInstance().deletePassenger(item.getId(), new RequestCallBack(TAG) {
            @Override
            public void onNext(BaseResult data) {
                super.onNext(data);
                if (data != null) {
                    if (data.getRetCode() == 200) {
                        YDToastUtils.showToast(mContext, "\"删除历史乘车人成功\"");
                    } else {
                        YDToastUtils.showToast(mContext, data.getRetMsg());
                    }
                } else {
                    YDToastUtils.showToast(mContext, "网络异常,请稍候再试");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (passengerEntities == null) {
            return;
        }
        // the first two rows of the list are not passenger entries
        if (position <= 1) {
            return;
        }
        // The row position is offset by 2 to get the list index, e.g. position 2 is index 0; with
        // 3 passengers, position 5 gives index 3, which fails this check and returns.
        if (passengerEntities.size() - 1 < position - 2) {
            return;
        }

        PassengerEntity entity = passengerEntities.get(position - 2);
        if (entity != null) {
            selectPassengerView.setName(entity.passenger_name);
            String phone = entity.passenger_phone;
            // A reformatted number is used only when element [1] is non-empty; otherwise the
            // stored phone is kept.
            if (!TextUtils.isEmpty(entity.passenger_phone) && entity.passenger_phone.contains("-")) {
                String[] pho = PhoneUtils.formatCountryPhone(UserCenter.getInstance().getCountryShort(), entity.passenger_phone);
                if (null != pho && pho.length > 0) {
                    if (!TextUtils.isEmpty(pho[1])) {
                        phone = pho[1];
                    }
                }
            }
            // The code "86" is passed whatever the user's country is.
            selectPassengerView.setTelCodeNumber("86", phone);
        }
    }
}
