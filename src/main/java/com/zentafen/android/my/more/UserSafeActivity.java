/*
 * A safety menu screen: it sets up a title bar with a back button and wires five rows of
 * activity_user_safe to their actions. The emergency contact row starts
 * EmergencyContactPersonActivity directly. The share trip, call police and protect phone rows each
 * dispatch an MSG_ACTION_GO_ACTIVITY message through LeMessageManager, carrying a
 * CommonWebViewActivityConfig built from a title string and a URL read from YDSharePreference at
 * click time. The telephone row opens the dialer. onCreate runs initView before initData, and the
 * view model is only obtained in initData.
 */
package com.zentafen.android.my.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;
import com.zentafen.android.my.emergencyContactPerson.EmergencyContactPersonActivity;

public class UserSafeActivity extends YDTitleActivity {

    private UserSafeVm vm;
    /**
     * The rows are looked up by id in initView; each id must exist in the layout, or findViewById
     * returns null and setting the listener throws.
     */
    private View safeContact,safeShareTrip,safePolice,safeNumber,safeTelephone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because initView looks up the rows by id
        // in this layout.
        setContentView(R.layout.activity_user_safe);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBtnTitleMiddle.setText(getString(R.string.user_safe_title));
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler first passes the click to the GrowingIO tracking agent, then
                // performs its action.
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        safeContact=findViewById(R.id.user_safe_emergency_contact);
        safeShareTrip=findViewById(R.id.user_safe_share_trip);
        safePolice=findViewById(R.id.user_safe_call_police);
        safeNumber=findViewById(R.id.user_safe_protect_phone);
        safeTelephone=findViewById(R.id.user_safe_telephone);

        safeContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent=new Intent(v.getContext(), EmergencyContactPersonActivity.class);
                startActivity(intent);
                // The push animations are set right after startActivity so they apply to this
                // transition.
                overridePendingTransition(R.anim.anim_push_in,R.anim.anim_push_out);

            }
        });
        safeShareTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The URL is read from YDSharePreference on every click, so a value stored after
                // the screen opened is still used. The web page is reached through the message bus
                // rather than by naming an activity class here.
                LeMessageManager
                        .getInstance()
                        .dispatchMessage(v.getContext(),new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                        new CommonWebViewActivityConfig(v.getContext())
                                                .create(getString(R.string.user_safe_share) , YDSharePreference.getInstance().getUserSafeTripShareUrl())));
                // This sets the same push animation as the emergency contact row.
                overridePendingTransition(R.anim.anim_push_in,R.anim.anim_push_out);
            }
        });
        safePolice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LeMessageManager
                        .getInstance()
                        .dispatchMessage(v.getContext(),new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                new CommonWebViewActivityConfig(v.getContext()).create(getString(R.string.user_safe_police), YDSharePreference.getInstance().getUserSafeCallPoliceUrl() )));
                overridePendingTransition(R.anim.anim_push_in,R.anim.anim_push_out);
            }
        });
        safeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LeMessageManager
                        .getInstance()
                        .dispatchMessage(v.getContext(),new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                new CommonWebViewActivityConfig(v.getContext()).create(getString(R.string.user_safe_protect),YDSharePreference.getInstance().getUserSafeProtectPhoneUrl() )));
                overridePendingTransition(R.anim.anim_push_in,R.anim.anim_push_out);
            }
        });
        safeTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // ACTION_DIAL only fills the number into the dialer and does not place the call,
                // so no CALL_PHONE permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
            }
        });
    }

    @Override
    protected void initData() {
        // ViewModelProviders scopes UserSafeVm to this activity, so the same instance survives
        // configuration changes. vm.onCreate still runs on every creation of the activity,
        // including recreations.
        vm = ViewModelProviders.of(this).get(UserSafeVm.class);
        vm.onCreate();

    }

    @Override
    protected void onFinish() {

    }
}
