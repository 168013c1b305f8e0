/*
 * Robolectric tests of the app's error paths against a local stub backend. The backend is started
 * before each test, given to the app through the backend.url system property, and stopped
 * afterwards. A helper creates a user through RealMainViewModel and returns its data once the user
 * live data holds a successful answer. The test stores that user and expects a pay-order request
 * for an unknown SKU to show the server's message as a toast and leave no order info. It then
 * stops the server and expects a config request to fail and set the error live data.
 */
package app;

import static testsupport.AppTestSupport.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torvafen.common.api.base.BaseResponse;
import com.torvafen.common.model.ConfigModelReq;
import com.torvafen.common.model.CreateUserReq;
import com.torvafen.common.model.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.KvStore;
import app.real.viewmodel.PayWebViewViewModel;
import app.real.viewmodel.RealMainViewModel;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = new BackendServer();
        System.setProperty("backend.url", backend.url());
    }

    @After
    public void stop() {
        backend.stop();
    }

    private UserInfoModel createUser(String oaid) throws InterruptedException {
        RealMainViewModel main = new RealMainViewModel();
        main.createUserOrQuery(new CreateUserReq("002", oaid, "1", "Android 15", "安卓Pixel", "V1.0.1", "自然量", oaid, "aid", "A"));
        // settle only waits for some answer to arrive; whether that answer succeeded is asserted
        // on the next lines.
        settle(() -> main.getUserInfoLiveData().getValue() != null);
        BaseResponse<UserInfoModel> answer = main.getUserInfoLiveData().getValue();
        assertTrue(answer.getSucc());
        return answer.getData();
    }

    @Test
    public void refusedAnswersAndADownServerTakeTheErrorPaths() throws Exception {
        KvStore.getInstance().putObject("user_info", createUser("oaid-3"));
        PayWebViewViewModel pay = new PayWebViewViewModel();
        pay.queryPayOrderInfo(99, "alipay");
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("unknown sku 99", ShadowToast.getTextOfLatestToast());
        assertEquals(null, pay.getPayOrderInfo().getValue());

        // With the server gone the next request cannot connect, which is the second error path
        // this test covers.
        backend.stop();
        RealMainViewModel main = new RealMainViewModel();
        main.getConfigInfo(new ConfigModelReq("002", "V1.0.1"));
        settle(() -> main.getConfigLiveData().getValue() != null);
        assertFalse(main.getConfigLiveData().getValue().getSucc());
        assertNotNull(main.getErrorLiveData().getValue());
    }
}
