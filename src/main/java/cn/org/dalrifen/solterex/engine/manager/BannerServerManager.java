/*
 * Declares a single operation that fetches the banner display list.
 */
package cn.org.dalrifen.solterex.engine.manager;

public interface BannerServerManager {

    void get_display_list();

}
