/*
 * Opens the insurance catalogue pages by route and reads the arguments handed to Flutter. It
 * covers both the JSON rk and the parcelable params fallback used when that JSON cannot be parsed.
 */
package cn.org.dalrifen.solterex.drug;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import cn.org.dalrifen.solterex.Screens;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Insurance catalogue: the search page opens; a catalogue entry opens with its drug and catalogue ids. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceCatalogTest {

    @Test
    public void catalogueEntryOpensWithItsIdsFromJsonOrFromTheParcel() throws Exception {
        Activity info = Screens.open(Screens.route("/app/medicationCatalogInfo")
                .putExtra("rk", "{\"preId\":21,\"catalogId\":7}"));
        JSONObject args = Screens.flutterArgs(info);
        assertEquals(21, args.getLong("preId"));
        assertEquals(7, args.getLong("catalogId"));

        // a broken route JSON falls back to the params the native caller put in the intent
        Intent broken = Screens.route("/app/medicationCatalogInfo").putExtra("rk", "{\"preId\":")
                .putExtra("params", new MedicationInsuranceCatalogInfoParam(22L, 8L));
        // The values 22 and 8 differ from the first case's 21 and 7, so a match shows they came
        // from the parcel and not from the rk.
        JSONObject fallback = Screens.flutterArgs(Screens.open(broken));
        assertEquals(22, fallback.getLong("preId"));
        assertEquals(8, fallback.getLong("catalogId"));

        // the search page is reached by its route, as the drug pages link to it
        Activity search = Screens.open(Screens.route("/app/medicationInsuranceSearch"));
        // flutterRoute reads the initial route the page gave Flutter; the search page needs no rk.
        assertEquals("/app/medicationInsuranceSearch", Screens.flutterRoute(search));
    }
}
