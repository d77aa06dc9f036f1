/*
 * Lists the user's common addresses followed by location-history entries and opens the editor to
 * add or change a common one. Each onResume first fills the list from two cache files, one per
 * kind, and then requests the common list from the server. updateAddressLists rebuilds the
 * in-memory list for one kind and, for fresh data, rewrites the matching cache. deleteAddress
 * sends the delete request, and removeAddressFromCache updates the lists, the adapter and the
 * cache for the removed entry. Request results go to callback classes built with this activity.
 */
package com.zentafen.android.business.address;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.AddressEntity;
import com.zentafen.android.business.model.AddressV3Wrapped;
import com.zentafen.android.callback.ApiCallbacks;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FavouriteAddressActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    protected static final String TAG = FavouriteAddressActivity.class.getSimpleName();

    /**
     * Set when the screen is opened to pick an end address; a RESULT_OK return from the editor
     * then closes this screen too.
     */
    private boolean selectEndAddrMode;

    SwipeListView listView;
    AddressListAdapter adapter;

    /**
     * Names of the common addresses only, replaced whenever common data is loaded and passed to
     * the editor for its duplicate-name check.
     */
    private ArrayList<String> addressNames = new ArrayList<>();

    /**
     * allAddressList is what the adapter shows, with the common entries first and the history
     * entries after them.
     */
    ArrayList<AddressEntity> userAddressList = new ArrayList<>();
    ArrayList<AddressEntity> historyAddressList = new ArrayList<>();
    ArrayList<AddressEntity> allAddressList = new ArrayList<>();

    /**
     * Handed to the adapter when it is built, created with this activity.
     */
    ApiCallbacks.ListCallback addressListener = new AddressListListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_address_list);

        initData();
        initViews();
    }

    @Override
    protected void initData() {
        selectEndAddrMode = getIntent().getBooleanExtra("isSelectEndAdd",
                false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads after returning from the editor as well as on
        // first display.
        refreshAddresses();
    }

    @Override
    protected void initViews() {
        titleText.setText("常用地址");

        imageLeft.setOnClickListener(this);
        imageLeft.setVisibility(View.VISIBLE);
        imageLeft.setImageResource(R.drawable.xml_btn_back_arrow_bg);

        buttonRight.setText("添加");
        buttonRight.setOnClickListener(this);
        buttonRight.setVisibility(View.VISIBLE);

        listView = (SwipeListView) findViewById(R.id.favorite_address_list);
        // The swipe-revealed panel is a sixth of the screen wide, e.g. 180 px on a screen 1080 px
        // wide.
        listView.setRightViewWidth(ZentafenApplication.getInstance()
                .getScreenWidth() / 6);
        adapter = new AddressListAdapter(this, addressListener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        switch (id) {
            case R.id.image_left:
                finish();
                break;
            case R.id.button_right:
                Intent intent = new Intent(
                        FavouriteAddressActivity.this,
                        FavouriteAddrEditActivity.class);
                // Add mode: no addressEntity extra is sent, so the editor starts blank; 233 is the
                // request code onActivityResult checks.
                intent.putExtra("normal_address", addressNames);
                startActivityForResult(intent, 233);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressEntity addressEntity = adapter.getItemAt(position);
        // Header rows are recognised by their address text.
        String addressName = addressEntity.getAddress();
        // Section headers ("common" / "history") are not editable
        if ("常用".equals(addressName)
                || "历史".equals(addressName)) {
            return;
        }

        Intent intent = new Intent(
                FavouriteAddressActivity.this,
                FavouriteAddrEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        intent.putExtra("normal_address", addressNames);
        intent.putExtra("edit_position", position);
        intent.putExtras(bundle);
        startActivityForResult(intent, 233);
    }

    private void refreshAddresses() {
        // true selects the common-address cache and false the history cache; cached data is passed
        // with isFresh false, so it is not written back to the cache.
        AddressV3Wrapped cachedAddress = getCachedAddresses(true);
        if (cachedAddress != null && cachedAddress.addressArray != null) {
            updateAddressLists(cachedAddress.addressArray, false, true);
        }

        cachedAddress = getCachedAddresses(false);
        if (cachedAddress != null && cachedAddress.addressArray != null) {
            updateAddressLists(cachedAddress.addressArray, false, false);
        }

        // Common entries go before history entries.
        allAddressList.clear();
        allAddressList.addAll(userAddressList);
        allAddressList.addAll(historyAddressList);
        adapter.setData(allAddressList);


        // Cached data is shown first and the server request follows, so the list still has content
        // when offline.
        requestAddressList();
    }

    void updateAddressLists(AddressEntity[] data, boolean isFresh, boolean isCommonAddr) {
        if (isCommonAddr) {
            // Names are collected from the raw array, duplicates included, before the
            // deduplication below.
            addressNames.clear();
            for (AddressEntity addr : data) {
                addressNames.add(addr.getAddressName());
            }
        }

        // The HashSet drops repeated entries according to AddressEntity's equals and hashCode,
        // keeping the first copy and the incoming order.
        Set<AddressEntity> set = new HashSet<>();
        List<AddressEntity> list = new ArrayList<>();
        if (data != null) {
            for (AddressEntity addr : data) {
                list.add(addr);
            }
        }

        if (isCommonAddr) {
            userAddressList.clear();
        } else {
            historyAddressList.clear();
        }
        for (AddressEntity e : list) {
            if (set.add(e)) {
                if (isCommonAddr) {
                    userAddressList.add(e);
                } else {
                    historyAddressList.add(e);
                }
            }
        }

        // Only fresh data is cached, and the cache receives the raw array rather than the
        // deduplicated list.
        if (isFresh) {
            AddressV3Wrapped wrappedAddresses = new AddressV3Wrapped();
            wrappedAddresses.addressArray = data;
            String fileName = isCommonAddr ? AddressV3Wrapped
                    .getCacheFileAddressName()
                    : AddressV3Wrapped
                    .getCacheFileHistoryAddressName();
            ZentafenApplication.getInstance().saveCache(wrappedAddresses, fileName);
        }
    }

    private void requestAddressList() {
        // Without a network only a toast is shown, and the cached list set by refreshAddresses
        // stays on screen.
        if (!NetworkUtils.isNetworkAvailable(FavouriteAddressActivity.this)) {
            LoadingDialogUtil.dismiss();
            showToastRes(R.string.network_unavailable);
        } else {
            LoadingDialogUtil.show(FavouriteAddressActivity.this, getString(R.string.loading));

            HttpRequestTask2 task = new HttpRequestTask2(new AddressFetchCallback(FavouriteAddressActivity.this));
            Map<String, String> params = new HashMap<>();
            // Only page 1 is requested; out_coord_type is the current location's coordinate type.
            params.put("page", "1");
            params.put("out_coord_type", ZentafenApplication.currentLocation.getCoordinateType().getValue());
            task.setRequest(ApiUrls.USER_ADDRESS, params);

            if (!(task instanceof AsyncTask)) {
                task.execute("get");
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, "get");
            }
        }
    }


    private AddressV3Wrapped getCachedAddresses(boolean isFre) {
        String fileName = (isFre ? AddressV3Wrapped
                .getCacheFileAddressName() : AddressV3Wrapped
                .getCacheFileHistoryAddressName());

        AddressV3Wrapped wrappedAddresses = (AddressV3Wrapped) ZentafenApplication.getInstance()
                .readCache(fileName);
        return wrappedAddresses;
    }

    final void requestHistoryAddresses() {
        String url = ApiUrls.LOCATION_HISTORY;

        // Requests the history entries from the location-history endpoint, with the response going
        // to AddressHistoryCallback.
        HttpRequestTask2 task = new HttpRequestTask2(new AddressHistoryCallback(FavouriteAddressActivity.this));
        Map<String, String> params = new HashMap<>();
        params.put("city", "");
        params.put("out_coord_type", ZentafenApplication.currentLocation.getCoordinateType().getValue());
        task.setRequest(url, params);
        if (!(task instanceof AsyncTask)) {
            task.execute("get");
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, "get");
        }
    }

    void deleteAddress(AddressEntity addressEntity) {
        LoadingDialogUtil.show(FavouriteAddressActivity.this, "");

        HttpRequestTask2 task = new HttpRequestTask2(new AddressDeleteCallback(FavouriteAddressActivity.this, addressEntity));
        Map<String, String> params = new HashMap<>();
        // History entries are deleted by their history id on the location-history endpoint, common
        // entries by user_address_id on the address endpoint; both send the "delete" method
        // string.
        if (addressEntity.isHistoryAddr()) {
            String url = ApiUrls.LOCATION_HISTORY;
            params.put("user_location_history_id", addressEntity.getUserLocationHistoryId());
            task.setRequest(url, params);

            if (!(task instanceof AsyncTask)) {
                task.execute("delete");
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, "delete");
            }
        } else {
            String url = ApiUrls.USER_ADDRESS;
            params.put("user_address_id", addressEntity.getUserAddressId() + "");
            task.setRequest(url, params);

            if (!(task instanceof AsyncTask)) {
                task.execute("delete");
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, "delete");
            }
        }

        // The swipe panel is closed as soon as the request starts, before any response arrives.
        listView.hideRightView();
    }

    void removeAddressFromCache(AddressEntity addressEntity) {
        // Only common entries have their name in addressNames, so removing a history entry leaves
        // it unchanged; both list removals match by AddressEntity's equals.
        if (!addressEntity.isHistoryAddr()) {
            userAddressList.remove(addressEntity);
            addressNames.remove(addressEntity.getAddressName());
        } else {
            historyAddressList.remove(addressEntity);
        }
        // Same order as refreshAddresses: common entries, then history entries.
        allAddressList.clear();
        allAddressList.addAll(userAddressList);
        allAddressList.addAll(historyAddressList);
        adapter.setData(allAddressList);

        // Only the cache file for the removed entry's kind is rewritten, from the list that
        // remains in memory.
        AddressV3Wrapped addressesWithFlag = new AddressV3Wrapped();
        if (addressEntity.isHistoryAddr()) {
            AddressEntity[] _array = new AddressEntity[historyAddressList
                    .size()];
            historyAddressList.toArray(_array);
            addressesWithFlag.addressArray = _array;
        } else {
            AddressEntity[] _array = new AddressEntity[userAddressList
                    .size()];
            userAddressList.toArray(_array);
            addressesWithFlag.addressArray = _array;
        }
        ZentafenApplication.getInstance().saveCache(
                addressesWithFlag,
                (addressEntity.isHistoryAddr() ? AddressV3Wrapped
                        .getCacheFileHistoryAddressName()
                        : AddressV3Wrapped.getCacheFileAddressName()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Outside select mode no result needs handling here, because onResume reloads the list
        // anyway.
        if (selectEndAddrMode) {
            if (requestCode == 233 && resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}
