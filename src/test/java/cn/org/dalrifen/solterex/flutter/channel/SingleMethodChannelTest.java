package cn.org.dalrifen.solterex.flutter.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** J59 Flutter pages: how the native handlers read a Dart call's argument map. */
public class SingleMethodChannelTest {

    @Test
    public void argumentsAreReadByTypeWithoutConversion() {
        Map<String, Object> args = new HashMap<>();
        args.put("id", 12.9);
        args.put("title", 5);
        args.put("free", true);
        assertEquals(Long.valueOf(12), SingleMethodChannelKt.getLong(args, "id"));
        assertEquals(Integer.valueOf(5), SingleMethodChannelKt.getInt(args, "title"));
        assertNull(SingleMethodChannelKt.getString(args, "title"));
        assertEquals(Boolean.TRUE, SingleMethodChannelKt.getBoolean(args, "free"));
        assertNull(SingleMethodChannelKt.getLong(null, "id"));
    }
}
