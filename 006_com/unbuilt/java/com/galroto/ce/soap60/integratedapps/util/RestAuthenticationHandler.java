/*
 * Guards REST calls with a servlet filter. init reads the application name and shared key from the
 * filter's init parameters, and startup fails if either is missing. doFilter passes a request on
 * only when its authkey header equals a hash built from those two values.
 */
package com.galroto.ce.soap60.integratedapps.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class RestAuthenticationHandler implements Filter {
    private static final String AUTHKEY = "authkey";
    private FilterConfig config;
    private String appName;
    private String sharedKey;

    @Override
    public void init(FilterConfig config) throws ServletException {
        this.config = config;
        appName = this.config.getInitParameter("appName");
        sharedKey = this.config.getInitParameter("ctf.integratedAppSharedKey");
        if (appName == null || sharedKey == null) {
            throw new ServletException("Init parameters not provided for CTF-REST Authentication");
        }
    }

    @Override
    public void destroy() { }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
            FilterChain chain) throws ServletException, IOException {
        String authKey = ((HttpServletRequest)request).getHeader(AUTHKEY);
        // The expected hash is recomputed for every request. MessageDigest.isEqual compares the
        // byte arrays without stopping at the first difference. A missing header or a mismatch
        // throws ServletException, so the chain is never called.
        if (authKey == null || !MessageDigest.isEqual(getAuthKeyHash().getBytes(StandardCharsets.UTF_8),
                authKey.getBytes(StandardCharsets.UTF_8))) {
            throw new ServletException(
                "Error authenticating REST call for " + ((HttpServletRequest)request).getPathInfo());
        }
        chain.doFilter(request, response);
    }

    private String getAuthKeyHash() {
        // Folds sharedKey followed by appName into a base-31 polynomial held in a double. For
        // "ab": 0*31+97 = 97.0, then 97.0*31+98 = 3105.0, which is returned as "3105.0".
        String finalKey = (new StringBuilder(sharedKey)).append(appName).toString();
        Double hash = 0.0;
        for (int i = 0; i < finalKey.length(); i++) {
            hash = hash * 31 + finalKey.charAt(i);
        }
        return hash.toString();
    }
}
