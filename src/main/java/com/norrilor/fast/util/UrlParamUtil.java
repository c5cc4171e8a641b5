/*
 * Finds a query parameter's value by URL-decoding the whole string and taking the text after the
 * first '?'. It returns what follows "name=" in the first matching '&'-separated pair, or "" if no
 * pair matches.
 */
package com.norrilor.fast.util;

import com.blankj.utilcode.util.EncodeUtils;

public class UrlParamUtil {

    public static String getUrlParam(String url, String paramName) {
        String result = "";
        String param = EncodeUtils.urlDecode(url);
        // With no '?', indexOf gives -1, so the whole decoded string is searched.
        param = param.substring(param.indexOf("?") + 1);
        String[] strs = param.split("&");
        for (String str : strs) {
            if (str.startsWith(paramName + '=')) {
                result = str.substring(paramName.length() + 1);
                break;
            }
        }
        return result;
    }
}
