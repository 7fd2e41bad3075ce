/*
 * Parses small in-memory resources documents with RangeEntryParser and StringListParser. xml wraps
 * a body in a resources root, and array builds one string-array from a name and items. names runs
 * RangeEntryParser over three arrays with one query number and returns "name/type" strings. In
 * each array the first two items are a number range and the third is a type. The array named bad
 * has the non-number "ten" and is expected to drop out without affecting the other two arrays.
 */
package com.obvivik.cmsecurity.master.helper;

import static org.junit.Assert.assertEquals;

import com.obvivik.cmsecurity.master.blacklist.BlacklistEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    private static InputStream xml(String body) {
        return new ByteArrayInputStream(("<?xml version=\"1.0\" encoding=\"utf-8\"?><resources>" + body
                + "</resources>").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Items are inserted without escaping, so they must not contain XML special characters.
     */
    private static String array(String name, String... items) {
        StringBuilder s = new StringBuilder("<string-array name=\"" + name + "\">");
        for (String item : items)
            s.append("<item>").append(item).append("</item>");
        return s.append("</string-array>").toString();
    }

    private static List<String> names(int query) throws Exception {
        List<String> names = new ArrayList<>();
        // The expected results below show that an array's name becomes the package name and its
        // third item becomes the type.
        for (BlacklistEntry entry : new RangeEntryParser().parse(xml(array("a", "10", "20", "A")
                + array("bad", "ten", "30", "B") + array("c", "21", "30", "C")), query))
            names.add(entry.getPackageName() + "/" + entry.getType());
        return names;
    }

    @Test
    public void rangeEntriesAreInclusiveAndBadNumbersDropOnlyTheirArray() throws Exception {
        // 9 lies below both ranges (10..20 and 21..30) and 31 lies above them, so neither query
        // matches. Both ends of each range are inclusive: 10 and 20 match a, 21 and 30 match c.
        assertEquals(Arrays.asList(), names(9));
        assertEquals(Arrays.asList("a/A"), names(10));
        assertEquals(Arrays.asList("a/A"), names(20));
        assertEquals(Arrays.asList("c/C"), names(21));
        assertEquals(Arrays.asList("c/C"), names(30));
        assertEquals(Arrays.asList(), names(31));
        // Other elements, first or between arrays, add no entry of their own.
        List<BlacklistEntry> entries = new RangeEntryParser().parse(xml("<string name=\"s\">x</string>"
                + array("a", "10", "20", "A") + "<string name=\"t\">y</string>"), 10);
        // Only the one string-array gives an entry; the two plain strings around it are skipped.
        assertEquals(1, entries.size());
    }

    @Test
    public void stringListKeepsItemsInOrderAndSkipsOtherElements() throws Exception {
        // The note element inside an array and the plain string outside it are skipped. Items from
        // both arrays come out in document order.
        List<String> items = new StringListParser().parse(xml("<string name=\"s\">no</string>"
                + "<string-array name=\"one\"><item>x</item><note>no</note><item>y</item></string-array>"
                + array("two", "z")));
        assertEquals(Arrays.asList("x", "y", "z"), items);
    }
}
