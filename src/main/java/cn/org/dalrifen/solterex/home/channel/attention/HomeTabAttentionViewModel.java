/*
 * Androidx ViewModel subclass with no state or methods of its own.
 */
package cn.org.dalrifen.solterex.home.channel.attention;

import androidx.lifecycle.ViewModel;

public final class HomeTabAttentionViewModel extends ViewModel {

}
