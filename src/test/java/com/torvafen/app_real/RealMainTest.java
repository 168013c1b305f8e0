/*
 * Robolectric tests of the main screen's home and mine tabs and of the orders page, run against a
 * local stub backend with a device id stored in KvStore. The advance helper moves the main looper
 * clock, main builds the activity and lets it run for 100 ms, and currentTab finds the fragment
 * shown inside the navigation host. The tests check which screen a tile or row starts and with
 * what extras, and how the rewarded ad delays a feature for users who are not VIP. They also check
 * how the VIP bar reacts to scrolling and VIP state, and that the orders list follows the
 * backend's orders.
 */
package com.torvafen.app_real;

import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.settle;
import static testsupport.AppTestSupport.startedAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torvafen.app_real.real.activity.PayWebViewActivity;
import com.torvafen.app_real.real.activity.RealCameraActivity;
import com.torvafen.app_real.real.activity.RealCommonWebActivity;
import com.torvafen.app_real.real.activity.RealMainActivity;
import com.torvafen.app_real.real.activity.RealTempleListActivity;
import com.torvafen.app_real.real.home.RealHomeFragment;
import com.torvafen.app_real.real.mine.RealMineFragment;
import com.torvafen.app_real.real.order.activity.RealBoughtOrderActivity;
import com.torvafen.common.activity.AboutActivity;
import com.torvafen.common.activity.PrivacyActivity;
import com.torvafen.common.model.CreateUserReq;
import com.torvafen.common.model.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.common.KvStore;
import app.real.viewmodel.RealMainViewModel;
import stubs.backend.BackendServer;
import viewmodel.BoughtOrderViewModel;

@RunWith(RobolectricTestRunner.class)
public class RealMainTest {
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = new BackendServer();
        System.setProperty("backend.url", backend.url());
        KvStore.getInstance().putString("oaIdOrImei", "device-1");
    }

    @After
    public void stop() {
        backend.stop();
    }

    static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private RealMainActivity main() {
        RealMainActivity activity = Robolectric.buildActivity(RealMainActivity.class).setup().get();
        // The 100 ms idle lets posted startup work run before the tabs are read.
        advance(100);
        return activity;
    }

    private static Fragment currentTab(RealMainActivity activity) {
        // The tab fragment is the primary navigation fragment of the nav host's child manager, not
        // a fragment of the activity's own manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.real_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeSetsUpItsVideosAndATileOpensItsFeatureAfterTheRewardedAd() {
        RealMainActivity activity = main();
        RealHomeFragment home = (RealHomeFragment) currentTab(activity);
        ShadowVideoView banner = shadowOf(home.getBinding().vvTop);
        // The banner plays a raw resource, so its URI ends with the resource's numeric id.
        assertTrue(banner.getVideoURIString().endsWith("/" + R.raw.home_banner));

        home.getBinding().flFirstRight.performClick();
        advance(100);
        startedAd();
        // About 100 ms after the tap the ad is running and no feature has started; the feature
        // starts only after 3 more seconds.
        assertNull("the feature waits for the ad", nextStarted(activity));
        advance(3000);
        Intent camera = nextStarted(activity);
        assertEquals(RealCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(2, camera.getIntExtra("type", 0));
        ArrayList<View> bar = new ArrayList<>();
        // Searches the whole window for views with the ad's unlock text; finding none shows the
        // ad's bar was removed.
        activity.getWindow().getDecorView().findViewsWithText(bar, activity.getString(R.string.reward_ad_unlock_vip), View.FIND_VIEWS_WITH_TEXT);
        assertEquals("the ad's bar is not left on home", 0, bar.size());

        home.getBinding().flThirdLeft.performClick();
        advance(100);
        startedAd();
        advance(3000);
        assertEquals(RealTempleListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void vipUserSkipsTheAdAndNeverSeesTheBar() {
        KvStore.getInstance().putBoolean("is_vip", true);
        RealMainActivity activity = main();
        RealHomeFragment home = (RealHomeFragment) currentTab(activity);
        assertEquals(View.GONE, home.getBinding().ivVipCard.getVisibility());
        // For a VIP user the tile starts the camera at once with no clock advance, and the VIP
        // card is hidden.
        home.getBinding().flSecondRight.performClick();
        Intent camera = nextStarted(activity);
        assertEquals(4, camera.getIntExtra("type", 0));
    }

    @Test
    public void vipBarHidesOnScrollDownAndReturnsOnScrollUp() {
        KvStore.getInstance().putBoolean("isStrategyA", true);
        RealMainActivity activity = main();
        RealHomeFragment home = (RealHomeFragment) currentTab(activity);
        View bar = home.getBinding().ivVipCard;
        // Scrolling down to 200 hides the bar as INVISIBLE, not GONE, and scrolling back up to 50
        // shows it again.
        home.getBinding().selfNestedScrollView.scrollTo(0, 200);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        home.getBinding().selfNestedScrollView.scrollTo(0, 50);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.performClick();
        Intent pay = nextStarted(activity);
        assertEquals(PayWebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("extra_url").endsWith("/h5/"));
    }

    @Test
    public void mineShowsTheMemberLayoutAndEachRowOpensItsPage() {
        RealMainActivity activity = main();
        activity.getBinding().bottomNavigationView.setSelectedItemId(R.id.realMineFragment);
        advance(100);
        RealMineFragment mine = (RealMineFragment) currentTab(activity);
        assertEquals(View.VISIBLE, mine.getBinding().ivVipCard.getVisibility());
        assertEquals(View.GONE, mine.getBinding().ivVipLogo.getVisibility());

        // rows, pages and privacyIndex are parallel arrays: row i must start pages[i], and a
        // privacyIndex of -1 means that page is not checked as a privacy page.
        int[] rows = {R.id.tv_real_policy, R.id.tv_real_service_terms, R.id.tv_real_order, R.id.tv_real_refund,
                R.id.tv_real_contact_us, R.id.tv_real_about, R.id.iv_vip_card};
        Class<?>[] pages = {PrivacyActivity.class, PrivacyActivity.class, RealBoughtOrderActivity.class,
                RealCommonWebActivity.class, PrivacyActivity.class, AboutActivity.class, PayWebViewActivity.class};
        int[] privacyIndex = {1, 0, -1, -1, 2, -1, -1};
        for (int i = 0; i < rows.length; i++) {
            mine.getView().findViewById(rows[i]).performClick();
            Intent page = nextStarted(activity);
            assertEquals(pages[i].getName(), page.getComponent().getClassName());
            // For privacy pages the index extra picks the text, and building the page must show
            // non-empty content.
            if (privacyIndex[i] >= 0) {
                assertEquals(privacyIndex[i], page.getIntExtra("index", -1));
                Activity shown = Robolectric.buildActivity(PrivacyActivity.class, page).setup().get();
                assertTrue(((TextView) shown.findViewById(R.id.tvContent)).getText().length() > 0);
            }
        }
        // This is checked after all rows were tapped: the refund URL kept in KvStore matches the
        // one the server serves.
        assertEquals(backend.refundUrl, KvStore.getInstance().getString("refund_url"));

        KvStore.getInstance().putBoolean("is_vip", true);
        // onResume is called directly so the tab rereads is_vip and swaps the card for the logo.
        mine.onResume();
        assertEquals(View.VISIBLE, mine.getBinding().ivVipLogo.getVisibility());
        assertEquals(View.GONE, mine.getBinding().ivVipCard.getVisibility());
    }

    @Test
    public void ordersPageListsTheUsersOrdersOrNothing() throws Exception {
        RealMainViewModel users = new RealMainViewModel();
        users.createUserOrQuery(new CreateUserReq("002", "oaid-9", "1", "os", "dev", "V1.0.1", "自然量", "", "aid", "A"));
        settle(() -> users.getUserInfoLiveData().getValue() != null);
        UserInfoModel user = users.getUserInfoLiveData().getValue().getData();
        KvStore.getInstance().putObject("user_info", user);

        RealBoughtOrderActivity empty = Robolectric.buildActivity(RealBoughtOrderActivity.class).setup().get();
        RecyclerView list = empty.findViewById(R.id.rv_content);
        // ViewModelProvider on the activity returns the view model instance stored for it, so the
        // test can wait on the order answer before counting rows.
        BoughtOrderViewModel answer = new ViewModelProvider(empty).get(BoughtOrderViewModel.class);
        settle(() -> answer.getBoughtOrderData().getValue() != null);
        advance(100);
        assertEquals(0, list.getAdapter().getItemCount());

        // An order for this user is added straight to the backend's list, so a newly built orders
        // page must then show one row.
        java.util.Map<String, Object> order = new java.util.LinkedHashMap<>();
        order.put("orderNo", "NO1"); order.put("userId", user.getUserId()); order.put("skuName", "会员套餐1");
        order.put("price", "9.90"); order.put("payChannel", "alipay"); order.put("status", "paid"); order.put("createTime", "2026-12-13");
        backend.orders.add(order);
        RealBoughtOrderActivity listed = Robolectric.buildActivity(RealBoughtOrderActivity.class).setup().get();
        RecyclerView rows = listed.findViewById(R.id.rv_content);
        settle(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
