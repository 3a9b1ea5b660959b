/*
 * Quartz job detail that also carries an application name, set at construction and changeable
 * later, and refuses validation while that name is null.
 */
package com.jalvinex.sf.server.services.scheduler;

import org.quartz.JobDetail;
import org.quartz.SchedulerException;

public class SfJobDetail extends JobDetail {

  private String mApplicationName;

  public SfJobDetail(String applicationName, String name, String group, Class jobClass) {
    super(name, group, jobClass);
    setApplicationName(applicationName);
  }

  public String getApplicationName() {
    return mApplicationName;
  }

  public void setApplicationName(String applicationName) {
    mApplicationName = applicationName;
  }

  @Override
  public void validate() throws SchedulerException {
    if (getApplicationName() == null) {
      throw new SchedulerException("Job's application name cannot be null", 100);
    }
    // The base checks run only after the name check passes, so a null name is reported first.
    super.validate();
  }
}
