/*
 * A Volley string request that keeps the SelectionsAcivity it serves and supplies an empty
 * parameter map, so the request carries no form fields. The response and any error go to the
 * listeners passed to the constructor.
 */
package app.ads;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galvirio.wobblylife2021Walkthrough.SelectionsAcivity;

import java.util.HashMap;
import java.util.Map;

public class SelectionsRequest extends StringRequest {
    public final SelectionsAcivity activity;
    public SelectionsRequest(SelectionsAcivity activity,int method, String url, Response.Listener<String> listener,Response.ErrorListener errorListener) {
        super(method, url, listener,errorListener);

        this.activity = activity;
    }


    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        return params;
    }
}
