package cn.org.dalrifen.solterex.flutter.channel;

import io.flutter.plugin.common.MethodChannel;

import java.sql.SQLException;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Flutter给Android的回调方法
 */

public interface FlutterCallback {

    /**
     * Flutter给Android的回调，需要通过result回调数据
     *
     * @param args   Flutter回调的数据
     * @param result Android返回Flutter的数据结果
     */
    void onFlutterCallback(@Nullable Map<String, Object> args,
                           @NotNull MethodChannel.Result result) throws SQLException;

}
