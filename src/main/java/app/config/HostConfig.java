/*
 * Builds the fixed HTTP base addresses of the web, media and license hosts once, during class
 * initialization, and exposes them through static getters. Each address comes from one of two
 * instance methods: a subdomain joined to the org domain, or a bare host name, both prefixed with
 * the http scheme. The $default helpers decide the trailing slash from a bit mask. The host fields
 * call through INSTANCE, so the order in which the static fields are declared matters.
 */
package app.config;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class HostConfig {
    @NotNull
    public static final String httpScheme = "http://";

    @NotNull
    public static final String orgDomain = "medorg.example";

    @NotNull
    public static final String domainWww = "www.medsite.example";

    @NotNull
    public static final String imageBucket = "medsiteimg";

    @NotNull
    public static final String cssBucket = "medsitejscss";

    @NotNull
    public static final String licenseDomain = "license.vod2.myqcloud.com";

    /**
     * This must stay above the host fields that call through it, because static initializers run
     * in textual order; declared lower, it would still be null when they are computed. The string
     * constants above are compile-time constants, so their position does not matter.
     */
    @NotNull
    public static final HostConfig INSTANCE = new HostConfig();

    @NotNull
    public static final String mainWebHost = HostConfig.INSTANCE.buildOrgUrl("app-web");

    @NotNull
    public static final String testWebHost = HostConfig.INSTANCE.buildOrgUrl("test-web");

    @NotNull
    public static final String studioImgHost = HostConfig.INSTANCE.buildOrgUrl("studioappimg");

    @NotNull
    public static final String studioVoiceHost = HostConfig.INSTANCE.buildOrgUrl("studiovoice");

    @NotNull
    public static final String studioImageHost = HostConfig.INSTANCE.buildOrgUrl("studioimage");

    @NotNull
    public static final String ugcVoiceHost = HostConfig.INSTANCE.buildOrgUrl("ugcvoice");

    @NotNull
    public static final String wwwHostUrl = HostConfig.INSTANCE.buildHostUrl(domainWww, false);

    @NotNull
    public static final String imgHostUrl = HostConfig.INSTANCE.buildHostUrl(imageBucket, false);

    @NotNull
    public static final String cssHostUrl = buildHostUrl$default(HostConfig.INSTANCE, cssBucket, false, 2, (Object) null);

    @NotNull
    public static final String licenseHostUrl = buildHostUrl$default(HostConfig.INSTANCE, licenseDomain, false, 2, (Object) null);

    @NotNull
    public static final String getMainWebHost() {
        return mainWebHost;
    }

    @NotNull
    public static final String getTestWebHost() {
        return testWebHost;
    }

    @NotNull
    public static final String getStudioImgHost() {
        return studioImgHost;
    }

    @NotNull
    public static final String getStudioVoiceHost() {
        return studioVoiceHost;
    }

    @NotNull
    public static final String getStudioImageHost() {
        return studioImageHost;
    }

    @NotNull
    public static final String getUgcVoiceHost() {
        return ugcVoiceHost;
    }

    @NotNull
    public static final String getWwwHostUrl() {
        return wwwHostUrl;
    }

    @NotNull
    public static final String getImgHostUrl() {
        return imgHostUrl;
    }

    @NotNull
    public static final String getCssHostUrl() {
        return cssHostUrl;
    }

    @NotNull
    public static final String getLicenseHostUrl() {
        return licenseHostUrl;
    }

    @JvmStatic
    public static void warmUpHosts() {
    }

    @JvmStatic
    public static void warmUpPaths() {
    }

    @JvmStatic
    public static void warmUpLicense() {
    }

    public final String buildOrgUrl(String subdomain) {
        return buildSubdomainUrl$default(this, subdomain, orgDomain, false, 2, (Object) null);
    }

    public final String buildSubdomainUrl(String subdomain, String domain, boolean trailingSlash) {
        String result = httpScheme + subdomain + "." + domain;
        return trailingSlash ? result + "/" : result;
    }

    // bit 2 of mask selects the default trailing slash
    public static String buildSubdomainUrl$default(HostConfig host, String subdomain, String domain, boolean trailingSlash, int mask, Object obj) {
        return host.buildSubdomainUrl(subdomain, domain, (mask & 2) != 0 ? true : trailingSlash);
    }

    public final String buildHostUrl(String host, boolean trailingSlash) {
        String result = httpScheme + host;
        return trailingSlash ? result + "/" : result;
    }

    /**
     * When bit 2 is set the passed flag is discarded and a slash is appended; the trailing Object
     * parameter is not read.
     */
    public static String buildHostUrl$default(HostConfig host, String hostName, boolean trailingSlash, int mask, Object obj) {
        return host.buildHostUrl(hostName, (mask & 2) != 0 ? true : trailingSlash);
    }
}
