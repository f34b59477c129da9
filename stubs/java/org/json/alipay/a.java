/*
 * Never filled: a() is always 0.
 */
package org.json.alipay;

import java.util.ArrayList;

/**
 * Stand-in for the Alipay SDK's JSON array (not served), written from the app's calls:
 * a() is the length, a(int) the element at an index.
 */
public class a {
    private final ArrayList<Object> values = new ArrayList<>();

    public int a() {
        return values.size();
    }

    public Object a(int index) {
        return values.get(index);
    }
}
