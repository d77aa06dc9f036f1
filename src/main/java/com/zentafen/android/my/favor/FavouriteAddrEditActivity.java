/*
 * A screen for adding or editing one saved address, which pairs a short nickname with a location
 * chosen in a separate picker screen. onCreate gets a map protocol object from the message bus,
 * finds the views, and then initData chooses between add and edit mode from the "addressEntity"
 * extra and loads the names already in use, either from extras or from the server. The
 * addressEntity field is the shared state. The picker result in onActivityResult writes the
 * location into it, and saveAddress checks the name and location and rejects a duplicate name.
 * submitAddress then sends the entity as an add or an update, and on success returns RESULT_OK and
 * closes the screen.
 */
package com.zentafen.android.my.favor;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;
import com.zentafen.android.BaseData.Model.address.AddressFromWebEntity;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.address.AddressServiceImp;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDMapProtocol;
import com.zentafen.android.my.R;
import com.zentafen.android.my.favor.pop.SelectAddressIconPop;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener, as an input filter for the name field, and as the callback
 * that receives the icon chosen in the pop-up.
 */
public class FavouriteAddrEditActivity extends YDTitleActivity
        implements View.OnClickListener, InputFilter,
        SelectAddressIconPop.SelectAddressIconCallBack {
    public static final int EDIT_NORMAL_ADDRESS = 1;
    public static final String EDIT_POSITION = "edit_position";
    /**
     * Same text as the literal extra key that onClick sets to true on every intent it sends to the
     * picker.
     */
    public static final String FROM_FAVOURITE_ADDRESS = "from_favourite_address";
    /**
     * Same text as the key initData uses to read the list of names already in use.
     */
    public static final String NORMAL_ADDRESS = "normal_address";
    public static final int REQUEST_POINT = 888;
    private static final String TAG = FavouriteAddrEditActivity.class.getName();
    private EditText etxtName;
    private ImageView ivNickIcon;
    /**
     * Names of the user's saved addresses, used only by the duplicate check in saveAddress;
     * initData replaces a null value with an empty list.
     */
    private ArrayList<String> normalAddress = new ArrayList();
    /**
     * The address being created or edited; initData builds or loads it, onActivityResult fills in
     * its location, and submitAddress sends it.
     */
    private AddressEntity addressEntity = null;
    /**
     * May stay null when the message bus returns no data; every use below checks for null and
     * falls back to defaults.
     */
    YDMapProtocol mMapProtocol;
    SelectAddressIconPop mSelectAddressIconPop;
    private TextView tv_address_detail;
    private TextView tv_address_name;
    private TextView tv_select_address;
    private View vg_address;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.favorite_address_edit);
        // The map object comes from whatever handler answers MSG_MAP_INIT on the message bus, and
        // is read through getData.
        this.mMapProtocol = (YDMapProtocol) LeMessageManager.getInstance()
                .dispatchMessage(this, new LeMessage(LeMessageIds.MSG_MAP_INIT)).getData();
        // initView must run first, because initData writes into the views it looks up.
        initView();
        initData();
    }

    /**
     * Returns true only when the whole string is one character in the ideograph range of the
     * pattern, so callers pass it one character at a time.
     */
    public boolean is_chinese(String str) {
        if (str == null) {
            return false;
        }
        return str.matches("[一-龥]");
    }

    /**
     * Measures the trimmed text with each character from that range counted as 2 and every other
     * character as 1. For example, "家ab" has length 2 + 1 + 1 = 4; null or empty input gives 0.
     */
    public int getStringByteLength(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        String trim = str.trim();
        int length = 0;
        for (int index = 0; index < trim.length(); index++) {
            if (is_chinese(String.valueOf(trim.charAt(index)))) {
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }

    protected void initView() {
        this.mImgLeft.setImageResource(R.drawable.icon_back_black);
        this.mImgLeft.setVisibility(View.VISIBLE);
        this.mImgLeft.setOnClickListener(this);
        this.mBtnTitleRight.setVisibility(View.VISIBLE);
        this.mBtnTitleRight.setTextColor(getResources().getColor(R.color.cor_323232));
        this.mBtnTitleRight.setOnClickListener(this);
        this.ivNickIcon = (ImageView) findViewById(R.id.imageView_name);
        this.ivNickIcon.setImageResource(R.drawable.icon_addr_common);
        this.etxtName = (EditText) findViewById(R.id.address_edit_name);
        // This activity's filter runs first and drops spaces, newlines and rejected characters;
        // LengthFilter then caps the text at 8 chars, whatever their weight.
        this.etxtName.setFilters(new InputFilter[]{this, new LengthFilter(8)});
        this.etxtName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // LengthFilter counts characters, while this check uses weighted length. Five
            // ideographs fit the filter but weigh 10, so the last character is removed. Changing
            // the Editable inside afterTextChanged calls this listener again, which keeps trimming
            // until the weight is at most 8, leaving four ideographs.
            public void afterTextChanged(Editable editable) {
                if (FavouriteAddrEditActivity.this.getStringByteLength(editable.toString()) > 8) {
                    editable.delete(editable.length() - 1, editable.length());
                }
            }
        });
        this.tv_select_address = (TextView) findViewById(R.id.tv_select_address);
        findViewById(R.id.address_edit_point_layout).setOnClickListener(this);
        this.vg_address = findViewById(R.id.vg_address);
        this.tv_address_name = (TextView) findViewById(R.id.tv_address_name);
        this.tv_address_detail = (TextView) findViewById(R.id.tv_address_detail);
    }

    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Without an "addressEntity" extra this is an add: the keyboard is forced open and the
        // icon is set to -1.
        if (extras == null || !extras.containsKey("addressEntity")) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("添加常用地址");
            // The span covers all six title characters.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.mBtnTitleMiddle.setText(spannableStringBuilder);
            this.mBtnTitleRight.setText("保存");
            this.addressEntity = new AddressEntity();
            this.addressEntity.setIcon(-1);
        } else {
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder("编辑常用地址");
            spannableStringBuilder2.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.mBtnTitleMiddle.setText(spannableStringBuilder2);
            this.mBtnTitleRight.setText("确认");
            // Edit mode: the entity comes from the intent, and its stored name decides below
            // whether the name can be changed.
            this.addressEntity = (AddressEntity) extras.get("addressEntity");
            String addressName = this.addressEntity.getAddressName();
            // The two fixed names lock the name field, get their own icon (1 or 2), and keep the
            // keyboard hidden.
            if ("家".equals(addressName)) {
                this.ivNickIcon.setImageResource(R.drawable.icon_addr_home);
                this.etxtName.setEnabled(false);
                this.etxtName.setFocusable(false);
                this.addressEntity.setIcon(1);
                this.addressEntity.setGray(1);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if ("公司".equals(addressName)) {
                this.ivNickIcon.setImageResource(R.drawable.icon_addr_company);
                this.etxtName.setEnabled(false);
                this.etxtName.setFocusable(false);
                this.addressEntity.setIcon(2);
                this.addressEntity.setGray(1);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (TextUtils.isEmpty(addressName) && TextUtils.isEmpty(this.addressEntity.getAddress())) {
                this.etxtName.setFocusable(true);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                this.addressEntity.setIcon(-1);
            } else {
                this.etxtName.setFocusable(true);
            }
            this.etxtName.setText(addressName);
            this.tv_select_address.setText(this.addressEntity.getAddress());
        }
        if (extras != null) {
            // getSerializable returns null when the key is absent, so the next check is needed.
            this.normalAddress = (ArrayList) extras.getSerializable("normal_address");
        }
        if (this.normalAddress == null) {
            this.normalAddress = new ArrayList();
        }
        // The names are fetched from the server only when the caller passed none; the request
        // fills normalAddress when it returns.
        if (this.normalAddress.size() == 0) {
            getCommonAddressFromServer();
        }
        // No picked location is shown in two-line form yet; onActivityResult may switch to
        // vg_address after a pick.
        this.vg_address.setVisibility(View.GONE);
        this.tv_select_address.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels pending requests tagged TAG; both request callbacks in this class are created with
     * that tag.
     */
    protected void onFinish() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    /**
     * Back first closes the icon pop-up if it is showing, and only leaves the screen when no
     * pop-up is open.
     */
    public void onBackPressed() {
        if (this.mSelectAddressIconPop == null || !this.mSelectAddressIconPop.isShowing()) {
            super.onBackPressed();
        } else {
            this.mSelectAddressIconPop.startHideAnimation();
        }
    }

    /**
     * The request code 1 passed to startActivityForResult here is the only one onActivityResult
     * accepts.
     */
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.image_left) {
            finish();
        } else if (id == R.id.button_right) {
            saveAddress();
        } else if (id == R.id.address_edit_point_layout) {
            String cityEn = "";
            // A positive id means the address is already saved on the server; its stored city and
            // location prefill the picker.
            if (this.addressEntity.getAddressId() > 0) {
                String city = this.addressEntity.getCity();
                CityEntry cityEntry = AssetsDataManager.getInstance().queryCityEntryByCityShort(city);
                String name = cityEntry != null ? cityEntry.getName() : "";
                if (cityEntry != null) {
                    cityEn = cityEntry.getEn();
                }
                AddressFromWebEntity addressFromWebEntity = new AddressFromWebEntity();
                addressFromWebEntity.address = this.addressEntity.getAddress();
                addressFromWebEntity.address_desc = this.addressEntity.getAddressDetail();
                addressFromWebEntity.name = this.addressEntity.getAddressName();
                String latlng = this.addressEntity.getLatlng();
                // latlng is stored as "lat,lng", the same form onActivityResult writes, so index 0
                // is latitude and index 1 is longitude.
                if (!TextUtils.isEmpty(latlng) && latlng.contains(",")) {
                    String[] split = latlng.split(",");
                    addressFromWebEntity.lat = split[0];
                    addressFromWebEntity.lng = split[1];
                }
                Intent newIntent = SelectAddressCommonActivity.newIntent(this, false, "选择地址", city, cityEn, name, false, true, 3, addressFromWebEntity);
                newIntent.putExtra("from_favourite_address", true);
                startActivityForResult(newIntent, 1);
                return;
            }
            // The entity's city is used when it is set or when there is no map object; otherwise
            // the city of the position shown on the map is used.
            String city2 = !TextUtils.isEmpty(this.addressEntity.getCity()) || this.mMapProtocol == null ? this.addressEntity.getCity() : this.mMapProtocol.getShowMapPositionData().getCity_short();
            AddressFromWebEntity addressFromWebEntity2 = null;
            // A location picked earlier in this session but not yet saved still prefills the
            // picker, and its city replaces the one chosen above.
            if (!TextUtils.isEmpty(this.addressEntity.getAddress())) {
                addressFromWebEntity2 = new AddressFromWebEntity();
                addressFromWebEntity2.address = this.addressEntity.getAddress();
                addressFromWebEntity2.address_desc = this.addressEntity.getAddressDetail();
                addressFromWebEntity2.name = this.addressEntity.getAddressName();
                String latlng2 = this.addressEntity.getLatlng();
                if (!TextUtils.isEmpty(latlng2) && latlng2.contains(",")) {
                    String[] split2 = latlng2.split(",");
                    addressFromWebEntity2.lat = split2[0];
                    addressFromWebEntity2.lng = split2[1];
                }
                addressFromWebEntity2.cityShort = this.addressEntity.getCity();
                city2 = this.addressEntity.getCity();
            }
            // cityEn and the city name stay empty when the city short code matches no entry.
            CityEntry cityEntry2 = AssetsDataManager.getInstance().queryCityEntryByCityShort(city2);
            String name2 = cityEntry2 != null ? cityEntry2.getName() : "";
            if (cityEntry2 != null) {
                cityEn = cityEntry2.getEn();
            }
            // Unlike the saved-address branch, this passes true as the second argument and may
            // pass a null prefill entity.
            Intent newIntent2 = SelectAddressCommonActivity.newIntent(this, true, "选择地址", city2, cityEn, name2, false, true, 3, addressFromWebEntity2);
            newIntent2.putExtra("from_favourite_address", true);
            startActivityForResult(newIntent2, 1);
        }
    }

    /**
     * Checks run in order (empty name, then missing location, then duplicate name), and each
     * failure shows a toast and returns without submitting.
     */
    private void saveAddress() {
        String trim = VdsAgent.trackEditTextSilent(this.etxtName).toString().trim();
        if (TextUtils.isEmpty(trim)) {
            toastMsg("请给常用地址起个名");
        } else if (TextUtils.isEmpty(this.addressEntity.getAddress())) {
            toastMsg("请选择位置");
        } else {
            // Every submitted entity carries icon 5, which replaces any value set in initData or
            // by getIconId.
            this.addressEntity.setIcon(5);
            // An existing address only needs the duplicate check when its name was changed
            boolean checkDuplicate = true;
            // For example, editing a saved address named "健身房" without changing its name skips the
            // check, since that name is already in normalAddress. New entries and history
            // addresses are always checked.
            if (!this.addressEntity.isHistoryAddr() && this.addressEntity.getAddressId() > 0) {
                String addressName = this.addressEntity.getAddressName();
                checkDuplicate = !TextUtils.isEmpty(addressName) && !addressName.equals(trim);
            }
            if (checkDuplicate) {
                for (int i = 0; i < this.normalAddress.size(); i++) {
                    if (this.normalAddress.get(i).equals(trim)) {
                        toastMsg("常用地址名称已经存在");
                        return;
                    }
                }
            }
            // The name is written only after every check passes, so a rejected save leaves the
            // entity's old name in place; that old name is what the duplicate check compares
            // against.
            this.addressEntity.setAddressName(trim);
            this.addressEntity.setAddress(this.addressEntity.getAddress());
            submitAddress(this.addressEntity);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker started with request code 1 is handled, and only on RESULT_OK with
        // data.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
            return;
        }
        AddressFromWebEntity addressFromWebEntity = (AddressFromWebEntity) data.getSerializableExtra("address");
        if (addressFromWebEntity != null && !StringUtils.isEmpty(addressFromWebEntity.address)) {
            // When the detail equals the address, one line is enough; otherwise the name and
            // detail go into the two-line group and the single line is hidden.
            if (addressFromWebEntity.address_desc.equals(addressFromWebEntity.address)) {
                this.tv_select_address.setText(addressFromWebEntity.address);
                this.tv_select_address.setVisibility(View.VISIBLE);
                this.vg_address.setVisibility(View.GONE);
            } else {
                this.tv_address_name.setText(addressFromWebEntity.address);
                this.tv_address_detail.setText(addressFromWebEntity.address_desc);
                this.tv_select_address.setVisibility(View.GONE);
                this.vg_address.setVisibility(View.VISIBLE);
            }
            this.addressEntity.setAddress(addressFromWebEntity.address);
            this.addressEntity.setAddressDetail(addressFromWebEntity.address_desc);
            this.addressEntity.setCity(addressFromWebEntity.cityShort);
            // Stored in the same "lat,lng" form that onClick splits on the next picker launch.
            this.addressEntity.setLatlng(addressFromWebEntity.lat + "," + addressFromWebEntity.lng);
        }
    }

    /**
     * Uses "baidu" coordinates and the "bj" short code only when there is no map object.
     */
    private void getCommonAddressFromServer() {
        String coordinateType = "baidu";
        String enShort = "bj";
        if (this.mMapProtocol != null) {
            coordinateType = this.mMapProtocol.getCoordinateType();
            enShort = this.mMapProtocol.getEnShort();
        }
        AddressServiceImp.getInstance().getUserAddress(enShort, "1", coordinateType, new RequestCallBack<List<AddressEntity>>(TAG) {
            public void onError(Throwable th) {
                super.onError(th);
                YDProgress.closeProgress();
            }

            public void onNext(BaseResult<List<AddressEntity>> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                // Only a non-null result with code 200 adds names; on an error or any other code
                // the list stays as it was, and the progress dialog is closed in every case.
                if (baseResult != null && baseResult.getRetCode() == 200 && baseResult.getResult() != null) {
                    for (AddressEntity address : baseResult.getResult()) {
                        FavouriteAddrEditActivity.this.normalAddress.add(address.getAddressName());
                    }
                }
            }
        });
    }

    /**
     * Sends the entity to the server as an update when it has a positive id and as a new address
     * otherwise, with one callback shared by both calls.
     */
    private void submitAddress(final AddressEntity addressEntity2) {
        YDProgress.showProgress(this, getString(R.string.loading));
        // The progress dialog is shown before the network check, so it is closed again when there
        // is no connection.
        if (!NetUtil.isNetAvaliable(this)) {
            YDProgress.closeProgress();
            toastMsg("网络连接不给力，请您稍后重试");
            return;
        }
        String addressName = addressEntity2.getAddressName();
        String address = addressEntity2.getAddress();
        String city = addressEntity2.getCity();
        String latlng = addressEntity2.getLatlng();
        String addressDetail = addressEntity2.getAddressDetail();
        String coordinateType = "baidu";
        if (this.mMapProtocol != null) {
            coordinateType = this.mMapProtocol.getCoordinateType();
        }
        // The icon is sent as text, which after saveAddress is always "5".
        String icon = String.valueOf(addressEntity2.getIcon());
        RequestCallBack<String> callBack = new RequestCallBack<String>(TAG) {
            public void onError(Throwable th) {
                super.onError(th);
                YDProgress.closeProgress();
                FavouriteAddrEditActivity.this.toastMsg(R.string.submit_failed);
            }

            public void onNext(BaseResult<String> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                // Only code 200 counts as success and closes the screen with RESULT_OK; any other
                // code shows a toast and keeps the screen open for another try.
                if (baseResult.getRetCode() == 200) {
                    if (addressEntity2.getAddressId() > 0) {
                        FavouriteAddrEditActivity.this.toastMsg("修改常用地址成功");
                    } else {
                        FavouriteAddrEditActivity.this.toastMsg("添加常用地址成功");
                    }
                    FavouriteAddrEditActivity.this.setResult(RESULT_OK);
                    FavouriteAddrEditActivity.this.finish();
                } else if (addressEntity2.getAddressId() > 0) {
                    FavouriteAddrEditActivity.this.toastMsg("修改常用地址失败");
                } else {
                    FavouriteAddrEditActivity.this.toastMsg("添加常用地址失败");
                }
            }
        };
        if (addressEntity2.getAddressId() > 0) {
            AddressServiceImp.getInstance().updateUserAddress(String.valueOf(addressEntity2.getAddressId()), city, address, latlng, addressDetail, addressName, icon, coordinateType, callBack);
        } else {
            AddressServiceImp.getInstance().addUserAddress(city, address, latlng, addressDetail, addressName, icon, coordinateType, callBack);
        }
    }

    /**
     * Returning "" discards the inserted text and returning null accepts it unchanged. Rejected
     * input is text equal to a single space, text whose content is a newline, or text that
     * containsEmoji flags.
     */
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ") || source.toString().contentEquals("\n") || containsEmoji(source.toString())) {
            return "";
        }
        return null;
    }

    /**
     * Returns true as soon as one character fails isEmojiCharacter, so a surrogate pair, whose
     * halves fall outside every accepted range, is flagged; an empty string returns false.
     */
    public static boolean containsEmoji(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!isEmojiCharacter(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called back from the icon pop-up with the chosen icon id; saveAddress later overwrites it
     * with 5.
     */
    public void getIconId(int iconId) {
        this.addressEntity.setIcon(iconId);
    }

    /**
     * Returns true for NUL, tab, line feed, carriage return, space through 55295, and 57344
     * through 65533. Surrogate halves (55296 to 57343), other control characters, and 65534 and
     * 65535 return false.
     */
    private static boolean isEmojiCharacter(char c) {
        return c == 0 || c == 9 || c == 10 || c == 13 || (c >= ' ' && c <= 55295) || ((c >= 57344 && c <= 65533) || (c >= 65536 && c <= 1114111));
    }
}
