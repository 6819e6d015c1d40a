/*
 * Extends ProfessionalInfo with a detail text and studio info; its parceling is inherited
 * unchanged.
 */
package cn.org.dalrifen.solterex.engine.bean;

/**
 * 用来展示专家详情
 *
 */
public class ProfessionalDetailInfo extends ProfessionalInfo {

    public String proDetail;//专家描述

    public StudioInfoBean studioInfo;//工作室信息

}
