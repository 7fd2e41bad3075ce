/*
 * Pull-parses the stream in one pass while a flag tracks whether the parser is inside a
 * string-array; item tags outside any string-array are skipped. Returns an empty list when there
 * are no items.
 */
package com.obvivik.cmsecurity.master.helper;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a resources XML of string-arrays and returns the texts of all their items, in order.
 */
public class StringListParser {

    /**
     * The stream is closed in every case, including parse errors.
     */
    public List<String> parse(InputStream inStream) throws IOException, XmlPullParserException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespaces off, getName returns the tag name as written.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding makes the parser detect it from the input.
            parser.setInput(inStream, null);
            List<String> items = new ArrayList<>();
            boolean inArray = false;
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("string-array")) {
                    inArray = true;
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("string-array")) {
                    inArray = false;
                } else if (inArray && event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    // nextText returns the item's text and moves to its end tag; an item
                    // containing child tags makes it throw.
                    items.add(parser.nextText());
                }
            }
            return items;
        } finally {
            inStream.close();
        }
    }
}
