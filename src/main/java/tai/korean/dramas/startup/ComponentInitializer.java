package tai.korean.dramas.startup;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import tai.korean.dramas.App;
import tai.korean.dramas.entity.ApiConfig;

/**
 * Sets up the HTTP stack that the app's requests go through. The server is ApiConfig.baseUrl
 * unless the system property tai.korean.dramas.baseUrl names another.
 */
public class ComponentInitializer {
    public static final String BASE_URL_PROPERTY = "tai.korean.dramas.baseUrl";

    public static void init(App app) {
        // 10 s to connect and 10 s per read; write keeps OkHttp's default.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttpPlugins.init(client);
        // When set, the property replaces baseUrl for every request; it's read once, here.
        RxHttpPlugins.setDefaultDomain(System.getProperty(BASE_URL_PROPERTY, ApiConfig.baseUrl));
    }
}
