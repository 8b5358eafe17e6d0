// Stand-in for OkGo 3.x (com.lzy.okgo): request parameters (text and files); null values are skipped.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        List<String> list = urlParamsMap.get(key);
        if (list == null || isReplace.length == 0 || isReplace[0]) urlParamsMap.put(key, list = new ArrayList<>());
        list.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    /**
     * This replaces any files already under the key, while OkGo appends to them; OkGo also keeps
     * FileWrapper entries rather than bare File objects.
     */
    public void put(String key, File file) {
        if (key == null || file == null) return;
        List<File> list = new ArrayList<>();
        list.add(file);
        fileParamsMap.put(key, list);
    }

    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
            urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        fileParamsMap.putAll(params.fileParamsMap);
    }
}
