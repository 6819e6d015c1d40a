/*
 * ClassInfoBean with one extra brief text field and no added behaviour.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class InsitutionClassInfoBean extends ClassInfoBean {

    public String brief;//专区简介

}
