// Stand-in for Volley's HttpStack (obfuscated e.b.b.a.e_2): performs one request and gives the response.
package e.b.b.a;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import java.io.IOException;

public interface e_2 {
    NetworkResponse a(Request<?> request) throws IOException, AuthFailureError;
}
