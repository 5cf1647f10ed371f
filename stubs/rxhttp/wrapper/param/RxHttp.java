/*
 * Stand-in for RxHttp (rxhttp.wrapper.param), whose class is generated at build time and not
 * served: a form POST built by chained calls. A relative path goes after ApiConfig.baseUrl, or
 * after the base URL named by the system property "api.baseUrl" when it is set.
 */
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.shujibo.okku.entity.ApiConfig;

public class RxHttp {
    final String url;
    final Map<String, String> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    public static RxHttpFormParam postForm(String url) {
        if (!url.startsWith("http")) {
            url = System.getProperty("api.baseUrl", ApiConfig.baseUrl) + url;
        }
        return new RxHttpFormParam(url);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }
}
