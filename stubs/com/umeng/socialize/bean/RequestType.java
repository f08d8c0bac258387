// Stand-in for the Umeng social share SDK (not served): the kind of share service.
package com.umeng.socialize.bean;

public enum RequestType {
    SOCIAL
}
