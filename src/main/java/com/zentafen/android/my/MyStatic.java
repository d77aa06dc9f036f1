/*
 * Registers this module's screens and its user-center service with the message bus when the class
 * is initialized, for example when PackageHelper loads it through Class.forName. Each
 * registerActivity call pairs a config class with the activity to start for it. The registered
 * task answers MSG_USERCENTER_INIT messages with a YDUserCenter, so other modules can reach user
 * data through YDUserCenterProtocol.
 */
package com.zentafen.android.my;

import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.my.AddEmergencyContactActivityConfig;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.configs.my.address.FavouriteAddrEditActivityConfig;
import com.zentafen.android.messagebus.configs.my.address.FavouriteAddressActivityConfig;
import com.zentafen.android.messagebus.configs.my.address.SelectAddressCommonAConfig;
import com.zentafen.android.messagebus.configs.my.coupon.CouponActivityConfig;
import com.zentafen.android.messagebus.configs.my.coupon.CouponSelectActivityConfig;
import com.zentafen.android.messagebus.lib.MessageBus;
import com.zentafen.android.messagebus.lib.StaticInterface;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.message.LeResponseMessage;
import com.zentafen.android.messagebus.lib.task.LeMessageTask;
import com.zentafen.android.my.coupon.CouponActivity;
import com.zentafen.android.my.coupon.CouponSelectActivity;
import com.zentafen.android.my.emergencyContactPerson.AddEmergencyContactActivity;
import com.zentafen.android.my.favor.FavouriteAddrEditActivity;
import com.zentafen.android.my.favor.FavouriteAddressActivity;
import com.zentafen.android.my.favor.SelectAddressCommonActivity;
import com.zentafen.android.my.login.LoginActivity;

/**
 * The class has no members, and all of its work is in the static initializer, which runs once per
 * class loader.
 */
public class MyStatic implements StaticInterface {

    static {

        /**
         * 个人中心模块
         */
        MessageBus.getInstance().registerActivity(CouponActivityConfig.class, CouponActivity.class);
        MessageBus.getInstance().registerActivity(CouponSelectActivityConfig.class, CouponSelectActivity.class);
        // VerificationLoginActivityConfig maps to LoginActivity, so the config name differs from
        // the screen it opens.
        MessageBus.getInstance().registerActivity(VerificationLoginActivityConfig.class, LoginActivity.class);
        MessageBus.getInstance().registerActivity(FavouriteAddressActivityConfig.class, FavouriteAddressActivity.class);
        MessageBus.getInstance().registerActivity(FavouriteAddrEditActivityConfig.class, FavouriteAddrEditActivity.class);
        MessageBus.getInstance().registerActivity(SelectAddressCommonAConfig.class, SelectAddressCommonActivity.class);
        MessageBus.getInstance().registerActivity(AddEmergencyContactActivityConfig.class, AddEmergencyContactActivity.class);
        // The user center task answers each request with a new YDUserCenter and ignores the
        // request. The response uses the same id as the task.
        LeMessageTask task = new LeMessageTask(LeMessageIds.MSG_USERCENTER_INIT, new LeMessageTask.TaskRunnable() {
            @Override
            public LeResponseMessage run(LeMessage request) {
                LeResponseMessage responseMessage = new LeResponseMessage(LeMessageIds.MSG_USERCENTER_INIT);
                // Although each request gets its own instance, every YDUserCenter only delegates
                // to UserCenter.getInstance(), so all instances see the same user state.
                responseMessage.setData(new YDUserCenter());
                return responseMessage;
            }
        });
        // Until this line runs, this class has registered no task for MSG_USERCENTER_INIT.
        LeMessageManager.getInstance().registerTask(task);
    }
}
