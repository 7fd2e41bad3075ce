/*
 * Parses an XML resources document of string-array elements, each read as a blacklist range: lower
 * limit, upper limit and type. It returns the entries whose inclusive range contains the query
 * value. parse sets up a pull parser without namespaces and hands off to readEntries, which reads
 * arrays through readStringArray and readItem and skips other elements with skipElement. The
 * stream is closed whether parsing succeeds or throws.
 */
package com.obvivik.cmsecurity.master.helper;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.obvivik.cmsecurity.master.blacklist.BlacklistEntry;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RangeEntryParser {
    private static final String namespace = null;  // No namespaces
    private static String logTag = "XML_PARSER";

    private List<String> readStringArray(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, namespace, "string-array");
        List<String> stringArray = new ArrayList<>();

        // The loop ends at this array's own end tag; non-item children are skipped whole, so their
        // end tags cannot end it early.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("item")) {
                stringArray.add(readItem(parser));
            }
            else {
                skipElement(parser);
            }
        }
        return stringArray;
    }

    private List<BlacklistEntry> readEntries(XmlPullParser parser, int queryValue) throws IOException, XmlPullParserException {
        List<BlacklistEntry> result = new ArrayList<>();
        List<String> rawEntry = new ArrayList<>();
        String arrayName = null;

        parser.require(XmlPullParser.START_TAG, namespace, "resources");

        // The loop ends at the end tag of resources; elements other than string-array are skipped
        // whole.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("string-array")) {
                arrayName = parser.getAttributeValue(null, "name");
                Log.d(logTag, "Read string-array: " + arrayName);
                rawEntry = readStringArray(parser);
            }
            else {
                skipElement(parser);
                continue;
            }
            try {
                // Items are lower limit, upper limit and type in that order. With items 10, 20 and
                // a type, query 15 yields an entry and query 21 does not. A non-numeric limit
                // prints a message and drops only that array.
                int lowerLimit = Integer.parseInt(rawEntry.get(0));
                int upperLimit = Integer.parseInt(rawEntry.get(1));
                String blacklistType = rawEntry.get(2);
                BlacklistEntry targetEntry = new BlacklistEntry(arrayName, blacklistType, lowerLimit, upperLimit);
                if (queryValue >= lowerLimit && queryValue <= upperLimit) {
                    result.add(targetEntry);
                }
            } catch (NumberFormatException e) {
                System.out.println("Could not parse " + e);
            }
        }
        return result;
    }

    private String readItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, namespace, "item");
        String result = null;
        // An empty item returns null; with text, nextTag moves to the end tag so the require below
        // holds.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        parser.require(XmlPullParser.END_TAG, namespace, "item");
        return result;
    }

    private void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // Depth starts at 1 for the current start tag and reaches 0 at its matching end tag,
        // consuming the whole subtree.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    public List<BlacklistEntry> parse(InputStream inStream, int queryValue) throws IOException, XmlPullParserException {
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            // Namespaces are off, which matches the null namespace passed to every require call.
            pullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect it from the input.
            pullParser.setInput(inStream, null);
            // Moves to the root start tag, which readEntries requires to be resources.
            pullParser.nextTag();
            return readEntries(pullParser, queryValue);
        } finally {
            inStream.close();
        }
    }
}
