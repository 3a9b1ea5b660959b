package com.jalvinex.sf.server.services.application;

/**
 * The manager of an application, as the application registry hands it out. ApplicationManager
 * is the base implementation.
 */
public interface ApplicationManagerIF {
}
