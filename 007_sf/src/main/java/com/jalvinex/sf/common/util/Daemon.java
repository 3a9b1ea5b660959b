package com.jalvinex.sf.common.util;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.ServiceManager;

/**
 * Monitors and starts a daemon thread if necessary.
 */
public class Daemon
    implements Runnable, Stoppable
{
    private static final Logger smLogger                   = Logger.getLogger(Daemon.class);

    public static final long    SERVICE_MANAGER_STARTUP_DELAY = 60000L;
    public static final long    PHOENIX_SERVER_CHECK_DELAY    = 15000L;
    /**
     * Milliseconds between liveness checks. A dead thread waits one delay before its restart, and
     * then another full delay before the next check.
     */
    public static final long    DAEMON_ALIVE_CHECK_DELAY      = 10000L;
    public static final long    MESSAGE_PROCESSING_DELAY      = 1000L;

    // Class variables

    private Class               mDaemonClass;
    /**
     * Null until the first start; run() uses the null to tell a first start from a restart.
     */
    private Thread              mDaemonThread;
    /**
     * Once set by stop(), it is never cleared.
     */
    private boolean             mStopped;

    /**
     * daemonClass must be Runnable and have an accessible no-argument constructor. A fresh
     * instance is built for the first start and for every restart.
     */
    public Daemon(Class daemonClass)
    {
        mDaemonClass = daemonClass;
        mStopped = false;
    }

    /**
     * Starts (or restarts if necessary) the daemon thread.
     */
    private void startDaemon()
    {
        // After stop(), no new thread is created, even during a pending restart.
        if (isStopped())
        {
            return;
        }

        try
        {
            mDaemonThread = new Thread((Runnable)mDaemonClass.newInstance());
            // A daemon thread does not keep the JVM running at shutdown.
            mDaemonThread.setDaemon(true);
            mDaemonThread.start();
            smLogger.info("Daemon [" + mDaemonClass.getName() + "] started.");
        }
        catch (InstantiationException e)
        {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new SfSystemException(e);
        }
        catch (ClassCastException e)
        {
            // Class.newInstance succeeded, but the object could not be cast to Runnable.
            throw new IllegalArgumentException("daemonClass must be Runnable");
        }
    }

    /**
     * Starts (or restarts if necessary) the daemon thread.
     */
    public void run()
    {
        // Ends when this monitor is stopped or services stop. Ending the loop does not interrupt
        // the monitored thread.
        while (!isStopped() && !ServiceManager.areServicesStopped())
        {
            try
            {
                // If the daemon thread has never been started, start it.
                if (mDaemonThread == null)
                {
                    startDaemon();
                }

                // If the daemon thread is *still* not active and/or
                // services have shutdown between the last check and now then
                // log that the daemon is inactive. Otherwise, simply sleep.
                if (!ServiceManager.areServicesStopped() && !mDaemonThread.isAlive())
                {
                    smLogger.info("Daemon [" + mDaemonClass.getName() + "] no longer active."
                        + " Will restart shortly if necessary.");
                    Thread.sleep(DAEMON_ALIVE_CHECK_DELAY);

                    // Check if services are shutting down. If they are, repeating the
                    // cycle is pointless and futile.
                    if (ServiceManager.areServicesStopped())
                    {
                        smLogger.info("Daemon [" + mDaemonClass.getName() + "] not restarted"
                            + " since SourceForge services are shutdown.");
                        return;
                    }

                    // Let's attempt to start the daemon again.
                    startDaemon();
                }

                // Sleep for a while before trying to start the thread again
                Thread.sleep(DAEMON_ALIVE_CHECK_DELAY);
            }
            catch (Throwable e)
            {
                // Log and keep trying
                smLogger.error("Error encountered in monitoring daeon: " + mDaemonClass.getName(), e);
                try
                {
                    Thread.sleep(DAEMON_ALIVE_CHECK_DELAY);
                }
                catch (InterruptedException ie)
                {
                    // Keep monitoring
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.jalvinex.sf.common.util.Stoppable#isStopped()
     */
    public boolean isStopped()
    {
        return mStopped;
    }

    /*
     * (non-Javadoc)
     * @see com.jalvinex.sf.common.util.Stoppable#stop()
     */
    public void stop()
    {
        mStopped = true;
        smLogger.info("Daemon [" + mDaemonClass.getName() + "] stopped.");
    }

}
