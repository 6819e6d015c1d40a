package cn.org.dalrifen.solterex.engine.bean;

public class StudioIdBean {
    /**
     * Holds only a studio id.
     */
    public long studioId;
}
