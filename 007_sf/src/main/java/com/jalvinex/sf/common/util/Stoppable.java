/*
 * Contract for components that can be stopped and asked whether they are stopped.
 */
package com.jalvinex.sf.common.util;

public interface Stoppable {
    
    void stop();
    
    boolean isStopped();
}
