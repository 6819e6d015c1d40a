/*
 * Fetches play info for one file from the getplayinfo v4 endpoint, trying hosts in turn until one
 * answers or none remain. run loops over createConnection, which picks a host from the static
 * customHost or from the hosts list and hostIndex it keeps on the shared playInfo. It then builds
 * the URL from appId, fileId and, when a pSign is present, signing and overlay-key parameters, and
 * opens the connection. A successful body goes to the callback's onSuccess along with the response
 * headers. After a failed attempt the loop asks playInfo.switchHost whether to go on and calls
 * onFailure once it refuses; HTTP DNS starts enabled, is turned off after a peer-verification
 * failure and back on after a success.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import android.text.TextUtils;

import com.tencent.liteav.base.Log;
import com.tencent.liteav.base.util.HttpDnsUtil;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.txcplayer.common.PlayerHostConfig;
import com.tencent.liteav.txcvodplayer.cache.OverlayKeyManager;
import com.tencent.liteav.txcvodplayer.hlsencoder.TXCHLSEncoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * One instance runs the whole retry loop, and createConnection changes the given playInfo's hosts,
 * hostIndex and overlayKey in place.
 */
final class RequestTask implements Runnable {
        final TXCHttpURLClient              client;
        /**
         * May be null; every use in run is guarded by a null check.
         */
        final TXCHttpURLClient.HttpCallback callback;
        final PlayInfoProtocolV4            playInfo;
        /**
         * Set true by the constructor, cleared in run after an SSLPeerUnverifiedException and set
         * again after a successful read.
         */
        private boolean                     useHttpDns;
        /**
         * Holds the URL last built by createConnection, empty when no host was left; run only
         * reads it for its failure logs.
         */
        private String                      requestUrl;

        public RequestTask(TXCHttpURLClient client, TXCHttpURLClient.HttpCallback callback,
                           PlayInfoProtocolV4 playInfo) {
            this.client = client;
            this.callback = callback;
            this.playInfo = playInfo;
            this.useHttpDns = true;
        }

        /**
         * Returns null when no URL could be built, otherwise a connection that has not been opened
         * yet. With hosts [a, b, c] the first call builds the list and uses a (index 0), the next
         * two calls use b and c, and the fourth raises the index to 3, which equals the size, so
         * no URL is built and the result is null.
         */
        private URLConnection createConnection() throws IOException {
            String hostSelect = PlayInfoProtocolV4.customHost;
            String requestUrlStr = "";
            boolean hasHost = true;
            // A non-empty customHost skips the list entirely, so every attempt targets that same
            // host.
            if (TextUtils.isEmpty(hostSelect)) {
                // 未指定host时，依次使用host列表中的下一个，全部用完后不再发起请求
                if (playInfo.hosts != null && playInfo.hosts.size() != 0) {
                    // The pre-increment moves to the next host before the bounds check, so each
                    // call after the list was built uses a new entry.
                    if (++playInfo.hostIndex == playInfo.hosts.size()) {
                        hasHost = false;
                    }
                } else {
                    // The list is built on the first call in this order: configured hosts, then
                    // the cached host, then default hosts; only the defaults are checked against
                    // entries already present.
                    playInfo.hosts = new ArrayList<>();
                    List<String> configHosts = PlayerHostConfig.getHosts();
                    if (configHosts != null && configHosts.size() > 0) {
                        playInfo.hosts.addAll(configHosts);
                    }
                    String cachedHost = OverlayKeyManager.getInstance().getCachedHost();
                    if (!TextUtils.isEmpty(cachedHost)) {
                        playInfo.hosts.add(cachedHost);
                    }
                    for (String host : PlayInfoProtocolV4.defaultHosts) {
                        if (!playInfo.hosts.contains(host)) {
                            playInfo.hosts.add(host);
                        }
                    }
                    playInfo.hostIndex = 0;
                }
                if (hasHost) {
                    hostSelect = playInfo.hosts.get(playInfo.hostIndex);
                }
            }
            if (hasHost) {
                String baseUrlStr = String.format(Locale.ROOT, "%s/%d/%s",
                        "https://" + hostSelect + "/getplayinfo/v4",
                        playInfo.request.getAppId(), playInfo.request.getFileId());
                String params = null;
                // Query parameters are only added when pSign is non-null; an empty pSign still
                // sends subversion=1 and the overlay-key fields.
                if (playInfo.request.getPSign() != null) {
                    String pSign = playInfo.request.getPSign();
                    StringBuilder sb = new StringBuilder();
                    sb.append("subversion=1&");
                    String pcfg = null;
                    if (!TextUtils.isEmpty(pcfg)) {
                        sb.append("pcfg=").append(pcfg).append("&");
                    }

                    if (!TextUtils.isEmpty(pSign)) {
                        sb.append("psign=" + pSign + "&");
                    }

                    // Reuses the overlay key the manager holds for this appId and fileId; when
                    // none is found or its key is empty, a fresh random key and IV are generated.
                    playInfo.overlayKey = OverlayKeyManager
                            .getInstance()
                            .getOverlayKeyInfo(playInfo.request.getAppId(), playInfo.request.getFileId());
                    if (null == playInfo.overlayKey || TextUtils.isEmpty(playInfo.overlayKey.overlayKey)) {
                        playInfo.overlayKey = new PlayInfoProtocolV4.OverlayKeyInfo();
                        playInfo.overlayKey.overlayKey = TXCHLSEncoder.generateRandomKey();
                        playInfo.overlayKey.overlayIv = TXCHLSEncoder.generateRandomKey();
                    }

                    LiteavLog.i("TXCPlayInfoProtocolV4", "[" + playInfo.hashCode() + "], V4 protocol send request fileId :" +
                            " " + playInfo.request.getFileId());
                    // Encryption runs only when no ciphered key exists yet, so a reused overlay
                    // key keeps its earlier ciphered values.
                    if (TextUtils.isEmpty(playInfo.overlayKey.cipheredOverlayKey)) {
                        playInfo.overlayKey.cipheredOverlayKey =
                                TXCHLSEncoder.encrypt(playInfo.overlayKey.overlayKey);
                        playInfo.overlayKey.cipheredOverlayIv =
                                TXCHLSEncoder.encrypt(playInfo.overlayKey.overlayIv);
                    }

                    String keyId = "";
                    // The three overlay fields below are sent only when both the ciphered key and
                    // the ciphered IV are non-empty.
                    if (!TextUtils.isEmpty(playInfo.overlayKey.cipheredOverlayKey) && !TextUtils.isEmpty(playInfo.overlayKey.cipheredOverlayIv)) {
                        keyId = "2";
                    }

                    if (!TextUtils.isEmpty(keyId)) {
                        sb.append("cipheredOverlayKey=").append(playInfo.overlayKey.cipheredOverlayKey).append("&");
                        sb.append("cipheredOverlayIv=").append(playInfo.overlayKey.cipheredOverlayIv).append("&");
                        sb.append("keyId=").append(keyId).append("&");
                    }

                    String context = null;
                    if (!TextUtils.isEmpty(context)) {
                        sb.append("context=").append(context).append("&");
                    }

                    // Drops the trailing '&'; for example "subversion=1&psign=abc&" becomes
                    // "subversion=1&psign=abc". The builder always starts with "subversion=1&", so
                    // the length check holds.
                    if (sb.length() > 1) {
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    params = sb.toString();
                }

                if (!TextUtils.isEmpty(params)) {
                    requestUrlStr = baseUrlStr + "?" + params;
                } else {
                    requestUrlStr = baseUrlStr;
                }

                LiteavLog.i("TXCPlayInfoProtocolV4", "[" + playInfo.hashCode() + "], request url: "
                        + requestUrlStr);
            }

            requestUrl = requestUrlStr;
            // Empty here means hasHost was false, because the host list is used up.
            if (TextUtils.isEmpty(requestUrl)) {
                LiteavLog.w("TXCHttpURLClient", "requestUrlStr is empty!");
                return null;
            }
            URL requestUrl = new URL(this.requestUrl);
            // The HTTP DNS path resolves the URL's host itself; any exception from it falls back
            // to the platform's normal openConnection below.
            if (useHttpDns) {
                try {
                    return HttpDnsUtil.createConnectionUseCustomHttpDNS(this.requestUrl, requestUrl.getHost());
                } catch (Exception e) {
                    LiteavLog.w(
                            "TXCHttpURLClient",
                            "createConnectionUseCustomHttpDNS failed. error: " + Log.getStackTraceString(e)
                    );
                }
            }
            return requestUrl.openConnection();
        }

        @Override
        public final void run() {
            // 请求CGI失败时，如果是最后一个host则不再进行切换
            boolean canRetry = true;

            BufferedReader reader = null;

            while (canRetry) {
                try {
                    // Returning here still runs the finally block, which consults
                    // playInfo.switchHost because canRetry is still true.
                    URLConnection connection = createConnection();
                    if (null == connection) {
                        return;
                    }

                    // 15 000 ms each for connecting and reading, so one unreachable host can stall
                    // an attempt for up to 30 seconds.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.connect();

                    InputStream ins = connection.getInputStream();
                    if (null == ins) {
                        if (null != callback) {
                            callback.onFailure();
                        }
                        return;
                    }

                    reader = new BufferedReader(new InputStreamReader(ins));

                    StringBuilder sb = new StringBuilder();
                    String line;
                    // readLine strips line endings and each line is re-joined with "\n", so the
                    // body passed on always ends with a newline if it is not empty.
                    while (null != (line = reader.readLine())) {
                        sb.append(line);
                        sb.append("\n");
                    }
                    // 请求playcgi成功后，启用httpdns
                    useHttpDns = true;
                    if (null != callback) {
                        Map<String, String> headers = TXCHttpURLClient.toHeaderMap(connection.getHeaderFields());

                        // 请求成功，无论是否可以进行切换直接调用回调，不再重试
                        callback.onSuccess(sb.toString(), headers);
                    }
                    // A completed read ends the loop whether or not a callback was given.
                    canRetry = false;
                } catch (SSLPeerUnverifiedException e) {
                    LiteavLog.w(
                            "TXCHttpURLClient",
                            "playcgi get failed SSLPeerUnverifiedException. url: " + requestUrl + "" +
                                    "error: " + Log.getStackTraceString(e)
                    );
                    // 禁用httpdns直接走DNS请求，直到请求playcgi成功后，才会打开httpdns
                    useHttpDns = false;
                } catch (IOException e) {
                    // Also catches IOExceptions thrown inside createConnection, such as a
                    // MalformedURLException from the built URL, so those lead to a host switch as
                    // well.
                    LiteavLog.w(
                            "TXCHttpURLClient",
                            "playcgi get failed. url: " + requestUrl + " error: "
                                    + Log.getStackTraceString(e)
                    );
                } finally {
                    // The reader is closed and cleared after every attempt, so the next iteration
                    // starts without an open stream.
                    if (null != reader) {
                        try {
                            reader.close();
                        } catch (IOException ignore) {
                        }
                        reader = null;
                    }

                    if (canRetry) {
                        // Only failed attempts reach this point; once switchHost returns false the
                        // loop ends and the failure is reported.
                        if (!playInfo.switchHost()) {
                            LiteavLog.w("TXCHttpURLClient", "http retry request failed, no switch host!");
                            canRetry = false;
                            if (null != callback) {
                                callback.onFailure();
                            }
                        }
                    }
                }
            }
        }
    }
