/*
 * Stand-in for VolleyPlus's com.android.volley.error.AuthFailureError (VolleyPlus is not served):
 * Google's Volley error under the name the app imports.
 */
package com.android.volley.error;

public class AuthFailureError extends com.android.volley.AuthFailureError {
}
