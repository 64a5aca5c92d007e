/*
 * Holds the server base URL and the relative paths of two API endpoints.
 */
package tai.korean.dramas.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String getPolicy = "api/getPolicy";
    public static final String queryConfigByKey = "api/queryConfigByKey";
}
