package com.jalvinex.sf.server.services.application;

import java.util.Map;

public interface ApplicationMetaData
{
  //~ Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  /**
   * Return the system-defined name of this application.
   *
   * @return the system-defined name of this application
   */
  public abstract String getApplicationName();

  /**
   * Return the current system-defined version of this application.
   *
   * @return the version of this application
   */
  public abstract String getApplicationVersion();

  /**
   * Return the current title of this application's pages.
   *
   * @return the name of this application presented to the user
   */
  public abstract String getTitle();

  /**
   * Return the name of the folder this application is located in.
   *
   * @return the name of the folder this application is in
   */
  public abstract String getFolder();

  /**
   * Return the current description of this application.
   *
   * @return the description of this application
   */
  public abstract String getDescription();

  /**
   * Return the vendor supplying this application.
   *
   * @return the name of the vendor supplying this application
   */
  public abstract String getVendor();

  /**
   * Return the current copyright information for this application.
   *
   * @return the copyright information for this application
   */
  public abstract String getCopyright();

  /**
   * Return the configuration parameters included in this application.
   *
   * @return the configuration parameters
   */
  public abstract Map getConfigParams();
}
