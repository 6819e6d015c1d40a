/*
 * A Volley JSON object request fixed to POST. The body object is sent as JSON, and the parsed
 * reply object or the error goes to the given listeners.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A studio request: the JSON body is POSTed to url and the JSON reply handed to listener.
 */
public class StudioJsonRequest extends JsonObjectRequest {

    public StudioJsonRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, body, listener, errorListener);
    }
}
