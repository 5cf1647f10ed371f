/*
 * Holds one base address and two endpoint paths that are relative, with no leading slash, so they
 * fit after baseUrl, which ends in one.
 */
package tai.shujibo.okku.entity;

public class ApiConfig {
    public static final String baseUrl="http://203.0.113.10/m/";

    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";
}
