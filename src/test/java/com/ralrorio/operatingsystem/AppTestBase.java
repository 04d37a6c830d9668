package com.ralrorio.operatingsystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.ralrorio.operatingsystem.data.DataManager;
import com.ralrorio.operatingsystem.data.model.UserModel;
import com.ralrorio.operatingsystem.data.network.OkHttpUtils;
import com.ralrorio.operatingsystem.helper.AndroidKit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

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

    /** Signs a stand-in user in over the stand-in's API and stores them as the login screen does. */
    protected void signIn(String phone) throws Exception {
        request("GET", "mobile/getCode?phone=" + phone);
        String body = request("POST", "mobile/loginByCode?loginFrom=mobile_android&phone=" + phone
                + "&code=" + backend.lastCode(phone));
        DataManager.getInstance().updateUserInfo(body, new Gson().fromJson(body, UserModel.class).getData());
        AndroidKit.INSTANCE.setPreference("agree_protocol", true);
    }

    private String request(String method, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + path).openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
