/*
 * Fills the MessageBus registry once, in a static initializer, pairing each screen config class
 * with the activity to start for it. It also registers with LeMessageManager a task for
 * MSG_MAP_INIT that answers each dispatch with a new YDMapSDK. Nothing here runs until the class
 * is loaded. A map dispatch made before that finds no task, and LeMessageManager then returns a
 * response with the message id and no data.
 */
package com.zentafen.android.messagebus.configs;

import com.zentafen.android.Comment.View.CommentActivity;
import com.zentafen.android.YDBiz.Order.DataSubpage.city.SelectCityZCActivity;
import com.zentafen.android.YDBiz.Order.DataSubpage.passenger.View.ChangePassengerActivitySecond;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.YDMapSDK;
import com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.NotificationCenter;
import com.zentafen.android.YDBiz.Order.OrderEnd.EndTripActivity;
import com.zentafen.android.YDBiz.Order.OrderEnd.SubscribeOrderDetailActivity;
import com.zentafen.android.YDBiz.Order.OrderService.CancelReasonActivity;
import com.zentafen.android.YDBiz.Order.OrderService.IM.IMActivity;
import com.zentafen.android.messagebus.configs.app.ChatActivityConfig;
import com.zentafen.android.messagebus.configs.app.CommentActivityConfig;
import com.zentafen.android.messagebus.configs.app.NotificationCenterConfig;
import com.zentafen.android.messagebus.configs.app.SelectCityZCActivityConfig;
import com.zentafen.android.messagebus.configs.app.YDMainPageActivityConfig;
import com.zentafen.android.messagebus.configs.journey.CancelReasonActivityConfig;
import com.zentafen.android.messagebus.configs.journey.ChangePassengerActSecConfig;
import com.zentafen.android.messagebus.configs.my.MyActivityConfig;
import com.zentafen.android.messagebus.configs.my.MyInfoActivityConfig;
import com.zentafen.android.messagebus.configs.my.UserLevelExplainActivityConfig;
import com.zentafen.android.messagebus.configs.my.credit.CreditMainActivityConfig;
import com.zentafen.android.messagebus.configs.order.ChangePassengerActivitySecondConfig;
import com.zentafen.android.messagebus.configs.order.EndTripActivityConfig;
import com.zentafen.android.messagebus.configs.order.SubscribeOrderDetailActivityConfig;
import com.zentafen.android.messagebus.configs.svip.SVIPClubInviteActivityConfig;
import com.zentafen.android.messagebus.lib.MessageBus;
import com.zentafen.android.messagebus.lib.StaticInterface;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.message.LeResponseMessage;
import com.zentafen.android.messagebus.lib.task.LeMessageTask;
import com.zentafen.android.my.UserLevelExplainActivity;
import com.zentafen.android.my.credit.CreditMainActivity;
import com.zentafen.android.my.my.MyActivity;
import com.zentafen.android.my.my.MyInfoActivity;
import com.zentafen.android.my.svip.SVIPClubInviteActivity;

/**
 * Joins the configs that no module registers to their screens, and answers the map task (301)
 * with the map SDK; loaded through static.txt like the modules' own Static classes. The screens of
 * the older business pages are joined in BusinessConfigsStatic.
 */
public class ConfigsStatic implements StaticInterface {
    static {
        MessageBus bus = MessageBus.getInstance();
        // The main page config opens MainActivity, so callers only need the config class, not the
        // activity.
        bus.registerActivity(YDMainPageActivityConfig.class, MainActivity.class);
        bus.registerActivity(NotificationCenterConfig.class, NotificationCenter.class);
        bus.registerActivity(SelectCityZCActivityConfig.class, SelectCityZCActivity.class);
        // The chat config opens IMActivity; config names and activity names do not always match,
        // so look up the pairing here.
        bus.registerActivity(ChatActivityConfig.class, IMActivity.class);
        bus.registerActivity(CommentActivityConfig.class, CommentActivity.class);
        bus.registerActivity(CancelReasonActivityConfig.class, CancelReasonActivity.class);
        // Two different config classes, from the journey and order packages, both open
        // ChangePassengerActivitySecond, so either one reaches the same screen.
        bus.registerActivity(ChangePassengerActSecConfig.class, ChangePassengerActivitySecond.class);
        bus.registerActivity(ChangePassengerActivitySecondConfig.class, ChangePassengerActivitySecond.class);
        bus.registerActivity(EndTripActivityConfig.class, EndTripActivity.class);
        bus.registerActivity(SubscribeOrderDetailActivityConfig.class, SubscribeOrderDetailActivity.class);
        bus.registerActivity(MyActivityConfig.class, MyActivity.class);
        bus.registerActivity(MyInfoActivityConfig.class, MyInfoActivity.class);
        bus.registerActivity(UserLevelExplainActivityConfig.class, UserLevelExplainActivity.class);
        // The credit and SVIP screens are joined here rather than by a module's own Static class.
        bus.registerActivity(CreditMainActivityConfig.class, CreditMainActivity.class);
        bus.registerActivity(SVIPClubInviteActivityConfig.class, SVIPClubInviteActivity.class);

        // The task is stored under its message id; a later registerTask with the same id replaces
        // it, because the manager keeps one task per id.
        LeMessageManager.getInstance().registerTask(new LeMessageTask(LeMessageIds.MSG_MAP_INIT,
                new LeMessageTask.TaskRunnable() {
                    @Override
                    public LeResponseMessage run(LeMessage request) {
                        // A fresh YDMapSDK is built on each dispatch, in a response that carries
                        // the same message id as the request.
                        return new LeResponseMessage(LeMessageIds.MSG_MAP_INIT, new YDMapSDK());
                    }
                }));
    }
}
