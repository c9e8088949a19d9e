/*
 * Parses hand-written server envelopes with Gson into BaseResponse<String>, passes them through
 * RxUtils.exceptionTransformer, and reads the outcome from a TestObserver. Code 200 must emit the
 * data and complete. Code 500 must become a ResponseThrowable carrying the server's code and
 * message. Code 401 must also announce TOKEN_INVALID once on the Messenger. An upstream
 * IOException must become a ResponseThrowable with ERROR_NETWORK.
 */
package me.goldze.mvvmhabit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

/** The server's envelope as every view model receives it through RxUtils. */
@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {

    /**
     * The callers assert straight after test() returns. They therefore rely on the transformer
     * delivering on the calling thread, with no scheduler hop to wait for.
     */
    private static TestObserver<String> unwrap(String json) {
        BaseResponse<String> response = new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {}.getType());
        return Observable.just(response).compose(RxUtils.<String>exceptionTransformer()).test();
    }

    @Test
    public void successGivesTheData() {
        unwrap("{\"code\":200,\"message\":\"ok\",\"data\":\"13800000000\"}").assertValue("13800000000").assertComplete();
    }

    @Test
    public void failureGivesTheServersMessage() {
        TestObserver<String> observer = unwrap("{\"code\":500,\"message\":\"密码错误\",\"data\":null}");
        observer.assertNoValues();
        // An Observable stops at its first error, so the first entry is the only one to check.
        ResponseThrowable error = (ResponseThrowable) observer.errors().get(0);
        assertEquals(500, error.code);
        assertEquals("密码错误", error.getMessage());
    }

    @Test
    public void invalidTokenIsAnnounced() {
        AtomicInteger announced = new AtomicInteger();
        Object recipient = new Object();
        // A fresh Object serves as the recipient, and each announcement increments the counter.
        // The finally block unregisters it because Messenger.getDefault is shared across tests.
        Messenger.getDefault().register(recipient, RxUtils.TOKEN_INVALID, announced::incrementAndGet);
        try {
            unwrap("{\"code\":401,\"message\":\"token失效\"}").assertError(ResponseThrowable.class);
            assertEquals(1, announced.get());
        } finally {
            Messenger.getDefault().unregister(recipient);
        }
    }

    @Test
    public void networkFailureBecomesResponseThrowable() {
        // An IOException from upstream, as a refused connection raises, must map to ERROR_NETWORK
        // with a message mentioning the network.
        TestObserver<String> observer = Observable.<BaseResponse<String>>error(new IOException("refused"))
                .compose(RxUtils.<String>exceptionTransformer()).test();
        ResponseThrowable error = (ResponseThrowable) observer.errors().get(0);
        assertEquals(RxUtils.ERROR_NETWORK, error.code);
        assertTrue(error.getMessage().contains("网络"));
    }
}
