package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favorites: opened from a chat to pick an item to send, the page hides its back button and keeps its search. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void openedFromAChatTheBackButtonIsHiddenAndSearchStays() throws Exception {
        Activity page = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity_.class)
                .putExtra(FavoriteActivity.IS_FROM_CHAT, true));
        assertEquals(View.GONE, page.findViewById(R.id.bt_back).getVisibility());
        View search = page.findViewById(R.id.imgBtn_search);
        assertTrue(search.isShown() && search.hasOnClickListeners());
    }
}
