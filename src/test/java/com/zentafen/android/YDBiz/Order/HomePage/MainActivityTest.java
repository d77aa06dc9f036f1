package com.zentafen.android.YDBiz.Order.HomePage;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.sun.net.httpserver.HttpServer;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.OSearchAddressEndActivity;
import com.zentafen.android.YDBiz.Order.DataSubpage.city.SelectCityZCActivity;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.AnimationBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeFMFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeWebViewFragment;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view.MapPageFragment;
import com.zentafen.broadcastandlive.fragment.AudioListFragment;
import com.zentafen.broadcastandlive.model.BroadcastModel;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.my.login.LoginActivity;
import com.zentafen.backendstub.BackendStub;
import com.zentafen.videofragmentlib.VideoResult;
import com.zentafen.videofragmentlib.net.VideoUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * The home page: the business tabs and the city from the config; the map resolves the current fix through the
     * backend (the start field shows its address, the pin the nearest car's minutes); each business tab shows its own
     * booking fields; choosing a destination opens the booking panel with a price.
     */
    @Test
    public void showsTheBusinessTabsTheLocationAndTheBookingPanelOfEachBusiness() throws Exception {
        MainActivity activity = open();
        List<String> start = waitFor(activity, "北京市东城区东长安街");
        for (String shown : new String[]{"用车", "接送机", "接送站", "包车", "北京", "现在", "预约", "北京市东城区东长安街", "1分钟"}) {
            assertTrue(shown + " not shown in " + start, start.contains(shown));
        }
        ViewGroup menu = activity.findViewById(R.id.ll_title_menu);
        String[][] expected = {{"接机", "送机", "首都国际机场T3"}, {"接站", "送站", "北京南站"}, {"半日租", "日租", "北京市东城区东长安街"}};
        for (int tab = 1; tab <= 3; tab++) {
            menu.getChildAt(tab).performClick();
            List<String> texts = waitFor(activity, expected[tab - 1][2]);
            for (String shown : expected[tab - 1]) {
                assertTrue("tab " + tab + ": " + shown + " not in " + texts, texts.contains(shown));
            }
        }
        menu.getChildAt(0).performClick();
        waitFor(activity, "现在");
        OSearchAddressEndActivity searchScreen = chooseWangfujing(activity);
        // the fare over the way (Comfort: 13 + 2.8 a km + 0.5 a minute, each line to the cent), and the way on the map with its length and time
        List<String> texts = waitFor(activity, "18.10");
        assertTrue(searchScreen.isFinishing());
        assertTrue(texts.toString(), activity.getSupportFragmentManager().findFragmentByTag("HOME_BOOK_TAG") instanceof AnimationBookFragment);
        for (String shown : new String[]{"北京市东城区东长安街", "王府井", "舒适型", "18.10", "确认用车", "全程1.3公里 ，约2分钟"}) {
            assertTrue(shown + " not in " + texts, texts.contains(shown));
        }
        // the panel's end row opens the end-address search again
        activity.getSupportFragmentManager().findFragmentByTag("HOME_BOOK_TAG").getView().findViewById(R.id.book_end_location_view).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(OSearchAddressEndActivity.class.getName(), again == null ? null : again.getComponent().getClassName());
        // not signed in: confirming leads to the login screen
        activity.findViewById(R.id.order_submit_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The city's FM and web businesses (open types 3 and 2 of the config): the FM tab shows the FM panel with its
     * audio list and plays the programme on air through the device's player, the web tab the web panel loading the
     * business's URL.
     */
    @Test
    public void theFmAndWebTabsShowTheirPanels() throws Exception {
        MainActivity activity = open();
        List<String> texts = waitFor(activity, "北京市东城区东长安街");
        assertTrue(texts.toString(), texts.contains("电台") && texts.contains("资讯"));
        ViewGroup menu = activity.findViewById(R.id.ll_title_menu);
        menu.getChildAt(4).performClick();
        waitFor(activity, "");
        Fragment fm = activity.getSupportFragmentManager().findFragmentByTag("HOME_BASE_TAG");
        assertTrue(String.valueOf(fm), fm instanceof HomeFMFragment && fm.isVisible());
        assertTrue(fm.getChildFragmentManager().findFragmentById(R.id.layout_root) instanceof AudioListFragment);
        for (int i = 0; i < 40 && !BroadcastModel.getInstance().isPlaying(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        assertTrue("the live programme does not play", BroadcastModel.getInstance().isPlaying());
        menu.getChildAt(5).performClick();
        waitFor(activity, "");
        Fragment web = activity.getSupportFragmentManager().findFragmentByTag("HOME_BASE_TAG");
        assertTrue(String.valueOf(web), web instanceof HomeWebViewFragment && web.isVisible());
        WebView webView = web.getView().findViewById(R.id.web_view);
        assertEquals("http://www.carservice.example/i/app/news.php", shadowOf(webView).getLastLoadedUrl());
    }

    /** The web tab's page asks for the hot-line business without naming its products: the home page stays up. */
    @Test
    public void theWebTabTakesAHotLineCommandWithoutProductIds() throws Exception {
        MainActivity activity = open();
        waitFor(activity, "北京市东城区东长安街");
        ((ViewGroup) activity.findViewById(R.id.ll_title_menu)).getChildAt(5).performClick();
        waitFor(activity, "");
        WebView webView = activity.getSupportFragmentManager().findFragmentByTag("HOME_BASE_TAG").getView().findViewById(R.id.web_view);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "zentafen://jumpHomeHotLine?city=bj"));
    }

    /** Signed in, the title's user icon opens the drawer, which shows the title of the most commented video. */
    @Test
    public void theUserIconOpensTheDrawerWithTheMostCommentedVideo() throws Exception {
        com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtilTest.signIn("13900000091");
        MainActivity activity = open();
        waitFor(activity, "北京市东城区东长安街");
        Thread.sleep(900); // the title bar drops a tap within 800 ms of the last
        activity.findViewById(R.id.icon_my_layout).performClick();
        TextView video = activity.findViewById(R.id.tv_video_title);
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 60 && !"如何预约接送机".contentEquals(video.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            // the drawer slides in as the screen is drawn
            screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        }
        assertEquals("如何预约接送机", video.getText().toString());
    }

    /** A video list whose most commented video is already first still reaches the drawer. */
    @Test
    public void theVideoListReachesTheDrawerWhenTheMostCommentedVideoIsFirst() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(VideoUtils.VIDEO_LIST_PATH, exchange -> {
            byte[] body = "{\"code\":0,\"result\":[{\"comment_num\":30,\"title\":\"如何预约接送机\"},{\"comment_num\":12,\"title\":\"安全乘车指南\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String baseUrl = WebUrls.BASE_URL;
        WebUrls.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort();
        final Object[] shown = new Object[1];
        IUserView drawer = (IUserView) java.lang.reflect.Proxy.newProxyInstance(IUserView.class.getClassLoader(), new Class<?>[]{IUserView.class},
                (proxy, method, args) -> "setVideoList".equals(method.getName()) ? shown[0] = args[0] : null);
        try {
            new UserPresenter(drawer, Robolectric.buildActivity(Activity.class).setup().get()).onResume();
            for (int i = 0; i < 60 && shown[0] == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            WebUrls.BASE_URL = baseUrl;
            server.stop(0);
        }
        assertNotNull("no video list reached the drawer", shown[0]);
        assertEquals("如何预约接送机", ((VideoResult) shown[0]).getResult().get(0).getTitle());
    }

    /**
     * Once the order is placed the order screen brings the home page back (needResetHomeStatus): the way leaves the
     * map and the start field shows the address the map is at again.
     */
    @Test
    public void theHomePageComesBackWithItsStartAddressOnceTheOrderIsPlaced() throws Exception {
        MainActivity activity = open();
        waitFor(activity, "北京市东城区东长安街");
        chooseWangfujing(activity);
        waitFor(activity, "18.10");
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("needResetHomeStatus", true));
        List<String> texts = waitFor(activity, "当前位置暂不可用");
        assertTrue(texts.toString(), texts.contains("北京市东城区东长安街") && !texts.contains("当前位置暂不可用") && !texts.contains("18.10"));
    }

    /** The side bar shows the user's account balance. */
    @Test
    public void theSideBarShowsTheUsersBalance() throws Exception {
        MainActivity activity = open();
        UserInfoBean user = new UserInfoBean();
        user.setAmount("25.5");
        activity.setUserInfo(user);
        assertEquals("余额25.50元", ((TextView) activity.findViewById(R.id.tv_user_balance)).getText().toString());
    }

    /** The process's first home page with a known location reports its latitude and longitude, each under its own key. */
    @Test
    public void theEntryReportPutsTheLatitudeAndLongitudeUnderTheirKeys() throws Exception {
        waitFor(open(), "北京市东城区东长安街");
        BDLocation fix = YCLocationManager.getInstance().getLocationList();
        ZentafenApplication.isFirstStartUp = false;
        MainActivity activity = open();
        java.lang.reflect.Field report = MapPageFragment.class.getDeclaredField("mMapList");
        report.setAccessible(true);
        Map<?, ?> sent = (Map<?, ?>) report.get(activity.mMapPageFragment);
        assertEquals(fix.getLatitude(), (Double) sent.get("user_latitude"), 0);
        assertEquals(fix.getLongitude(), (Double) sent.get("user_longitude"), 0);
    }

    /** The city shown last (a city, no address) is read back at the city's coordinates, not at 0,0. */
    @Test
    public void theLastShownCityIsReadBackAtItsCoordinates() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("last_show", 0);
        com.zentafen.android.lbs.Entity.YCLngLatEntity.instanceLastShow(prefs).set("bj");
        com.zentafen.android.lbs.Entity.YCLngLatEntity home = com.zentafen.android.lbs.Entity.YCLngLatEntity.instanceLastShow(prefs);
        home.readLastInfo();
        assertEquals(new com.zentafen.android.lbs.Entity.YCRegion().getLatlng().getLatitude(), home.getLatitude(), 1e-6);
        com.baidu.location.YCLngLatEntity.instanceLastShow(prefs).set("bj");
        com.baidu.location.YCLngLatEntity app = com.baidu.location.YCLngLatEntity.instanceLastShow(prefs);
        app.readLastInfo();
        assertEquals(new elmevel.map.entity.YCRegion().getLatlng().getLatitude(), app.getLatitude(), 1e-6);
    }

    /** The destination field opens the address screen, where the user types 王府井 and taps the answer found. */
    private static OSearchAddressEndActivity chooseWangfujing(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.lay_end_location_view).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(OSearchAddressEndActivity.class.getName(), search.getComponent().getClassName());
        OSearchAddressEndActivity searchScreen = Robolectric.buildActivity(OSearchAddressEndActivity.class, search).setup().get();
        ((TextView) searchScreen.findViewById(R.id.keyWordInputCET)).setText("王府井");
        RecyclerView found = searchScreen.findViewById(R.id.search_address_res_recycler_view);
        for (int i = 0; i < 60 && found.findViewHolderForAdapterPosition(0) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        return searchScreen;
    }

    private MainActivity open() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // let the start-up work settle (and the click guards of earlier taps run out)
        for (int i = 0; i < 24; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        return controller.get();
    }


    private static List<String> waitFor(MainActivity activity, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 60 && !texts.contains(text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Restored by the system from its saved state (as after the process was ended), the web tab's page loads its URL again. */
    @Test
    public void theWebTabLoadsItsPageAgainWhenRestoredFromItsSavedState() throws Exception {
        MainActivity activity = open();
        waitFor(activity, "北京市东城区东长安街");
        ((ViewGroup) activity.findViewById(R.id.ll_title_menu)).getChildAt(5).performClick();
        waitFor(activity, "");
        androidx.fragment.app.FragmentManager fragments = activity.getSupportFragmentManager();
        HomeWebViewFragment restored = new HomeWebViewFragment();
        restored.setInitialSavedState(fragments.saveFragmentInstanceState(fragments.findFragmentByTag("HOME_BASE_TAG")));
        fragments.beginTransaction().replace(R.id.fl_home_content, restored, "HOME_BASE_TAG").commitNow();
        WebView webView = restored.getView().findViewById(R.id.web_view);
        assertEquals("http://www.carservice.example/i/app/news.php", shadowOf(webView).getLastLoadedUrl());
    }

    /** A block the config puts in the drawer's grid, other than the driver sign-up, opens its page. */
    @Test
    @SuppressWarnings("unchecked")
    public void aConfiguredDrawerBlockOpensItsPage() throws Exception {
        MainActivity activity = open();
        com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate block = new com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate();
        block.realmSet$config_showname("邀请有礼");
        block.setUrl("http://127.0.0.1/invite");
        java.lang.reflect.Field blocks = AMainActivity.class.getDeclaredField("activityList");
        blocks.setAccessible(true);
        ((List<Object>) blocks.get(activity)).add(block);
        android.widget.GridView grid = activity.findViewById(R.id.gv_activity);
        grid.performItemClick(null, 1, 1);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.zentafen.android.h5.View.CommonWebViewActivity.class.getName(), page == null ? null : page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/invite", page.getStringExtra("url"));
    }

    /** A way asked for behind one whose search is dropped (clearDriverSearch) or cancelled (back home) is still drawn on the map. */
    @Test
    public void aRouteQueuedBehindADroppedSearchIsStillDrawn() throws Exception {
        MainActivity activity = open();
        waitFor(activity, "北京市东城区东长安街");
        MapPageFragment map = activity.mMapPageFragment;
        com.zentafen.android.lbs.Entity.YCLatLng from = new com.zentafen.android.lbs.Entity.YCLatLng(39.9087, 116.3975, com.zentafen.android.lbs.Entity.YCCoordType.BAIDU);
        com.zentafen.android.lbs.Entity.YCLatLng to = new com.zentafen.android.lbs.Entity.YCLatLng(39.915, 116.411, com.zentafen.android.lbs.Entity.YCCoordType.BAIDU);
        map.routeLine(from, to);
        map.clearDriverSearch();
        map.routeLine(from, to);
        map.cancelRouteLine();
        map.routeLine(from, to);
        java.lang.reflect.Field drawn = MapPageFragment.class.getDeclaredField("lastRouteOverlay");
        drawn.setAccessible(true);
        for (int i = 0; i < 60 && drawn.get(map) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the second way was never drawn", drawn.get(map));
    }

    /** A start point alone (no end yet) is marked on the map by the UI thread, 500 ms on its clock. */
    @Test
    public void aStartPointAloneIsMarkedByTheUiThread() throws Exception {
        MainActivity activity = open();
        waitFor(activity, "北京市东城区东长安街");
        MapPageFragment map = activity.mMapPageFragment;
        com.zentafen.android.lbs.Entity.YCLatLng start = new com.zentafen.android.lbs.Entity.YCLatLng(39.9087, 116.3975, com.zentafen.android.lbs.Entity.YCCoordType.BAIDU);
        shadowOf(Looper.getMainLooper()).idle();
        com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapResponseCenter.getInstance().postNotificationName(com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapResponseCenter.OPERATION_ROUTELINE,
                new com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapCenter.ReceiverLocationPoint(start, com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes.BY_SEARCH_ADDRESS, com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapContract.MAP_MODEL.ROUNLIE));
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        java.lang.reflect.Method marked = com.zentafen.android.lbs.YcMapController.Map.frame.YCMapFragment.class.getDeclaredMethod("isMarkerAdded", String.class);
        marked.setAccessible(true);
        assertTrue("no start marker", (Boolean) marked.invoke(map, "1"));
    }
}
