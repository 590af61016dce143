/*
 * Builds a query string of key=value pairs joined by '&', percent-encoding each key and value as
 * UTF-8.
 */
package com.valnezo.json;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlQueryBuilder {

    private StringBuilder buffer = new StringBuilder();
    private boolean first = true;

    private static String encode(String value){
        if(value != null){
            try {
                // URLEncoder turns spaces into '+' and a literal '+' into %2B, so this replace
                // changes only spaces: "a b+c" becomes a%20b%2Bc.
                return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }

    public UrlQueryBuilder append(String key, String value){
        if(!first){
            buffer.append('&');
        }
        else {
            first = false;
        }

        buffer.append(encode(key)).append('=').append(encode(value));

        return this;
    }

    public UrlQueryBuilder appendLong(String key, long value){
        append(key, String.valueOf(value));
        return this;
    }
}
