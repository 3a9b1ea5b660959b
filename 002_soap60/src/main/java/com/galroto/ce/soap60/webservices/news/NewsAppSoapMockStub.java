/*
 * Stands in for the news SOAP client in tests by returning canned answers instead of calling a
 * server. A test first calls a prepare method with the expected arguments and the answer. The
 * matching interface method then passes the same method name and argument array to simulateCall
 * and decodes what comes back: a prepared Exception is thrown, null is reported as
 * StubNotFoundException, and any other value is cast to the return type. So each prepare call must
 * come before its call, with arguments in the same order and of the same values.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.List;

/**
 * Mock stub for testing the NewsApp SOAP web service.
 */
public class NewsAppSoapMockStub extends ClientSoapMockStub implements
        INewsAppSoap {

    /**
     * The URL is only handed to ClientSoapMockStub; no method here reads it.
     */
    public NewsAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Prepare a simulated call to {@link INewsAppSoap#getNewsPostList} and the
     * return result.
     * 
     * @param sessionId
     * @param projectId
     * @param returnValue
     *            the result to be returned for a call with the given parameters
     */
    public void prepareGetNewsPostList(String sessionId, String projectId,
            Object returnValue) {
        // Stores the answer under the method name plus this argument array. getNewsPostList builds
        // its array the same way, session id first.
        addSimulatedResult("getNewsPostList", new Object[] { sessionId,
                projectId }, returnValue);
    }
    
    public NewsPostSoapList getNewsPostList(String sessionId, String projectId)
            throws RemoteException {
        // A prepared RemoteException or RuntimeException is thrown as it is. Any other exception
        // is wrapped in a RuntimeException with the message Invalid exception, because this method
        // declares only RemoteException.
        Object result = simulateCall("getNewsPostList", new Object[] {
                sessionId, projectId });
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }
        // A null result counts as having no prepared answer, so null cannot be prepared as a real
        // return value.
        if (result == null) {
            throw new StubNotFoundException(
                    "getNewsPostList");
        } else {
            // A prepared value of another type fails here with ClassCastException.
            return (NewsPostSoapList) result;
        }
    }
    
    /**
     * Prepare a simulated call to {@link NewsAppSoap#getNewsPostSoapList} and the
     * return result.
     * 
     * @param newsDataList
     * @param returnValue
     *            the result to be returned for a call with the given parameters
     */
    public void prepareGetNewsPostSoapList(List newsDataList,
            Object returnValue) {
        // The list is the only key argument, so the list passed to the call must correspond to
        // this one.
        addSimulatedResult("getNewsPostSoapList", new Object[] { newsDataList },
                returnValue);
    }
    
    public NewsPostSoapList getNewsPostSoapList(List newsDataList)
            throws RemoteException {
        // Decoded the same way as getNewsPostList, keyed by the list alone.
        Object result = simulateCall("getNewsPostSoapList", new Object[] {
                newsDataList });
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException(
                    "getNewsPostSoapList");
        } else {
            return (NewsPostSoapList) result;
        }
    }

    /**
     * Prepare a simulated call to {@link INewsAppSoap#getAllNewsPostList} and the
     * return result.
     * 
     * @param sessionId
     * @param returnValue
     *            the result to be returned for a call with the given parameters
     */
    public void prepareGetAllNewsPostList(String sessionId,
            Object returnValue) {
        // Keyed by the session id alone, since the call takes no project.
        addSimulatedResult("getAllNewsPostList", new Object[] { sessionId }, returnValue);
    }
    
    public NewsPostSoapList getAllNewsPostList(String sessionId)
            throws RemoteException {
        Object result = simulateCall("getAllNewsPostList", new Object[] {sessionId});
        if (result instanceof Exception) {
            if (result instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) result;
            } else if (result instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) result;
            } else {
                throw new java.lang.RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException(
                    "getAllNewsPostList");
        } else {
            return (NewsPostSoapList) result;
        }
    }
    
	/**
	 * Prepare a simulated call to {@link INewsAppSoap#createNewsPost} and the
	 * return result.
	 * 
	 * @param sessionId
	 * @param projectId
	 * @param title
	 * @param body
	 * @param returnValue
	 */
	public void prepareCreateNewsPost(String sessionId, String projectId,
			String title, String body, Object returnValue) {

		// The array order must match the one built in createNewsPost: session, project, title,
		// body.
		addSimulatedResult("createNewsPost", new Object[] { sessionId,
				projectId, title, body }, returnValue);
	}

	public NewsPostSoapDO createNewsPost(String sessionId, String projectId,
			String title, String body) throws RemoteException {
		Object result = simulateCall("createNewsPost",
			new Object[]{sessionId, projectId, title, body});
		if (result instanceof Exception) {
			if (result instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)result;
			}
			else if (result instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException)result;
			}
			else {
				throw new java.lang.RuntimeException("Invalid exception",
						(Exception) result);
			}
		}

		// Same null rule as the other methods: no prepared answer gives StubNotFoundException
		// named createNewsPost.
		if (result == null) {
			throw new StubNotFoundException(
					"createNewsPost");
		}
		else {
			return (NewsPostSoapDO)result;
		}
	}

	public void prepareEditNewsPost(String sessionId, String postId,
			String title, String body) {
	    	// A void method has nothing to return, so the string void marks success. editNewsPost
	    	// accepts exactly that string and nothing else.
	    	String returnValue = "void";
	        addSimulatedResult("editNewsPost",
	            new Object[] { sessionId, postId, title, body},
	            returnValue );
	}

	/**
	 * Prepare a simulated call to {@link INewsAppSoap#editNewsPost} and throw an Exception.
	 * 
	 * @param sessionId
	 * @param postId
	 * @param title
	 * @param body
	 * @param exception
	 */
	public void prepareEditNewsPost(String sessionId, String postId,
			String title, String body, Exception exception) {
		// Stores an exception as the answer, so the matching editNewsPost call throws it,
		// following the usual rules, instead of returning.
		addSimulatedResult("editNewsPost",
			new Object[] { sessionId, postId, title, body},
			exception);
	}

	public void editNewsPost(String sessionId, String postId,
			String title, String body) throws RemoteException {
		Object result = simulateCall("editNewsPost",
			new Object[]{sessionId, postId, title, body});
		if (result instanceof Exception) {
		    if (result instanceof java.rmi.RemoteException) {
			    throw (java.rmi.RemoteException)result;
				}
		    else if (result instanceof java.lang.RuntimeException) {
			    throw (java.lang.RuntimeException)result;
				}
		    else {
			    throw new java.lang.RuntimeException("Invalid exception",
					    (Exception) result);
				}
			}

		if (result == null) {
		    throw new StubNotFoundException(
				    "editNewsPost");
			}
		// Any non-exception result other than the void marker, such as a value meant for a
		// returning method, is also reported as StubNotFoundException.
		if (!"void".equals(result)) {
		    throw new StubNotFoundException(
				    "editNewsPost");
			}
	}

	/**
	 * Uses the same void marker as prepareEditNewsPost, keyed by session and post id.
	 */
	public void prepareDeleteNewsPost(String sessionId, String postId) {
		String returnValue = "void";
		addSimulatedResult("deleteNewsPost",
			   new Object[] { sessionId, postId },
			   returnValue);
	}

	/**
	 * Prepare a simulated call to {@link INewsAppSoap#deleteNewsPost} and throw an Exception.
	 * 
	 * @param sessionId
	 * @param postId
	 * @param exception
	 */
	public void prepareDeleteNewsPost(String sessionId, String postId,  Exception exception) {
		// Stores an exception as the answer, so the matching deleteNewsPost call throws it.
		addSimulatedResult("deleteNewsPost",
			   new Object[] { sessionId, postId },
			   exception);
	}

	public void deleteNewsPost(String sessionId, String postId)
			throws RemoteException {
		Object result = simulateCall("deleteNewsPost",
			new Object[]{sessionId, postId});
		if (result instanceof Exception) {
			if (result instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)result;
			}
			else if (result instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException)result;
			}
			else {
				throw new java.lang.RuntimeException("Invalid exception",
						(Exception) result);
			}
		}

		if (result == null) {
			throw new StubNotFoundException(
					"deleteNewsPost");
		}
		// As in editNewsPost, only the exact void string counts as a successful delete.
		if (!"void".equals(result)) {
			throw new StubNotFoundException(
					"deleteNewsPost");
		}
	}

	public void prepareFindNews(String sessionId, String queryString,
			String projectId, boolean searchAttachments, Object returnValue) {
		// The flag is boxed with Boolean.valueOf both here and in findNews, so both argument
		// arrays hold a Boolean in the fourth slot.
		addSimulatedResult("findNews", new Object[] { sessionId, queryString,
			projectId, Boolean.valueOf(searchAttachments) }, returnValue);
	}

	public NewsPostSoapList findNews(
			String sessionId, String queryString, String projectId, boolean searchAttachments)
			throws RemoteException {
		Object result = simulateCall("findNews", new Object[] { sessionId,
			queryString, projectId, Boolean.valueOf(searchAttachments) });
		if (result instanceof Exception) {
			if (result instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) result;
			} else if (result instanceof java.lang.RuntimeException) {
				throw (java.lang.RuntimeException) result;
			} else {
				throw new java.lang.RuntimeException("Invalid exception",
						(Exception) result);
			}
		}
		if (result == null) {
			throw new StubNotFoundException("findNews");
		} else {
			// The cast needs the prepared value to be a NewsPostSoapList; anything else throws
			// ClassCastException.
			return (NewsPostSoapList) result;
		}
	}

}
