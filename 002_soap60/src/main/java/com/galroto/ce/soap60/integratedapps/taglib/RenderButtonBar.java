/*
 * Builds the header include URL for an integrated app from the IntegratedAppSupport found on the
 * request, or failing that on the session. It returns null when neither holds one.
 */
package com.galroto.ce.soap60.integratedapps.taglib;

import com.galroto.ce.soap60.integratedapps.util.IntegratedAppSupport;

import javax.servlet.http.HttpServletRequest;

public class RenderButtonBar {
	
	public static String getHeaderUrl(HttpServletRequest request) {
		String headerUrl = null;
		IntegratedAppSupport intApp = null;
		if (request.getAttribute("intAppSupport") != null) 
			intApp = (IntegratedAppSupport)request.getAttribute("intAppSupport");
		else if (request.getSession().getAttribute("intAppSupport") != null)
			intApp = (IntegratedAppSupport)request.getSession().getAttribute("intAppSupport");			

		if (intApp != null) {
			String tfRootUrl = intApp.getCtfBaseUrl();
			String tfBaseUrl = tfRootUrl;
			// The root ends up with exactly one trailing slash and the base with none, so root
			// "x/" gives base "x".
			if (tfRootUrl.endsWith("/")) {
				tfBaseUrl = tfBaseUrl.substring(0,tfBaseUrl.lastIndexOf("/"));
			}
			else tfRootUrl+="/";
			headerUrl = tfRootUrl+"sf/sfmain/do/topInclude/"
					+intApp.getProjectPath()+"?base="+tfBaseUrl+"&linkId="
					+intApp.getIntegratedAppId();
		}
		return headerUrl;
	}

}
