// Stand-in for RxHttp's rxhttp.wrapper.param.RxHttp (RxHttp library, not served; the real class is
// generated at build time). Sends the request through OkHttp on Schedulers.io() and parses the JSON
// body with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public abstract class RxHttp {
    private final String url;

    protected RxHttp(String url) {
        this.url = url;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** The url, resolved against the default domain when it is relative. */
    protected HttpUrl getHttpUrl() {
        String domain = RxHttpPlugins.getDefaultDomain();
        HttpUrl resolved = domain == null ? HttpUrl.parse(url) : HttpUrl.get(domain).resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("Bad url: " + url);
        }
        return resolved;
    }

    protected abstract Request buildRequest();

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = RxHttpPlugins.getOkHttpClient().newCall(buildRequest()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + response.request().url());
                }
                T value = new Gson().fromJson(response.body().charStream(), type);
                if (value == null) {
                    throw new IOException("Empty body from " + response.request().url());
                }
                return value;
            }
        }).subscribeOn(Schedulers.io());
    }
}
