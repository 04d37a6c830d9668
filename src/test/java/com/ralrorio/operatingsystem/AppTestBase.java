package com.ralrorio.operatingsystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrorio.operatingsystem.data.DataManager;
import com.ralrorio.operatingsystem.data.model.UserModel;
import com.ralrorio.operatingsystem.data.network.ApiEndPoint;
import com.ralrorio.operatingsystem.data.network.OkHttpUtils;
import com.ralrorio.operatingsystem.helper.AndroidKit;
import com.ralrorio.operatingsystem.ui.web.WebActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.Function;

import backend.BackendServer;

/**
 * The host for the tests: the real application under Robolectric, talking to the backend
 * stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        // Retrofit and OkHttp pick their Android platform (callbacks on the main thread) by the VM's name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** What a proxy in front of the server sends with status 200 when the server is away. */
    protected static final String ERROR_PAGE = "<html><body>502 Bad Gateway</body></html>";

    protected BackendServer backend;
    protected Application app;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper in step with real time until the app's HTTP calls are answered. */
    protected void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 10000;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (OkHttpUtils.getInstance().getHttpclient().dispatcher().runningCallsCount() > 0) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 200) {
                return;
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The text's two links are exactly 《用户服务协议》 and 《隐私政策》 and open WebActivity on their pages. */
    protected void assertOpensTheProtocolPages(TextView tip) {
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        String[] titles = {"《用户服务协议》", "《隐私政策》"};
        String[] urls = {ApiEndPoint.INSTANCE.getURL_PROTOCOL_POLICY_USER(), ApiEndPoint.INSTANCE.getURL_PROTOCOL_POLICY()};
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(tip);
            Intent web = nextStarted();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
    }

    /** Signs a stand-in user in over the stand-in's API and stores them as the login screen does. */
    protected void signIn(String phone) throws Exception {
        request("GET", "mobile/getCode?phone=" + phone);
        String body = request("POST", "mobile/loginByCode?loginFrom=mobile_android&phone=" + phone
                + "&code=" + backend.lastCode(phone));
        DataManager.getInstance().updateUserInfo(body, new Gson().fromJson(body, UserModel.class).getData());
        AndroidKit.INSTANCE.setPreference("agree_protocol", true);
    }

    /** Runs the steps with the app pointed at a server that answers every request with this text. */
    protected void whileTheServerAnswers(String text, Steps steps) throws Exception {
        whileTheServerAnswers(path -> text, steps);
    }

    /** As above, with the answer chosen by the request's path. */
    protected void whileTheServerAnswers(Function<String, String> answer, Steps steps) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.apply(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            whileTheAppUses("http://127.0.0.1:" + server.getAddress().getPort() + "/", steps);
        } finally {
            server.stop(0);
        }
    }

    /** Runs the steps with the app pointed at this host, then points it back at the stand-in. */
    protected void whileTheAppUses(String host, Steps steps) throws Exception {
        String standIn = System.getProperty("operatingsystem.api.host");
        System.setProperty("operatingsystem.api.host", host);
        try {
            steps.run();
        } finally {
            System.setProperty("operatingsystem.api.host", standIn);
        }
    }

    protected interface Steps {
        void run() throws Exception;
    }

    private String request(String method, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + path).openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
