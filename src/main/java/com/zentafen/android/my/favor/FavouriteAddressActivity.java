/*
 * Shows the user's saved common addresses and their order-history addresses in one swipeable list,
 * where tapping a row opens the editor (or adds a new address) and swiping deletes it. On every
 * resume the list is first filled from the local Realm store. Then common addresses are requested
 * from the server, and only after that request returns or fails are history addresses requested.
 * Each server response rewrites the local store and the per-kind lists. The two lists are then
 * joined into list_data, common first and history second, before each adapter refresh.
 */
package com.zentafen.android.my.favor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;
import com.zentafen.android.BaseData.Model.UserModel.OrderHistoryAddressEntity;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.address.AddressServiceImp;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.SwipeAdapter;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.CommonView.listview.SwipeListView;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.LeakUtil;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDMapProtocol;
import com.zentafen.android.my.R;
import com.zentafen.android.my.favor.adapter.FavouriteAddressAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 常用地址管理列表
 */
public class FavouriteAddressActivity extends YDTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Every request this screen starts carries this tag, which lets onFinish cancel them as a
     * group.
     */
    protected static final String TAG = FavouriteAddressActivity.class.getName();
    /**
     * Request code for the editor; onActivityResult checks it before closing this screen in
     * end-address mode.
     */
    public static final int INTENT_REQUEST_CODE = 233;
    public SwipeListView listView;
    private FavouriteAddressAdapter adapter;
    /**
     * Read from the launching intent. When true, the history request sends the map's city and
     * coordinate type, and an OK result from the editor finishes this screen.
     */
    private boolean isSelectEndAdd;
    /**
     * Names of the common addresses, handed to the editor as "normal_address". parseAddress
     * rebuilds it, an empty server result clears it, and a successful delete removes one name from
     * it.
     */
    private ArrayList<String> normalAddress = new ArrayList<>();
    /**
     * Icon marker that, together with the address name "add", marks the placeholder row that
     * parseAddress appends to the common list.
     */
    public final static int ADD = -100;
    public final static String NAME_FAMILY = "家";
    public final static String NAME_CORPORATION = "公司";

    /**
     * Common entries followed by the add row; history entries from open cities; and their
     * concatenation, which is what the adapter shows and what row positions index into.
     */
    private ArrayList<AddressEntity> list_common_address = new ArrayList<>();
    private ArrayList<AddressEntity> list_history_address = new ArrayList<>();
    private ArrayList<AddressEntity> list_data = new ArrayList<>();

    YDMapProtocol mMapProtocol;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_address_list);
        // Fetched through the message bus; later uses check it for null before reading from it.
        mMapProtocol = (YDMapProtocol) LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_MAP_INIT)).getData();
        // Set up front, so the caller receives RESULT_OK however this screen closes, since nothing
        // here sets another result.
        setResult(RESULT_OK);
        initData();
        // initView creates the adapter that initAddress uses from onResume, and the lifecycle runs
        // onCreate first.
        initView();
    }

    @Override
    protected void initData() {
        isSelectEndAdd = getIntent().getBooleanExtra("isSelectEndAdd", false);
    }

    @Override
    protected void onFinish() {
        // Cancels all requests tagged with TAG, so callbacks from this screen's requests are
        // dropped once it finishes.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    @Override
    protected void onDestroy() {
        LeakUtil.fixInputMethodManagerLeak(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the editor closes, so edits and
        // additions show up.
        initAddress();
    }

    @Override
    protected void initView() {
        SpannableStringBuilder sssb = new SpannableStringBuilder("常用地址管理");
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        // The bold span covers indexes 0 to 6, exactly the six title characters; a title of a
        // different length needs this end index changed.
        sssb.setSpan(bss, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBtnTitleMiddle.setText(sssb);
        titleSplitView.setVisibility(View.GONE);
        this.mImgLeft.setOnClickListener(this);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        listView = (SwipeListView) findViewById(R.id.favorite_address_list);
        // The swipe-revealed delete area is one sixth of the screen width, e.g. a 1080 px wide
        // screen gives a 180 px area.
        listView.setRightViewWidth(dm.widthPixels / 6);
        listView.setAdapter(adapter = new FavouriteAddressAdapter(this, mIOnItemRightClickListener));
        listView.setOnItemClickListener(this);

    }

    /**
     * Swipe-delete callback; the position indexes list_data, so it picks the same entry the row
     * displays.
     */
    SwipeAdapter.IOnItemRightClickListener mIOnItemRightClickListener = new SwipeAdapter.IOnItemRightClickListener() {

        @Override
        public void onRightClick(View v, int position) {
            AddressEntity entity = adapter.getItem(position);
            deleteAddress(entity);
        }
    };


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.image_left) {
            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        AddressEntity addressEntity = adapter.getItem(position);
        // Rows whose address text is "常用" or "历史" are treated as labels, and tapping them does
        // nothing.
        if ("常用".equals(addressEntity.getAddress())
                || "历史".equals(addressEntity.getAddress())
                ) {
            return;
        }
        // Both checks must match the placeholder; a real address named "add" with a normal icon
        // still opens in edit mode.
        if ("add".equals(addressEntity.getAddressName())
                && addressEntity.getIcon() == ADD) {
            Intent intent = new Intent(FavouriteAddressActivity.this, FavouriteAddrEditActivity.class);
            intent.putExtra("normal_address", normalAddress);
            startActivityForResult(intent, INTENT_REQUEST_CODE);
        } else {
            // Edit mode sends the serialized entity, the name list, and its index in list_data as
            // "edit_position".
            Intent intent = new Intent(FavouriteAddressActivity.this, FavouriteAddrEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("addressEntity", addressEntity);
            intent.putExtra("normal_address", normalAddress);
            intent.putExtra("edit_position", position);
            intent.putExtras(bundle);
            startActivityForResult(intent, INTENT_REQUEST_CODE);
        }
        // The slide-in animation applies to both the add and the edit branch.
        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    private void initAddress() {
        // Local data is shown first, so the list has content before any network reply. When the
        // store returns nothing, the common lists from the previous load stay as they are.
        List<AddressEntity> db_address = UserDataRealmManage.getInstance().queryUserAddress();
        if (db_address != null && db_address.size() > 0) {
            parseAddress(db_address, false, true);
        }
        List<OrderHistoryAddressEntity> list_order_history = UserDataRealmManage.getInstance().queryOrderHistoryAddressEntity();
        if (list_order_history != null
                && list_order_history.size() > 0) {
            parseAddress(copyToAddressEntity(list_order_history), false, false);
        }
        // Rebuilt from scratch each time so no entry appears twice; the common section, ending
        // with the add row, comes before history.
        if (list_data != null) list_data.clear();
        list_data.addAll(list_common_address);
        list_data.addAll(list_history_address);
        adapter.setListData(list_data);
        // Starts the server chain: common addresses first, then history.
        getCommonAddressFromServer();
    }

    /**
     * 分析数据（常用或历史）,每部分放入对应位置，并放入“添加”menu 项
     *
     * @param list      数据
     * @param toDB      未使用
     * @param isAddress 区分常用和非常用
     */
    private void parseAddress(List<AddressEntity> list, boolean toDB, boolean isAddress) {

        // For common lists, the names are collected in list order before deduplication, so a
        // repeated entry adds its name twice.
        if (isAddress) {
            normalAddress.clear();
            for (AddressEntity entity : list) {
                normalAddress.add(entity.getAddressName());
            }
        }
        // An entry is kept only the first time this set accepts it; what counts as a duplicate
        // depends on AddressEntity's equals and hashCode.
        Set<AddressEntity> historyName = new HashSet<>();
        List<AddressEntity> temp = new ArrayList<>();
        // For a null history list, temp stays empty, so the history list simply ends up cleared.
        if (list != null)
            for (AddressEntity address : list) {
                temp.add(address);
            }
        //分别处理列表
        if (isAddress) {
            // Only the list of the kind being parsed is cleared; the other kind keeps its
            // contents.
            list_common_address.clear();
        } else {
            list_history_address.clear();
        }
        for (AddressEntity address : temp) {
            // Null entries are skipped, and so are repeats rejected by the set.
            if (address != null && historyName.add(address)) {
                //判断历史记录是否已开通
                if (isAddress) {
                    list_common_address.add(address);
                } else {

                    // A history entry is shown only if its city is an open city in the asset data.
                    // Callers store the full server list before parsing, so a filtered-out entry
                    // stays in Realm but is not displayed.
                    if (AssetsDataManager.getInstance().isOpenCityEntryByCityShort(address.getCity())) {
                        list_history_address.add(address);
                    }
                }
            }
        }
        // Each parse of a common list ends with the add row, which has only a name and an icon
        // set.
        if (isAddress) {
            AddressEntity entity = new AddressEntity();
            entity.setAddressName("add");
            entity.setIcon(ADD);
            list_common_address.add(entity);
        }
    }

    /**
     * 从服务器获取常用地址哦
     */
    private void getCommonAddressFromServer() {
        // When offline, the spinner is closed and a toast shown, and the method returns without
        // the history request; the locally loaded list stays on screen.
        if (!NetUtil.isNetAvaliable(this)) {
            YDProgress.closeProgress();
            toastMsg(R.string.network_unavailable);
            return;
        }
        // The spinner is shown only when there is nothing common to display yet.
        if (list_common_address == null || list_common_address.size() == 0) {
            YDProgress.showProgress(FavouriteAddressActivity.this, getString(R.string.loading));
        }
        // The arguments are fixed values. The callback carries TAG so onFinish can cancel it.
        AddressServiceImp.getInstance().getUserAddress("", "1", "baidu", new RequestCallBack<List<AddressEntity>>(TAG) {
            @Override
            public void onNext(BaseResult<List<AddressEntity>> baseVersionResult) {
                super.onNext(baseVersionResult);
                YDProgress.closeProgress();
                // On a null result or a non-200 code, the lists are left unchanged, and the
                // history request still follows.
                if (baseVersionResult == null || baseVersionResult.getRetCode() != 200) {
                    toastMsg("历史地址" + getString(R.string.data_error));
                } else {
                    if (baseVersionResult.getResult() != null && baseVersionResult.getResult().size() > 0) {
                        //重新赋值存入数据库
                        UserDataRealmManage.getInstance().addUserAddress(baseVersionResult.getResult(), null);
                        // The server list is saved to Realm first, then parsed into the common
                        // lists and the name list.
                        parseAddress(baseVersionResult.getResult(), true, true);
                    } else {
                        //获取常用地址后台为空，将公共列表数据重置为空
                        list_data.clear();
                        // With no common addresses on the server, the common list, the names and
                        // the add row are all dropped, and the screen shows only history. The
                        // local store is not changed here.
                        list_common_address.clear();
                        normalAddress.clear();
                        list_data.addAll(list_history_address);
                        adapter.setListData(list_data);
                    }
                }
                //请求历史地址
                getHistoryAddressFromServer();
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the common lists keep their local contents, and the history request
                // still runs.
                super.onError(e);
                YDProgress.closeProgress();
                //请求历史地址
                getHistoryAddressFromServer();
            }
        });
    }

    /**
     * 从网络上获取历史地址
     */
    private void getHistoryAddressFromServer() {
        // Defaults are an empty city and "baidu". In end-address mode with a map protocol, the
        // map's coordinate type and the short code of the shown position's city are sent instead.
        String city = "";
        String coordinateType = "baidu";
        //判断是否为选择终点地址，是则传递当前定位城市拼音缩写与投影方式
        if (isSelectEndAdd && mMapProtocol != null) {
            coordinateType = mMapProtocol.getCoordinateType();
            city = mMapProtocol.getShowMapPositionData().getCity_short();
        }
        // The spinner is shown only when no history entries are loaded yet.
        if (list_history_address == null || list_history_address.size() == 0) {
            YDProgress.showProgress(FavouriteAddressActivity.this, getString(R.string.loading));
        }
        AddressServiceImp.getInstance().getUserAddressHisotry(city, coordinateType, new RequestCallBack<List<OrderHistoryAddressEntity>>(TAG) {
            @Override
            public void onNext(BaseResult<List<OrderHistoryAddressEntity>> baseVersionResult) {
                super.onNext(baseVersionResult);
                YDProgress.closeProgress();
                // On failure, a toast is shown, but the list is still rebuilt below so that
                // changes from the common request appear.
                if (baseVersionResult == null || baseVersionResult.getRetCode() != 200) {
                    toastMsg("历史地址" + getString(R.string.data_error));
                } else {
                    if (baseVersionResult.getResult() != null && baseVersionResult.getResult().size() > 0) {
                        // The full result goes to Realm, then it is converted and filtered by open
                        // city for display.
                        UserDataRealmManage.getInstance().addOrderHistoryAddressEntity(baseVersionResult.getResult(), null);
                        parseAddress(copyToAddressEntity(baseVersionResult.getResult()), true, false);
                    } else {
                        // An empty result clears the displayed history but not the local store.
                        list_history_address.clear();
                    }

                }
                //合并公布的两套数据更新界面
                if (list_data != null) list_data.clear();
                // Both lists are joined here, so one refresh shows the outcome of both requests.
                list_data.addAll(list_common_address);
                list_data.addAll(list_history_address);
                adapter.setListData(list_data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                //合并公布的两套数据更新界面
                if (list_data != null) list_data.clear();
                // Even on error, the rebuild shows any common-list changes from the first request.
                list_data.addAll(list_common_address);
                list_data.addAll(list_history_address);
                adapter.setListData(list_data);
            }
        });
    }

    //删除历史地址或常用地址
    private void deleteAddress(final AddressEntity addressEntity) {
        // The progress dialog opened here is closed in both callbacks.
        YDProgress.showProgress(FavouriteAddressActivity.this, "");
        RequestCallBack callBack = new RequestCallBack<String>(TAG) {
            @Override
            public void onNext(BaseResult<String> baseVersionResult) {
                super.onNext(baseVersionResult);
                YDProgress.closeProgress();
                // A failed reply shows a toast, while onError only closes the dialog; in both
                // cases the list is left as it was.
                if (baseVersionResult == null || baseVersionResult.getRetCode() != 200) {
                    toastMsg("删除失败");
                } else {    //删除成功
                    deleteOrderSuccess(addressEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
            }
        };
        // Entries built by copyToAddressEntity carry the history flag and go to the history delete
        // along with a coordinate type; all others go to the user-address delete.
        if (addressEntity.isHistoryAddr()) {
            String coordinate_type = "baidu";
            if (mMapProtocol != null)
                coordinate_type = mMapProtocol.getCoordinateType();
            AddressServiceImp.getInstance().deleteAddressHistory(String.valueOf(addressEntity.getAddressId()), coordinate_type, callBack);
        } else {
            AddressServiceImp.getInstance().deleteUserAddress(String.valueOf(addressEntity.getAddressId()), callBack);
        }
    }

    @Override
    public void toastMsg(String msg) {
        YDToastUtils.showToast(this, msg);
    }

    @Override
    public void toastMsg(int msg) {
        YDToastUtils.showToast(this, msg);
    }

    /**
     * 删除常用地址或者历史地址成功
     *
     * @param addressEntity
     */
    private void deleteOrderSuccess(AddressEntity addressEntity) {
        // The same flag that chose the server call picks which local table and list are updated.
        if (!addressEntity.isHistoryAddr()) {    //是否历史地址
            //删除常用地址
            list_common_address.remove(addressEntity);
            UserDataRealmManage.getInstance().deleteUserAddress(addressEntity.getAddressId());
            normalAddress.remove(addressEntity.getAddressName());            //刷新地址昵称列表
        } else {    //删除历史地址
            UserDataRealmManage.getInstance().deleteOrderHistoryAddressEntity(addressEntity.getAddressId());
            list_history_address.remove(addressEntity);
        }
        //将删除后的数据更新界面
        if (list_data != null) list_data.clear();
        // The visible list is rebuilt from both lists so the removed row disappears.
        list_data.addAll(list_common_address);
        list_data.addAll(list_history_address);
        adapter.setListData(list_data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only in end-address mode does an OK from the editor close this screen, and the caller
        // then receives the RESULT_OK set in onCreate.
        if (isSelectEndAdd) {
            if (requestCode == INTENT_REQUEST_CODE && resultCode == RESULT_OK) {
                finish();
            }
        }

    }


    /**
     * Returns null for a null or empty list, otherwise one AddressEntity per item in the same
     * order; the callers here pass only non-empty lists.
     */
    public static List<AddressEntity> copyToAddressEntity(List<OrderHistoryAddressEntity> list) {
        if (list != null && list.size() > 0) {
            List<AddressEntity> rList = new ArrayList<>();
            for (OrderHistoryAddressEntity item : list) {
                rList.add(copyToAddressEntity(item));
            }
            return rList;
        }
        return null;
    }

    /**
     * Copies id, city, coordinates, address and detail, and sets the history flag that routes
     * deletes to the history endpoint; name and icon stay unset.
     */
    public static AddressEntity copyToAddressEntity(OrderHistoryAddressEntity item) {
        AddressEntity entity = new AddressEntity();
        entity.setAddressId(item.getUser_location_history_id());
        entity.setCity(item.getCity());
        entity.setLatlng(item.getLatlng());
        entity.setAddress(item.getAddress());
        entity.setAddressDetail(item.getAddress_detail());
        entity.setHistoryAddr(true);
        return entity;
    }

    @Override
    public void onBackPressed() {
        // Behaves like the back image: finish, then play the reverse slide animation.
        finish();
        overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
    }
}
