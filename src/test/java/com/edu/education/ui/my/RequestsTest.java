/*
 * Runs the app's request chain against StubServer, using the repository that a Robolectric-built
 * MoreActivity holds; the server is started before each test and stopped after it. Each call gets
 * a callback from into, which stores only a success value in an AtomicReference, and await polls
 * until that value is set. The tests cover an untokened request, login followed by a tokened
 * request, and an upload whose returned URL is read back. They also check that server errors, a
 * rejected token and a stopped server each have a visible effect, and how ResponseParser maps
 * failed envelopes to ErrorType.
 */
package com.edu.education.ui.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.edu.education.ApiException;
import com.edu.education.ErrorType;
import com.edu.education.EducationRepository;
import com.edu.education.ResponseParser;
import com.edu.education.SimpleRequestCallback;
import com.edu.education.StubServer;
import com.edu.education.UserSessionManager;
import com.edu.education.http.pojo.entity.CourseFilterEntity;
import com.edu.education.http.pojo.entity.LoginEntity;
import com.edu.education.http.pojo.entity.UploadImgEntity;
import com.edu.education.http.pojo.entity.UserInfoEntity;
import com.edu.education.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The request chain (EducationRepository → … → Retrofit) against the replacement server, with the
 * repository the app injects into a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private MoreActivity screen;
    private EducationRepository repository;

    @Before
    public void setUp() {
        StubServer.start();
        screen = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // apiService is the screen's own repository, so these requests take the same path as the
        // app's requests.
        repository = screen.apiService;
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Only a success ever sets the reference, so a value comes back only after the server has
     * answered successfully.
     */
    private <T> T await(AtomicReference<T> result) {
        StubServer.waitFor(() -> result.get() != null);
        return result.get();
    }

    /**
     * Only onSuccess is overridden, so failures go to SimpleRequestCallback's inherited handling,
     * which the toast tests below observe.
     */
    private <T> SimpleRequestCallback<T> into(AtomicReference<T> result) {
        return new SimpleRequestCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }
        };
    }

    @Test
    public void requestsWithoutTokenWithTokenAndUpload() throws Exception {
        AtomicReference<ArrayList<CourseFilterEntity>> years = new AtomicReference<>();
        // The course filters are fetched before any token is set, so this request works without
        // one.
        repository.getCourseFilters(into(years));
        assertFalse(await(years).isEmpty());

        AtomicReference<LoginEntity> login = new AtomicReference<>();
        repository.login("110101199001011234", "123456", into(login));
        // The token from the login answer is stored in the session, so the following getUserInfo
        // call is sent with it.
        UserSessionManager.getInstance().setToken(await(login).getToken());
        AtomicReference<UserInfoEntity> user = new AtomicReference<>();
        repository.getUserInfo(into(user));
        assertEquals("张三", await(user).getName());

        // A temp file with five known bytes is uploaded, and the URL the server returns is then
        // read back; byte equality proves the content was stored unchanged.
        File image = File.createTempFile("avatar", ".png");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(image.toPath(), bytes);
        AtomicReference<UploadImgEntity> upload = new AtomicReference<>();
        repository.uploadImage(image, into(upload));
        try (InputStream in = new URL(await(upload).getUrl()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void serverMessageShowsAsToast() {
        // A wrong password never reaches onSuccess, so the only result is the server's message
        // shown as a toast.
        repository.login("110101199001011234", "wrong", into(new AtomicReference<>()));
        StubServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("身份证号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidTokenLogsOutAndOpensLogin() {
        // The server does not accept this token; the test expects the session to be cleared and
        // LoginActivity to be started from the screen.
        UserSessionManager.getInstance().setToken("expired");
        repository.getUserInfo(into(new AtomicReference<>()));
        StubServer.started(screen, LoginActivity.class);
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void serverDownShowsWeakNetwork() {
        // With the server stopped, the request cannot connect, and the generic network toast is
        // expected instead of any server message.
        StubServer.stop();
        repository.getCourseFilters(into(new AtomicReference<>()));
        StubServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("哎呀,手机网络状态不佳!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void envelopeErrorsMapToTypes() throws Exception {
        // A success envelope yields an empty string; failures throw. Code 3 maps to CODE_LOGOUT,
        // the outOfService message to STOP_SERVICE, code 7 to WRONG_ANSWER, and anything else to
        // DEFAULT.
        ResponseParser parser = new ResponseParser();
        assertEquals("", parser.apply("{\"success\":true}"));
        assertEquals(ErrorType.CODE_LOGOUT, parse("{\"success\":false,\"message\":\"x\",\"code\":3}"));
        assertEquals(ErrorType.STOP_SERVICE, parse("{\"success\":false,\"message\":\"outOfService\"}"));
        assertEquals(ErrorType.WRONG_ANSWER, parse("{\"success\":false,\"message\":\"回答错误\",\"code\":7}"));
        assertEquals(ErrorType.DEFAULT, parse("{\"success\":false,\"message\":\"x\"}"));
    }

    /**
     * Returns the ErrorType of the ApiException that apply throws, and fails the test with an
     * AssertionError if nothing is thrown.
     */
    private ErrorType parse(String body) throws Exception {
        try {
            new ResponseParser().apply(body);
        } catch (ApiException e) {
            return e.getErrorType();
        }
        throw new AssertionError("no ApiException");
    }
}
