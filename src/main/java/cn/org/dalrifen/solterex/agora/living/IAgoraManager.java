/*
 * One operation that binds a uid's video into a container, with a judgeFloatWindow flag.
 */
package cn.org.dalrifen.solterex.agora.living;

import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public interface IAgoraManager {

    void setVideo(int agoracLivingUid, @Nullable ViewGroup container, boolean judgeFloatWindow);
}
