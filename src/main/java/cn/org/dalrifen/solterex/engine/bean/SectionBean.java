/*
 * Groups two independent lists, tags and lists, each starting out empty.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.ArrayList;
import java.util.List;

public class SectionBean<T,L> {
    public List<L> lists = new ArrayList<>();
    public List<T> tags = new ArrayList<>();
}
