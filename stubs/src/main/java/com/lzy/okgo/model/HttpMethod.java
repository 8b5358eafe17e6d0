// Stand-in for OkGo 3.x (com.lzy.okgo): the HTTP methods.
package com.lzy.okgo.model;

public enum HttpMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH, OPTIONS, TRACE
}
