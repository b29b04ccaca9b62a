package com.torrovia;

import com.torrovia.DataBase.DatabaseHelper;
import com.torrovia.Service.BackendServicesCall;
import com.torrovia.utils.AppUtils;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The backend stand-in of stubs/, started on a free port of this machine with a fresh upload
 * folder, and the app pointed at it.
 */
public class TestBackend {

    public final Path uploads;
    private final BackendServer server;
    private final String origin;

    public TestBackend() throws Exception {
        DatabaseHelper.db = null;
        uploads = Files.createTempDirectory("uploads");
        server = new BackendServer(Paths.get("stubs/data"), uploads);
        origin = "http://127.0.0.1:" + server.start(0);
        System.setProperty(BackendServicesCall.BACKEND_PROPERTY, origin);
    }

    public void stop() {
        server.stop();
        System.clearProperty(BackendServicesCall.BACKEND_PROPERTY);
    }

    /** Stores the Userid and AuthToken that a login of this user gets. */
    public void LogIn(String user, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(origin + "/account/remotelogin").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"UserName\":\"" + user + "\",\"Password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        JSONObject answer = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        AppUtils.updateSharedPreference("Userid", answer.getString("UserId"));
        AppUtils.updateSharedPreference("AuthToken", answer.getString("AuthToken"));
    }

    public String Uploaded(String file) throws Exception {
        Path path = uploads.resolve(file);
        return Files.exists(path) ? Files.readString(path) : "";
    }

    /** Runs the main looper until the condition holds (10 s at most) and returns it. */
    public static boolean Await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return condition.call();
    }
}
