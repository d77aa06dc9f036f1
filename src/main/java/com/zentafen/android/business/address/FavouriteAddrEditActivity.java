/*
 * Lets the user add a new favourite address or edit an existing one, made of a name typed into a
 * filtered field and a place chosen in a separate picker screen. initData picks the mode from the
 * launching extras, onClick closes the screen, saves or opens the picker, and onActivityResult
 * copies the picked place into the shared addressEntity. validateAndSave checks that entity and
 * the name against the names handed over by the list screen. uploadAddress then sends the entity
 * with PUT when it already has a server id and with POST otherwise. The activity is also its own
 * InputFilter, applied before a length limit.
 */
package com.zentafen.android.business.address;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.AddressEntity;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.ordercar.SelectAddressCommonActivity;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;

public class FavouriteAddrEditActivity extends BaseActivity implements InputFilter, View.OnClickListener {

    /**
     * Name field; its filters reject any typed chunk that holds a character other than a digit,
     * Latin letter, CJK ideograph or space, and they cap the text at seven characters.
     */
    private EditText nameEditText;

    /**
     * Names of the existing favourite addresses, read from the "normal_address" extra and used
     * only to refuse a duplicate name on save.
     */
    private ArrayList<String> normalAddressNames = new ArrayList<>();

    /**
     * Shown when the picked place has no separate detail text; otherwise vg_address with its name
     * and detail lines is shown instead, and onActivityResult switches between the two.
     */
    private TextView selectAddressText;
    private View addressDetailView;
    private TextView addressNameText;
    private TextView addressDetailText;

    /**
     * Entity being edited or built; a userAddressId above zero marks one already stored on the
     * server, which changes the picker setup, the duplicate-name check and the HTTP method.
     */
    private AddressEntity addressEntity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_address_edit);

        // Views must be bound first, because initData writes into nameEditText, titleText and the
        // address views.
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        imageLeft.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        imageLeft.setVisibility(View.VISIBLE);
        imageLeft.setOnClickListener(this);

        buttonRight.setVisibility(View.VISIBLE);
        buttonRight.setOnClickListener(this);

        nameEditText = (EditText) findViewById(R.id.address_edit_name);
        nameEditText.setFilters(new InputFilter[]{this,
                new LengthFilter(7)});

        selectAddressText = (TextView) findViewById(R.id.tv_select_address);

        findViewById(R.id.address_edit_point_layout).setOnClickListener(this);

        addressDetailView = findViewById(R.id.vg_address);
        addressNameText = (TextView) findViewById(R.id.tv_address_name);
        addressDetailText = (TextView) findViewById(R.id.tv_address_detail);
    }

    @Override
    protected void initData() {
        // With no extras at all, none of the setup below runs and addressEntity stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("addressEntity")) {
                titleText.setText("编辑常用地址");
                buttonRight.setText("确认");

                // Edit mode: the entity arrives serialized in the launching bundle.
                addressEntity = (AddressEntity) bundle
                        .get("addressEntity");
                String addressName = addressEntity.getAddressName();
                // "Home" and "Company" entries keep their fixed names
                if ("家".equals(addressName)
                        || "公司"
                        .equals(addressName)) {
                    // A fixed name cannot be changed here, so the keyboard is kept hidden; any
                    // other name stays editable and the keyboard is shown at once.
                    nameEditText.setEnabled(false);
                    nameEditText.setFocusable(false);
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } else {
                    nameEditText.setFocusable(true);
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                nameEditText.setText(addressName);

                selectAddressText.setText(addressEntity.getAddress());
            } else {
                // Add mode starts from an empty entity with no address, so saving is refused until
                // a place has been picked.
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                titleText.setText("添加常用地址");
                buttonRight.setText("保存");

                addressEntity = new AddressEntity();
            }

            // Read in both modes; this is the list that the duplicate-name check in
            // validateAndSave walks.
            normalAddressNames = (ArrayList<String>) bundle
                    .getSerializable("normal_address");
            // Both modes start with the single-line address view; the two-line view only appears
            // after a place is picked.
            addressDetailView.setVisibility(View.GONE);
            selectAddressText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        int id = view.getId();
        switch (id) {
            case R.id.image_left:
                finish();
                break;
            case R.id.button_right:
                validateAndSave();
                break;
            case R.id.address_edit_point_layout: {
                // Stored address: open the picker on its saved place, with its own city resolved
                // to a code and a display name through ConfigData.
                if (addressEntity.getUserAddressId() > 0) {
                    String city = addressEntity.getCity();
                    String cityCode = ConfigData.getCityCode(city);
                    String cityName = ConfigData.getCityName(city);

                    AddressFromWebEntity webEntity = new AddressFromWebEntity();
                    webEntity.address = addressEntity.getAddress();
                    webEntity.address_desc = addressEntity.getAddressDetail();
                    webEntity.name = addressEntity.getAddressName();
                    webEntity.lat = "" + addressEntity.getAddressPoint().getLatitude();
                    webEntity.lng = "" + addressEntity.getAddressPoint().getLongitude();

                    Intent intent = SelectAddressCommonActivity
                            .buildIntent(this, true, "选择地址",
                                    city,
                                    cityCode,
                                    cityName,
                                    false, true, 3, webEntity);
                    // The flag goes to the picker, and request code 1 is the code onActivityResult
                    // waits for.
                    intent.putExtra("from_favourite_address", true);
                    startActivityForResult(intent, 1);
                } else {
                    // New address: default to the city of the current location, but if a place was
                    // already picked on this screen, reopen the picker at that place and in its
                    // city.
                    String cityShort = ZentafenApplication.currentLocation.getPoi()
                            .getEnShort();
                    // Stays null when nothing has been picked yet, so the picker is given no
                    // starting place.
                    AddressFromWebEntity webEntity = null;
                    if (addressEntity.getAddress() != null) {
                        webEntity = new AddressFromWebEntity();
                        webEntity.address = addressEntity.getAddress();
                        webEntity.address_desc = addressEntity.getAddressDetail();
                        webEntity.name = addressEntity.getAddressName();
                        webEntity.lat = "" + addressEntity.getAddressPoint().getLatitude();
                        webEntity.lng = "" + addressEntity.getAddressPoint().getLongitude();
                        webEntity.cityShort = addressEntity.getCity();

                        cityShort = addressEntity.getCity();
                    }
                    Intent intent = SelectAddressCommonActivity
                            .buildIntent(this, true, "选择地址",
                                    cityShort,
                                    ConfigData.getCityCode(cityShort),
                                    ConfigData.getCityName(cityShort),
                                    false, true, 3, webEntity);
                    intent.putExtra("from_favourite_address", true);
                    startActivityForResult(intent, 1);
                }
            }
            break;
            default:
                break;
        }
    }

    private void validateAndSave() {
        // The name is trimmed, so a name made only of spaces counts as empty.
        String newAddressName = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(newAddressName)) {
            showToast("请给常用地址起个名");
            return;
        }

        if (TextUtils.isEmpty(addressEntity.getAddress())) {
            showToast("请选择位置");
            return;
        }

        // A new entry may not reuse any name in the list.
        if (addressEntity.getUserAddressId() <= 0) {
            for (int i = 0; i < normalAddressNames.size(); i++) {
                if (normalAddressNames.get(i).equals(newAddressName)) {
                    showToast("常用地址名称已经存在");
                    return;
                }
            }
        } else {
            // An edited entry may keep its own name; the list is only searched when the name was
            // changed, so the entry's current name in the list does not block saving.
            if (!addressEntity.getAddressName().equals(newAddressName)) {
                for (int i = 0; i < normalAddressNames.size(); i++) {
                    if (normalAddressNames.get(i).equals(newAddressName)) {
                        showToast("常用地址名称已经存在");
                        return;
                    }
                }
            }
        }

        // Only the name comes from the field; address, detail, city and point were set by
        // onActivityResult or came with the entity.
        addressEntity.setAddressName(newAddressName);
        addressEntity.setAddress(addressEntity.getAddress());
        uploadAddress(addressEntity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer from the picker started with request code 1 is handled; a
        // cancelled pick leaves the entity as it was.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            if (data != null) {
                AddressFromWebEntity webEntity = (AddressFromWebEntity) data
                        .getSerializableExtra("address");
                // A result without any address text is ignored.
                if (webEntity == null
                        || CommonUtils.isEmpty(new Object[]{webEntity.address})) {
                    return;
                }

                // Example: address "X" with detail "X" shows one line, while address "X" with
                // detail "Y" shows X as the name line and Y as the detail line.
                if (webEntity.address_desc.equals((webEntity.address))) {
                    selectAddressText.setText(webEntity.address);
                    selectAddressText.setVisibility(View.VISIBLE);
                    addressDetailView.setVisibility(View.GONE);
                } else {
                    addressNameText.setText(webEntity.address);
                    addressDetailText.setText(webEntity.address_desc);
                    selectAddressText.setVisibility(View.GONE);
                    addressDetailView.setVisibility(View.VISIBLE);
                }

                // The picked place replaces address, detail and city; the coordinates arrive as
                // strings and are parsed into a point tagged with a fixed coordinate type.
                addressEntity.setAddress(webEntity.address);
                addressEntity.setAddressDetail(webEntity.address_desc);
                addressEntity.setCity(webEntity.cityShort);
                addressEntity.setAddressPoint(new YCLatLng(Double
                        .parseDouble(webEntity.lat), Double
                        .parseDouble(webEntity.lng),YCCoordType.BAIDU));
            }
        }
    }

    private void uploadAddress(AddressEntity _address) {
        // The loading dialog goes up first and is dismissed again if there is no network;
        // otherwise it stays up while the request runs.
        LoadingDialogUtil.show(FavouriteAddrEditActivity.this, getString(R.string.loading));
        String url = ApiUrls.USER_ADDRESS;

        if (!NetworkUtils.isNetworkAvailable(FavouriteAddrEditActivity.this)) {
            LoadingDialogUtil.dismiss();
            showToast("网络不稳定，稍后再试");
            return;
        }

        HttpRequestTask2 task = new HttpRequestTask2(new AddressSaveCallback(FavouriteAddrEditActivity.this));

        Map<String, String> params = new HashMap<>();
        // The id is sent only for a stored address, since a new one has none yet.
        if (_address.getUserAddressId() > 0) {
            params.put("user_address_id", _address.getUserAddressId() + "");
        }
        params.put("address_name", _address.getAddressName());
        params.put("address", _address.getAddress());
        params.put("city", _address.getCity());
        // Sent as one "lat,lng" string, so 39.9 and 116.4 become "39.9,116.4".
        params.put("latlng", _address.getAddressPoint().getLatitude() + ","
                + _address.getAddressPoint().getLongitude());
        params.put("address_detail", _address.getAddressDetail());
        // in_coord_type is taken from the current location's coordinate type.
        params.put("in_coord_type", ZentafenApplication.currentLocation.getCoordinateType().getValue());
        task.setRequest(url, params);

        // Existing addresses are updated, new ones are created
        if (_address.getUserAddressId() > 0) {
            // When the task is an AsyncTask it is started through the instrumentation helper; in
            // both branches the method string is the task argument.
            if (!(task instanceof AsyncTask)) {
                task.execute("put");
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, "put");
            }
        } else {
            if (!(task instanceof AsyncTask)) {
                task.execute("post");
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, "post");
            }
        }
    }

    // Accepts only digits, Latin letters, CJK characters and spaces
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Each character of the incoming chunk is tested on its own; the digit pattern uses * but
        // is only matched against one-character strings, so it accepts one digit at a time.
        Pattern mPattern = Pattern.compile("[0-9]*");
        Pattern patternStr = Pattern.compile("[a-zA-Z]");
        Pattern patternCH = Pattern.compile("[\u4E00-\u9FA5]");
        String result = null;
        for (int i = 0; i < source.length(); i++) {
            String a = source.charAt(i) + "";
            if (!mPattern.matcher(a).matches()) {
                if (!patternStr.matcher(a).matches()) {
                    if (!patternCH.matcher(a).matches()) {
                        if (!" ".equals(a)) {
                            result = "";
                            break;
                        }
                    }
                }
            }
        }
        // Under the InputFilter contract null keeps the chunk as typed and "" drops all of it, so
        // pasting "ab#" inserts nothing.
        return result;
    }
}
