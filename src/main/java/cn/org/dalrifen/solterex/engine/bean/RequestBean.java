/*
 * Holds a target URL, the tag its response is reported under, and the request payload, all set
 * once by the constructor and exposed as public fields.
 */
package cn.org.dalrifen.solterex.engine.bean;

import cn.org.dalrifen.solterex.engine.studiochat.StudioJsonRequest;

public class RequestBean {

    public RequestBean(String url, String responseTag, StudioJsonRequest jsonRequest) {
        this.url = url;
        this.responseTag = responseTag;
        this.jsonRequest = jsonRequest;
    }


    public String url;
    public String responseTag;
    public StudioJsonRequest jsonRequest;
}
