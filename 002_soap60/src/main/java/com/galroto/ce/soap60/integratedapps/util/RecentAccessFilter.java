/*
 * Servlet filter that, after the rest of the chain has handled a request, takes the list of edited
 * object ids stored in the session and queues them for a recent-access update under the session's
 * user.
 */
package com.galroto.ce.soap60.integratedapps.util;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class RecentAccessFilter implements Filter {
	  private FilterConfig config = null;
	  private String ctfBaseUrl = null;
	  private static final String EDIT = "Edit";
	
	 
	  public void destroy() {
	    this.config = null;
	  }
	 
	  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) 
	      throws IOException, ServletException 
	  {
	    // The chain runs first so that edits recorded during this request are already in the
	    // session before it is read.
	    chain.doFilter(request, response);
	    // Queue the objects edited in this session for a recent access update
	    HttpServletRequest req = (HttpServletRequest) request;
	    // Passing false means no session is created for requests that have none.
	    HttpSession session = req.getSession(false); 
	    if(session !=null ) {
	    	Object objectId = session.getAttribute(EDIT);
		    if (null != objectId) {
		    	ArrayList recentEditList = (ArrayList) objectId;
		    	// Assumes a session holding an edit list also holds an IntegratedAppSupport under
		    	// this key.
		    	IntegratedAppSupport ias = (IntegratedAppSupport) session.getAttribute("intAppSupport"); 
		    	RecentAccessManager.getInstance(ctfBaseUrl).enqueue( 
		    				 ias.getUserId(),
				    		(String[])recentEditList.toArray(new String[recentEditList.size()]));
		    	// Clearing the attribute stops the same edits from being queued again on a later
		    	// request.
		    	session.setAttribute(EDIT, null);
		    }
	    }	    
	  }
	 
	  public void init(FilterConfig config) throws ServletException {
	    this.config = config;
	    // Passed to the manager, but only the first call to getInstance uses it.
	    ctfBaseUrl = config.getInitParameter("ctfbaseurl");
	  }

}
