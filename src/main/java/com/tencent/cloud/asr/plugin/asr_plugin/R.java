package com.tencent.cloud.asr.plugin.asr_plugin;

public final class R {
    private R() {
    }
}
