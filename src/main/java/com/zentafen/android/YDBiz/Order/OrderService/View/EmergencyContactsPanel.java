/*
 * Shows the user's emergency contacts as a row of tappable tiles, fetched from the user service as
 * soon as the panel is built and again whenever a reload is triggered. Each successful fetch
 * stores the list and picks one of three states: nothing added yet, contacts present, or network
 * failure. panelSwitch then shows the matching view and updateData rebuilds the tiles. Tapping a
 * contact tile sends a trip message to that contact through the order service, using the order id
 * and vehicle number from the setters; these are null if the setters were never called. The add
 * button and the add tile open another screen by message, and the panel reloads when its listener
 * is invoked.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.entity.EmergencyContactEntity;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.messagebus.configs.my.AddEmergencyContactActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 紧急联系人更新列表
 */
public class EmergencyContactsPanel extends FrameLayout implements View.OnClickListener {

    /**
     * Upper bound on contact tiles: updateData builds at most this many and drops the trailing add
     * tile once the row is full, and the tile click handler only sends for positions below it.
     */
    public static final int MAX_CONTACT_COUNT = 5;

    /**
     * Request code passed to the add-contact screen config when addEmergencyContact opens it.
     */
    public static final int REQ_TO_EMERGENCY_CONTACT_ADD = 0XFD;

    /**
     * Both are read only by sendSms, which puts them into the trip message.
     */
    private String orderId;
    private String carIdFull;

    private LinearLayout middle_emergency_contact_add;
    private HorizontalScrollView hsv_emergency_contacts;
    private LinearLayout ll_contacts_container;
    private TextView tv_network_abnormal;

    /**
     * Latest contact list from the server; tile i in ll_contacts_container shows element i, and
     * the tile click handler relies on that match.
     */
    private List<EmergencyContactEntity> emergencyContacts;

    /**
     * Holds one of the three STATE_ constants; panelSwitch turns it into which of the add button,
     * the tile row or the network error text is visible.
     */
    private int state;
    private static final int STATE_TO_BE_ADDED = 0;
    private static final int STATE_ADDED = 1;
    private static final int STATE_NETWORK_ABNORMAL = 2;

    /**
     * 紧急联系人添加监听器
     */
    public interface EmergencyContactAddedLisetner {
        /**
         * 当紧急联系人添加成功的时候，触发此方法
         */
        void onEmergencyContactAdded();
    }

    /**
     * Created in initListeners, and invoking it does nothing but call loadData, so callers use it
     * through the getter to refresh the panel.
     */
    private EmergencyContactAddedLisetner emergencyContactAddedLisetner;

    public EmergencyContactAddedLisetner getEmergencyContactAddedLisetner() {
        return emergencyContactAddedLisetner;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.carIdFull = vehicleNumber;
    }

    public EmergencyContactsPanel(Context context) {
        this(context, null);
    }

    public EmergencyContactsPanel(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every constructor ends here, and init inflates the layout and starts the first load, so
     * building the panel already sends a network request.
     */
    public EmergencyContactsPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Tag given to each request callback created in this class.
     */
    private final String TAG = EmergencyContactsPanel.class.getName();

    /**
     * 初始化信息
     */
    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflates into this FrameLayout with attachToRoot true, so the findViewById calls in
        // initViews search the panel itself.
        layoutInflater.inflate(R.layout.emergency_contacts_panel_layout, this, true);

        // Order matters: views must be found before the add tile is appended to
        // ll_contacts_container and before loadData's callbacks touch them.
        initViews();
        initListeners();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        middle_emergency_contact_add = findViewById(R.id.middle_emergency_contact_add);
        hsv_emergency_contacts = findViewById(R.id.hsv_emergency_contacts);
        ll_contacts_container = findViewById(R.id.ll_contacts_container);
        tv_network_abnormal = findViewById(R.id.tv_network_abnormal);

        initContactsAddView();
    }

    /**
     * 初始化添加紧急联系人的视图
     */
    private void initContactsAddView() {
        // The add tile is inflated without a parent and appended last, so contact tiles inserted
        // at index 0 always stay in front of it.
        View contactsAddView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_emergency_contact_add, null);
        TextView tv_ec_add_name = (contactsAddView.findViewById(R.id.tv_ec_add_name));
        tv_ec_add_name.setText("");
        contactsAddView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                addEmergencyContact();
            }
        });
        ll_contacts_container.addView(contactsAddView);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        middle_emergency_contact_add.setOnClickListener(this);
        tv_network_abnormal.setOnClickListener(this);

        emergencyContactAddedLisetner = new EmergencyContactAddedLisetner() {
            @Override
            public void onEmergencyContactAdded() {
                loadData();
            }
        };
    }

    private void addEmergencyContact() {
        // Opens the add-contact screen through the message bus, carrying
        // REQ_TO_EMERGENCY_CONTACT_ADD as the request code.
        LeMessageManager.getInstance().dispatchMessage(getContext(), new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                new AddEmergencyContactActivityConfig(getContext()).create(REQ_TO_EMERGENCY_CONTACT_ADD)));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The state is set to nothing-added before the first response, but panelSwitch is not
        // called here, so the layout's own visibilities show until loadData answers.
        emergencyContacts = new ArrayList<>();
        state = STATE_TO_BE_ADDED;

        loadData();
    }

    /**
     * Shows exactly one of the three views for the current state and makes the other two
     * INVISIBLE, so they keep their space; a state outside the three constants hides all three.
     */
    private void panelSwitch() {
        int ecAddVisibility = View.INVISIBLE;
        int hsvEcsVisibility = View.INVISIBLE;
        int tvNetAbnormalVisibility = View.INVISIBLE;

        switch (state) {
            case STATE_TO_BE_ADDED:
                ecAddVisibility = View.VISIBLE;
                break;

            case STATE_ADDED:
                hsvEcsVisibility = View.VISIBLE;
                break;

            case STATE_NETWORK_ABNORMAL:
                tvNetAbnormalVisibility = View.VISIBLE;
                break;
        }

        middle_emergency_contact_add.setVisibility(ecAddVisibility);
        hsv_emergency_contacts.setVisibility(hsvEcsVisibility);
        tv_network_abnormal.setVisibility(tvNetAbnormalVisibility);
    }

    /**
     * Removes every tile, including the old add tile, then appends a fresh add tile, so the
     * container is left with one child.
     */
    private void dataReset() {
        ll_contacts_container.removeAllViews();
        initContactsAddView();
    }

    /**
     * 发送短信
     */
    private void sendSms(EmergencyContactEntity emergencyContactEntity) {
        // Reads the sender from the local user store; the sender's own number, country data and
        // the share link are sent together with the recipient's details.
        UserInfoBean uib = UserCenter.getInstance().getUserInfoFromDB();

        String shareUrl = AssetsDataManager.getInstance().queryConfigShareTravelUrl();

        String cellphone = uib.getCellphone();
        // 去掉区号前缀，只保留最后一段号码
        String arr[] = cellphone.split("-");
        // For example "86-13800000000" splits into two parts and keeps "13800000000"; a number
        // without '-' is kept whole, and one made only of '-' splits into an empty array, so the
        // original value stays.
        if (arr.length > 0) cellphone = arr[arr.length - 1];

        OrderServiceImpl.getInstance().orderEmergencyMessageSend(
                emergencyContactEntity.getName(),
                emergencyContactEntity.getCountryshort(),
                emergencyContactEntity.getCountrycode(),
                emergencyContactEntity.getCellphone(),
                orderId,
                uib.getCountryshort(),
                uib.getCountrycode(),
                cellphone,
                carIdFull,
                shareUrl,
                new RequestCallBack(TAG) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        // A null result shows nothing; code 200 means sent, otherwise the server's
                        // message is preferred over the generic failure text.
                        if (baseResult != null) {
                            if (baseResult.getRetCode() == 200) {
                                YDToastUtils.showToast(getContext(), getContext().getString(R.string.travel_message_sent));
                            } else if (!TextUtils.isEmpty(baseResult.getRetMsg())) {
                                YDToastUtils.showToast(getContext(), baseResult.getRetMsg());
                            } else {
                                YDToastUtils.showToast(getContext(), R.string.travel_message_send_fail);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any transport error is reported to the user as no network.
                        YDToastUtils.showToast(getContext(), R.string.travel_message_no_network);
                    }
                });
    }

    /**
     * Binds one contact to a tile view by setting its click handler and filling both name fields.
     */
    private void updateItemData(EmergencyContactEntity emergencyContactEntity, View contactView) {
        contactView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The tile's position in the container equals its index in emergencyContacts
                // because updateData inserts tiles in list order ahead of the add tile; the list
                // is read at click time, so the latest load is used.
                int index = ll_contacts_container.indexOfChild(v);

                int escCount = emergencyContacts.size();
                if (escCount > MAX_CONTACT_COUNT) {
                    escCount = MAX_CONTACT_COUNT;
                }

                EmergencyContactEntity eCE = emergencyContacts.get(index);
                if (index >= 0 && index < escCount) {
                    sendSms(eCE);
                }
            }
        });

        // Falls back to the localized unknown text when the name is null or empty; its first
        // character goes into the first-name field and the whole name into the name field.
        String name = getContext().getString(R.string.unknown);
        if (!TextUtils.isEmpty(emergencyContactEntity.getName())) {
            name = emergencyContactEntity.getName();
        }

        TextView tv_ec_first_name = contactView.findViewById(R.id.tv_ec_first_name);
        tv_ec_first_name.setText(name.substring(0, 1));
        TextView tv_ec_name = contactView.findViewById(R.id.tv_ec_name);
        tv_ec_name.setText(name);
    }

    /**
     * Rebuilds the tiles from emergencyContacts, starting from the single add tile left by
     * dataReset.
     */
    private void updateData() {
        dataReset();
        int escCount = emergencyContacts.size();
        if (escCount > MAX_CONTACT_COUNT) {
            escCount = MAX_CONTACT_COUNT;
        }

        // Walks from the last shown contact back to the first and inserts each at index 0, so the
        // row ends in list order: with contacts A, B, C, it inserts C, then B before it, then A,
        // giving A, B, C, add.
        for (int i = 0; i < escCount; ++i) {
            EmergencyContactEntity eCE = emergencyContacts.get(escCount - i - 1);
            View contactView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_emergency_contact, null);
            updateItemData(eCE, contactView);
            ll_contacts_container.addView(contactView, 0);
        }

        // With 7 contacts there are 5 tiles plus the add tile, 6 children, so 1 view at index 5
        // (the add tile) is removed; with 3 contacts there are 4 children and nothing is removed.
        int extraEscCount = ll_contacts_container.getChildCount() - MAX_CONTACT_COUNT;
        if (extraEscCount > 0) {
            ll_contacts_container.removeViews(MAX_CONTACT_COUNT, extraEscCount);
        }
    }

    /**
     * Fetches the contact list; only a 200 response replaces the stored list, the state and the
     * tiles.
     */
    private void loadData() {
        UserServiceImpl.getInstance().getEmergencyContacts(new RequestCallBack<List<EmergencyContactEntity>>(TAG) {
            @Override
            public void onNext(BaseResult<List<EmergencyContactEntity>> baseResult) {
                super.onNext(baseResult);
                if (baseResult != null) {
                    if (baseResult.getRetCode() == 200) {
                        emergencyContacts = baseResult.getResult();
                        // A null result becomes an empty list, so the size check and updateData
                        // need no null handling.
                        if (emergencyContacts == null) emergencyContacts = new ArrayList<>();

                        if (emergencyContacts == null || emergencyContacts.size() <= 0) {
                            state = STATE_TO_BE_ADDED;
                        } else {
                            state = STATE_ADDED;
                        }

                        // Visibility is switched before the tiles are rebuilt, and both run on
                        // every successful load; an empty list leaves only the add tile.
                        panelSwitch();

                        updateData();
                    } else if (!TextUtils.isEmpty(baseResult.getRetMsg())) {
                        // For codes other than 200 only a toast is shown, and the state and tiles
                        // keep their previous values.
                        YDToastUtils.showToast(getContext(), baseResult.getRetMsg());
                    } else {
                        YDToastUtils.showToast(getContext(), R.string.uploading_failed);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request switches to the error text, whose tap calls loadData again; the
                // stored list and tiles stay as they were.
                state = STATE_NETWORK_ABNORMAL;
                panelSwitch();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the VdsAgent hook before handling it, as every click handler in
        // this class does.
        VdsAgent.onClick(this, v);

        int id = v.getId();
        switch (id) {
            // The middle add button and the add tile in the row both lead to addEmergencyContact.
            case R.id.middle_emergency_contact_add:
                addEmergencyContact();
                break;

            case R.id.tv_network_abnormal:
                loadData();
                break;
        }
    }
}
