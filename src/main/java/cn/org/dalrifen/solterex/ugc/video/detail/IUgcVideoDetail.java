/*
 * Supplies a nullable Integer through getFrom4, so callers must handle null.
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

import org.jetbrains.annotations.Nullable;

public interface IUgcVideoDetail {

	@Nullable
	Integer getFrom4();
}
