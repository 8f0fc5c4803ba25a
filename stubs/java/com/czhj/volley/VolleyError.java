/* Stand-in for outside code: czhj SDK VolleyError. */
package com.czhj.volley;

public class VolleyError extends Exception {
}
