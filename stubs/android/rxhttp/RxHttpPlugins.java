// Stand-in for RxHttp's rxhttp.RxHttpPlugins (RxHttp library, not served). setDefaultDomain stands in
// for the default domain that RxHttp's generated code takes from an @DefaultDomain field.
package rxhttp;

import okhttp3.OkHttpClient;

public final class RxHttpPlugins {
    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();
    private static OkHttpClient client;
    private static String defaultDomain;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return INSTANCE;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static void setDefaultDomain(String baseUrl) {
        defaultDomain = baseUrl;
    }

    public static String getDefaultDomain() {
        return defaultDomain;
    }
}
