package app.device

import cn.org.dalrifen.solterex.network.base.NoBodyRequest

/**
 * 无数据体的请求：只带公共字段，由请求转换器原样发送（即 NoBodyRequest）
 */
open class EmptyRequest : NoBodyRequest()
