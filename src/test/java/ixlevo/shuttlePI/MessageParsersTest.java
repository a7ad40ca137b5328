/*
 * Checks how GetMessageLast and GetMessageParty turn a JSON object with a "result" array into
 * static parallel arrays, one entry per record. It also checks that a null answer leaves the
 * earlier arrays in place. Each value names its key and index, so a swapped or shifted field shows
 * up.
 */
package ixlevo.shuttlePI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageParsersTest {
    /** A record whose every key holds the key's name followed by i. */
    private static JSONObject record(String[] keys, int i) throws JSONException {
        JSONObject record = new JSONObject();
        for (String key : keys) record.put(key, key + i);
        return record;
    }

    /**
     * Each array must have exactly count entries, with entry i equal to its key followed by i.
     */
    private static void assert_records(String[] keys, String[][] arrays, int count) {
        for (int k = 0; k < keys.length; k++) {
            assertEquals(count, arrays[k].length);
            for (int i = 0; i < count; i++) assertEquals(keys[k] + i, arrays[k][i]);
        }
    }

    @Test
    public void message_last_fills_one_record_per_index_and_null_leaves_them() throws JSONException {
        String[] keys = {"target", "party", "sender", "receiver", "time", "content", "party_image_path", "unread_num"};
        JSONArray result = new JSONArray().put(record(keys, 0)).put(record(keys, 1));
        new GetMessageLast(new JSONObject().put("result", result).toString());
        assert_records(keys, new String[][]{GetMessageLast.target, GetMessageLast.party, GetMessageLast.sender,
                GetMessageLast.receiver, GetMessageLast.time, GetMessageLast.content,
                GetMessageLast.party_image_path, GetMessageLast.unread_num}, 2);
        // The bitmap array is sized to the record count.
        assertEquals(2, GetMessageLast.bitmap.length);
        String[] target = GetMessageLast.target;
        // A null answer must leave the very same arrays, which is checked by reference.
        new GetMessageLast(null);
        assertSame(target, GetMessageLast.target);
    }

    @Test
    public void message_party_is_unread_only_for_1_and_flags_null() throws JSONException {
        String[] keys = {"seq", "sender", "receiver", "content", "time"};
        // Only "1" counts as unread; "0" and "true" both read as false.
        String[] unread = {"1", "0", "true"};
        JSONArray result = new JSONArray();
        for (int i = 0; i < unread.length; i++) result.put(record(keys, i).put("unread", unread[i]));
        new GetMessageParty(new JSONObject().put("result", result).toString());
        assertFalse(GetMessageParty.GetMessageParty_isNull);
        assert_records(keys, new String[][]{GetMessageParty.seq, GetMessageParty.sender, GetMessageParty.receiver,
                GetMessageParty.content, GetMessageParty.time}, 3);
        assertArrayEquals(new Boolean[]{true, false, false}, GetMessageParty.unread);
        String[] seq = GetMessageParty.seq;
        new GetMessageParty(null);
        // A null answer sets the flag while the arrays from the previous parse stay.
        assertTrue(GetMessageParty.GetMessageParty_isNull);
        assertSame(seq, GetMessageParty.seq);
    }
}
