package api;

import com.instabug.library.networkv2.NetworkManager;

import instabug.config.InstabugConfig;

/**
 * The SDK backend's hosts: its own (the "instabug-domain" setting, else the host the code names)
 * and the APM host (the "apm-domain" setting, else the same).
 */
public final class ApiEndpoints {
    public static String baseUrl = InstabugConfig.instabugDomain != null ? InstabugConfig.instabugDomain : NetworkManager.DEFAULT_HOST;
    public static String secondaryBaseUrl = InstabugConfig.apmDomain != null ? InstabugConfig.apmDomain : baseUrl;

    private ApiEndpoints() {
    }
}
