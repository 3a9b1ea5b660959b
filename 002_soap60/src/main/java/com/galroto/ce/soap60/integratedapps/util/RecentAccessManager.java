/*
 * Queues user–object pairs and sends each as a recent-access update over SOAP on a background
 * thread. enqueue starts the worker when none is running, then adds the pairs and wakes it. The
 * worker drains the shared queue in batches and exits after a wait that leaves the queue empty.
 * The queue's monitor guards the list, and isRunning links enqueue to the worker's lifetime.
 */
package com.galroto.ce.soap60.integratedapps.util;

import com.galroto.ce.soap60.webservices.ClientSoapStubFactory;
import com.galroto.ce.soap60.webservices.pluggable.IPluggableAppSoap;

import java.rmi.RemoteException;
import java.util.LinkedList;

public class RecentAccessManager {
	private static RecentAccessManager instance = null;
	private LinkedList recentAccessQueue = new LinkedList();
	private boolean isRunning = false;
	private static String soap_url = null;
	
	private RecentAccessManager(String ctfBaseUrl){
		// The base URL is used as given, so it needs a trailing slash for the service path to join
		// correctly.
		soap_url = ctfBaseUrl + "ce-soap60/services";
	}
	
	/**
	 * The first caller's URL decides the endpoint, and later arguments are ignored.
	 */
	public static RecentAccessManager getInstance(String ctfBaseUrl) {
		if (instance == null) {
            instance = new RecentAccessManager(ctfBaseUrl);
        }
		return instance;
	}
	
	public void enqueue(String userId, String[] objectId) {
		if (!isRunning) {
			        Thread updater = new Thread(createNewAccessUpdaterTask(), "Recent Access Update");
			        isRunning = true;
			        updater.start();
			}
		synchronized (recentAccessQueue) {
			for (int i=0; i<objectId.length; i++) {
				// Each queued entry is a pair of user id and object id.
				String s[] ={userId, objectId[i]};
				recentAccessQueue.add(s);
			}
			recentAccessQueue.notify();
		}
		
	}
	
	public Runnable createNewAccessUpdaterTask() {
        /*
         * USER has accessed an OBJECT
         */
        Runnable task = new Runnable() {
                Object[] accessUpdates = new Object[0];

                public void run() {
                        // Each pass waits up to 10 seconds for a notify. If the queue is still
                        // empty after that, the worker clears isRunning and ends, so the next
                        // enqueue starts a new thread.
                        while (isRunning) {
                                synchronized(recentAccessQueue) {
                                        try {
                                                recentAccessQueue.wait(10000);
                                        } catch (InterruptedException e) {
                                                //nop
                                        }
                                        if (recentAccessQueue.isEmpty()) {
                                                isRunning = false;
                                                return;
                                        }
                                        accessUpdates =
                                                recentAccessQueue.toArray();
                                        // Taking a snapshot and clearing the queue inside the lock
                                        // lets the SOAP calls below run without blocking enqueue.
                                        recentAccessQueue.clear();
                                }
                                for (int i = 0; i < accessUpdates.length; i++) {
                                        String[] s = (String[])accessUpdates[i];
                                        try {
                                                // A stub is fetched for every update. A
                                                // RemoteException is only printed, so that update is
                                                // dropped and the rest continue.
                                                getPluggableAppSoap().updateRecentAccess(s[0], s[1]);
                                        } catch (RemoteException e) {
                                        	System.out.println("User " + s[0] + " accessed object: " + s[1]);
                                        	e.printStackTrace();
                                        }
                                        accessUpdates[i] = null;
                                }                                
                        }
                }
        };
        return task;
	}
	
    private IPluggableAppSoap getPluggableAppSoap() {
        return (IPluggableAppSoap) ClientSoapStubFactory.getSoapStub(
        		IPluggableAppSoap.class,soap_url);
    }

}
